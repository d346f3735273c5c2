/*
 * Lock screen shown over a protected app or over the box's own package, built on IUnlockActivity,
 * which runs the unlock input and calls back into onEvent and onStep. onEvent counts failed
 * attempts. On every third failure it may take an intruder photo through the camera surface and
 * shows a forgot-password dialog, and from the fourth fingerprint failure the fingerprint icon is
 * hidden. onStep clears both counters on success, uploads a success event and then forwards or
 * closes. onCreate and onDestroy set the shared ReceiverState flags around the activity's life.
 */
package com.fentador.cylaro.ui.activity;

import androidx.core.content.res.ResourcesCompat;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.R;
import com.fentador.cylaro.dialog.ConformDialog;
import com.fentador.cylaro.pattern.BrireNorProvider;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.AppContextHolder;
import com.fentador.cylaro.tool.CameraHelper;
import com.fentador.cylaro.tool.CameraPreviewCallback;
import com.fentador.cylaro.tool.LogUtils2;
import com.fentador.cylaro.tool.PermissionHelper;
import com.fentador.cylaro.tool.ToastTool;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.widget.applock.MenuPopup;
import settings.LockSettings;
import security.SecuritySettings;
import shatter.ShatterAnimListener;
import prefs.AppPrefs;
import app.brirenor.AppIcons;

import java.util.HashMap;

