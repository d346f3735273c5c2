/*
 * Lock-screen overlay view that gates either another app's package or the host itself, with
 * launchParams.fromFlag choosing which analytics events and which fingerprint setting apply. Its
 * window lifecycle drives a separate AuthActivity: attaching may start it, and detaching or
 * clearing the background finishes it. Each of these re-checks the source flag, the matching
 * fingerprint setting and SecuritySettings. The base class reports progress through onStep and
 * onEvent. Step 3 in onStep hides the overlay, while step 3 in onEvent adds a failure to
 * errorCount.
 */
package com.fentador.cylaro.pattern;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.hider.ActivityTracker;

import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.AppContextHolder;
import com.fentador.cylaro.tool.PermissionHelper;
import com.fentador.cylaro.tool.ToastTool;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.ui.activity.AuthActivity;
import com.fentador.cylaro.ui.activity.PermissionMiddleActivity;
import com.fentador.cylaro.widget.applock.ILockFloatView;
import com.fentador.cylaro.widget.applock.MenuPopup;

import java.util.HashMap;

import app.applock2.LockFloatManager;
import app.applock2.LockManager;
import app.applock2.LockManager2;

import app.lock.LockMenuPresenter;

import app.brirenor.AppIcons;

import settings.LockSettings;
import security.SecuritySettings;


public class LockFloatLayout extends ILockFloatView {
    public LockFloatLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Counts failed attempts since the last onStep call. onEvent raises it and resets it at 3, and
     * every onStep call sets it back to 0, so a success between failures restarts the count.
     */
    public int errorCount;

    @Override
    public void initContent(final Context context) {
        // An empty package name, or the fixed package name compared here, gets no banner;
        // bindViews uses the same split to pick the icon.
        boolean needShowBanner = !TextUtils.isEmpty(appPackageName)
                && !TextUtils.equals(appPackageName, "com.photobox.nbexppll");
        // The banner is inflated against animaView so it gets layout params, but it is attached
        // only when the check below passes; otherwise it is dropped.
        View bannerView = LayoutInflater.from(context).inflate(R.layout.lib_lock_include_ad_self, animaView, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
        // If getLayoutParams returns null, a full-width, wrap-height set is built before gravity
        // is forced to the bottom.
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.gravity = Gravity.BOTTOM;
        // The banner is shown only while PermissionHelper reports missing permissions, so it no
        // longer appears once they are granted.
        if (needShowBanner && !PermissionHelper.INSTANCE.hasRequiredPermissions(context)) {
            bannerView.setOnClickListener(v -> {
                onBannerClicked(context, v);
            });
            animaView.addView(bannerView, params);

            // fromFlag "third" selects the applock_* event names, and every other source uses the
            // start_lock_* names; the click handler and onStep use the same split.
            if (launchParams.fromFlag.equals("third")) {
                EventHelp.INSTANCE.upload(getContext(), "applock_open_banner_show", null);
            } else {
                EventHelp.INSTANCE.upload(getContext(), "start_lock_banner_show", null);
            }
        }
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
    }

    @Override
    public int getBackgroundColor() {
        return ResourcesCompat.getColor(getResources(), R.color.lib_m3_sys_color_dynamic_primary95, null);
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return getResources().getDrawable(R.drawable.bg_lock_float);
    }

    /**
     * Tracks the click, opens PermissionMiddleActivity, then removes the menu and the lock view so
     * the overlay no longer sits above the started activity.
     */
    public final void onBannerClicked(Context context, View v) {
        if (launchParams.fromFlag.equals("third")) {
            EventHelp.INSTANCE.upload(getContext(), "applock_open_banner_click", null);
        } else {
            EventHelp.INSTANCE.upload(getContext(), "start_lock_banner_click", null);
        }
        PermissionMiddleActivity.start(context, false, false, "LockFloatLayout", "app_lock");

        LockFloatManager.getInstance().removeMenu(context);
        LockFloatManager.getInstance().removeLockView(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The fingerprint setting depends on the source: the other-app setting for "third", the
        // vault setting otherwise. AuthActivity starts only when that setting and SecuritySettings
        // are both enabled, using LockManager's app context.
        if (launchParams.fromFlag.equals("third") ? LockSettings.isFingerprintOtherAppEnabled() : LockSettings.isFingerprintVaultEnabled()) {
            if (SecuritySettings.INSTANCE.isEnabled()) {
                AuthActivity.start(
                        LockManager.getInstance().getAppContext(),
                        true,
                        launchParams.fromFlag,
                        launchParams.lockEventFlag
                );
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The condition is re-read here rather than remembered from attach, so it decides afresh
        // whether AuthActivity is finished.
        if (launchParams.fromFlag.equals("third") ? LockSettings.isFingerprintOtherAppEnabled() : LockSettings.isFingerprintVaultEnabled()) {
            if (SecuritySettings.INSTANCE.isEnabled()) {
                ActivityTracker.finishActivitiesNamed(AuthActivity.class.getName());
            }
        }
        // addWindowOverlay dereferences surfaceView, so it must not run after this point unless
        // the field is set again.
        surfaceView = null;
    }

    @Override
    public void bindViews() {
        Drawable iconDrawable;
        // An empty or fixed package name gets the bundled safety icon, and any other package gets
        // its icon from AppIcons; a null result leaves hintIcon's current image in place.
        if (TextUtils.isEmpty(appPackageName)
                || TextUtils.equals(appPackageName, "com.photobox.nbexppll")) {
            iconDrawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.lib_box_safety_icon, null);
        } else {
            iconDrawable = AppIcons.getAppIcon(appPackageName);
        }
        if (iconDrawable != null) {
            hintIcon.setImageDrawable(iconDrawable);
        }
    }

    @Override
    public void onStep(int step, int type) {
        // The count is reset on every call, whatever the step, before success is checked.
        errorCount = 0;

        // LockManager2 hears of an unlock on every onStep call except for the fixed package name,
        // including calls where step is not 3 and calls with an empty name.
        if (!TextUtils.equals(getAppPackageName(), "com.photobox.nbexppll")) {
            LockManager2.getInstance().onAppUnlocked(getAppPackageName());
        }
        // Step 3 is handled as a successful unlock. Type 3 is reported as "fingerprint" and any
        // other type as launchParams.lockEventFlag; for example, fromFlag "notification" with type
        // 1 uploads start_lock_suc with effect "notification" and unlock_type lockEventFlag.
        if (step == 3) {
            if (launchParams.fromFlag.equals("third")) {
                HashMap params = EventParams.of("window", "float");
                params.put("unlock_type",
                        type == 3 ? "fingerprint" : launchParams.lockEventFlag);
                EventHelp.INSTANCE.upload(getContext(), "applock_open_suc", params);
            }
            // Sources other than "third", "app" and "notification" upload no success event but
            // still hide the overlay below.
            if (launchParams.fromFlag.equals("app")
                    || launchParams.fromFlag.equals("notification")) {
                HashMap params = EventParams.of("window", "float");
                params.put("effect", launchParams.fromFlag.equals("app") ? "self" : "notification");
                params.put("unlock_type",
                        type == 3 ? "fingerprint" : launchParams.lockEventFlag);
                EventHelp.INSTANCE.upload(getContext(), "start_lock_suc", params);
            }
            // The menu is removed first, then the lock view is hidden rather than removed, unlike
            // in onBannerClicked and onLockDismissed.
            LockFloatManager.getInstance().removeMenu(getContext());
            LockFloatManager.getInstance().hideLockView(getContext());
        }
    }

    // Adds a 1x1 window that takes focus so the lock view receives key events
    public final void addWindowOverlay() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return;
        }
        // Creates a 1x1 window at the bottom-end corner; FLAG_NOT_TOUCH_MODAL passes touches
        // outside it to the windows behind, and FLAG_LAYOUT_NO_LIMITS lets it extend past the
        // screen.
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.format = PixelFormat.UNKNOWN;
        windowParams.width = 1;
        windowParams.height = 1;
        windowParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        windowParams.gravity = Gravity.END | Gravity.BOTTOM;

        // From Android O, TYPE_APPLICATION_OVERLAY is the overlay type apps may use; below M,
        // TYPE_TOAST is used, and M through N use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                windowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
        }
        // surfaceView is made focusable in touch mode so it can hold focus and its keys reach this
        // view's OnKeyListener; wm.addView throws if the view already has a parent.
        surfaceView.setFocusableInTouchMode(true);
        surfaceView.setOnKeyListener(this);
        wm.addView(surfaceView, windowParams);
    }

