package com.fentador.cylaro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import contract.SplashContract;

import app.applock2.LockManager;
import app.config.ConfigMMKV;
import app.hider.ActivityTracker;
import settings.LockSettings;
import security.SecuritySettings;
import prefs.AppPrefs;
import model.LockParam;

import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.boxmess.BoxMessServiceManager;
import com.fentador.cylaro.mvp.persenter.SplashPersenter;
import com.fentador.cylaro.protectapp.BrireNorCheckService;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.InterstitialAdManager;
import com.fentador.cylaro.tool.SpUtils;
import com.fentador.cylaro.tool.ThreadUtils;
import com.fentador.cylaro.tool.apphelp.AppHelp;
import com.fentador.cylaro.tool.apphelp.AppHelpConfig;
import com.fentador.cylaro.tool.apphelp.BrowserHelp;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.ui.download.ac.DownloadManagementActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Launch screen. On the first run it shows the intro content. On later runs it goes straight to
 * lock creation or to the locked main page.
 */
public class SplashActivity extends BaseActivity<SplashPersenter> implements SplashContract.OnPermissionResultListener, View.OnClickListener {

    public static final int REQUEST_CODE = 1001;
    public static final String START_SERVICE_KEY = "splash_start_service";
    public static final String FROM_NOTIFICATION_KEY = "from_notification";
    public Button startButton;
    public TextView versionText;
    public TextView privacyText;
    public String fromNotification = "";
    public View loadingView;
    public View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The transition is disabled before super.onCreate so the splash appears without an
        // animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public SplashPersenter initPresenter() {
        return new SplashPersenter(this);
    }

    @Override
    public int getLayoutResId() {
        //If not first user, do nothing
        if (!AppPrefs.isFirstInitFinished()) {
            // With 0 there is no splash layout, so the views looked up in initView can be null.
            // That is why they are null-checked there.
            return R.layout.activity_splash;
        }
        return 0;
    }

    @Override
    public void initView(Bundle saved) {
        loadingView = findViewById(R.id.layout_loading_view);
        contentView = findViewById(R.id.layout_first_view);
        startButton = findViewById(R.id.btn_start);
        privacyText = findViewById(R.id.text_privacy);
        versionText = findViewById(R.id.text_version);

        if (versionText != null) {
            AppHelp.instance.showStyledMessage(this, versionText);
        }
        AppHelpConfig.cacheLauncherPackage(AppHelp.instance, SplashActivity.this);

        // A plain retrieve email is moved into the encoded setting and then cleared, so this runs
        // only while a plain value remains.
        if (!TextUtils.isEmpty(AppPrefs.getRetrieveEmail())) {
            AppPrefs.setEncodedRetrieveEmail(AppPrefs.getRetrieveEmail());
            AppPrefs.setRetrieveEmail("");
        }
        if (privacyText != null) {
            privacyText.setText(linkifyHtml(getResources().getString(R.string.tips_tap_start)));
            privacyText.setMovementMethod(LinkMovementMethod.getInstance());
            privacyText.setOnClickListener(this::onPrivacyClick);
        }
        if (startButton != null) {
            startButton.setOnClickListener(this);
        }
        // Opening within 1000 ms of the application start time counts as a cold start. For
        // example, 400 ms gives "clod_start" and 1500 ms gives "hot_back".
        long INTERNAL = 1000;
        HashMap map = EventParams.of("type", (System.currentTimeMillis() - BaseApp.getApplicationInstance().startTime) < INTERNAL ? "clod_start" : "hot_back");
        EventHelp.INSTANCE.upload(this, "app_open", map);
        int pid = android.os.Process.myPid();
        Intent intent = getIntent();
        if (intent != null) {
            fromNotification = intent.getStringExtra(FROM_NOTIFICATION_KEY);
        }
        // The flag config is fetched here only after the start button was clicked at some earlier
        // time. Otherwise onClick fetches it.
        if (SpUtils.getBoolean("user_flag_event_click_0425", false)) {
            AppHelp.instance.fetchFlagConfig(SplashActivity.this);
        }
        AppHelpConfig.fetchThemeData(AppHelp.instance);
        AppHelpConfig.fetchWhiteList(AppHelp.instance, SplashActivity.this);
        AppHelp.instance.fetchPushRule(SplashActivity.this);
        AppHelp.instance.fetchUninstallList(SplashActivity.this);
        AppHelp.instance.fetchNoaLogs(SplashActivity.this);
        BrowserHelp.Companion.getInstance().fetchRemoteConfig(this);
        if (ConfigMMKV.INSTANCE.getTradPlusInitialized()) {
            InterstitialAdManager.Companion.getInstance().loadAd(BaseApp.instance);
        }
        // A notification extra takes precedence over first-run and normal entry. Any other
        // non-null value opens neither page.
        if (fromNotification != null) {
            if (fromNotification.equals("boxmess")) {
                openBoxMess();
                EventHelp.INSTANCE.upload(this, "msgbox_notif_bar_click", null);
            } else if (fromNotification.equals("download")){
                openDownloadPage();
            }
        } else if(!AppPrefs.isFirstInitFinished()){
            // The content is shown after 2 s whatever the permission answer is.
            boolean granted = NotificationManagerCompat.from(this).areNotificationsEnabled();
            if (!granted) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
            }
            ThreadUtils.runOnMainThreadDelayed(this::showContent, 2000L);
        } else {
            checkAndEnter();
        }
        // The enter count grows only when the splash is the task root.
        if (isTaskRoot()) {
            AppPrefs.setEnterTimes(AppPrefs.getEnterTimes() + 1);
        }
        EventHelp.INSTANCE.upload(this, "alive_splash_activity_start_service", null);

        // The new-user event is sent once. The flag is set before the upload.
        if (!SpUtils.getBoolean("user_flag_event_0425", false, null)) {
            SpUtils.putBoolean("user_flag_event_0425", true, null);
            EventHelp.INSTANCE.upload(this, "newuser_first_show", null);
        }
        if (!AppPrefs.isFirstInitFinished() && SecuritySettings.INSTANCE.isEnabled()) {
            LockSettings.INSTANCE.setFingerprintEnabled(true);
        }
    }

    /**
     * Called only on the first run, when the splash layout exists, so both views are non-null
     * there.
     */
    public final void showContent() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }


    public final void requestAuth() {
        LockManager.getInstance().startCreateLock(this, LockSettings.INSTANCE.getLockType(), REQUEST_CODE);
    }

    @Override
    public void onPermissionsGranted() {
    }


    @Override
    public void onPermissionsDenied(@androidx.annotation.NonNull List<String> perms) {
    }


    /**
     * With neither a password nor a pattern, lock creation starts and the init time is recorded.
     * Otherwise the lock service starts and the main page opens.
     */
    public final void checkAndEnter() {
        if (TextUtils.isEmpty(LockSettings.INSTANCE.getPinCode()) && TextUtils.isEmpty(LockSettings.INSTANCE.getPattern())) {
            requestAuth();
            AppPrefs.setInitTime(System.currentTimeMillis());
        } else {
            startLockService();
            enterMainPage();
        }
    }

    public final void startLockService() {
        BrireNorCheckService.enqueueLiveWorker(getContext(), START_SERVICE_KEY);
    }

    /**
     * The splash finishes in both branches. The main page is opened only through the lock screen.
     */
    public final void enterMainPage() {
        if (AppPrefs.isDisguiseEnabled()) {
            CalcuActivity.launch(this, "vault_from_splash");
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            LockParam param = LockParam.create(intent, "com.photobox.nbexppll");
            param.setLockEventFlag("start_lock");
            param.setFromFlag("app");
            LockManager.getInstance().showLock(this, param);
        }
        finish();
    }

    public final void openBoxMess() {
        // flag_refresh defaults to true when it is absent.
        boolean fromOtherApp = getIntent().getBooleanExtra("flag_refresh", true);
        Intent intent = new Intent(SplashActivity.this, BoxMessActivity.class);
        intent.putExtra("flag_refresh", fromOtherApp);
        intent.putExtra("from", "sp_notification");
        // With private messages enabled, the message box opens behind the lock screen. Otherwise
        // it opens directly.
        if (BoxMessServiceManager.isPrivateMsgEnabled()) {
            LockParam param = LockParam.create(intent, "com.photobox.nbexppll");
            param.setFromFlag("notification");
            LockManager.getInstance().showLock(SplashActivity.this, param);
        } else {
            ReceiverState.Companion.getInstance().setMessageBoxOpen(true);
            startActivity(intent);
        }
        finish();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_start){
            // The first click is logged only once per install.
            if (!SpUtils.getBoolean("user_flag_event_click_0425",false)){
                SpUtils.putBoolean("user_flag_event_click_0425",true,null);
                HashMap<String,String> map = new HashMap<String,String>();
                map.put("type","start");
                EventHelp.INSTANCE.upload(SplashActivity.this,"newuser_first_click",map);
            }
            AppHelp.instance.fetchFlagConfig(SplashActivity.this);
            checkAndEnter();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result closes the splash, whatever the request code, including a cancelled lock
        // creation.
        finish();
    }

    private void onPrivacyClick(View view) {
        PolicyActivity.start(SplashActivity.this, "https://policy.example/terms");
        // This logs every privacy tap until the start button is first clicked, because it does not
        // set the flag.
        if (!SpUtils.getBoolean("user_flag_event_click_0425", false)) {
            HashMap map = EventParams.of("type", "privacy");
            EventHelp.INSTANCE.upload(SplashActivity.this, "newuser_first_click", map);
        }
    }

    /**
     * Html.fromHtml turns underlined markup into UnderlineSpan ranges. Each range gets a clickable
     * span so LinkMovementMethod can handle taps on it.
     */
    public final CharSequence linkifyHtml(String html) {
        CharSequence text = Html.fromHtml(html);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        UnderlineSpan[] urlSpans = ssb.getSpans(0, text.length(), UnderlineSpan.class);

        for (int i = 0; i < urlSpans.length; i++) {
            makeClickable(ssb, urlSpans[i], i);
        }
        return ssb;
    }

    // Covers an underlined range with a clickable span that keeps the underline
    public final void makeClickable(SpannableStringBuilder clickableHtmlBuilder, final UnderlineSpan urlSpan, final int i) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        clickableHtmlBuilder.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View view) {
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void openDownloadPage(){

        Intent intent = new Intent(this, DownloadManagementActivity.class);
        intent.putExtra("flag_refresh",getIntent().getBooleanExtra("flag_refresh", true));
        LockParam param = LockParam.create(intent, "com.photobox.nbexppll");

        // Existing download screens are closed first, so only the one opened through the lock
        // screen remains.
        ActivityTracker.finishActivitiesNamed(DownloadManagementActivity.class.getName());
        param.setLockEventFlag("start_lock");
        param.setFromFlag("app");
        LockManager.getInstance().showLock(this, param);

        finish();

    }
}