@Deprecated
public class LockActivity extends IUnlockActivity implements
        MenuPopup.MenuPopupListener, ShatterAnimListener {

    /**
     * Set only by setupSurface, and only when intruder selfies are on and the camera can be used.
     * While it is null, onEvent takes no photo and calls setupSurface again.
     */
    public SurfaceHolder surfaceHolder;
    public CameraPreviewCallback surfaceCallback;
    /**
     * Only cleared, in onLockDismissed; nothing in this class sets it to true.
     */
    public boolean resultPending;

    /**
     * Counts failed attempts of any type. It goes back to 0 once it reaches 3 and the dialog has
     * been shown, and on success in onStep.
     */
    public int failCount;
    /**
     * Counts fingerprint failures only. The forgot-password dialog does not reset it; only onStep
     * does.
     */
    public int fingerprintFailCount;

    public ImageView menuButton;
    public PopupWindow menuPopup;

    @Override
    public void onDismissRequest() {
        animaView.setVisibility(View.GONE);
    }


    /**
     * Skippable only when the locked package is the box's own package.
     */
    @Override
    public boolean isLockSkippable() {
        return "com.photobox.nbexppll".equals(appPkgName);
    }

    /**
     * All three checks must pass: the selfie setting, isCameraSupported(false) and camera
     * permission. If any of them fails, the holder stays null.
     */
    private void setupSurface() {
        if (AppPrefs.isIntruderSelfieEnabled()
                && CameraHelper.isCameraSupported(false)
                && CameraHelper.hasCameraPermission(AppContextHolder.appContext)) {
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceCallback = new CameraPreviewCallback(this);
            surfaceHolder.addCallback(surfaceCallback);
        }
    }

    /**
     * The fingerprint icon is hidden when fingerprint is unsupported or disabled in LockSettings.
     * An empty package name or the box's own package shows the wallpaper drawable instead of the
     * app icon, and a null icon leaves the layout's default image.
     */
    @Override
    public void initViews() {
        animaView = findViewById(R.id.view_shatter);
        animaView.setShatterAnimListener(this);

        menuButton = findViewById(R.id.iv_more);
        menuButton.setOnClickListener(v -> onMenuClick(v));

        topImageView = findViewById(R.id.iv_lock);
        bottomImageView = findViewById(R.id.icon);
        bottomView = findViewById(R.id.fl_bottom_container);
        topView = findViewById(R.id.fl_top_container);

        if (!SecuritySettings.INSTANCE.isFingerprintSupported() ||
                !LockSettings.INSTANCE.isFingerprintEnabled()) {
            topImageView.setVisibility(View.GONE);
        }

        Drawable appIcon;
        if (TextUtils.isEmpty(appPkgName) || TextUtils.equals(appPkgName, "com.photobox.nbexppll")) {
            appIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_wallpaper, null);
        } else {
            appIcon = AppIcons.getAppIcon(appPkgName);
        }
        if (appIcon != null) {
            bottomImageView.setImageDrawable(appIcon);
        }

        surfaceView = findViewById(R.id.sv);
    }

    @Override
    public void loadAd() {
        super.loadAd();
    }

    @Override
    public void initListeners() {
        // The permission banner is considered only when readLockStatus returns 1. Any other value
        // returns at once.
        int fakeLockType = BrireNorProvider.readLockStatus();
        if (fakeLockType != 1) {
            return;
        }
        // True only for another app: the package name is not empty and is not the box's own
        // package.
        boolean isPkg = !TextUtils.isEmpty(appPkgName) && !TextUtils.equals(
                appPkgName, "com.photobox.nbexppll");
        View bannerView = LayoutInflater.from(this).inflate(R.layout.layout_banner_open_permission,
                animaView, false);
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) bannerView.getLayoutParams();
        // When the inflated view has no layout params, a full-width, wrap-height frame is built.
        // In both cases the banner is pinned to the bottom.
        if (params == null) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        params.gravity = Gravity.BOTTOM;
        // The banner is added only for another app while required permissions are missing. The
        // show event name depends on whether fromFlag is "third".
        if (isPkg && !PermissionHelper.INSTANCE.hasRequiredPermissions(this)) {
            bannerView.setOnClickListener(this::onBannerClick);
            animaView.addView(bannerView, params);
            if (fromFlag.equals("third")) {
                EventHelp.INSTANCE.upload(this, "applock_open_banner_show", null);
            } else {
                EventHelp.INSTANCE.upload(this, "start_lock_banner_show", null);
            }
        }
    }

    public final void onMenuClick(View view) {
        showMenuPopup();
    }

    /**
     * The popup is built once and reused, and a tap while it is showing does nothing. Because it
     * is focusable and outside-touchable, a touch outside closes it.
     */
    private void showMenuPopup() {
        if (menuPopup == null) {
            MenuPopup menuPopupView = new MenuPopup(this);
            menuPopupView.setListener(this);
            menuPopup = new PopupWindow(menuPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            menuPopup.setOutsideTouchable(true);
        }

        if (menuPopup.isShowing()) {
            return;
        }

        menuPopup.showAsDropDown(menuButton);
    }

    @Override
    public void onEvent(int state, int type, String path) {
        // Only state 3 is handled, and each such event increments failCount.
        if (state == 3) {
            failCount++;
            // The surface is retried on each failure while it is null, so a permission or setting
            // that changes during the session takes effect at the next failure.
            if (surfaceHolder == null) {
                setupSurface();
            }
            // After three failed attempts an intruder photo is taken
            if (failCount >= 3) {
                if (surfaceHolder != null && AppPrefs.isIntruderSelfieEnabled()
                        && CameraHelper.hasCameraPermission(AppContextHolder.appContext)) {
                    surfaceCallback.takePhoto();
                }
            }
            // Example: failures 1 and 2 only count. The 3rd takes the photo if a surface exists
            // and shows the dialog, then the count restarts at 0, so the 6th failure does both
            // again.
            if (failCount >= 3) {
                showForgotPasswordDialog();
                failCount = 0;
            }
            // Type 3 is reported as fingerprint on success. Failures 1 to 3 flash the wrong-state
            // icon for 1000 ms. The 4th and later hide the icon and try to show an ad.
            if (type == 3) {
                fingerprintFailCount++;
                if (fingerprintFailCount >= 4) {
                    topImageView.setVisibility(View.GONE);
                    showAdIfAvailable();
                } else {
                    topImageView.setImageDrawable(
                            ResourcesCompat.getDrawable(getResources(), R.drawable.lock_status_unlock_wrong, null));
                    // new Handler() binds to the calling thread's looper, so the icon is reset on
                    // the thread that delivered the event.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            topImageView.setImageDrawable(
                                    ResourcesCompat.getDrawable(getResources(), R.drawable.lock_status_unlock_normal, null));
                        }
                    }, 1000);
                }
            }
            // A type 1 failure shows the device-will-be-locked toast only when hints are enabled.
            if (type == 1) {
                if (LockSettings.INSTANCE.isHintEnabled()) {
                    ToastTool.showToastFromAnyThread(AppContextHolder.appContext.getString(R.string.device_will_be_locked));
                }
            }
        }
    }

    /**
     * Logs the click under the same fromFlag split as the show event, then opens the permission
     * screen and closes this lock.
     */
    public final void onBannerClick(View view) {
        if (fromFlag.equals("third")) {
            EventHelp.INSTANCE.upload(this, "applock_open_banner_click", null);
        } else {
            EventHelp.INSTANCE.upload(this, "start_lock_banner_click", null);
        }
        PermissionMiddleActivity.start(this, false, false, "LockActivity", "app_lock");
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInst) {
        super.onCreate(savedInst);
        // userDismissed is cleared on create; onDestroy clears lockLaunched, so the next return from
        // the background can lock again.
        ReceiverState.Companion.getInstance().setUserDismissed(false);
        // Preparing the surface at creation means a holder can exist before the first failure.
        setupSurface();
        LogUtils2.logMessage("-onCreate--" + LockSettings.INSTANCE.getLockType() + "---" + LockSettings.INSTANCE.getLockType());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverState.Companion.getInstance().setLockLaunched(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shatter view's GL rendering follows the activity's pause and resume.
        animaView.onPauseGl();
    }

    @Override
    public void onResume() {
        super.onResume();
        animaView.onResumeGl();
        // An ad load is attempted on every resume.
        loadAd();
    }

    @Override
    public void onLockDismissed() {
        finish();
        if (resultPending) {
            resultPending = false;
        }
    }

    private void showForgotPasswordDialog() {
        // Returns without showing when the activity is finishing or destroyed, so no dialog is
        // attached to a closing window.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        String message = getString(R.string.msg_dialog_forget_pwd_go_to);

        ConformDialog.DialogBuilder builder = new ConformDialog.DialogBuilder(this);
        // Not cancelable, so back presses and outside touches do not close it.
        builder.params.cancelable = false;
        builder.params.message = message;
        ConformDialog dialog = builder
                .setNegativeButton(getString(R.string.btn_yes), this::onForgotYes)
                .setPositiveListener(this::onForgotNo)
                .create();

        dialog.show();
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.setIcon(getResources().getDrawable(R.drawable.dialog_ic_safety));
        dialog.configureWindow();

        // The show event records lockSource as its page, the same key both button handlers send.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", lockSource);
        EventHelp.INSTANCE.upload(this, "tips_forget_pwd_show", map);
    }

    /**
     * Wired as the negative button. It opens the password update screen, passing true unless the
     * locked package is the box's own, and logs type yes.
     */
    public final void onForgotYes(DialogInterface dialog, int which) {
        UpdatePassActivity.launch(this,
                !"com.photobox.nbexppll".equals(appPkgName),
                "start_lock");

        HashMap<String, String> map = new HashMap<>();
        map.put("page", lockSource);
        map.put("type", "yes");
        EventHelp.INSTANCE.upload(this, "tips_forget_pwd_click", map);
    }

    public final void onForgotNo(DialogInterface dialog, int which) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", lockSource);
        map.put("type", "no");
        EventHelp.INSTANCE.upload(this, "tips_forget_pwd_click", map);

        // Only this handler dismisses the dialog itself.
        dialog.dismiss();
    }

    @Override
    public void onBackPressed2() {
        // Here back only closes the menu popup if it is open.
        dismissMenuPopup();
    }

    @Nullable
    @Override
    public Drawable getBackgroundDrawable() {
        return getResources().getDrawable(R.drawable.bg_backcolortheme_corner_pad57);
    }


    @Override
    public int getBackgroundColor() {
        return ResourcesCompat.getColor(getResources(), R.color.backcolortheme1, null);
    }

    /**
     * Forgot-password item: it makes the same launch as the dialog's yes button and logs type
     * forget under applock_more_click or start_lock_more_click, depending on fromFlag.
     */
    @Override
    public void onFirstItemClicked() {
        dismissMenuPopup();
        UpdatePassActivity.launch(
                this,
                !"com.photobox.nbexppll".equals(appPkgName),
                "start_lock");

        if(fromFlag.equals("third")) {
            HashMap<String,String> args = EventParams.of("type","forget");
            EventHelp.INSTANCE.upload(this, "applock_more_click", args);
        } else {
            HashMap<String,String> args = EventParams.of("type","forget");
            EventHelp.INSTANCE.upload(this, "start_lock_more_click", args);
        }
    }

    @Override
    public void onSecondItemClicked() {
        dismissMenuPopup();
        // Opens feedback tagged start_lock; the third item does nothing.
        FeedBackAc.Companion.start(this, "start_lock", "");
    }

    @Override
    public void onThirdItemClicked() {
    }

    private void dismissMenuPopup() {
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
    }

    @Override
    public void onStep(int lock_status, int LockPwdType) {
        // Success clears both failure counters first. When the lock came from a private message,
        // it returns -1 (RESULT_OK) and closes without events.
        failCount = 0;
        fingerprintFailCount = 0;
        if (fromPrivateMsg) {
            setResult(-1);
            finish();
        } else {
            TextUtils.equals(appPkgName, "com.photobox.nbexppll");

            // Only lock_status 3 logs and closes. fromFlag "third" logs applock_open_suc with
            // window activity, and "app" or "notification" logs start_lock_suc with window float.
            // Any other fromFlag logs nothing. unlock_type is fingerprint for type 3; otherwise it
            // is lockEventFlag.
            if (lock_status == 3) {
                if (fromFlag.equals("third")) {
                    HashMap<String, String> args = EventParams.of("window", "activity");
                    args.put("unlock_type",
                            LockPwdType == 3 ?
                                    "fingerprint" : lockEventFlag);
                    EventHelp.INSTANCE.upload(this, "applock_open_suc", args);
                }

                if (fromFlag.equals("app") || fromFlag.equals("notification")) {
                    HashMap<String, String> args = EventParams.of("window", "float");
                    args.put("effect", fromFlag.equals("app") ? "self" : "notification");
                    args.put("unlock_type",
                            LockPwdType == 3 ?
                                    "fingerprint" : lockEventFlag);
                    EventHelp.INSTANCE.upload(this, "start_lock_suc", args);
                }
                // The box's own package forwards to nextPageIntent when set. A locked app closes
                // through onLockDismissed.
                if ("com.photobox.nbexppll".equals(appPkgName)) {
                    if (nextPageIntent != null) {
                        startActivity(nextPageIntent);
                    }
                    finish();
                } else {
                    onLockDismissed();
                }
            }
        }
    }
}
