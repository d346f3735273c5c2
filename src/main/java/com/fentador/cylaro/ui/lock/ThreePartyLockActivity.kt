/*
 * Shows a lock screen over another app and unlocks it by pattern, PIN or fingerprint, finishing
 * itself on success. onCreate picks the pattern or PIN view from LockSettings.lockType, prepares
 * the intruder camera surface and wires the input callbacks. After layout it starts fingerprint
 * listening and either shows a permission banner or loads a native ad. Every wrong pattern, PIN or
 * fingerprint goes through takeAutoPhoto, which shares failCount with the success paths; the third
 * failure may take a photo, opens the forgot-password dialog and resets the count. Menu items and
 * the banner open other screens, clear ReceiverState.needLock and dismiss LockManager2's lock
 * before finishing.
 */
package com.fentador.cylaro.ui.lock

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.enableEdgeToEdge
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.applock2.AppListManager
import app.applock2.LockManager2
import app.ui.binding.LockScreenBinding3
import app.brirenor.AppPermissionUtil
import app.brirenor.PatternCodec
import coil.load
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ktx.immersionBar
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.cleaner.manage.EventPairSender
import com.fentador.cylaro.dialog.ConformDialog
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.BackgroundPermissionUtil
import com.fentador.cylaro.tool.CameraHelper
import com.fentador.cylaro.tool.CameraPreviewCallback
import com.fentador.cylaro.tool.CountDownTimer
import com.fentador.cylaro.tool.BiometricHelper
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.NativeAdManager
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.tool.ThemeUtils
import com.fentador.cylaro.tool.VibrationHelper
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setInvisible
import com.fentador.cylaro.tool.setVisible
import com.fentador.cylaro.ui.activity.MainActivity
import com.fentador.cylaro.widget.applock.MenuPopup
import com.fentador.cylaro.widget.lock.PatternLockView
import com.fentador.cylaro.R
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.bean.TPBaseAd
import com.tradplus.ads.open.LoadAdEveryLayerListener
import com.tradplus.ads.open.nativead.NativeAdListener
import com.tradplus.ads.open.nativead.TPNative
import app.config.ConfigMMKV
import app.context.setClickListenerWithInterval
import event.DownloadEvent
import app.hider.ActivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.LockSettings
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.AppPrefs

/**
 * Implements MenuPopup.MenuPopupListener so the three menu rows call back here; the popup window
 * itself is built lazily in showMorePopup.
 */
class ThreePartyLockActivity : TopBaseActivity(), MenuPopup.MenuPopupListener {

    /**
     * Counts consecutive wrong attempts across pattern, PIN and fingerprint. Every success path
     * sets it to 0, and takeAutoPhoto resets it on reaching 3, so between calls it stays in 0..2.
     */
    private var failCount = 0
    private val adManager: NativeAdManager by lazy { NativeAdManager.getInstance() }
    val binding: LockScreenBinding3 by lazy { LockScreenBinding3.inflate(layoutInflater) }
    private var nativeAd: TPNative? = null
    /**
     * The intent extras are read lazily. sourceFlag "third" selects the applock_* event names, and
     * a null value simply fails that comparison.
     */
    val sourceFlag by lazy { intent.getStringExtra("fromFlag2023042501") }
    val lockEventFlag by lazy { intent.getStringExtra("lockEventFlag2023042502") }
    /**
     * May be null. The icon loader's `!!` then throws inside its try and falls back to 0, and
     * unlockAndFinish reports "" instead.
     */
    val appPackageName by lazy { intent.getStringExtra("key_app_pkg_name") }
    /**
     * Created on the first showMorePopup call; every other access checks isInitialized first.
     */
    lateinit var morePopup: PopupWindow
    val menuPopup: MenuPopup by lazy { MenuPopup(this) }
    /**
     * photoCapture and previewHolder are set together by setupAutoPhoto only when intruder selfie
     * is enabled, the camera is supported and permission is granted. Otherwise they stay null.
     */
    private var photoCapture: CameraPreviewCallback? = null
    private var previewHolder: SurfaceHolder? = null
    private var isAutoPhotoTaken = false

    /**
     * Time of the last accepted unlock. unlockAndFinish ignores any call within 500 ms of it.
     */
    var lastUnlockTime = 0L
    /**
     * Handle for the current fingerprint request. It is replaced on each fingerprintVerification
     * and cancelled in onDestroy, which ends the request with the cancellation error the callback
     * does not count.
     */
    private var cancelSignal: CancellationSignal? = null

