/*
 * Guides the user through turning on app lock. A horizontal list of recommended apps appears once
 * AppListManager reports loaded, whether it already was at start, on the load broadcast, or
 * through the change listener. Hint labels appear for setup still missing. The grant button saves
 * the lock choices and init flags, and when the notification hint is visible it first gets
 * notification permission, by a runtime request or by the settings page. finishAndNavigate then
 * closes the guide and opens PermissionMiddleActivity if more permissions are needed.
 * pendingNotificationResult carries the settings-page case over to onResume.
 */
package com.fentador.cylaro.ui.activity;

import androidx.core.app.NotificationManagerCompat;
import com.fentador.cylaro.tool.event.EventParams;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.boxmess.BoxMessServiceManager;
import com.fentador.cylaro.pattern.BrireNorProvider;
import com.fentador.cylaro.tool.AlarmClockUtil;
import com.fentador.cylaro.tool.LogUtils2;
import com.fentador.cylaro.tool.PermissionHelper;
import com.fentador.cylaro.tool.event.EventHelp;

import java.util.HashMap;
import java.util.List;

import app.cylaro.adapter.AppListAdapter;
import app.download.model.AppItem;
import app.applock2.AppListManager;
import app.brirenor.AppInitPrefs;
import app.brirenor.AppPermissionUtil;
import app.brirenor.FeatureChecker;
import app.brirenor.BoxMessPrefs;
import app.config.ConfigMMKV;

import device.DeviceChecker;

public class BrireNorGuideActivity extends BaseActivity implements View.OnClickListener, AppListManager.ChangeListener {

    public String pageSource;
    public TextView lockHint, usageHint, notificationHint;
    /**
     * Set in onGrantClicked and read by finishAndNavigate; once true, it stays true for this
     * instance.
     */
    public boolean needOtherPermissions = false;
    public RecyclerView appList;
    public List<AppItem> recommendedApps;
    /**
     * Registered in initView and unregistered in onDestroy.
     */
    public AppLoadDoneReceiver appLoadDoneReceiver = new AppLoadDoneReceiver();
    public String fromSource;
    public TextView grantButton;
    public ImageView closeButton;
    /**
     * Marks that the user was sent to the notification settings page, so the next onResume
     * continues the flow.
     */
    public boolean pendingNotificationResult = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_box_lock_tip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fromSource = getIntent().getStringExtra("from");
        pageSource = getIntent().getStringExtra("page");
        initViews();
        registerLoadReceiver(this);
        AppListManager.getInstance().addListener(this);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initViews() {
        appList = findViewById(R.id.rv_recommend_list);
        grantButton = findViewById(R.id.tv_auth_open);
        closeButton = findViewById(R.id.iv_lock_guide_close);
        lockHint = findViewById(R.id.tv_lock_not_open);
        usageHint = findViewById(R.id.tv_usage_state);
        notificationHint = findViewById(R.id.tv_notification_state);
        boolean hasLockSystemApp = BoxMessServiceManager.isSystemAppManuallyEnabled();
        if (hasLockSystemApp) {
            lockHint.setVisibility(View.VISIBLE);
        }

        int alarmState = AlarmClockUtil.INSTANCE.getExactAlarmPermissionStatus(this);
        // && binds tighter than ||, so this reads (SDK below 34 and state -1) or state 0. For
        // example, on API 33 with state -1 the hint shows, on API 34 with -1 it stays hidden, and
        // with state 0 it shows on every level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE && alarmState == -1 || alarmState == 0) {
            usageHint.setVisibility(View.VISIBLE);
        }
        // Any state other than 0 shows the hint; onGrantClicked likewise treats 0 as granted.
        if (PermissionHelper.INSTANCE.getNotificationPermissionState(this) != 0) {
            notificationHint.setVisibility(View.VISIBLE);
        }
        closeButton.setOnClickListener(this);

