/*
 * Base screen that asks for the pattern or numeric code before a locked app or page opens.
 * startLockScreen packs a LockParam into extras and launches LockActivity. onCreate reads them
 * back, lets the subclass build its views and listeners, then mounts a PatternFragment or
 * NumberFragment. It also registers a local receiver so that sendFinishBroadcast closes each open
 * instance. onResume rebuilds the fragment when the saved lock type has changed. onDestroy calls
 * clearSecurity when the matching fingerprint setting is on, shows an interstitial depending on
 * lockSource and unregisters the receiver.
 */
package com.fentador.cylaro.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fentador.cylaro.R;
import com.fentador.cylaro.pattern.lockanimation.LockAnimaView;
import com.fentador.cylaro.tool.InterstitialAdManager;
import com.fentador.cylaro.ui.fragment.ILockFragment;
import com.fentador.cylaro.ui.fragment.NumberFragment;
import com.fentador.cylaro.ui.fragment.PatternFragment;
import com.fentador.cylaro.ui.activity.LockActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.lock.LockEventListener;
import model.LockParam;
import settings.LockSettings;
import app.brirenor.AppPermissionUtil;
import security.SecuritySettings;
import security.VerifyCallback;

/**
 * 抽象 应用锁，解锁类
 */
public abstract class IUnlockActivity extends ILockActivity implements LockEventListener {

    /**
     * startLockScreen stores LockParam.eventFlag, lockEventFlag and fromFlag under these keys; the
     * value under EVENT_FLAG_PARAM is read back into lockSource.
     */
    public static final String EVENT_FLAG_PARAM = "event_flag_param_20230424";
    public static final String LOCK_EVENT_FLAG = "lockEventFlag2023042502";
    public static final String FROM_FLAG = "fromFlag2023042501";

    /**
     * Same key string as the lock type extra in ILockCreateActivity.
     */
    public static final String EXTRA_LOCK_PWD_TYPE = "key_lock_pwd_type";
    /**
     * 是否来自点击私人消息后出现的验证界面，该界面不需要显示使用权限不足的跳转设置提示
     */
    public static final String EXTRA_FROM_PRIVATE_MSG = "key_from_private_msg";
    /**
     * startLockScreen sets neither the pending intent nor the private message flag, so on that
     * path they read back as null and false.
     */
    public static final String EXTRA_NEXT_PAGE_INTENT = "key_next_page_intent";
    public static final String EXTRA_NEXT_PAGE_PENDING_INTENT = "key_next_page_pending_intent";
    public static final String EXTRA_APP_PKG_NAME = "key_app_pkg_name";

    /**
     * Sent and received only through LocalBroadcastManager, so it stays inside this process.
     */
    public static final String ACTION_FINISH = "com.app.lock.ui.activity.finish";