    override fun onPause() {
        super.onPause()
        nativeAd?.onPause()
    }

    /**
     * Back always closes the lock screen after AppPermissionUtil.handleBack, without reporting an
     * unlock to LockManager2.
     */
    override fun onBackPressed() {
        AppPermissionUtil.handleBack(this)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // isForeground is a shared flag. It is set while resumed and cleared on stop, on destroy
        // and by the native-ad click path.
        isForeground = true
        nativeAd?.onResume()
    }

    override fun onStop() {
        super.onStop()
        isForeground = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so changeThemeEvent can receive events for the whole
        // life of the activity; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        isForeground = true
        super.onCreate(savedInstanceState)
        ReceiverState.getInstance().needLock = false
        immersionBar {
            transparentStatusBar()
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        }
        enableEdgeToEdge()
        setContentView(binding.rootView)
        // Pads left, top and right for the system bars but leaves the bottom at 0, so the bottom
        // area draws under the hidden navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            insets
        }

        failCount = 0

        applyLockMode()
        setupAutoPhoto()

        initListeners()

        // 设置主题背景
        binding.main.background = ThemeUtils.getBackgroundDrawable(this)

        // Loads the app icon off the main thread. The package compared here gets this app's own
        // logo resource; any other package gets its installed icon. Any exception, such as an
        // unknown or null package, yields 0 instead.
        lifecycleScope.launch(Dispatchers.IO) {
            val drawable = try {
                if (appPackageName == "com.photobox.nbexppll") {
                    R.mipmap.logo
                } else {
                    packageManager.getApplicationIcon(appPackageName!!)
                }
            } catch (e: Exception) {
                0 // 占位图资源ID
            }

            // 切换到主线程加载图片
            withContext(Dispatchers.Main) {
                binding.iconIv.load(drawable)
            }
        }
        // colorMode 1 gets dark text and a bottom bar at about 30% white (0x4D of 0xFF). Any other
        // value gets white text and about 12% white (0x1F).
        if(ConfigMMKV.colorMode==1){
            binding.permissionsIv.setImageResource(R.mipmap.dujj_png)
            binding.permissionsTv.setTextColor(Color.parseColor("#333333"))
            binding.bottom.setBackgroundColor(Color.parseColor("#4DFFFFFF"))
        } else {
            binding.permissionsIv.setImageResource(R.mipmap.dujj_png2)
            binding.permissionsTv.setTextColor(Color.parseColor("#FFFFFF"))
            binding.bottom.setBackgroundColor(Color.parseColor("#1FFFFFFF"))
        }
        // Only colorMode 2 swaps to the alternate more and fingerprint icons. changeThemeEvent
        // repeats this mapping, so the two places must change together.
        binding.moreIv.setImageResource(if(ConfigMMKV.colorMode==2) R.mipmap.func_more_v28 else R.mipmap.more_ic)
        binding.fingerprintIv.setImageResource(if(ConfigMMKV.colorMode==2) R.mipmap.fcc_png4 else R.mipmap.fing_png)
        // Runs after layout. The fingerprint icon's visibility is decided first because
        // fingerprintVerification only starts when that icon is visible.
        binding.rootView.post {
            val canFingerPrint = LockSettings.isFingerprintEnabled && BiometricHelper.canAuthenticate(this)
            binding.fingerprintIv.visibility =   if(canFingerPrint) View.VISIBLE else View.GONE
            fingerprintVerification()
            // The banner or ad check is skipped for the same package that gets the built-in logo.
            if (appPackageName != "com.photobox.nbexppll") {
                lifecycleScope.launch(Dispatchers.IO) { checkBanner() }
            }
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    BackgroundPermissionUtil.hasBackgroundPermission(this@ThreePartyLockActivity)
                }
            }
        }
    }


    /**
     * lockType 1 shows the pattern view; any other value shows the PIN view. The hidden view is
     * made invisible rather than gone, so it keeps its layout space.
     */
    private fun applyLockMode() {
        val mode = LockSettings.lockType
        if(mode == 1){
            binding.patternLock.setVisible()
            binding.pinLock.setInvisible()
        } else {
            binding.pinLock.setVisible()
            binding.patternLock.setInvisible()
        }
    }

    // 忘记密码弹窗显示
    private fun showForgetPasswordDialog() {
        // Failure callbacks can arrive while the activity is closing, so no dialog is built then.
        if (isFinishing || isDestroyed) return

        ConformDialog.DialogBuilder(this).run {
            setCancelable(false)
            val msg = getString(R.string.old_password_error)
            setMessage(msg)
            // "Forgot" opens the password reset screen, passing true unless the locked package is
            // the special one. Both buttons log tips_forget_pwd_click, with type yes or no.
            setNegativeButton(getString(R.string.forgot)) { _, _ ->
                ThreeUpdatePassActivity.launch(this@ThreePartyLockActivity, "com.photobox.nbexppll" != appPackageName ,"applock")
                EventHelp.upload(this@ThreePartyLockActivity, "tips_forget_pwd_click", hashMapOf("page" to "applock", "type" to "yes"))
            }
            setPositiveListener { dialog1, _->
                EventHelp.upload(this@ThreePartyLockActivity, "tips_forget_pwd_click", hashMapOf("page" to "applock", "type" to "no"))
                dialog1.dismiss()
            }
        }.create().apply {
            show()
            setMessageGravity(Gravity.CENTER)
            setIcon(resources.getDrawable(R.mipmap.white_cat_eared))
            configureWindow()
        }
        EventHelp.upload(this, "tips_forget_pwd_show", mapOf("page" to "applock"))
    }

    /**
     * Called on the main thread for any DownloadEvent. It re-themes the background, both lock
     * views and the two icons; the bottom bar and permission colours set in onCreate are not
     * redone here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeThemeEvent(event: DownloadEvent) {
        // 设置主题背景
        binding.main.background = ThemeUtils.getBackgroundDrawable(this)
        binding.pinLock.refresh()
        binding.patternLock.updateTheme()

        binding.moreIv.setImageResource(if(ConfigMMKV.colorMode==2) R.mipmap.func_more_v28 else R.mipmap.more_ic)
        binding.fingerprintIv.setImageResource(if(ConfigMMKV.colorMode==2) R.mipmap.fcc_png4 else R.mipmap.fing_png)
    }

    // 点击更多图标显示弹窗
    private fun showMorePopup() {
        // Built once. The fourth constructor argument makes the popup focusable, which together
        // with isOutsideTouchable lets a touch outside dismiss it.
        if (!::morePopup.isInitialized) {
            menuPopup.setListener(this)
            morePopup = PopupWindow(menuPopup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            morePopup.isOutsideTouchable = true
        }
        if (morePopup.isShowing) return
        menuPopup.updateColorMode()
        morePopup.showAsDropDown(binding.moreIv)
    }

    /**
     * The three menu handlers share one shape: close the popup, log under applock_more_click or
     * start_lock_more_click depending on sourceFlag, clear needLock, open the target screen,
     * dismiss LockManager2's lock and finish.
     */
    override fun onSecondItemClicked() {
        dismissMorePopup()
        if(sourceFlag.equals("third")){
            EventHelp.upload(this, "applock_more_click", hashMapOf("type" to "feedback"))
        } else {
            EventHelp.upload(this, "start_lock_more_click", hashMapOf("type" to "feedback"))
        }
        ReceiverState.getInstance().needLock = false
        ThreeFeedBackAc.start(this, "start_lock", "")
        LockManager2.getInstance()?.dismissLock()
        finish()
    }

    override fun onThirdItemClicked() {
        if(sourceFlag.equals("third")){
            EventHelp.upload(this, "applock_more_click", hashMapOf("type" to "theme"))
        } else {
            EventHelp.upload(this, "start_lock_more_click", hashMapOf("type" to "theme"))
        }
        dismissMorePopup()
        ReceiverState.getInstance().needLock = false
        ThemeActivity.launch(this, "threeLock")
        LockManager2.getInstance()?.dismissLock()
        finish()
    }

    override fun onFirstItemClicked() {
        dismissMorePopup()
        ReceiverState.getInstance().needLock = false
        ThreeUpdatePassActivity.launch(this, true, "start_lock")
        LockManager2.getInstance()?.dismissLock()
        if(sourceFlag.equals("third")){
            EventHelp.upload(this, "applock_more_click", hashMapOf("type" to "forget"))
        } else {
            EventHelp.upload(this, "start_lock_more_click", hashMapOf("type" to "forget"))
        }
        finish()
    }

    private fun dismissMorePopup() {
        if (::morePopup.isInitialized && morePopup.isShowing) {
            morePopup.dismiss()
        }
    }

    // 启动指纹验证
    @SuppressLint("RestrictedApi")
    private fun fingerprintVerification() {
        // Only starts if onCreate's post made the icon visible. After a 500 ms delay it cancels
        // any earlier request, then authenticates with no crypto object, flags 0 and the default
        // handler.
        if (binding.fingerprintIv.visibility == View.VISIBLE) {
            lifecycleScope.launch {
                // 延迟启动
                delay(500)
                cancelSignal?.cancel() // 取消可能的残留调用
                cancelSignal = CancellationSignal()
                FingerprintManagerCompat.from(this@ThreePartyLockActivity)
                    .authenticate(null, 0, cancelSignal,    FingerprintAuthCallback(this@ThreePartyLockActivity), null)
            }
        }
    }

    // 指纹认证回调
    private class FingerprintAuthCallback(private val activity:  ThreePartyLockActivity) :
        FingerprintManagerCompat.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            LogUtils2.d("onAuthenticationError: code $errorCode $errString")
            // Both an authentication error and a rejected finger count toward failCount, the same
            // as a wrong PIN. After an error the icon is hidden. Code 5 is a cancellation (onDestroy
            // cancels the request) and does not count as a failed attempt.
            if (errorCode != 5) {
                activity.takeAutoPhoto(true)
            }
            activity.binding.fingerprintIv.setGone()
        }

        override fun onAuthenticationFailed() {
            activity.takeAutoPhoto(true)
        }

        override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
            LogUtils2.d("onAuthenticationHelp: $helpString")
        }

        /**
         * Passes true so unlock_type is reported as "fingerprint".
         */
        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
            LogUtils2.d("onAuthenticationSucceeded")
            activity.failCount = 0
            activity.unlockAndFinish(true)
        }
    }

    /**
     * Resets the count and unlocks 270 ms later on a main-thread Handler. The pattern path unlocks
     * immediately.
     */
    private fun onPinCorrect() {
        failCount = 0
        Handler().postDelayed({ unlockAndFinish() }, 270)
    }

    // 密码错误计数，第三次时拍照并弹出忘记密码提示
    private fun takeAutoPhoto(fromFingerprint: Boolean = false) {
        // Example: failures one and two only increment the count. On the third, a photo is taken
        // if the camera surface is ready, selfies are enabled and permission holds; the dialog
        // then shows and the count returns to 0, so a fourth failure counts as 1.
        failCount++
        if (fromFingerprint) {
            // 更新指纹图标为错误状态
            binding.fingerprintIv.setImageResource(R.mipmap.v27_fp_error)

            lifecycleScope.launch {
                delay(500)
            }
        }


        // Setup is retried on each failure while the holder is null, so a permission granted after
        // onCreate is picked up here.
        if (previewHolder == null) {
            // 初始化预览
            setupAutoPhoto()
        }
        val shouldTakePhoto = (failCount == 3 && previewHolder != null
                && AppPrefs.isIntruderSelfieEnabled()
                && CameraHelper.hasCameraPermission(AppContextHolder.appContext))
        if (shouldTakePhoto) {
            photoCapture!!.takePhoto()
        }

        if (failCount == 3) {
            showForgetPasswordDialog()
            failCount = 0
        }
    }

    // 密码验证成功/失败监听
    private fun initListeners() {

        // The drawn nodes are joined into a digit string, so nodes 0, 1, 2 give "012". That string
        // is compared with the decoded stored pattern. PatternLockView gets 1 on a match and 2
        // otherwise.
        binding.patternLock.getBinding().patternLockView.setCallBack(object : PatternLockView.PatternCompleteListener {
            override fun onPatternComplete(password: PatternLockView.PatternPassword): Int {
                val passwordStr = password.nodes.joinToString("") { it.toString() }
                val real = LockSettings.pattern
                var result = 1
                if (passwordStr == PatternCodec.decodeToDigits(real)) {
                    failCount = 0
                    unlockAndFinish()
                } else {
                    takeAutoPhoto()
                    VibrationHelper.vibrateLong(this@ThreePartyLockActivity)
                    result = 2
                }
                return result
            }
        })

        binding.pinLock.setListenerCorrect {
            onPinCorrect()
        }

        // 密码错误回调
        binding.pinLock.setListenerInCorrect {
            VibrationHelper.vibrateLong(this)
            takeAutoPhoto()
        }

        // The more icon toggles the popup, with clicks throttled by setClickListenerWithInterval.
        binding.moreIv.setClickListenerWithInterval {
            if (::morePopup.isInitialized && morePopup.isShowing) {
                morePopup.dismiss()
            } else {
                showMorePopup()
            }
        }

        // The banner starts the permission flow. It then clears needLock, dismisses the lock, sets
        // LockManager2.locking to false and finishes without an unlock report.
        binding.bottom.setClickListenerWithInterval {
            EventHelp.uploadWithAppContext("applock_open_banner_click")
            // 请求权限
            ThreePermissionMiddleActivity.startPermissionFlow(this, false, false)
            ReceiverState.getInstance().needLock = false
            LockManager2.getInstance()?.dismissLock()
            LockManager2.getInstance()?.locking = false
            finish()
        }
    }

    /**
     * The permission check runs on the calling IO coroutine and the views are updated on Main. A
     * missing permission shows the banner; otherwise the native ad loads, so this path never does
     * both.
     */
    private suspend fun checkBanner(){
        val showBanner = !PermissionHelper.hasRequiredPermissions(this)
        withContext(Dispatchers.Main) {
            if (showBanner) {
                EventHelp.uploadWithAppContext("applock_open_banner_show")
                binding.bottom.setVisible()
            } else {
                loadNativeAd()
            }
        }
    }

    private var adCountdownTimer: CountDownTimer? = null

    /**
     * Shared by every instance and readable without one, so it reflects whichever lock screen ran
     * last.
     */
    companion object {
        var isForeground = false
    }

    /**
     * The ad timer and fingerprint request are stopped before super.onDestroy, so neither fires
     * into a destroyed activity. The system bars are shown again at the end.
     */
    override fun onDestroy() {
        adManager.destroyNativeAd()
        adCountdownTimer?.cancel()
        cancelSignal?.cancel()

        nativeAd?.onDestroy()
        super.onDestroy()

        isForeground = false

        EventBus.getDefault().unregister(this)

        immersionBar {
            hideBar(BarHide.FLAG_SHOW_BAR)
        }
    }

    /**
     * Example: a fingerprint success at time t followed by a pattern match at t+300 ms passes only
     * once, because 300 is not above 500. The event's unlock_type is "fingerprint", else
     * lockEventFlag, else the numeric lockType, and it is sent only when sourceFlag is "third".
     */
    private fun unlockAndFinish(isFingerPrint: Boolean = false) {
        val currentTime = System.currentTimeMillis()

        if (currentTime - lastUnlockTime > 500) {
            lastUnlockTime = currentTime
            LockManager2.getInstance()?.onAppUnlocked(appPackageName ?: "")
            failCount = 0
            if(sourceFlag.equals("third")){
                EventHelp.uploadWithAppContext("applock_open_suc", hashMapOf<String, Any>("window" to "activity").apply {
                    put("unlock_type",if (isFingerPrint)"fingerprint"   else  lockEventFlag ?:  LockSettings.lockType)
                })
            }
            finish()
        }
    }

    /**
     * Returns without touching the surface unless selfie is enabled, the camera is supported and
     * permission is granted. CameraPreviewCallback is added as the surface's callback so it
     * receives the preview surface.
     */
    private fun setupAutoPhoto() {
        if (!AppPrefs.isIntruderSelfieEnabled() || !CameraHelper.isCameraSupported(false)
            || !CameraHelper.hasCameraPermission(AppContextHolder.appContext)
        ) {
            return
        }
        previewHolder = binding.lockSurface.holder.apply {
            setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        }
        photoCapture = CameraPreviewCallback(this).also {
            previewHolder?.addCallback(it)
        }
    }

    private fun loadNativeAd() {

        if (isFinishing || isDestroyed) return

        // Computed once per load by scanning installed packages for the store package name; the
        // click handler then chooses between its branches with it.
        val hasGooglePlay = AppListManager.getInstance().getAllApps().any { it.packageName.contains("com.android.vending") }
        nativeAd = TPNative(this, getString(R.string.tp_ad_native_id))

        // The layer listener only logs, plus an ad_native_load event when loading starts.
        nativeAd!!.setAllAdLoadListener(object : LoadAdEveryLayerListener {
            override fun onAdAllLoaded(isSuccess: Boolean) {
                LogUtils2.i("loadNative,onAdAllLoaded")
            }

            override fun onAdIsLoading(adUnitId: String?) {
                LogUtils2.i("loadNative,onAdIsLoading")
            }

            override fun onAdStartLoad(adUnitId: String?) {
                LogUtils2.i("loadNative,onAdStartLoad")
                EventHelp.uploadWithAppContext("ad_native_load")
            }

            override fun onBiddingEnd(info: TPAdInfo?, error: TPAdError?) {
                LogUtils2.i("loadNative,onBiddingEnd,${error?.errorCode},,${error?.errorMsg}")
            }

            override fun onBiddingStart(info: TPAdInfo?) {
                LogUtils2.i("loadNative,oneLayerLoadStart")
            }

            override fun oneLayerLoadFailed(error: TPAdError?, info: TPAdInfo?) {
                LogUtils2.i("loadNative,oneLayerLoadFailed,${error?.errorCode},,${error?.errorMsg}")
            }

            override fun oneLayerLoadStart(info: TPAdInfo?) {
                LogUtils2.i("loadNative,oneLayerLoadStart")
            }

            override fun oneLayerLoaded(info: TPAdInfo?) {
                LogUtils2.i("loadNative,oneLayerLoaded")
            }

        })
        // A click marks the store package as ignored and sets adClicked. If the store is
        // installed, a pending interstitial is flagged; otherwise, if MainActivity is running,
        // adClicked is undone, isForeground is cleared and a new lock is requested.
        nativeAd?.setAdListener(object : NativeAdListener {
            override fun onAdClicked(info: TPAdInfo?) {
                LogUtils2.i("loadNative, onAdClicked")
                EventHelp.uploadWithAppContext("ad_native_click", mapOf("unit_type" to info?.adSourceName, "unit_id" to info?.adSourceId))
                ReceiverState.getInstance().addIgnorePackage("com.android.vending")
                ReceiverState.getInstance().adClicked = true
                InterstitialAdManager.getInstance().recordShowTime()
                if (hasGooglePlay) {
                    InterstitialAdManager.getInstance().setPending(true)
                } else if(ActivityTracker.isActivityRunning(MainActivity::class.java.name)){
                    ReceiverState.getInstance().adClicked = false
                    isForeground = false
                    ReceiverState.getInstance().requestLock("lock")
                }

            }

            override fun onAdClosed(info: TPAdInfo?) {
                LogUtils2.i("loadNative, onAdClosed")
            }

            override fun onAdImpression(info: TPAdInfo?) {
                LogUtils2.i("loadNative, onAdImpression")
                EventHelp.uploadWithAppContext("ad_native_show_app_unlock", mapOf("unit_type" to info?.adSourceName, "unit_id" to info?.adSourceId))
            }

            override fun onAdLoadFailed(error: TPAdError?) {
                LogUtils2.i("loadNative, onAdLoadFailed")
                EventPairSender.postEventPair("result", "err-${error?.errorCode} msg:${error?.errorMsg}", EventHelp, "ad_native_load_fail")
            }

            override fun onAdLoaded(info: TPAdInfo?, ad: TPBaseAd?) {
                if (!isFinishing && !isDestroyed) {
                    EventHelp.uploadWithAppContext("ad_native_load_suc", mapOf("unit_type" to info?.adSourceName, "unit_id" to info?.adSourceId))
                    LogUtils2.i("loadNative, onAdLoaded ok show")
                }
            }

            override fun onAdShowFailed(error: TPAdError?, info: TPAdInfo?) {
                LogUtils2.i("loadNative, onAdShowFailed")
            }

        })
        // After starting the load, readiness is polled every second for up to 60 s. The first tick
        // with a ready ad shows it, and showNativeAd cancels the timer so it shows only once. The
        // finish callback does nothing, so an ad not ready by then is never shown.
        adManager.loadNativeAd(nativeAd)
        adCountdownTimer =
            CountDownTimer(60 * 1_000, 1_000, { millsLeft ->
                if (adManager.isNativeAdReady()) {
                    binding.adNative.setVisible()
                    showNativeAd()
                }
            }, { })
        adCountdownTimer?.start()

    }


    /**
     * Requires this TPNative to be ready as well as the manager's check in the timer, so both must
     * agree before the ad view is filled.
     */
    fun showNativeAd() {
        if (nativeAd?.isReady == true) {
            adCountdownTimer?.cancel()
            adManager.showNativeAd(this, binding.adNative)
        }
    }

    /**
     * TopBaseActivity's second back hook only closes the menu popup, leaving the lock screen open.
     */
    override fun onBackPressed2() {
        dismissMorePopup()
    }


}
