/*
 * Abstract floating lock screen that later builds a numeric keypad or a pattern pad. The
 * constructor inflates the shared lock layout, takes key focus and creates the
 * PatternInputController. The static create method instantiates the configured subclass, stores
 * the package name, lock type and launch params, then sets the background and runs initViews,
 * initPadView and initContent in that order. Both pads report input to the same controller, and
 * onEvent shows an error on the active pad and schedules its reset. Attaching to a window resumes
 * the animation view and binds the controller; detaching starts the shatter and unbinds it.
 */
package com.fentador.cylaro.widget.applock;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;
import com.fentador.cylaro.pattern.lockanimation.LockAnimaView;
import com.fentador.cylaro.tool.CameraPreviewCallback;

import androidx.annotation.ColorInt;

import app.applock2.LockFloatManager;
import app.applock2.LockManager;

import settings.LockSettings;
import security.SecuritySettings;


import app.lock.TrackingListener;

import shatter.ShatterAnimListener;

import model.LockParam;

import app.brirenor.AppPermissionUtil;
import app.brirenor.PatternInputController;

public abstract class ILockFloatView extends FrameLayout implements View.OnKeyListener, TrackingListener, ShatterAnimListener {
    /**
     * A value of 2 selects the number pad and 1 the pattern; with any other value initPadView adds
     * no pad, so numberView and lockPattern stay null.
     */
    public int lockPassType;
    public String appPackageName;
    /**
     * Set by onKey on every key event; it ends up true only for the back and home keys.
     */
    public boolean keyHandled;
    public LockParam launchParams;
    public View backView;
    public View headerView;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    public CameraPreviewCallback toolSettings;
    public ImageView statusIcon;
    public ImageView hintIcon;
    public LockAnimaView animaView;
    public PatternInputController controller;
    public NumberView numberView;
    public LockPattern lockPattern;
    /**
     * Clears the controller's input, then resets the dots and unlocks the pad. It is held in a
     * field so that onEvent can remove a pending post before posting it again.
     */
    public Runnable resetNumberRunnable = new Runnable() {
        @Override
        public void run() {
            controller.onClear();
            numberView.reset();
        }
    };
    /**
     * Clears the drawn pattern after the error delay; it is a field for the same remove-then-post
     * reason as resetNumberRunnable.
     */
    public Runnable resetPatternRunnable = new Runnable() {
        @Override
        public void run() {
            lockPattern.clearPattern();
        }
    };


    public ILockFloatView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * initView runs here, so animaView and the controller already exist before create calls its
     * setters and init methods.
     */
    public ILockFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Builds the subclass named in the lock config through its (Context) constructor, so every
     * subclass needs a public one. The setters must run before updateBackground and the init
     * calls, because initViews reads launchParams.fromFlag and initPadView reads lockPassType.
     */
    public static ILockFloatView create(Context context, LockParam paramters) {
        // The subclass comes from the lock config and must have a public constructor that takes
        // only a Context.
        Class<? extends ILockFloatView> viewClass = LockManager.getInstance().getConfig().appLockConfig.verifyFloatingClass;
        ILockFloatView view = null;
        try {
            //通过反射生成实例
            view = viewClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception ex) {
            // Any failure in the reflective constructor call is printed and leaves view null, so
            // create returns null and callers have to check for it.
            ex.printStackTrace();
        }
        if (view == null) {
            return null;
        }
        view.setAppPackageName(paramters.appPkgName);
        view.setLockPassType(paramters.lockType);
        view.setParamters(paramters);
        // updateBackground relies on animaView, which the constructor has already assigned.
        view.updateBackground();
        //init Views
        view.initViews(context);
        view.initPadView(context);
        view.initContent(context);
        return view;
    }

    /**
     * The level matches the lockPassType values: 2 targets the number pad and 1 the pattern. Any
     * other level, such as the 3 sent by the feedback methods, changes nothing. errorCode and
     * message are not read.
     */
    @Override
    public void onEvent(int errorCode, int level, String message) {
        if (2 == level) {
            numberView.showError();
            numberView.removeCallbacks(resetNumberRunnable);
            // Removing before posting restarts the delay. Two errors 200 ms apart with a 1000 ms
            // delay reset once, 1000 ms after the second error.
            numberView.postDelayed(resetNumberRunnable, LockManager.getInstance().getConfig().errorResetDelay);
        } else if (1 == level) {
            lockPattern.setDisplayMode(LockPattern.DisplayMode.Wrong);
            lockPattern.removeCallbacks(resetPatternRunnable);
            lockPattern.postDelayed(resetPatternRunnable, LockManager.getInstance().getConfig().errorResetDelay);
        }
    }

    @Override
    public void onStep(int count, int level) {
    }

    public void stopAnimation() {
        if (animaView != null) {
            animaView.prepareShatter();
        }
    }

