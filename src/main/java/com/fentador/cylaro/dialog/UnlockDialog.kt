/*
 * Shows a full-screen lock dialog over an activity that checks a pattern, PIN or fingerprint
 * against the stored lock settings, then dismisses itself and runs verifySuccessCallback on a
 * match. onCreate builds and themes the view, wires the pattern and PIN listeners, prepares the
 * intruder camera and starts loading a native ad with a one-second poll. show() then starts
 * fingerprint authentication. Every wrong entry, from any of the three methods, goes through
 * handleFailure, which shares failCount with the success paths and acts on the third attempt. The
 * owner drives pauseAds and resumeAds and must call release() when finished with the dialog.
 */
package com.fentador.cylaro.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import app.applock2.AppListManager
import app.brirenor.PatternCodec
import app.config.ConfigMMKV
import app.context.setClickListenerWithInterval
import app.ui.binding.LockScreenBinding

import coil.load

import com.fentador.cylaro.R
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.BackgroundPermissionUtil
import com.fentador.cylaro.tool.BiometricHelper
import com.fentador.cylaro.tool.CameraHelper
import com.fentador.cylaro.tool.CameraPreviewCallback
import com.fentador.cylaro.tool.CountDownTimer
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.NativeAdManager
import com.fentador.cylaro.tool.ThemeUtils
import com.fentador.cylaro.tool.VibrationHelper
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setInvisible
import com.fentador.cylaro.tool.setVisible
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.ui.activity.FeedBackAc
import com.fentador.cylaro.ui.activity.UpdatePassActivity
import com.fentador.cylaro.ui.lock.ThemeActivity
import com.fentador.cylaro.widget.applock.MenuPopup
import com.fentador.cylaro.widget.lock.PatternLockView

import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.base.bean.TPBaseAd
import com.tradplus.ads.open.LoadAdEveryLayerListener
import com.tradplus.ads.open.nativead.NativeAdListener
import com.tradplus.ads.open.nativead.TPNative

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import androidx.core.os.CancellationSignal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import settings.LockSettings

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import prefs.AppPrefs

import event.DownloadEvent

/**
 * activity hosts the fingerprint manager, the ad and every launched screen, and its finishing or
 * destroyed state gates ad work. finishCallback runs only when back closes the dialog.
 * verifySuccessCallback runs after dismissal on every successful pattern, PIN or fingerprint
 * check.
 */