    /**
     * Each instance that has registered dismissReceiver finishes when this is sent.
     */
    public static void sendFinishBroadcast(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_FINISH));
    }

    /**
     * The launch first goes through a PendingIntent; if that has been cancelled, the same intent
     * is started directly.
     */
    public static void startLockScreen(Context context, LockParam lockParam) {
        Intent intent = new Intent(context, LockActivity.class);
        intent.putExtra(EXTRA_LOCK_PWD_TYPE, lockParam.lockType);
        intent.putExtra(EXTRA_NEXT_PAGE_INTENT, lockParam.nextPageIntent);
        intent.putExtra(EXTRA_APP_PKG_NAME, lockParam.appPkgName);
        intent.putExtra(EVENT_FLAG_PARAM, lockParam.eventFlag);
        intent.putExtra(LOCK_EVENT_FLAG, lockParam.lockEventFlag);
        intent.putExtra(FROM_FLAG, lockParam.fromFlag);
        //该包名不加上此flag
        if (!"com.photobox.nbexppll".equals(lockParam.appPkgName))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This fixed request code combines with FLAG_UPDATE_CURRENT. A repeated call reuses the
        // same PendingIntent and replaces its extras with the current LockParam.
        int requestCode = 23042001;
        PendingIntent pendingIntent;
        // Android 12 (API 31) and later require every PendingIntent to state its mutability, so
        // the immutable flag is added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // Fallback used when the PendingIntent was cancelled before it could be sent.
            context.startActivity(intent);
        }
    }

    public Intent nextPageIntent;
    public PendingIntent nextPagePendingIntent;
    public int lockType;
    /**
     * When true, the AppPermissionUtil back handling in onBackPressed is skipped.
     */
    public boolean fromPrivateMsg = false;
    public String appPkgName;
    /**
     * Copied from LockParam.eventFlag; decides which interstitial branch onDestroy runs.
     */
    public String lockSource;

    /**
     * Set on back and on the Home key just before the screen goes away.
     */
    public boolean finishedByBack = false;
    public String lockEventFlag;
    /**
     * Compared with "third" to choose the other-app fingerprint setting over the vault one.
     * loadAd, canShowAd and showAdIfAvailable call equals on it directly, so the intent must carry
     * FROM_FLAG.
     */
    public String fromFlag;
    public ILockFragment lockFragment;

    public SurfaceView surfaceView;
    public ImageView topImageView;
    public ImageView bottomImageView;
    public View topView;
    public View bottomView;
    /**
     * Null unless a subclass assigns it, so each use checks for null first.
     */
    public LockAnimaView animaView;

    /**
     * With this default of false, canShowAd returns false, so loadAd stops before requestVerify
     * unless a subclass overrides it.
     */
    public boolean isLockSkippable() {
        return false;
    }

    public void loadAd() {
        // The checks run in order. First comes the fingerprint setting for the source: the
        // other-app setting when fromFlag is "third", the vault setting otherwise. Then
        // SecuritySettings must be enabled, then canShowAd must pass. Only when all three pass is
        // verification requested with a VerifyCallback wrapping this activity.
        boolean appLockEnable = fromFlag.equals("third") ?
                LockSettings.INSTANCE.isFingerprintOtherAppEnabled() :
                LockSettings.INSTANCE.isFingerprintVaultEnabled();
        if (!appLockEnable) return;
        SecuritySettings securitySettings = SecuritySettings.INSTANCE;
        if (!securitySettings.isEnabled()) return;
        if (!canShowAd()) return;
        securitySettings.requestVerify(new VerifyCallback(this));
    }

    /**
     * Repeats the per-source fingerprint check, but only once isLockSkippable returns true.
     */
    public final boolean canShowAd() {
        if (isLockSkippable()) {
            return fromFlag.equals("third") ? LockSettings.INSTANCE.isFingerprintOtherAppEnabled() :
                    LockSettings.INSTANCE.isFingerprintVaultEnabled();
        }
        return false;
    }

    public void showAdIfAvailable() {
        // When the source's fingerprint setting is on and security is enabled, clearSecurity
        // resets it; onDestroy calls this before any ad logic.
        if (fromFlag.equals("third") ? LockSettings.INSTANCE.isFingerprintOtherAppEnabled() :
                LockSettings.INSTANCE.isFingerprintVaultEnabled()) {
            SecuritySettings securitySettings = SecuritySettings.INSTANCE;
            if (securitySettings.isEnabled())
                securitySettings.clearSecurity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate posts the top margin task, which runs after this method has set the
        // content view.
        super.onCreate(savedInstanceState);
        // Extras are read first because showLockFragment needs lockType, and later lifecycle
        // methods need fromFlag and lockSource.
        readIntentExtras();

        setContentView(R.layout.aa);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setBackground();
        initViews();
        initListeners();
        showLockFragment();
    }


    /**
     * Subclasses look up their views here; layout aa is already inflated when this runs.
     */
    public abstract void initViews();

    public abstract void initListeners();

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the animation's GL rendering; onResume resumes it.
        if (animaView != null)
            animaView.onPauseGl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs before the source checks, so the security reset happens for every lockSource.
        showAdIfAvailable();


        // For these two sources the interstitial is shown only if one is not already on screen.
        if ("browser_lock".equals(lockSource) || "play_lock".equals(lockSource)
        ) {
            InterstitialAdManager.Companion adCompanion = InterstitialAdManager.Companion;
            if (!adCompanion.getInstance().isShowing()) {
                adCompanion.getInstance().showAd(this, "ad_insert_mainlock_show");
            }
        }

        if ("banner_and_native_lock".equals(lockSource)) {
            InterstitialAdManager.Companion adCompanion = InterstitialAdManager.Companion;
            if (!adCompanion.getInstance().isShowing()) {
                adCompanion.getInstance().showAd(this, "ad_insert_mainlock_show");
            }
            adCompanion.getInstance().setPending(false); //不管有没有展示，都将该标志置为false
        }


        // Matches the registration in showLockFragment, so a later finish broadcast no longer
        // reaches this destroyed instance.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dismissReceiver);
        if (animaView != null) {
            animaView.playShatter();
            animaView.startShatter();
        }

        // Runs for every lockSource not handled by the source-specific calls above.
        if (!"browser_lock".equals(lockSource) && !"play_lock".equals(lockSource)
                && !"banner_and_native_lock".equals(lockSource)) {
            // Unlike the branches above, this branch shows the ad without checking isShowing.
            InterstitialAdManager.Companion.getInstance().showAd(this, "ad_insert_mainlock_show");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Home key
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            // Home is recorded in finishedByBack the same way as back, and the key still goes on
            // to the default handling.
            finishedByBack = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onProgress(int event) {

    }

    @Override
    public void onResume() {
        super.onResume();
        LockSettings instance = LockSettings.INSTANCE;
        // Rebuilds the fragment when the lock type saved in LockSettings differs from the one in
        // use. For example, an intent type of 1 with a saved type of 2 swaps in a NumberFragment.
        // A saved -1 leaves the old fragment in place, because showLockFragment returns early.
        if (instance.getLockType() != lockType) {
            lockType = instance.getLockType();
            showLockFragment();
        }
        if (animaView != null)
            animaView.onResumeGl();
    }

    @Override
    public void onBackPressed() {
        // Launches from a private message skip AppPermissionUtil.handleBack; the screen finishes
        // either way.
        if (!fromPrivateMsg)
            AppPermissionUtil.handleBack(this);
        finishedByBack = true;
        finish();
    }

    @Override
    public int getLockType() {
        return lockType;
    }

    @Override
    @Nullable
    public Drawable getBackgroundDrawable() {
        // Returning no drawable makes setBackground fall back to getBackgroundColor.
        return null;
    }

    @Override
    public int getBackgroundColor() {
        // 0 is a fully transparent color, so by default holder_contains gets a transparent
        // background.
        return 0;
    }


    /**
     * Each field takes its default when its extra is absent: false, -1 or null.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        fromPrivateMsg = intent.getBooleanExtra(EXTRA_FROM_PRIVATE_MSG, false);
        lockType = intent.getIntExtra(EXTRA_LOCK_PWD_TYPE, -1);
        nextPageIntent = intent.getParcelableExtra(EXTRA_NEXT_PAGE_INTENT);
        nextPagePendingIntent = intent.getParcelableExtra(EXTRA_NEXT_PAGE_PENDING_INTENT);
        appPkgName = intent.getStringExtra(EXTRA_APP_PKG_NAME);


        // The event flag extra is kept as lockSource, the value onDestroy branches on.
        lockSource = intent.getStringExtra(EVENT_FLAG_PARAM);


        lockEventFlag = intent.getStringExtra(LOCK_EVENT_FLAG);
        fromFlag = intent.getStringExtra(FROM_FLAG);
    }

    public final void showLockFragment() {
        // Types 2 and 4 both use the number fragment. An unknown type other than -1 re-commits the
        // previous fragment, and shows nothing if there is none yet.
        if (lockType == -1) return;
        if (lockType == 1) {
            lockFragment = new PatternFragment();
        } else if (lockType == 2 || lockType == 4) {
            lockFragment = new NumberFragment();
        }
        if (lockFragment == null)
            return;
        // Pass mode 3 here, against 1 in ILockCreateActivity.
        lockFragment.setPassArguments(3, false);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragmentByTag = fragmentManager.findFragmentById(R.id.unlock_onekey_fragment);
        // onResume can call this again after a type change, so an existing fragment is replaced
        // rather than stacked.
        if (fragmentByTag != null) {
            fragmentTransaction.replace(R.id.unlock_onekey_fragment, lockFragment);
        } else {
            fragmentTransaction.add(R.id.unlock_onekey_fragment, lockFragment);
            // Registration happens only on the first add, so a later replace does not register the
            // receiver again. On every API level it is registered locally, matching sendFinishBroadcast.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                LocalBroadcastManager.getInstance(this).registerReceiver(dismissReceiver, new IntentFilter(ACTION_FINISH));
            } else {
                LocalBroadcastManager.getInstance(this).registerReceiver(dismissReceiver, new IntentFilter(ACTION_FINISH));
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * As an inner class it can finish the enclosing activity; any action other than ACTION_FINISH
     * is ignored.
     */
    public class DismissReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_FINISH.equals(intent.getAction())) {
                IUnlockActivity.this.finish();
            }
        }
    }

    /**
     * Created together with the activity, so the same instance exists for both the register and
     * unregister calls.
     */
    public DismissReceiver dismissReceiver = new DismissReceiver();
}