    /**
     * The onEvent call with level 3 does nothing. The icon switches to the wrong state and returns
     * to normal after 1000 ms through a Handler bound to the calling thread's looper. Visibility
     * is not changed, so an icon hidden by initViews or hideWrongFeedback stays hidden.
     */
    public void showWrongFeedback(String a) {
        onEvent(3, 3, a);
        statusIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_status_wrong, null));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                statusIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_status_normal, null));
            }
        }, 1000L);

    }

    public void hideWrongFeedback() {
        onEvent(3, 3, "");
        // Nothing in this class makes the icon visible again after this.
        statusIcon.setVisibility(GONE);
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String mAppPkgName) {
        this.appPackageName = mAppPkgName;
    }

    public void setLockPassType(int mLockPwdType) {
        this.lockPassType = mLockPwdType;
    }

    public void setParamters(LockParam params) {
        launchParams = params;
    }


    /**
     * Color 0 is fully transparent.
     */
    public void clearBackground() {
        if (this.animaView != null) {
            this.animaView.setBackgroundColor(0);
        }
    }

    /**
     * A drawable from the subclass takes precedence, and getBackgroundColor is used only when the
     * drawable is null.
     */
    public void updateBackground() {
        Drawable drawable = getBackgroundDrawable();
        if (drawable != null) {
            animaView.setBackground(drawable);
        } else {
            animaView.setBackgroundColor(getBackgroundColor());
        }
    }

    /**
     * init views
     *
     * @param context context
     */
    public final void initViews(Context context) {
        View settings = findViewById(R.id.settings);
        this.statusIcon = (ImageView) this.findViewById(R.id.status_icon);
        boolean isSafeLockOn;
        // A fromFlag of "third" checks the other-app fingerprint setting, and any other value
        // checks the vault setting. The status icon stays visible only when security is enabled
        // and that setting is on.
        final String mLockScene = this.launchParams.fromFlag;
        if (mLockScene.equals("third")) {
            isSafeLockOn = LockSettings.isFingerprintOtherAppEnabled();
        } else {
            isSafeLockOn = LockSettings.isFingerprintVaultEnabled();
        }
        if (!SecuritySettings.INSTANCE.isEnabled() || !isSafeLockOn) {
            this.statusIcon.setVisibility(GONE);
        }
        this.hintIcon = (ImageView) this.findViewById(R.id.hint_icon);
        this.backView = findViewById(R.id.back);
        this.headerView = findViewById(R.id.header);
        // The subclass hooks run after the shared views are looked up, so they can use statusIcon,
        // hintIcon, backView and headerView.
        bindViews();
        bindListeners();
        settings.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettingsClick(v);
            }
        });
    }

    public void initPadView(@NonNull Context context) {
        FrameLayout layout = (FrameLayout) findViewById(R.id.container);
        if (2 == lockPassType) {
            // The keyboard is inflated without a parent, so the root's XML layout params are
            // dropped and it is added with default FrameLayout params. Inflating also triggers
            // NumberView.onFinishInflate, which builds its dots and keys.
            numberView = (NumberView) LayoutInflater.from(context).inflate(R.layout.view_lock_keyboard, null);
            numberView.setOnNumPadListener(controller);
            numberView.setTactileFeedbackEnabled(LockSettings.isVibrateEnabled());
            layout.addView(numberView);
        } else if (1 == lockPassType) {
            lockPattern = new LockPattern(context);
            // The pattern reports to the same controller as the keypad, so the controller sees
            // input from either pad.
            lockPattern.setOnPatternListener(controller);
            lockPattern.setTactileFeedbackEnabled(LockSettings.isVibrateEnabled());
            lockPattern.setInvisiblePatterns(LockSettings.isInvisiblePattern());
            layout.addView(lockPattern);
        }
    }

    public void initView(Context context) {
        // Focusable in touch mode so that the view can take focus and onKey receives the back key.
        // Focus is requested explicitly on Android P and later.
        setFocusableInTouchMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requestFocus();
        }
        setOnKeyListener(this);

        // The controller is created before the pad exists because initPadView hands it to the pad
        // as its listener.
        controller = new PatternInputController();
        LayoutInflater.from(context).inflate(R.layout.view_standard_lock, this);
        animaView = (LockAnimaView) findViewById(R.id.anim_view);
        animaView.setShatterAnimListener(this);

    }


    @ColorInt
    public abstract int getBackgroundColor();

    public abstract Drawable getBackgroundDrawable();

    public abstract void initContent(Context context);


    /**
     * onSettingsClick passes launchParams.fromFlag as the argument.
     */
    public abstract MenuPopup.MenuPopupListener createMenu(String resIcon);


    public void onSettingsClick(View v) {
        LockFloatManager.getInstance().showMenu(getContext(), createMenu(launchParams.fromFlag));
    }


    public abstract void bindViews();

    public abstract void bindListeners();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animaView != null) {
            // Resumes the animation view's rendering each time the view is attached.
            animaView.onResumeGl();
        }
        if (controller != null) {
            controller.bindView(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animaView != null) {
            // The shatter runs on detach, after the view has left the window.
            animaView.playShatter();
            animaView.startShatter();
        }

        if (controller != null) {
            controller.unbindView();
        }
    }


    /**
     * Called when a hardware key is dispatched.
     *
     * @param v       The view the key has been dispatched to.
     * @param keyCode The code for the physical key that was pressed
     * @param event   The KeyEvent object containing full information about
     *                the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both the down and the up event of a key reach these branches; the back action runs only
        // on the down event. keyHandled is reset for every event.
        keyHandled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // The lock view is removed first, then the back action is handed to
                // AppPermissionUtil.
                LockFloatManager.getInstance().removeLockView(getContext());
                AppPermissionUtil.handleBack(getContext());
            }
            keyHandled = true;
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            keyHandled = true;
            // Home is marked as handled but not consumed, so the event keeps propagating.
            return false;
        }
        return false;
    }


}