class UnlockDialog(
    private val activity: Activity,
    val lockMode: Int,
    val finishCallback: () -> Unit,
    val verifySuccessCallback: () -> Unit
) : AppCompatDialog(activity), MenuPopup.MenuPopupListener {

    /**
     * Counts consecutive wrong attempts across pattern, PIN and fingerprint. Any success sets it
     * to 0, and handleFailure sets it back to 0 after it reaches 3, so between calls it stays in
     * 0..2.
     */
    private var failCount = 0
    /**
     * Inflated on first access with no parent. The first read happens in onCreate, where the root
     * becomes the dialog content.
     */
    val binding: LockScreenBinding by lazy {
        LockScreenBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Holds one fingerprint session. Back, dismissal and pauseAds cancel it, and
     * startFingerprintAuth replaces it. It is null until the first session starts, and
     * onBackPressed treats null as meaning there is no pending session.
     */
    private var cancellationSignal: CancellationSignal? = null
    /**
     * Created on demand by showMorePopup. Every other access checks isInitialized first.
     */
    lateinit var morePopup: PopupWindow

    val menuPopup by lazy { MenuPopup(context) }
    /**
     * Assigned together with surfaceHolder, and only by setupCamera. A non-null surfaceHolder is
     * what marks the camera as prepared.
     */
    private var intruderCallback: CameraPreviewCallback? = null
    private var surfaceHolder: android.view.SurfaceHolder? = null

    private val adManager by lazy { NativeAdManager.getInstance() }
    private var nativeAd: TPNative? = null
    /**
     * Polls for native ad readiness. showNativeAd and release cancel it.
     */
    private var adTimer: CountDownTimer? = null

    /**
     * Picks the visible lock view from LockSettings.lockType. Values 2 and 4 both show the PIN
     * view. Any other value changes neither view.
     */
    private fun updateLockViews() {
        when (LockSettings.lockType) {
            1 -> {
                binding.patternLock.setVisible()
                binding.pinLock.setInvisible()
            }
            2 -> {
                binding.pinLock.setVisible()
                binding.patternLock.setInvisible()
            }
            4 -> {
                binding.pinLock.setVisible()
                binding.patternLock.setInvisible()
            }
        }
    }

    /**
     * Does nothing if the popup was never created or is not showing.
     */
    private fun dismissMorePopup() {
        if (::morePopup.isInitialized && morePopup.isShowing) {
            morePopup.dismiss()
        }
    }

    @SuppressLint("RestrictedApi")
    private fun startFingerprintAuth() {
        // Leaves the fingerprint icon untouched and starts no session unless fingerprint is
        // enabled and strong biometrics are available.
        if (!LockSettings.isFingerprintEnabled) return
        if (!BiometricHelper.canAuthenticateStrong(context)) return
            binding.fingerprintIcon.setVisible()
            // Runs 500 ms after launch. Any earlier signal is cancelled and replaced, so each start
            // uses its own cancellationSignal.
            lifecycleScope.launch {
                    delay(500)
                    cancellationSignal?.cancel()
                    cancellationSignal = CancellationSignal()
                    // Passes a null crypto object, flags 0 and a null handler. Every error hides
                    // the icon, including code 5, which does not count as an attempt.
                    FingerprintManagerCompat.from(activity).authenticate(
                        null, 0, cancellationSignal,
                        object : FingerprintManagerCompat.AuthenticationCallback() {
                            override fun onAuthenticationError(code: Int, errString: CharSequence) {
                                LogUtils2.logWarning("onAuthenticationError: code $code $errString")
                                // Code 5 is a cancellation and does not count as a failed attempt
                                if (code != 5) {
                                    handleFailure(true)
                                }
                                binding.fingerprintIcon.setGone()
                            }

                            // Each rejected finger counts as a failed attempt, so three rejections
                            // in a row reach the third-attempt handling.
                            override fun onAuthenticationFailed() = handleFailure(true)

                            override fun onAuthenticationHelp(code: Int, helpString: CharSequence) {
                                LogUtils2.logWarning("onAuthenticationHelp: $helpString")
                            }

                            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                                LogUtils2.logWarning("onAuthenticationSucceeded")
                                failCount = 0
                                finishVerified(true)
                            }
                        },
                        null
                    )
            }
    }

    /**
     * Routes both lock views to finishVerified on success and to handleFailure on error. Each
     * wrong entry also vibrates.
     */
    private fun setupListeners() {
        binding.patternLock.getBinding().patternLockView.setCallBack(object : PatternLockView.PatternCompleteListener {
            override fun onPatternComplete(password: PatternLockView.PatternPassword): Int {
                // Joins the node values into a digit string, so nodes 1, 5 and 9 give "159". It is
                // compared with the stored pattern decoded to digits, and the view gets back 1 on
                // a match and 2 otherwise.
                val inputPassword = password.nodes.joinToString("") { it.toString() }
                return if (inputPassword == PatternCodec.decodeToDigits(LockSettings.pattern)) {
                    failCount = 0
                    finishVerified()
                    1
                } else {
                    handleFailure()
                    VibrationHelper.vibrateLong(context)
                    2
                }
            }
        })

        binding.pinLock.setListenerCorrect {
            failCount = 0
            // failCount resets at once, but dismissal and the success callback run 270 ms later on
            // the main looper.
            Handler().postDelayed({ finishVerified() }, 270)
        }
        binding.pinLock.setListenerInCorrect {
            VibrationHelper.vibrateLong(context)
            handleFailure()
        }

        // Toggles the more menu: a click closes the popup while it is showing and opens it
        // otherwise.
        binding.moreIcon.setClickListenerWithInterval { view ->
            if (::morePopup.isInitialized && morePopup.isShowing) {
                morePopup.dismiss()
            } else {
                showMorePopup()
            }
        }
    }

    /**
     * All three checks must pass. If any fails, both camera fields stay null, and handleFailure
     * tries again on the next wrong entry.
     */
    private fun setupCamera() {
        if (AppPrefs.isIntruderSelfieEnabled() && CameraHelper.isCameraSupported(false) && CameraHelper.hasCameraPermission(AppContextHolder.appContext)) {
            surfaceHolder = binding.lockSurface.holder
            surfaceHolder?.setType(android.view.SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
            intruderCallback = CameraPreviewCallback(activity)
            // The callback receives the lock surface's lifecycle events and is later asked to take
            // the intruder photo.
            surfaceHolder?.addCallback(intruderCallback)
        }
    }

    /**
     * Skipped entirely while the activity is finishing or destroyed, so no ad object or timer is
     * created.
     */
    private fun loadNativeAd() {
        if (activity.isFinishing || activity.isDestroyed) return

        nativeAd = TPNative(activity, activity.getString(R.string.admob_native_ad_unit_id))
        // The per-layer listener only logs. A load start also uploads the ad_native_load event.
        nativeAd?.setAllAdLoadListener(object : LoadAdEveryLayerListener {
            override fun onAdAllLoaded(b: Boolean) {
                LogUtils2.logMessage( "loadNative,onAdAllLoaded")
            }

            override fun onAdIsLoading(s: String?) {
                LogUtils2.logMessage( "loadNative,onAdIsLoading")
            }

            override fun onAdStartLoad(s: String?) {
                LogUtils2.logMessage( "loadNative,onAdStartLoad")
                 EventHelp.uploadWithAppContext("ad_native_load")
            }

            override fun onBiddingEnd(tpAdInfo: TPAdInfo?, tpAdError: TPAdError?) {
                LogUtils2.logMessage( "loadNative,onBiddingEnd,${tpAdError?.errorCode},,${tpAdError?.errorMsg}")
            }

            override fun onBiddingStart(tpAdInfo: TPAdInfo?) {
                LogUtils2.logMessage( "loadNative,oneLayerLoadStart")
            }

            override fun oneLayerLoadFailed(tpAdError: TPAdError?, tpAdInfo: TPAdInfo?) {
                LogUtils2.logMessage( "loadNative,oneLayerLoadFailed,${tpAdError?.errorCode},,${tpAdError?.errorMsg}")
            }

            override fun oneLayerLoadStart(tpAdInfo: TPAdInfo?) {
                LogUtils2.logMessage( "loadNative,oneLayerLoadStart")
            }

            override fun oneLayerLoaded(tpAdInfo: TPAdInfo?) {
                LogUtils2.logMessage( "loadNative,oneLayerLoaded")
            }
        })

        nativeAd?.setAdListener(object : NativeAdListener {
            // Only records the load. Displaying the ad is left to the poll timer started below.
            override fun onAdLoaded(tpAdInfo: TPAdInfo?, tpBaseAd: TPBaseAd?) {
                if (activity.isFinishing || activity.isDestroyed) return
                EventHelp.uploadWithAppContext("ad_native_load_suc",
                    mapOf("unit_type" to tpAdInfo?.adSourceName, "unit_id" to tpAdInfo?.adSourceId))
                LogUtils2.logMessage( "loadNative, onAdLoaded ok show")

            }

            override fun onAdImpression(tpAdInfo: TPAdInfo?) {
                LogUtils2.logMessage( "loadNative, onAdImpression")
                EventHelp.uploadWithAppContext("ad_native_show_app_unlock",
                    mapOf("unit_type" to tpAdInfo?.adSourceName, "unit_id" to tpAdInfo?.adSourceId))
            }

            override fun onAdClosed(tpAdInfo: TPAdInfo?) {
                LogUtils2.logMessage( "loadNative, onAdClosed")
            }

            override fun onAdClicked(tpAdInfo: TPAdInfo?) {
                // Before the click leaves the app, the store package is recorded in the receiver
                // state and adClicked is set. release() clears adClicked.
                ReceiverState.getInstance().addIgnorePackage("com.android.vending")
                LogUtils2.logMessage( "loadNative, onAdClicked")
                EventHelp.uploadWithAppContext("ad_native_click",
                    mapOf("unit_type" to tpAdInfo?.adSourceName, "unit_id" to tpAdInfo?.adSourceId))
                ReceiverState.getInstance().adClicked = true
                InterstitialAdManager.getInstance().recordShowTime()
                // Mark the interstitial as pending when the Play Store is among the listed apps
                if ( AppListManager.getInstance().getAllApps().any { it.packageName.contains("com.android.vending") }){
                    InterstitialAdManager.getInstance().setPending(true)
                }

            }

            override fun onAdLoadFailed(tpAdError: TPAdError?) {
                LogUtils2.logMessage( "loadNative, onAdLoadFailed")
                EventHelp.uploadWithAppContext("ad_native_load_fail",
                    mapOf("result" to "err-${tpAdError?.errorCode} msg:${tpAdError?.errorMsg}"))
            }
            override fun onAdShowFailed(tpAdError: TPAdError?, tpAdInfo: TPAdInfo?) {
                LogUtils2.logMessage( "loadNative, onAdShowFailed")
            }
        })

        // The ad manager performs the load. readiness is then read through
        // adManager.isNativeAdReady in the poll.
        adManager.loadNativeAd(nativeAd)
        // Poll once a second for up to a minute until the native ad is ready to show
        adTimer = CountDownTimer(60 * 1000L, 1_000L, { millisUntilFinished ->
            if (adManager.isNativeAdReady()) {
                // Every tick that finds the ad ready calls showNativeAd, which cancels the timer
                // once the ad object reports ready. If 60 ticks pass without readiness, the empty
                // finish callback leaves the container as it was.
                binding.adContainer.setVisible()
                showNativeAd()
            }
        }, { })
        adTimer?.start()
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Otherwise it shows a
     * non-cancelable forgot-password dialog.
     */
    private fun showConfirmDialog() {
        if (activity.isFinishing || activity.isDestroyed) return
        ConformDialog.DialogBuilder(context)
            .apply {
                params.cancelable = false
                params.message = activity.getString(R.string.forgot_password_tips)
            }
            .setNegativeButton(activity.getString(R.string.reset_lock_pass)) { _, _ ->
                UpdatePassActivity.launch(activity, false, "start_lock")
            }
            .setPositiveListener { dialog1, _ -> dialog1.dismiss() }
            .create().apply {
                // Message gravity, icon and window configuration are applied after show().
                show()
                setMessageGravity(Gravity.CENTER)
                setIcon(activity.resources.getDrawable(R.drawable.warring))
                configureWindow()
            }
    }

    /**
     * The icon is visible only when fingerprint is enabled and strong biometrics are available.
     * This matches the gate in startFingerprintAuth.
     */
    private fun updateFingerprintVisibility() {
        binding.fingerprintIcon.isVisible =
            LockSettings.isFingerprintEnabled && BiometricHelper.canAuthenticateStrong(context)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                BackgroundPermissionUtil.hasBackgroundPermission(context)
            }
        }
    }

    /**
     * Dismisses before calling back. Dismissal runs the listener set last in onCreate, which
     * cancels any pending fingerprint session.
     */
    private fun finishVerified(fromBiometric: Boolean = false) {
        failCount = 0
        dismiss()
        verifySuccessCallback()
    }

    /**
     * Trace: wrong entries take the count to 1, 2 and then 3. On the third, the photo and dialog
     * step runs and the count returns to 0, so the fourth wrong entry counts as 1 again. A
     * fingerprint failure also swaps the icon to its pressed image.
     */
    private fun handleFailure(fromBiometric: Boolean = false) {
        failCount++
        if (fromBiometric) {
            binding.fingerprintIcon.setImageResource(R.drawable.icon_fingerprint_press)
            lifecycleScope.launch {
                delay(500)
            }
        }
        // Retries camera preparation, so a permission or setting that became available after the
        // dialog opened is picked up.
        if (surfaceHolder == null) {
            setupCamera()
        }
        // On the third wrong attempt, take an intruder photo and offer a password reset
        if (failCount == 3 && surfaceHolder != null && AppPrefs.isIntruderSelfieEnabled() && CameraHelper.hasCameraPermission(AppContextHolder.appContext)) {
            // intruderCallback is non-null here because setupCamera assigns it in the same branch
            // as surfaceHolder.
            intruderCallback!!.takePhoto()
        }
        if (failCount == 3) {
            showConfirmDialog()
            failCount = 0
        }
    }

    override fun onBackPressed() {
        // If cancellationSignal exists and is not cancelled, back only cancels it and
        // the dialog stays open. If the signal is null or cancelled, the dialog closes and
        // finishCallback runs.
        if (cancellationSignal?.isCanceled == false) {
            cancellationSignal?.cancel()
        } else {
            dismiss()
            finishCallback()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration is undone by EventBus.getDefault().unregister(this) in release(). The owner must call
        // release() to undo it.
        EventBus.getDefault().register(this)
        // A window feature has to be requested before setContentView adds content, so this call
        // must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        // Back can close the dialog through onBackPressed, but touches outside it do not.
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        binding.main.background = ThemeUtils.getBackgroundDrawable(context)

        // Makes the window transparent and full size at the bottom of the screen, so the themed
        // background of binding.main fills it.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = layoutParams
            setGravity(Gravity.BOTTOM)

            statusBarColor = ContextCompat.getColor(context, R.color.translucency)
        }
        setOnDismissListener(
        ) { this@UnlockDialog.cancelOnDismiss(it)
           }

        // Pads the root by the system bar insets and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            applyInsetsPadding(v, insets)
        }
        // On dismiss, any pending cancellationSignal is cancelled.
        setOnDismissListener { cancellationSignal?.cancel() }
        // Lock view choice and camera setup run before the listeners are attached.
        updateLockViews()
        setupCamera()
        binding.icon.load(R.mipmap.lock_lanch)
        // colorMode 1 selects the first icon and colors for the permission row and bottom bar.
        // Every other value selects the dark set.
        if (ConfigMMKV.colorMode == 1) {
            binding.permissionsIcon.setImageResource(R.drawable.icon_system_settings)
            binding.permissionsText.setTextColor("#333333".toColorInt())
            binding.bottom.setBackgroundColor("#4DFFFFFF".toColorInt())
        } else {
            binding.permissionsIcon.setImageResource(R.drawable.icon_system_settings_dark)
            binding.permissionsText.setTextColor("#FFFFFF".toColorInt())
            binding.bottom.setBackgroundColor("#1FFFFFFF".toColorInt())
        }
        // Here the test is colorMode 2, which selects the white more icon and the dark fingerprint
        // icon.
        binding.moreIcon.setImageResource(
            if (ConfigMMKV.colorMode == 2) {
                R.drawable.ic_more_vertical_white
            } else {
                R.drawable.ic_more_vertical
            }
        )
        binding.fingerprintIcon.setImageResource(
            if (ConfigMMKV.colorMode == 2) {
                R.drawable.icon_fingerprint_dark
            } else {
                R.drawable.icon_fingerprint_normal
            }
        )
        // Posted to the root so the visibility check runs after the current layout pass is queued.
        binding.root.post {
            updateFingerprintVisibility()
        }
        setupListeners()
        // Ad loading starts last, after the views it writes into are configured.
        loadNativeAd()
    }

    /**
     * Fingerprint authentication starts on every show, after the window is up, and the session
     * begins 500 ms later.
     */
    override fun show() {
        super.show()
        startFingerprintAuth()
    }

    /**
     * The popup is built once, with a focusable window that outside touches can close. Later calls
     * reuse it.
     */
    private fun showMorePopup() {
        if (!::morePopup.isInitialized) {
            menuPopup.setListener(this)
            morePopup = PopupWindow(menuPopup,  WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
            morePopup.isOutsideTouchable = true
        }
        if (morePopup.isShowing) {
            return
        }
        // Refreshes the menu colors before each display, so a theme change made since the last
        // display is reflected.
        menuPopup.updateColorMode()
        morePopup.showAsDropDown(binding.moreIcon)
    }

    /**
     * Returns without cancelling the timer while the ad is not ready, so polling continues. The
     * timer is cancelled before the activity check, so a finishing activity also ends the poll.
     */
    fun showNativeAd() {
        nativeAd?.let {
            if (!it.isReady) return

            adTimer?.cancel()
            if (activity.isFinishing || activity.isDestroyed) return
            adManager.showNativeAd(activity, binding.adContainer)
        }
    }

    private fun applyInsetsPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).apply {
                v.setPadding(left, top, right, bottom)
            }
        return insets
    }

    private fun cancelOnDismiss(dialogInterface: DialogInterface) {
        cancel()
    }

    /**
     * Back inside the menu only closes the menu and leaves the lock dialog open.
     */
    override fun onBackPressed2() {
        dismissMorePopup()
    }

    /**
     * Each menu item closes the popup and opens a screen. The first two pass "start_lock" as the
     * source.
     */
    override fun onFirstItemClicked() {
        dismissMorePopup()
        UpdatePassActivity.launch(context, false, "start_lock")
    }

    override fun onSecondItemClicked() {
        dismissMorePopup()
        FeedBackAc.start(context, "start_lock", "")
    }
   /**
    * The theme item launches first and closes the popup afterwards, and passes "main_lock" as the
    * source.
    */
   override fun onThirdItemClicked() {
        ThemeActivity.launch(context,"main_lock")
       dismissMorePopup()
    }

    /**
     * Destroys the ad, stops polling, clears adClicked and unregisters from the EventBus. The owner has
     * to call this, because dismissal does none of it.
     */
    fun release() {
        nativeAd?.onDestroy()
        adTimer?.cancel()
        // Clears the flag set by onAdClicked.
        ReceiverState.getInstance().adClicked =false
        EventBus.getDefault().unregister(this)
    }

    /**
     * Pausing also cancels any pending cancellationSignal, and resumeAds starts
     * authentication again.
     */
    fun pauseAds() {
        cancellationSignal?.cancel()
        nativeAd?.onPause()
    }

    /**
     * A new session replaces the signal after the 500 ms delay in startFingerprintAuth.
     */
    fun resumeAds() {
        startFingerprintAuth()
        nativeAd?.onResume()
    }
    /**
     * Runs on the main thread for every DownloadEvent posted while registered, meaning between
     * onCreate and release(). It reapplies the background, both lock view themes and the colorMode
     * 2 icon choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeThemeEvent(event: DownloadEvent) {
        binding.main.background = ThemeUtils.getBackgroundDrawable(context)
        binding.pinLock.updateTheme()
        binding.patternLock.updateTheme()
        binding.moreIcon.setImageResource(
            if (ConfigMMKV.colorMode == 2) {
                R.drawable.ic_more_vertical_white
            } else {
                R.drawable.ic_more_vertical
            }
        )
        binding.fingerprintIcon.setImageResource(
            if (ConfigMMKV.colorMode == 2) {
                R.drawable.icon_fingerprint_dark
            } else {
                R.drawable.icon_fingerprint_normal
            }
        )
    }
}
