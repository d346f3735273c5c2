/*
 * Reacts to process-state callbacks as a `ProcessStateListener`; only foreground changes, screen
 * status and package changes do any work. On a foreground switch it notifies `CleanPushManage`,
 * resets `LockManager2` on the launcher or recents screen, and on recents tears down a running
 * third-party lock. A chain of early returns then decides whether `LockManager2` gets the switch.
 * On install or removal it updates `AppListManager` and `InstalledApps`, posts a refresh event and
 * may show a new-app prompt.
 */
package app.applock2

import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.brirenor.BoxAppTool
import app.brirenor.RomChecker
import app.brirenor.SystemAppList
import app.config.ConfigMMKV
import events.LockListRefreshEvent
import app.hider.ActivityTracker
import settings.LockSettings
import app.notification.ProcessStateListener
import com.fentador.cylaro.cleaner.manage.CleanPushManage
import com.fentador.cylaro.pattern.BrireNorProvider
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.ComponentToggler
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.lock.FloatNewAppMgr
import com.fentador.cylaro.ui.activity.PermissionMiddleActivity
import com.fentador.cylaro.ui.lock.ThreePartyLockActivity
import org.greenrobot.eventbus.EventBus

class PackageEventHandler : ProcessStateListener {

    /**
     * Leaving one of these packages (checked on `pre`) leads to the suspension check further down.
     */
    val securityPackages = arrayOf("com.miui.securitycenter")

    override fun onStart() {

    }


    companion object {

        /**
         * Finishes every tracked `ThreePartyLockActivity` that is running; exceptions are printed
         * and swallowed so the posted runnable cannot crash the main thread.
         */
        fun disableThreePartyLock() {
            try {


                if (ActivityTracker.isActivityRunning(ThreePartyLockActivity::class.java.name)) {

                    ActivityTracker.finishActivitiesNamed(ThreePartyLockActivity::class.java.name)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    override fun onSaveFrom(aliveFrom: String, contain: Boolean) {

    }

    override fun onScreenStatus(status: String) {
        // Uses `!!`, so this throws if `LockManager2` has no instance, unlike the `?.` calls in
        // `onComponentChanged`.
        LockManager2.getInstance()!!.onScreenStatus(status)
    }

    //切换应用包名
    override fun onComponentChanged(pre: ComponentName, current: ComponentName) {

        // Runs before any check, so foreground changes are reported even when no lock credential
        // exists.
        CleanPushManage
            .onForegroundChanged(
                pre,
                current
            )


        if (current.packageName == ConfigMMKV.launcherPackageName) {
            LockManager2.getInstance()?.resetLock()

        }

        // On recents, it records the time and resets the lock. If the third-party lock is up, its
        // component is disabled and the disabled state is recorded. The activities are then
        // finished after 500 ms on the main looper.
        if (current.packageName == ConfigMMKV.multiTaskingPackageName) {
            ConfigMMKV.recentAppsTime = System.currentTimeMillis()

            LockManager2.getInstance()?.resetLock()
            if (ActivityTracker.isActivityRunning(ThreePartyLockActivity::class.java.name)
            ) {
                val componentName: ComponentName = ComponentName(
                    AppContextHolder.getContext(),
                    ThreePartyLockActivity::class.java
                )

                ComponentToggler.getOrCreateInstance()?.disableComponent(componentName)

                ReceiverState.getInstance().isThreePartyLockDisabled = true
                val handler: Handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    Runnable { disableThreePartyLock() }, 500
                )


            }


        }


        // With neither pattern nor PIN stored there is nothing to enforce; the launcher and
        // recents handling above still runs.
        if (TextUtils.isEmpty(LockSettings.pattern) && TextUtils.isEmpty(LockSettings.pinCode)) {

            return
        }

        // Switches into excluded packages are ignored while `PermissionMiddleActivity` is running.
        if (SystemAppList.excludedPackages.contains(
                current.packageName
            ) && ActivityTracker.isActivityRunning(PermissionMiddleActivity::class.java.name)
        ) {

            return
        }

        // The settings flag is one-shot: the first switch into an excluded package clears it and
        // skips locking, so later switches lock normally.
        if (ConfigMMKV.isAppPermissionSettings && SystemAppList.excludedPackages.contains(
                current.packageName
            )
        ) {
            ConfigMMKV.isAppPermissionSettings = false
            return
        }

        // Matching here only returns when the lock is suspended; otherwise the switch falls
        // through to the status check.
        if (securityPackages.contains(pre.packageName)
            || pre.packageName == "com.photobox.nbexppll"
            || current.packageName == "com.photobox.nbexppll"
        ) {


            if (ReceiverState.getInstance().isLockSuspended) {


                return
            }

        }


        // The switch reaches `LockManager2` only when the provider reports status 1.
        if (BrireNorProvider.readLockStatus() == 1)
            LockManager2.getInstance()!!
                .onComponentChanged(pre, current)

    }


    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }

    override fun onUserPresent() {

    }


    override fun onPackageChanged(action: String, pkg: String) {

        // Removal clears the package from the lock lists and the installed set before listeners
        // are told to refresh.
        if (action == Intent.ACTION_PACKAGE_REMOVED) {


            CleanPushManage.onAppUninstalled(pkg)


            AppListManager.getInstance().onPackageRemoved(pkg)
            AppListManager.getInstance().unlockPackage(pkg)

            InstalledApps.getInstance().removeApp(pkg)
            EventBus.getDefault().post(LockListRefreshEvent())
        } else if
                (action == Intent.ACTION_PACKAGE_ADDED) {
            // This is a substring match, so any package name containing this text is skipped too.
            if (pkg.contains("com.photobox.nbexppll")) return
            AppListManager.getInstance().addApp(pkg)
            InstalledApps.getInstance().addApp(pkg)
            EventBus.getDefault().post(LockListRefreshEvent())
            LogUtils2.logMessage(
                "isRemindNewApp,," + LockSettings.isRemindEnabled + "，" + !AppListManager.getInstance()
                    .isLocked(pkg) + "," + (!TextUtils.isEmpty(
                    LockSettings.pattern
                ) || (!TextUtils.isEmpty(LockSettings.pinCode)
                        && BrireNorProvider.readLockStatus() == 1
                        ))
            )
            // A stored pattern qualifies on its own; a PIN qualifies only when the lock status is
            // 1. The log call above prints the same three parts of this condition.
            if (LockSettings.isRemindEnabled && !AppListManager.getInstance()
                    .isLocked(pkg)
                && (!TextUtils.isEmpty(LockSettings.pattern) || (!TextUtils.isEmpty(
                    LockSettings.pinCode
                ) && BrireNorProvider.readLockStatus() == 1))
            ) {
                // On VIVO, skip the new-app prompt while our own app is on top
                if (RomChecker.isRom("VIVO") && BoxAppTool.isOwnAppOnTop()) {
                    return
                } else {


                    // Shows the new-app prompt with the process-wide context, since this handler
                    // has no context of its own.
                    FloatNewAppMgr.show(AppContextHolder.getContext(), pkg)
                }
            }
        }


    }

}
