/*
 * Tracks the app's activity lifecycle to decide when to show a lock screen, and keeps weak
 * references to running services. A count of started activities marks the app going to the
 * background when it falls to zero; the next start that brings the count back to one may launch
 * the lock, chosen by the activity's class name. Pause and resume events are debounced through a
 * main-thread handler before listeners hear onPaused or onResumed. requestLock runs ordered checks
 * on the current activity, using the shared flags other code sets here, and launchLock shows
 * either the calculator disguise or the regular lock.
 */
package com.fentador.cylaro.receiver

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.applock2.ExcludedActivities
import app.applock2.LockManager
import app.config.AppPreferences
import app.hider.ActivityTracker
import com.fentador.cylaro.base.BaseService
import com.fentador.cylaro.cleaner.ui.CleanJunkActivity
import com.fentador.cylaro.mvp.persenter.LayoutBottomPresenter
import com.fentador.cylaro.service.DownloadService
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.LogUtils
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.apphelp.ExternalCfg
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.ui.activity.BrireNorGuideActivity
import com.fentador.cylaro.ui.activity.BoxMessGuideActivity
import com.fentador.cylaro.ui.activity.CalcuActivity
import com.fentador.cylaro.ui.activity.FeedBackAc
import com.fentador.cylaro.ui.activity.LockActivity
import com.fentador.cylaro.ui.lock.ThemeActivity
import com.fentador.cylaro.ui.lock.ThemePreviewActivity
import com.fentador.cylaro.ui.lock.ThemePreviewBigActivity
import com.fentador.cylaro.ui.lock.ThreePartyLockActivity
import prefs.AppPrefs
import model.LockParam
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class ReceiverState : Application.ActivityLifecycleCallbacks {
    /**
     * Delayed pause dispatch from the last onActivityPaused; a later resume or pause removes it so
     * that quick activity switches send no callbacks.
     */
    private var pendingRunnable: Runnable? = null
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so zero means no activity is
     * visible and a change from zero to one means the app came to the foreground.
     */
    private var startedCount = 0
    private var stoppedToBackground: Boolean = false
    /** True from the moment the last activity stopped until an activity is created again. */
    fun isBackFromBackground(): Boolean = stoppedToBackground
    var skipLock: Boolean = false
    var screenOffLock: Boolean = false
    var homeLockTriggered: Boolean = false
    var isThreePartyLockDisabled: Boolean = false
    var isLockSuspended: Boolean = false
    var needLock: Boolean = false
    var adClicked: Boolean = false
    val ignoredPackages = HashSet<String>()

    fun addIgnorePackage(packageName: String) {
        ignoredPackages.add(packageName)
    }
    /**
     * Cleared each time launchLock runs; nothing else in this class reads it.
     */
    var userDismissed: Boolean = false
    /**
     * Set by launchLock and never cleared here, so requestLock will not launch a second lock until
     * other code resets it.
     */
    var lockLaunched = false
    /**
     * When true, requestLock returns before any other check.
     */
    var messageBoxOpen: Boolean = false
    /**
     * Reset by onActivityResumed for every activity except ThreePartyLockActivity, so it only
     * lasts while that screen is the one resuming.
     */
    var permissionRequesting: Boolean = false
    var isResumed = true
    var isPaused = true
    /** Set while the vault's video player screen is open. */
    var isInPlayer = false

    /**
     * Bound to the looper of the thread that first calls getInstance, which must therefore have a
     * looper (normally the main thread) or the non-null assertion throws.
     */
    private val handler: Handler = Handler(Looper.myLooper()!!)

    /**
     * A copy-on-write list lets the dispatch loops iterate a snapshot, so a listener added during
     * a callback does not disturb the loop.
     */
    private val listeners = CopyOnWriteArrayList<StateListener>()
    private val tag = ReceiverState::class.java.simpleName

    interface StateListener {
        fun onPaused()
        fun onResumed()
    }

    fun addListener(listener: StateListener) {
        listeners.add(listener)
    }

    // 可追踪关联的Service
    private val services: MutableList<WeakReference<BaseService>> = ArrayList<WeakReference<BaseService>>()

    val isStarted: Boolean
        get() = startedCount >= 1

    // 有DownloadService在运行
    val hasDownloadService: Boolean
        get() {
            // Cleared references are skipped, and the check uses exact class equality, so a
            // subclass of DownloadService does not count.
            for (serviceRef in services) {
                if (serviceRef.get() == null) continue
                if (serviceRef.get()?.javaClass == DownloadService::class.java) {
                    return true
                }
            }
            return false
        }

    fun currentActivity(): Activity? {
        return ActivityTracker.getPreviousActivity()
    }

    // 公共的锁定逻辑
    fun launchLock(activity: Activity, lockSource: String, appFlag: String) {
        // Marks a lock as launched before showing it; requestLock reads this flag to avoid
        // launching twice.
        lockLaunched = true
        userDismissed = false
        // With the disguise enabled the calculator screen stands in for the lock; otherwise a
        // LockParam carries the lock source and the from-flag to LockManager.
        if (AppPrefs.isDisguiseEnabled()) {
            CalcuActivity.launch(activity, "vault_from_lock")
        } else {
            val param = LockParam.create(null, "com.photobox.nbexppll")
            param.setLockEventFlag(lockSource)
            param.setFromFlag(appFlag)
            LockManager.instance.showLock(activity, param)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityTracker.addActivity(activity)
        // Any activity creation cancels the background mark, so a return that creates a new
        // activity does not reach the lock branch in onActivityStarted.
        this.stoppedToBackground = false
        EventHelp.upload(activity,"ac_lifecycle", mapOf("lifecycle" to "onActivityCreated","name" to activity::class.java.simpleName))
        LogUtils.logDebugWithTag(tag, "onActivityCreated:" + activity::class.java.simpleName)
    }

    override fun onActivityStarted(activity: Activity) {
        // Example: the user leaves, so the count goes 1 to 0 and stoppedToBackground is set; on
        // return the count goes 0 to 1 and the activity's class name picks the lock source.
        startedCount++
        if (startedCount == 1) {
            // 从后台回前台
            if (stoppedToBackground) {
                if (ActivityTracker.browserActivityNames.contains(activity::class.java.name)) {
                    launchLock(activity, "browser_lock", "app")
                } else if (ActivityTracker.mediaActivityNames.contains(activity::class.java.name)) {
                    launchLock(activity, "play_lock", "app")
                } else if (ActivityTracker.mainActivityNames.contains(activity::class.java.name)) {
                    // A main activity locks only while an interstitial ad click is pending;
                    // otherwise returning to it shows no lock here.
                    if(InterstitialAdManager.getInstance().isPending){
                        launchLock(activity, "banner_and_native_lock", "app")
                    }
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // isResumed becomes false only in dispatchPaused, so a false value here means a debounced
        // pause was sent and onResumed listeners must be told.
        val isApplyStart = isResumed
        val wasInBackground = !isApplyStart

        isResumed = true

        // Cancels a pending pause so that pausing one activity and resuming the next within the
        // delay is seen as no change.
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable!!)
        }

        if (wasInBackground) {
            for (listener in listeners) {
                try {
                    listener //Application is Resumed
                        .onResumed()
                } catch (e: Exception) {
                    // Exceptions from listeners are swallowed so that one failing listener does
                    // not stop the rest.
                    e.message
                }
            }
        }

        if (activity !is ThreePartyLockActivity) {
            permissionRequesting = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
        isPaused = true
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable!!)
        }
        // The pause reaches listeners only if no onActivityResumed removes this runnable within
        // PAUSE_DELAY_MS, 100 ms.
        pendingRunnable = Runnable { dispatchPaused(this@ReceiverState) }
        handler.postDelayed(pendingRunnable!!, ReceiverState.Companion.PAUSE_DELAY_MS)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        this.startedCount--
        if (startedCount == 0) {
            // Ad activities are excluded so that stopping an ad screen does not clear the
            // interstitial showing state.
            if (!ExcludedActivities.adActivities.contains(activity::class.java.name)) {
                val instance = InterstitialAdManager.getInstance()
                if (instance.isShowing()) {
                    instance.resetShowing()
                }
            }
            this.stoppedToBackground = true
            // Backup is scheduled each time the app goes to the background, and for other stops
            // only when AppPreferences.operateDatabaseDB is set.
            ExternalCfg.obtain().scheduleBackup(activity)
        } else if (AppPreferences.operateDatabaseDB) {
            ExternalCfg.obtain().scheduleBackup(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityTracker.removeActivity(activity)
        EventHelp.upload(activity,"ac_lifecycle", mapOf("lifecycle" to "onActivityDestroyed","name" to activity::class.java.simpleName))
        LogUtils.logDebugWithTag(tag, "onActivityDestroyed:" + activity::class.java.simpleName)
    }

    fun isFromCleanFlow(lastAc: Activity): Boolean {
        // True for the external junk-cleaning screen and for the two guide screens opened from the
        // clean_junk or clean_app source; requestLock uses it to skip the lock.
        return (lastAc is CleanJunkActivity && lastAc.from.equals("from_external_junk")) ||
                (lastAc is BoxMessGuideActivity && (lastAc.fromSource.equals("clean_junk")||lastAc.fromSource.equals("clean_app"))) ||
                (lastAc is BrireNorGuideActivity && (lastAc.fromSource.equals("clean_junk")||lastAc.fromSource.equals("clean_app")))
    }

    fun shouldSkipLock(): Boolean {
        // Returns false when there is no previous activity or it is a locked-activity page, and
        // otherwise true unless the page is part of the clean flow.
        val lastAc = ActivityTracker.getPreviousActivity() ?: return false
        if (ActivityTracker.lockedActivityNames.contains(lastAc::class.java.name)) {
            return false
        }
        return !isFromCleanFlow(lastAc)
    }

    fun requestLock(from: String) {

        // All checks run on the activity ActivityTracker reports as previous; with none, no lock
        // is requested.
        val activity = ActivityTracker.getPreviousActivity() ?: return
        if (messageBoxOpen) {
            LogUtils2.logMessageWithTag(tag, "Opening the message box from the outside does not require a lock from:$from")
            return
        }
        if (permissionRequesting) {
            LogUtils2.logMessageWithTag(tag, "requesting permission does not require locking from:$from")
            return
        }

        val className = activity.componentName.toString()
        val actionMode = LayoutBottomPresenter.actionMode

        val addManager = InterstitialAdManager.getInstance()
        // A pending native-ad click absorbs exactly one lock request, because the pending flag is
        // cleared before returning.
        if (addManager.isPending) {
            LogUtils2.logMessageWithTag(tag, "click native")
            addManager.setPending(false)
            return
        }

        if (addManager.isShowing()) {
            LogUtils2.logMessageWithTag(tag, "lockApp ad show from:$from")
            return
        }

        if (activity is LockActivity) {
            LogUtils2.logMessageWithTag(tag, "special page LockActivity from:$from")
            return
        }
        // Known special pages return only when their own flag shows they were opened from the
        // lock; if it is off they fall through to the lockLaunched check. Any other
        // locked-activity page always returns.
        if (ActivityTracker.lockedActivityNames.contains(activity::class.java.name)) {
            if (activity is ThreePartyLockActivity) {
                if (ThreePartyLockActivity.isForeground) {
                    LogUtils2.logMessageWithTag(tag, "special page LockSettingActivity is show")
                    return
                }
            } else if (activity is ThemeActivity) {
                if (activity.isMainLock) {
                    LogUtils2.logMessageWithTag(tag, "special page ThemesActivity  from:$from")
                    return
                }
            } else if (activity is ThemePreviewActivity) {
                if (activity.isMainLock) {
                    LogUtils2.logMessageWithTag(tag, "特殊页面 ThemePreviewActivity  from:$from")
                    return
                }
            } else if (activity is ThemePreviewBigActivity) {
                if (activity.isMainLock()) {
                    LogUtils2.logMessageWithTag(tag, "special page ThemePreviewBigActivity from:$from")
                    return
                }
            } else if (activity is FeedBackAc) {
                if (activity.isFromStartLock()) {
                    LogUtils2.logMessageWithTag(tag, "special page FeedbackActivity  from:$from")
                    return
                }
            } else {
                return
            }
        } else if (ActivityTracker.calcActivityNames.contains(activity::class.java.name)) {
            // 计算器界面，不需要锁定
            return
        } else if (isFromCleanFlow(activity)) {
            // 垃圾扫描过程与清理完成界面不锁定
            return
        }

        // Reached only after every skip rule passed; the from value becomes the lock source.
        if (lockLaunched) {
            // 已启动锁
            return
        }
        launchLock(activity, from, "app")
    }

    // ====== 以下为Service列表的管理方法 =========================================================
    @Synchronized
    fun onServiceCreate(service: BaseService) {
        // Weak references let destroyed services be collected even if onServiceDestroy is never
        // called.
        services.add(WeakReference<BaseService>(service))
        LogUtils.logDebugWithTag(tag, "onServiceCreate:" + service::class.java.simpleName)
    }

    @Synchronized
    fun onServiceDestroy(service: BaseService) {
        // Only the first reference to the same service object is removed; cleared references stay
        // in the list.
        val iterator = services.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next()
            if (reference.get() != null) {
                if (reference.get() == service) {
                    iterator.remove()
                    break
                }
            }
        }
        LogUtils.logDebugWithTag(tag, "onServiceDestroy:" + service::class.java.simpleName)
    }

    var lastSource: String = ""

    companion object {
        @Volatile
        private var instance: ReceiverState? = null

        private const val PAUSE_DELAY_MS: Long = 100

        /**
         * Returns the shared instance, creating it on first call; the handler field ties it to the
         * caller's looper.
         */
        fun getInstance(): ReceiverState {
            if (instance == null) {
                synchronized(this) {
                    instance = ReceiverState()
                }
            }
            return instance!!
        }

        private fun dispatchPaused(state: ReceiverState) {
            // isResumed must still be true, so each run of resumes sends at most one onPaused
            // until a resume sets it again.
            if (state.isResumed && state.isPaused) {
                state.isResumed = false
                for (listener in state.listeners) {
                    try {
                        listener
                            .onPaused()
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
        }
    }
}