        // If the list is not loaded yet, the receiver or onChanged calls setupAppList later.
        if (AppListManager.getInstance().isLoaded()) {
            setupAppList();
        }
    }

    /**
     * Both branches close the guide. Only when more permissions are needed is the next screen
     * opened, told whether the usage hint was showing.
     */
    public final void finishAndNavigate() {
        if (needOtherPermissions) {
            PermissionMiddleActivity.start(BrireNorGuideActivity.this, true,
                    usageHint.getVisibility() == View.VISIBLE, pageSource, fromSource);

            finish();
        } else {
            finish();
        }
    }

    /**
     * Saves the lock state and init flags before any permission step, so they stay saved even if
     * the user never returns from settings.
     */
    public final void onGrantClicked() {
        AppListManager.getInstance().persistLockedAsync();
        BoxMessPrefs.setFirstInitLockDone(true);
        BrireNorProvider.setLockStatus(true);
        AppInitPrefs.setAppInitFinished(true);
        Context context = this;
        // More permissions are needed if any of these holds: the device is unsupported, overlay
        // permission is missing, or the lock or usage hint is visible.
        if (!DeviceChecker.isSupported(context) || !FeatureChecker.hasOverlayPermission(context)
                || lockHint.getVisibility() == View.VISIBLE || usageHint.getVisibility() == View.VISIBLE) {
            needOtherPermissions = true;
        }
        if (notificationHint.getVisibility() == View.VISIBLE) {
            int permissionState = PermissionHelper.INSTANCE.getNotificationPermissionState(this);
            LogUtils2.logMessage("notification=" + permissionState + "---isNeedOther=" + needOtherPermissions);
            if (permissionState == 0) {
                // 已授权
                finishAndNavigate();
            } else if (permissionState == 1) {
                // When the system offers a rationale, a runtime dialog is requested with code 128;
                // otherwise, which includes a permanent denial, the settings page is opened
                // instead.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 128);
                } else {
                    pendingNotificationResult = true;
                    PermissionHelper.INSTANCE.openNotificationSettings(this);
                }
            } else {
                pendingNotificationResult = true;
                PermissionHelper.INSTANCE.openNotificationSettings(this);
            }
        } else {
            finishAndNavigate();
        }
    }

    /**
     * The flags argument to registerReceiver exists from API 33 (TIRAMISU), so older releases use
     * the two-argument form.
     */
    public final void registerLoadReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.photobox.nbexppll.loadapp.finish");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(appLoadDoneReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(appLoadDoneReceiver, filter);
        }
    }

    /**
     * Can run several times, from initViews, the receiver and onChanged, building a new adapter
     * each time. The grant button gets its click listener only here, so it works only once the
     * list has loaded. rec_app_num is the list size minus one; for example, 6 apps report 5.
     */
    public final void setupAppList() {
        recommendedApps = AppListManager.getInstance().getHomeApps(this);
        AppListAdapter adapter = new AppListAdapter(recommendedApps, this);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(RecyclerView.HORIZONTAL);
        appList.setLayoutManager(layout);
        appList.setAdapter(adapter);
        grantButton.setOnClickListener(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("rec_app_num", recommendedApps.size() - 1);
        params.put("from", fromSource);
        EventHelp.INSTANCE.upload(this, "applock_guide_show", params);
    }

    /**
     * Rebuilds the list only when the action matches and AppListManager says loading is done.
     */
    public class AppLoadDoneReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "com.photobox.nbexppll.loadapp.finish")) {
                if (AppListManager.getInstance().isLoaded()) {
                    BrireNorGuideActivity.this.setupAppList();
                }
            }
        }
    }

    /**
     * The grant button runs the grant flow before reporting the click; the close button acts like
     * back.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId != R.id.tv_auth_open) {
            if (viewId == R.id.iv_lock_guide_close) {
                onBackPressed();
            }
        } else {
            onGrantClicked();
            HashMap<String, Object> params = new HashMap<>();
            params.put("from", fromSource);
            EventHelp.INSTANCE.upload(this, "applock_guide_click", params);
        }
    }

    /**
     * Called by AppListManager while this activity is registered as a listener; it rebuilds the
     * list only once loading has finished.
     */
    @Override
    public void onChanged() {
        if (AppListManager.getInstance().isLoaded()) {
            setupAppList();
        }
    }

    /**
     * Undoes both registrations made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(appLoadDoneReceiver);
        AppListManager.getInstance().removeListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code-128 request is handled here. The success event is sent only when
        // notifications are enabled, and either outcome continues to finishAndNavigate, so a
        // denial does not block leaving the guide.
        if (requestCode == 128) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                ConfigMMKV.INSTANCE.setHasNotificationPermission(true);
            } else {
                HashMap<String, String> eventParams = EventParams.of("page", "applock_guide");
                eventParams.put("type", "notif_msg");
                EventHelp.INSTANCE.uploadWithAppContext("applock_auth_nec_suc", eventParams);
            }
            finishAndNavigate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从系统通知设置页返回后继续后续流程
        if (pendingNotificationResult) {
            // Cleared before the check so that later resumes do not repeat the flow.
            pendingNotificationResult = false;
            int permState = PermissionHelper.INSTANCE.getNotificationPermissionState(this);
            if (permState == 0) {
                HashMap<String, String> eventParams = EventParams.of("page", "applock_guide");
                eventParams.put("type", "notif_msg");
                EventHelp.INSTANCE.uploadWithAppContext("applock_auth_nec_suc", eventParams);
            }
            // Continues whether or not permission was granted.
            finishAndNavigate();
        }
    }
}