    @Override
    public void onLockDismissed() {
        // Removes the view through LockManager's app context rather than getContext().
        LockFloatManager.getInstance().removeLockView(LockManager.getInstance().getAppContext());
    }

    @Override
    public void onEvent(int step, int type, String event) {
        super.onEvent(step, type, event);
        if (step == 3) {
            // every third failed attempt
            if (++errorCount >= 3) {
                // For example, failures one and two leave errorCount at 1 and 2; the third reaches
                // 3, calls onSettingsClick(null), resets the count to 0 and asks toolSettings for
                // a photo if it exists, and the sixth repeats this.
                onSettingsClick(null);
                errorCount = 0;
                if (toolSettings != null) {
                    toolSettings.takePhoto();
                }
            }
            // Only type 1 failures show the error_password toast, and only when LockSettings
            // enables it; the string comes from AppContextHolder's context, not the view's.
            if (type == 1) {
                if (LockSettings.isErrorToastEnabled()) {
                    ToastTool.showToastFromAnyThread(AppContextHolder.appContext.getString(R.string.error_password));
                }
            }
        }
    }

    @Override
    public void onDismissRequest() {
        // A dismiss request only clears the background, which also finishes AuthActivity under the
        // usual condition; the overlay itself is not removed here.
        clearBackground();
    }

    @Override
    public void clearBackground() {
        super.clearBackground();
        if (launchParams.fromFlag.equals("third") ? LockSettings.isFingerprintOtherAppEnabled() : LockSettings.isFingerprintVaultEnabled()) {
            if (SecuritySettings.INSTANCE.isEnabled()) {
                ActivityTracker.finishActivitiesNamed(AuthActivity.class.getName());
            }
        }
    }

    @Override
    public MenuPopup.MenuPopupListener createMenu(String menuType) {
        // Each call builds a new LockMenuPresenter for the given menu type.
        return new LockMenuPresenter(getContext(), menuType);
    }

    @Override
    public void bindListeners() {
        // Only hides the header; no listeners are attached here.
        headerView.setVisibility(View.GONE);
    }
}
