/*
 * Reacts to system broadcasts that mark the user leaving the foreground app by hiding or stopping
 * the ThreePartyLockActivity lock screen. onReceive reads the close-system-dialogs reason (home
 * key, recents or "fs_gesture") or a screen-off event, resets shared flags in ReceiverState,
 * ConfigMMKV and LockManager2, and toggles the lock activity's component through ComponentToggler.
 * Follow-up work is posted to the main looper as delayed task objects. The companion's public
 * functions forward to private helpers, and the hide helpers finish any running lock activity
 * after disabling its component, then post a distinct task 50 ms later.
 */
package com.fentador.cylaro.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.applock2.LockManager2
import app.config.ConfigMMKV
import app.hider.ActivityTracker
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.ComponentToggler
import app.applock2.LockFloatManager
import com.fentador.cylaro.ui.lock.ThreePartyLockActivity
import tasks.ClearRecentTask
import tasks.DelayedFinishTask
import tasks.GestureTask
import tasks.HomeKeyTask
import tasks.LaunchLockTask
import tasks.LockCheckTask
import tasks.RecentAppsTask
import tasks.ResetRecentTask
import tasks.ReturnHomeTask

class HomeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast with no action is ignored, and actions other than the two handled below fall
        // through the when with no effect.
        val action = intent.action ?: return
        when (action) {
            Intent.ACTION_CLOSE_SYSTEM_DIALOGS -> {
                // The reason extra may be null, and Kotlin's nullable equals returns false against
                // a non-null string, so a missing reason matches neither branch and changes
                // nothing.
                val reason = intent.getStringExtra(EXTRA_REASON)
                when {
                    // Home key sets all three flags to false, then stops the lock manager if an
                    // instance exists and removes the floating menu.
                    reason.equals(REASON_HOME_KEY, ignoreCase = true) -> {
                        ReceiverState.getInstance().skipLock = false
                        ConfigMMKV.isAppPermissionSettings = false
                        ReceiverState.getInstance().screenOffLock = false
                        stopLockManager()
                        LockFloatManager.getInstance().removeMenu(context)
                    }

                    // Recents and "fs_gesture" share one path, and with the literal as the
                    // receiver a null reason is again just a non-match.
                    reason.equals(REASON_RECENT_APPS, ignoreCase = true)||"fs_gesture".equals(reason,ignoreCase = true) -> {
                        // Records when the recents or gesture broadcast arrived, in epoch
                        // milliseconds.
                        ConfigMMKV.recentAppsTime = System.currentTimeMillis()
                        // Close lock activity if it is running
                        if (ActivityTracker.isActivityRunning(ThreePartyLockActivity::class.java.name)) {
                            // Only the Nexus launcher on API 34 takes this branch: the component
                            // stays enabled and DelayedFinishTask is posted 50 ms later. Any other
                            // launcher or API level disables the component and finishes the
                            // previous activity at once.
                            if (NEXUS_LAUNCHER_PACKAGES.contains(ConfigMMKV.launcherPackageName) &&
                                Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                            ) {
                                // Android 14 (34)
                                if ((NEXUS_LAUNCHER_PACKAGES.contains(ConfigMMKV.launcherPackageName) && Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
                                    val activity =
                                        ActivityTracker.findActivity(ThreePartyLockActivity::class.java.name)
                                    // findActivity can return null or another type, and in either
                                    // case no task is posted.
                                    if (activity != null && activity is ThreePartyLockActivity) {
                                        Handler(Looper.getMainLooper())
                                            .postDelayed(DelayedFinishTask(0), 50)
                                    }
                                }
                            } else {
                                val componentName =
                                    ComponentName(
                                        AppContextHolder.appContext,
                                        ThreePartyLockActivity::class.java
                                    )
                                // If ComponentToggler has no instance, the safe call skips the
                                // disable, but the finish below still runs.
                                ComponentToggler.getOrCreateInstance()?.disableComponent(componentName)

                                val activity: Activity? =
                                    ActivityTracker.getPreviousActivity()
                                if (activity is ThreePartyLockActivity) {
                                    // Finishing depends on the stored launcher:
                                    // "com.zte.mifavor.launcher" gets finish(),
                                    // "com.android.launcher" is left running, and any other value
                                    // gets finishAndRemoveTask().
                                    if (ConfigMMKV.launcherPackageName == "com.zte.mifavor.launcher") {
                                        activity.finish()
                                    } else if (ConfigMMKV.launcherPackageName != "com.android.launcher") {
                                        activity.finishAndRemoveTask()
                                    }
                                }
                            }
                            // ClearRecentTask and the ResetRecentTask below both wait 500 ms on
                            // the main looper. When the lock was running, ClearRecentTask is
                            // posted first and so runs first.
                            Handler(Looper.getMainLooper()).postDelayed(ClearRecentTask(0), 500)
                            LockManager2.peekInstance()?.lockPending = false

                            ReceiverState.getInstance().skipLock = false
                            ReceiverState.getInstance().homeLockTriggered = true
                        }
                         // Runs for every recents or gesture broadcast. When the lock activity was
                         // running, these writes repeat the ones above and leave the same end
                         // state.
                         Handler(Looper.getMainLooper()).postDelayed(ResetRecentTask(0), 500)
                        LockManager2.peekInstance()?.lockPending = false

                        ReceiverState.getInstance().skipLock = false  // 强制关闭跳过标志
                        ReceiverState.getInstance().homeLockTriggered = true
                    }
                }
            }

            // Screen off re-enables the lock activity component that the recents path and the hide
            // helpers disable, stops the lock manager, and clears the permission-settings,
            // screen-off and skip flags.
            Intent.ACTION_SCREEN_OFF -> {
                ConfigMMKV.isAppPermissionSettings = false
                ReceiverState.getInstance().screenOffLock = false
                ComponentToggler.getOrCreateInstance()?.enableActivity(context, ThreePartyLockActivity::class.java)
                LockManager2.peekInstance()?.stop()
                ReceiverState.getInstance().skipLock = false
            }

        }
    }

    /**
     * Posts LockCheckTask on the main looper after DELAY_SHORT_MS (200 ms), widened from Int to
     * Long for postDelayed.
     */
    fun scheduleLockCheck() {
        Handler(Looper.getMainLooper()).postDelayed(LockCheckTask(0), DELAY_SHORT_MS.toLong())
    }

    companion object {
        /**
         * Key of the close-system-dialogs extra and the reason values that onReceive matches,
         * ignoring case.
         */
        const val EXTRA_REASON = "reason"
        const val REASON_RECENT_APPS = "recentapps"
        const val REASON_HOME_KEY = "homekey"
        const val DELAY_SHORT_MS: Int = 200
        val LAUNCHER_PACKAGES = arrayOf(
            "com.android.launcher3",
            "com.mi.android.globallauncher",
            "com.vivo.upslide",
            "com.bbk.launcher2",
            "com.zte.mifavor.launcher"
        )
        /**
         * Compared with ConfigMMKV.launcherPackageName to pick the API 34 recents path.
         */
        val NEXUS_LAUNCHER_PACKAGES = arrayOf(
            "com.google.android.apps.nexuslauncher"
        )

        /**
         * Each public function below forwards to one private helper. resetLockManager and
         * stopLockManagerDelayed both reach the same LockManager2 stop call, which runs
         * immediately.
         */
        fun resetLockManager() {
            stopLockManagerNow()
        }

        /**
         * Disables and finishes the lock activity, then posts RecentAppsTask after 50 ms.
         */
        fun relaunchLockOnRecent() {
            hideLockOnRecent()
        }

        fun closeLockActivity() {
            closeLockActivityNow()
        }

        fun hideLockOnHomeKey() {
            hideLockOnHomeKeyDelayed()
        }

        fun finishAllActivities() {
            finishAllActivitiesNow()
        }

        fun hideLockOnReturn() {
            hideLockOnReturnDelayed()
        }

        fun hideLockOnRecentKey() {
            hideLockOnRecentKeyDelayed()
        }

        fun stopLockManagerDelayed() {
            stopLockManager()
        }

        fun hideLockOnGesture() {
            hideLockOnGestureDelayed()
        }

        /**
         * Does nothing unless ActivityTracker reports the lock activity running. Otherwise it
         * disables the component first, then finishes every tracked activity with that class name,
         * and posts no follow-up task.
         */
        private fun closeLockActivityNow() {
            // Close lock activity if running
            val activityName = ThreePartyLockActivity::class.java.name
            if (ActivityTracker.isActivityRunning(activityName)) {
                val componentName = ComponentName(AppContextHolder.appContext, ThreePartyLockActivity::class.java)
                ComponentToggler.getOrCreateInstance()?.disableComponent(componentName)
                ActivityTracker.finishActivitiesNamed(
                    ThreePartyLockActivity::class.java.name
                )
            }
        }

        private fun finishAllActivitiesNow() {
            ActivityTracker.releaseLocks()
        }

        private fun hideLockOnHomeKeyDelayed() {
            val activityName = ThreePartyLockActivity::class.java.name
            if (ActivityTracker.isActivityRunning(activityName)) {
                val componentName = ComponentName(AppContextHolder.appContext, ThreePartyLockActivity::class.java)
                ComponentToggler.getOrCreateInstance()?.disableComponent(componentName)
                ActivityTracker.finishActivitiesNamed(ThreePartyLockActivity::class.java.name)
            }
            // Posted whether or not the lock activity was running, so HomeKeyTask always follows
            // 50 ms after the call. The same holds for each hide helper below.
            Handler(Looper.getMainLooper()).postDelayed(HomeKeyTask(0), 50)
        }

        private fun hideLockOnReturnDelayed() {
            val activityName = ThreePartyLockActivity::class.java.name
            if (ActivityTracker.isActivityRunning(activityName)) {
                val componentName = ComponentName(AppContextHolder.appContext, ThreePartyLockActivity::class.java)
                ComponentToggler.getOrCreateInstance()?.disableComponent(componentName)
                ActivityTracker.finishActivitiesNamed(ThreePartyLockActivity::class.java.name)
            }
            Handler(Looper.getMainLooper()).postDelayed(ReturnHomeTask(0), 50)
        }

        private fun hideLockOnRecentKeyDelayed() {
            val activityName = ThreePartyLockActivity::class.java.name
            if (ActivityTracker.isActivityRunning(activityName)) {
                val componentName = ComponentName(AppContextHolder.appContext, ThreePartyLockActivity::class.java)
                ComponentToggler.getOrCreateInstance()?.disableComponent(componentName)
                ActivityTracker.finishActivitiesNamed(ThreePartyLockActivity::class.java.name)
            }
            // The recent-key path posts GestureTask, while RecentAppsTask comes only from
            // hideLockOnRecent.
            Handler(Looper.getMainLooper()).postDelayed(GestureTask(0), 50)
        }

        private fun hideLockOnGestureDelayed() {
            val activityName = ThreePartyLockActivity::class.java.name
            if (ActivityTracker.isActivityRunning(activityName)) {
                val componentName = ComponentName(AppContextHolder.appContext, ThreePartyLockActivity::class.java)
                ComponentToggler.getOrCreateInstance()?.disableComponent(componentName)
                ActivityTracker.finishActivitiesNamed(ThreePartyLockActivity::class.java.name)
            }
            // The gesture path posts LaunchLockTask rather than GestureTask.
            Handler(Looper.getMainLooper()).postDelayed(LaunchLockTask(0), 50)
        }

        private fun hideLockOnRecent() {
            val activityName = ThreePartyLockActivity::class.java.name
            if (ActivityTracker.isActivityRunning(activityName)) {
                val componentName = ComponentName(AppContextHolder.appContext, ThreePartyLockActivity::class.java)
                ComponentToggler.getOrCreateInstance()?.disableComponent(componentName)
                ActivityTracker.finishActivitiesNamed(
                    ThreePartyLockActivity::class.java.name
                )
            }
            Handler(Looper.getMainLooper()).postDelayed(RecentAppsTask(0), 50)
        }

        private fun stopLockManager() {
            LockManager2.peekInstance()?.stop()
        }

        /**
         * Same body as stopLockManager: a null peekInstance() result makes it a no-op.
         */
        private fun stopLockManagerNow() {
            LockManager2.peekInstance()?.stop()
        }
    }
}
