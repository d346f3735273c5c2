/*
 * Keeps one shared holder for an ongoing download notification, posted under id 9999 on
 * channel_download. A count from getFilesWithStatus3or4or5or6 goes into createRemoteViews, which
 * writes it into the notify_download layout. buildNotification wraps those views, stores the
 * result in notification and returns it, and replaceNotification cancels and reposts it.
 * updateNotification runs this path on the calling thread, while refreshNotificationAsync runs the
 * query through CoroutineLauncher and continues in onSuccess.
 */
package com.fentador.cylaro.ui.download.manager

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import com.fentador.cylaro.ui.activity.SplashActivity
import app.brirenor.RomChecker
import androidx.annotation.IdRes

class DownloadNotificationHelper private constructor() {
    companion object {
        // 创建一个全局变量来保存唯一的实例
        @Volatile
        private var instance: DownloadNotificationHelper? = null

        // 获取单例模式的实例
        fun getInstance(): DownloadNotificationHelper? {
            //检查 instance 是否为 null，如果为 null，则进行下一步操作。这是为了防止不必要的同步操作。
            if (instance == null) {
                //如果 instance 为 null，进入同步代码块。这意味着同一时间只能有一个线程进入这段代码块，从而确保线程安全。
                synchronized(DownloadNotificationHelper::class.java) {
                    //再次检查 instance 是否为 null，因为在等待进入同步代码块时，另一个线程可能已经创建了实例
                    if (instance == null) {
                        //如果 instance 仍然为 null，那么创建一个新的 singleton 实例
                        instance = DownloadNotificationHelper()
                    }
                }
            }
            // After the block above this is never null, but the return type still allows null, so
            // callers need ?. or !!.
            return instance
        }
    }

    var notification: Notification? = null
    var notificationManager: NotificationManager? = null
    var remoteViews: RemoteViews? = null
    /**
     * Zero means nothing has been built yet. The first buildNotification call sets it, and every
     * later build reuses it as the when time, so the shown timestamp stays fixed across refreshes.
     */
    private var firstWhen = 0L


    init {
        // Resolved once, at construction. Every cancel and notify call goes through this reference
        // and is skipped if it is null.
        notificationManager =AppContextHolder.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun cancelNotification() {
        notificationManager?.let {
            try {
                // 9999 is the same id replaceNotification posts under, so this removes that
                // notification. Any exception is printed and ignored.
                it.cancel(9999)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 构建通知消息
     *
     */
    fun buildNotification(rv: RemoteViews?): Notification {
        // Each call builds the notification with the views it is handed (each refresh makes new
        // views). It is finished before it is stored, as the service reads the stored one.
        return NotificationCompat.Builder(AppContextHolder.appContext, "channel_download").run {
            setSound(null)
            setSmallIcon(R.drawable.ic_cylaro_notify)
            if (firstWhen == 0L) firstWhen = System.currentTimeMillis()
            val currentTimeMillis = firstWhen
            setWhen(currentTimeMillis)

            val sdkVersion = Build.VERSION.SDK_INT
            // Only when RomChecker reports VIVO are the custom views wrapped in the decorated
            // system frame.
            if ( RomChecker.isRom("VIVO")){
                setStyle(NotificationCompat.DecoratedCustomViewStyle())
            }

            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            // The same views serve as the legacy content, the collapsed view and the expanded
            // view, so both sizes show identical content.
            setContent(rv)
            setCustomBigContentView(rv)
            setCustomContentView(rv)
            val n = build()

            val intent =  Intent(AppContextHolder.appContext, SplashActivity::class.java)
            intent.putExtra("flag_refresh", true)
            intent.putExtra("from_notification", "download")
            // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
            // is added there. FLAG_UPDATE_CURRENT lets these extras replace those of an earlier
            // intent with request code 0.
            val newFlags =
                if (sdkVersion >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            val pendingIntent = PendingIntent.getActivity(AppContextHolder.appContext, 0, intent, newFlags)
            // Set on the built object rather than through the builder. Tapping the notification
            // opens SplashActivity with flag_refresh and from_notification=download.
            n.contentIntent = pendingIntent
            // 通过反射把通知的 priority 字段设为默认值
            try {
                val field = Notification::class.java.getField("priority")
                // If the reflective write fails, the exception is swallowed and the priority set
                // by the builder stays.
                field[n] = 0
            } catch (e: Exception) {
            }
            // Replaces all earlier flags with ongoing and no-clear, so the notification cannot be
            // swiped away and leaves only through cancel.
            n.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
            this@DownloadNotificationHelper.notification = n
            n
        }
    }


    fun createRemoteViews(size: Int): RemoteViews {
        // A new RemoteViews instance is created on each call, so its text actions do not pile up;
        // buildNotification builds the notification again with it.
        remoteViews = RemoteViews(AppContextHolder.appContext.packageName, R.layout.notify_download)
        // Appending an empty string just turns the count into text, so 4 becomes "4".
        setViewText(remoteViews, R.id.status, size.toString() + "")
        setViewText(remoteViews, R.id.content, AppContextHolder.appContext.resources.getString(R.string.download))
        return remoteViews!!
    }


    fun createDefaultNotification(): Notification {
        // The DAO count query runs synchronously on the calling thread before the views are built.
        return buildNotification(createDefaultRemoteViews())
    }

    fun createDefaultRemoteViews(): RemoteViews {
        val filesWithStatus3or4or5or6 = appDb.localFilesInfoDao.getFilesWithStatus3or4or5or6()
        return createRemoteViews(filesWithStatus3or4or5or6)
    }

    /**
     * Does nothing when the views are null.
     */
    fun setViewText(remoteViews: RemoteViews?, @IdRes viewId: Int, text: String?) {
        remoteViews?.setTextViewText(viewId, text)
    }

    /**
     * Cancelling first removes the old entry, so the new one is posted again instead of updated in
     * place. Each step catches its own exception, so a failed cancel still lets notify run.
     */
    fun replaceNotification(notification: Notification){
        notificationManager?.let {
            try {
                it.cancel(9999)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (null != notificationManager) {
            try {
                notificationManager!!.notify(9999, notification)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun refreshNotificationAsync(){
        // The DAO query runs in the block given to CoroutineLauncher.launch, and its Int result
        // reaches onSuccess as it.
        CoroutineLauncher.launch {
            appDb.localFilesInfoDao.getFilesWithStatus3or4or5or6()
        }.onSuccess {
            // Zero files removes the notification. Otherwise a count of 2, for example, produces
            // views showing "2" that replace the posted notification.
            if (it == 0){
                cancelNotification()
            }else{
                val remoteViews = createRemoteViews(it)
                val notification = buildNotification(remoteViews)
                replaceNotification(notification)
            }
        }
    }

    fun updateNotification() {
        // Like refreshNotificationAsync, this cancels when the count is 0.
        val size = appDb.localFilesInfoDao.getFilesWithStatus3or4or5or6()
        if (size == 0) {
            cancelNotification()
            return
        }
        val notification = buildNotification(createRemoteViews(size))
        replaceNotification(notification)
    }
}
