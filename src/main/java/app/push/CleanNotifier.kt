/*
 * Builds and posts the clean-junk reminder notification through a lazily created singleton.
 * showNotification fills a reused RemoteViews layout whose background, text color and icon switch
 * on whether pushType is 0. It wraps that layout in a notification whose tap opens
 * CleanJunkActivity with matching extras. It then cancels and re-posts under the fixed id 9898, so
 * at most one such notification is shown at a time. The text is resolved in the stored
 * CleanConfig.lang locale, or in the LocaleHelper locale when lang is empty.
 */
package app.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.brirenor.RomChecker
import com.fentador.cylaro.R
import com.fentador.cylaro.aria.m3u8download.utils.formatSize
import com.fentador.cylaro.cleaner.ui.CleanJunkActivity
import com.fentador.cylaro.tool.AppContextHolder
import com.zeugmasolutions.localehelper.LocaleHelper
import java.util.Locale

/**
 * The private constructor makes getInstance the only way to create an instance.
 */
class CleanNotifier private constructor() {
    var notificationManager: NotificationManager? = null
    var remoteViews: RemoteViews? = null

    init {
        val context = AppContextHolder.appContext
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On Android O and above, the clean channel is ensured here, before any notification can
        // be posted to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) NotificationHelper.ensureChannel(context, NotificationHelper.CHANNEL_CLEAN, context.getString(R.string.clean_channel_name))
    }

    companion object {
        @Volatile
        private var instance: CleanNotifier? = null
        fun getInstance(): CleanNotifier? {
            if (instance == null) {
                synchronized(CleanNotifier::class.java) {
                    if (instance == null) {
                        instance = CleanNotifier()
                    }
                }
            }
            return instance
        }
    }

    /**
     * 创建并发布&显示指定内容的通知
     */
    fun showNotification(totalSize: Long, pushType: Int, pkg: String = "") {
        // 1. 创建通知内容（构建布局/基础通知）
        val notifyLayout = buildRemoteViews(totalSize, pushType)
        // pkg is passed through to the tap intent as push_junk_pkg and defaults to an empty
        // string.
        val notification = buildNotification(notifyLayout, pushType, pkg)

        // 2. 显示通知
        postNotification(notification)
    }

    /**
     * 取消通知
     */
    fun cancelNotification() {
        notificationManager?.let { nm ->
            try {
                // This uses the same id 9898 as postNotification, so it removes whatever
                // showNotification last posted.
                nm.cancel(9898)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 构建布局
     */
    private fun buildRemoteViews(totalSize: Long, pushType: Int): RemoteViews {
        // The layout object is created once and then reused; every call overwrites the background,
        // color, icon and both texts, so the values from the previous call are replaced.
        if (remoteViews == null) {
            remoteViews = RemoteViews(AppContextHolder.appContext.packageName, R.layout.rv_incall_notification_cleanjunk)
        }
        // A pushType of 0 selects the enabled button background, white text and the fast-clean
        // image; any other value selects the red shape, white_9f text and the uninstall image.
        remoteViews?.let { rv ->
            // 设置背景
            rv.setInt(
                R.id.tv_incall_notification_clean,
                "setBackgroundResource",
                if (pushType == 0) R.drawable.rv_btn_getcode_enable else R.drawable.bg_btn_red_shape
            )

            // 设置文字颜色
            rv.setTextColor(
                R.id.tv_incall_notification_clean,
                ContextCompat.getColor(
                    AppContextHolder.appContext,
                    if (pushType == 0) R.color.white else R.color.white_9f
                )
            )

            // 设置图标
            rv.setImageViewResource(
                R.id.iv_notification_cleanjunk,
                if (pushType == 0) R.drawable.bg_junk_fastclean_img else R.drawable.ic_junk_uninstallclean_img
            )
        }
        // ✅ 适配语言
        val locale = if (CleanConfig.lang.isNullOrEmpty()) {
            // A null or empty lang falls back to the locale LocaleHelper reports for the app
            // context; otherwise Locale is built directly from the stored string.
            LocaleHelper.getLocale(AppContextHolder.appContext) // 使用系统当前语言
        } else {
            Locale(CleanConfig.lang) // 使用配置语言
        }

        // Both strings below are read from this localized context, so the notification follows the
        // stored language rather than the app's current resources.
        val localizedContext = JunkScanHelper.createLocalizedContext(AppContextHolder.appContext, locale)
        // 设置文本
        val text = localizedContext.getString(if (pushType == 0) R.string.cleanableMemory else R.string.expectedCanClean)
        // The size text plus a trailing space is the only format argument, and the result is
        // parsed as HTML, so markup in the string resource is rendered.
        remoteViews?.setTextViewText(
            R.id.tv_incall_notification_cleanjunk,
            Html.fromHtml(
                String.format(
                    text,
                    formatSize(totalSize) + " "
                )
            )
        )
        remoteViews?.setTextViewText(R.id.tv_incall_notification_clean, ContextCompat.getString(localizedContext, R.string.clean_now))
        return remoteViews!!
    }

    /**
     * 构建通知
     */
    fun buildNotification(
        notifyLayout: RemoteViews?, scanType: Int, pkg: String
    ): Notification {
        // 基础通知构建
        val builder = NotificationCompat.Builder(
            AppContextHolder.appContext,
            "channel_clean"
        ).apply {
            setSound(null)
            setSmallIcon(R.drawable.ic_fluent_rocket_black)
            setWhen(System.currentTimeMillis())
            // On ROMs that RomChecker reports as VIVO, the custom layout is wrapped in
            // DecoratedCustomViewStyle so that the system draws its standard header around it.
            if (RomChecker.isRom("VIVO")){
                setStyle(NotificationCompat.DecoratedCustomViewStyle())
            }
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            // The same layout is used as the legacy content view and as both the collapsed and the
            // expanded custom views.
            setContent(notifyLayout)
            setCustomContentView(notifyLayout)
            setCustomBigContentView(notifyLayout)
        }
        val notification = builder.build()

        // 点击事件
        val intent = Intent(AppContextHolder.appContext, CleanJunkActivity::class.java).apply {
            putExtra("isLightScan", true)
            putExtra("from", "from_external_junk")
            putExtra("push_junk_pkg", pkg)
            putExtra("dotFrom", "push") //来源：推送
            // This mirrors the choice in buildRemoteViews: a scanType of 0 gives fast_clean, and
            // any other value gives uninstall_clean.
            putExtra("junk_type", if (scanType == 0) "fast_clean" else "uninstall_clean")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // Android 12 and above require a mutability flag, so FLAG_IMMUTABLE is added there. With
        // request code 0 and FLAG_UPDATE_CURRENT, a later notification updates the extras of the
        // existing PendingIntent instead of creating a second one.
        notification.contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                AppContextHolder.appContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                AppContextHolder.appContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // 反射设置优先级
        try {
            // This writes the deprecated public priority field directly; any reflection failure is
            // ignored because the builder has already set the priority.
            Notification::class.java.getField("priority").setInt(notification, Notification.PRIORITY_DEFAULT)
        } catch (e: Exception) {
            // 忽略反射异常
        }

        // The plain assignment replaces any flags the builder set, leaving only FLAG_AUTO_CANCEL,
        // so a tap dismisses the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL
        return notification
    }
        /**
     * 发布通知
     */
    private fun postNotification(notification: Notification) {
        notificationManager?.let { nm ->
            try {
                // The previous notification with id 9898 is removed before the new one is posted.
                // Each call has its own try block, so a failed cancel does not stop the notify.
                nm.cancel(9898)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                nm.notify(9898, notification)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
