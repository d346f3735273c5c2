/*
 * Drives the app lock settings screen: a master lock switch, a list of setting rows, and the
 * permission flow that must finish before the lock can be turned on. Turning the switch on runs
 * ensurePermissions. If anything is missing, the AuthDialog appears, and its confirm button starts
 * requestPermissionFlow, which may request notification permission, open system settings or launch
 * PermissionMiddleActivity. The flags returningFromSettings, pendingLockCheck and
 * awaitingItemToggle carry that pending work while the user is away from this screen. onResume and
 * the delayed onDelayedRefresh then consume those flags to re-check and finally enable the lock.
 * Row taps go through onItemClick, which dispatches on item id to the presenter, to dialogs or to
 * direct fingerprint setting changes.
 */
package com.fentador.cylaro.ui.activity;

import app.cylaro.adapter.BoxAdapter;

import app.notification.NotifListenerHelper;

import androidx.core.app.NotificationManagerCompat;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.dialog.AuthDialog;
import com.fentador.cylaro.dialog.ConformDialog;
import com.fentador.cylaro.dialog.EnhancePermissionsDialog;
import com.fentador.cylaro.dialog.FingerprintPromptDialog;
import com.fentador.cylaro.dialog.ScreenSetDialog;
import com.fentador.cylaro.mvp.persenter.BrireNorSetPresenter;
import com.fentador.cylaro.pattern.BrireNorProvider;
import com.fentador.cylaro.protectapp.BrireNorCheckService;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.AlarmClockUtil;
import com.fentador.cylaro.tool.BackgroundPermissionUtil;
import com.fentador.cylaro.tool.BiometricHelper;
import com.fentador.cylaro.tool.PermissionHelper;
import com.fentador.cylaro.tool.ThreadUtils;
import com.fentador.cylaro.tool.ToastTool;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.ui.lock.ThemeActivity;
import com.fentador.cylaro.widget.setting.SwitcherSetting;

import java.util.HashMap;
import java.util.List;

import app.brirenor.AppPermissionUtil;
import app.brirenor.FeatureChecker;
import app.brirenor.RomChecker;

import app.config.ConfigMMKV;

import device.DeviceChecker;

import listener.ItemClickListener;

import setting.SettingItemModel;

import model.LockItemSwitch;

import settings.LockSettings;

import contract.BoxLockSetContract.BoxLockSetView;

public class BrireNorSetActivity extends BaseActivity<BrireNorSetPresenter> implements BoxLockSetView,
        ItemClickListener<SettingItemModel>,
        SwitcherSetting.OnSwitchListener {

    /**
     * Intent extra read by initRecycler into isAuth, which then selects which rows the presenter
     * loads and reloads.
     */
    public static final String KEY_AUTH = "key_auth";
    /**
     * Tag passed to the background worker each time the lock is enabled from this screen.
     */
    public static final String LIVE_SETTING_EXTRA = "live_by_setting_start_service";

    public BoxAdapter adapter;
    public AuthDialog loadingDialog;
    public View lockHintView;
    public SwitcherSetting switcher;
    public boolean isAuth;
    public ConformDialog confirmDialog;
    /**
     * Set together with pendingItem just before leaving for a ROM-specific permission page, so
     * that onResume can apply the fingerprint toggle the user asked for.
     */
    public boolean awaitingItemToggle = false;
    /**
     * Set by requestPermissionFlow when device support, overlay, notification listener or exact
     * alarm access is missing; requestAppLockPermission only launches the permission screen while
     * it is true.
     */
    public boolean needsPermissionSetup = false;
    /**
     * Marks that notification settings were opened, so the next onResume continues the flow with
     * requestAppLockPermission.
     */
    public boolean returningFromSettings = false;
    /**
     * Set when the permission screen is launched, and consumed once by onDelayedRefresh, which
     * re-checks permissions and turns the lock on if nothing is missing.
     */
    public boolean pendingLockCheck = false;
    public SettingItemModel pendingItem;

    public static final int REQUEST_SET_PASSWORD = 1001;
    public static final int REQUEST_VERIFY_PASSWORD = 1002;

    /**
     * The new-task flag lets callers start this screen from a non-activity context.
     */
    public static void start(Context context, boolean isAuth) {
        Intent intent = new Intent(context, BrireNorSetActivity.class);
        intent.putExtra(KEY_AUTH, isAuth);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lock_set;
    }

    /**
     * presenter.loadItems must run before presenter.getItems, or the adapter would be built from
     * rows that were never loaded. isAuth falls back to false when the extra is absent.
     */
    public final void initRecycler() {
        if (getIntent() != null) {
            isAuth = getIntent().getBooleanExtra(KEY_AUTH, false);
        }

        presenter.loadItems(isAuth);

        RecyclerView rvList = findViewById(R.id.rv_list);

        adapter = new BoxAdapter(this, presenter.getItems());

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setItemListener(this);
    }

    /**
     * Enabling stores the status and schedules the background worker. Disabling only stores the
     * status.
     */
    public final void setLockEnabled(boolean enable) {
        BrireNorProvider.setLockStatus(enable);
        if (enable) {
            BrireNorCheckService.enqueueLiveWorker(getContext(), LIVE_SETTING_EXTRA);
        }
    }

    /**
     * Shows the permission dialog when anything required for the lock is missing.
     *
     * @return whether the dialog was shown
     */
    public boolean ensurePermissions() {
        boolean showDialog = false;

        // Each check below only raises the flag and never returns early, so the dialog is shown at
        // most once even if several requirements fail.
        if (!DeviceChecker.isSupported(BaseApp.getAppContext())) {
            showDialog = true;
        }

        if (!FeatureChecker.hasOverlayPermission(BaseApp.instance.getApplicationContext())) {
            showDialog = true;
        }

        if (!NotifListenerHelper.isListenerEnabled()) {
            showDialog = true;
        }

        // Exact alarm access is checked only from API 31 through 33, since the bounds R and
        // UPSIDE_DOWN_CAKE are both exclusive.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (!AlarmClockUtil.INSTANCE.hasExactAlarmPermission(getContext())) {
                showDialog = true;
            }
        }

        // Any notification state other than 0 counts as missing; 0 is also the state that
        // requestPermissionFlow treats as ready to continue.
        if (PermissionHelper.INSTANCE.getNotificationPermissionState(this) != 0) {
            showDialog = true;
        }

        if (showDialog) {
            showLoadingDialog();
        }

        return showDialog;
    }

    /**
     * The switcher's checked state is set explicitly through setSwitchState, both here from the
     * stored lock status and later after permission checks or the disable confirmation.
     */
    public final void initSwitcher() {

        switcher = findViewById(R.id.bsv_lock);
        switcher.setOnSwitchListener(this);

        switcher.setSwitchAuto(false);
        setSwitchState(presenter.isLockEnabled());
    }

    @Override
    public BrireNorSetPresenter initPresenter() {
        return new BrireNorSetPresenter(this);
    }

    public final void onSwitchItem(int position, SettingItemModel item, View view, LockItemSwitch itemSwitch) {
        // The presenter handles the option chosen in the screen-type dialog. The selected
        // lockTimeType is read here but not passed on.
        presenter.onChildClick(position, item, itemSwitch);

        int selectedValue = itemSwitch.lockTimeType;

    }

    /**
     * Runs 300 ms after each onResume, giving returned permission changes time to settle before
     * the lock mode row is refreshed and the pending check is re-run.
     */
    public final void onDelayedRefresh() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.updatePage("sets_applcok");
        }

        presenter.refreshLockModeItem();
        if (pendingLockCheck) {
            pendingLockCheck = false;
            // If permissions are still missing, ensurePermissions shows the dialog again, and the
            // lock stays off until the user retries.
            boolean shouldShowDialog = BrireNorSetActivity.this.ensurePermissions();
            if (!shouldShowDialog) {
                setSwitchState(true);
                setLockEnabled(true);
                lockHintView.setVisibility(View.GONE);
            }
        }
    }

    private void requestAppLockPermission() {
        // Does nothing unless requestPermissionFlow found a missing requirement. In that case
        // pendingLockCheck is set first, so the check runs after the user comes back.
        if (needsPermissionSetup) {
            pendingLockCheck = true;
            PermissionMiddleActivity.start(this, false, true, "BrireNorSet", "app_lock");
        }
    }

    public void requestPermissionFlow() {
        AlarmClockUtil instance = AlarmClockUtil.INSTANCE;
        int exactAlarmPermissionStatus = instance.getExactAlarmPermissionStatus(this);
        // An exact alarm status of -1 triggers setup only below API 34, while a status of 0
        // triggers it on any version.
        if (!DeviceChecker.isSupported(this)
                || !FeatureChecker.hasOverlayPermission(this)
                || !NotifListenerHelper.isListenerEnabled()
                || (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE && exactAlarmPermissionStatus == -1)
                || exactAlarmPermissionStatus == 0) {
            needsPermissionSetup = true;
        }
        int state = PermissionHelper.INSTANCE.getNotificationPermissionState(this);
        // The notification state picks the route. With state 0 the flow moves straight on to the
        // lock permissions. With state 1 it asks in-app when the platform allows a rationale, and
        // otherwise sends the user to system settings. Any other state goes to system settings
        // directly.
        if (state == 0) {
            requestAppLockPermission();
        } else if (state == 1) {
            boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS);
            if (shouldShow) {
                ReceiverState appLockState = ReceiverState.Companion.getInstance();
                // Marks that a runtime request is in progress before the system dialog opens. Its
                // answer arrives in onRequestPermissionsResult under request code 128.
                appLockState.setPermissionRequesting(true);
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS}, 128);
            } else {
                returningFromSettings = true;
                PermissionHelper.INSTANCE.openNotificationSettings(this);
            }
        } else {
            returningFromSettings = true;
            PermissionHelper.INSTANCE.openNotificationSettings(this);
        }
    }

    @Override
    public void onItemClick(final int position, final SettingItemModel item, RecyclerView.ViewHolder holder) {
        // Dispatch by id. For example, id 4 toggles through the presenter and logs the remind
        // setting, id 22 opens the theme screen, and id 6 opens the screen-type dialog. Id 14
        // falls through to the fingerprint handling below. Any other id is ignored.
        if (item.id != 14) {
            if (item.id != 6) {
                if (item.id == 4) {
                    presenter.onSwitchChanged(position, item);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("newapp", LockSettings.isRemindEnabled());
                    EventHelp.INSTANCE.upload(this, "sets_lock_switch_type", map);
                    return;
                } else {
                    if (item.id == 22) {
                        EventHelp.INSTANCE.upload(this, "sets_lock_click", EventParams.of("type", "theme"));
                        ThemeActivity.Companion.launch(this, "sets_applock");
                    }
                    return;
                }
            }
            // The lambda captures position and item, so the option chosen later is applied to the
            // row that was tapped.
            showScreenSetDialog((view, itemSwitch) -> onSwitchItem(position, item, view, itemSwitch));
            return;
        }
        // With strong biometrics available, the fingerprint row flips immediately when background
        // permission is granted. Without that permission, the user is offered a ROM-specific
        // settings page, and the flip is deferred to onResume.
        if (BiometricHelper.INSTANCE.canAuthenticateStrong(this)) {
            if (BackgroundPermissionUtil.INSTANCE.hasBackgroundPermission(this)) {
                item.checked = !item.checked;
                adapter.notifyDataSetChanged();
                LockSettings lockSettings = LockSettings.INSTANCE;
                lockSettings.setFingerprintEnabled(item.checked);
                HashMap<String, Object> map = new HashMap<>();
                map.put("fingerprint", lockSettings.isFingerprintEnabled());
                EventHelp.INSTANCE.upload(this, "sets_lock_switch_type", map);
            } else {
                EnhancePermissionsDialog dialog = new EnhancePermissionsDialog(this, true,
                        new EnhancePermissionsDialog.EnableListener() {
                            @Override
                            public void onEnable() {
                                // Only the two ROM names checked here get a settings page and a
                                // deferred toggle. On other ROMs, confirming the dialog does
                                // nothing.
                                if (RomChecker.isRom("MIUI")) {
                                    awaitingItemToggle = true;
                                    pendingItem = item;
                                    PermissionHelper.INSTANCE.openXiaomiPermissionEditor(BrireNorSetActivity.this);
                                } else if (RomChecker.isRom("VIVO")) {
                                    awaitingItemToggle = true;
                                    pendingItem = item;
                                    PermissionHelper.INSTANCE.openVivoPermissionSettings(BrireNorSetActivity.this);
                                }
                            }
                        });
                dialog.show();
            }
            return;
        }
        // Without strong biometrics, the background permission dialog may be shown, and the branch
        // below still runs. A checked row is turned off, and an unchecked row shows
        // FingerprintPromptDialog instead of being turned on.
        boolean hasBackground = BackgroundPermissionUtil.INSTANCE.hasBackgroundPermission(this);
        if (!hasBackground) {
            EnhancePermissionsDialog dialog = new EnhancePermissionsDialog(this, true,
                    new EnhancePermissionsDialog.EnableListener() {
                        @Override
                        public void onEnable() {
                            if (RomChecker.isRom("MIUI")) {
                                awaitingItemToggle = true;
                                pendingItem = item;
                                PermissionHelper.INSTANCE.openXiaomiPermissionEditor(BrireNorSetActivity.this);
                            } else if (RomChecker.isRom("VIVO")) {
                                awaitingItemToggle = true;
                                pendingItem = item;
                                PermissionHelper.INSTANCE.openVivoPermissionSettings(BrireNorSetActivity.this);
                            }
                        }
                    });
            dialog.show();
        }
        if (item.checked) {
            item.checked = false;
            adapter.notifyDataSetChanged();
            LockSettings.setFingerprintEnabled(false);
        } else {
            new FingerprintPromptDialog(this).show();
        }
    }

    /**
     * Lists the lock time options built by the presenter. The listener receives the option the
     * user picks.
     */
    public final void showScreenSetDialog(ScreenSetDialog.ItemClickListener listener) {
        ScreenSetDialog dialog = new ScreenSetDialog(this);
        dialog.setTitleText(getString(R.string.s_box_lock_set_screen_type));
        List<LockItemSwitch> timeOptions = presenter.buildLockTimeOptions();
        dialog.setItems(timeOptions);
        dialog.setItemClickListener(listener);
        dialog.show();
    }

    public final void setSwitchState(boolean locked) {
        switcher.setCenterTitle(getString(R.string.lock_switch_title));
        switcher.setChecked(locked);
    }

    public void showConfirmDialog() {
        // Built once and reused. It is not cancelable by back press or an outside touch, so the
        // user must pick one of the two buttons, which keeps the switch state in sync.
        if (confirmDialog == null) {
            confirmDialog = new ConformDialog.DialogBuilder(getContext())
                    .setTitle(getString(R.string.s_box_lock_set_lock_off))
                    .setNegativeButton(getString(R.string.yes), (dialog, which) ->
                            onLockDisableConfirmed(dialog, which))
                    .setPositiveButton(getString(R.string.cancel), (dialog, which) ->
                            onLockDisableCancelled(dialog, which))
                    .create();
            confirmDialog.setCancelable(false);
            confirmDialog.setIcon(getResources().getDrawable(R.drawable.ic_dialog_warning));
            confirmDialog.setWindowGravity(Gravity.BOTTOM);
            confirmDialog.setCanceledOnTouchOutside(false);
        }
        confirmDialog.show();
    }

    public final void showLoadingDialog() {
        // Created lazily and reused across calls, so the listener is attached only once.
        // Confirming starts requestPermissionFlow, and dismissing does nothing.
        if (loadingDialog == null) {
            loadingDialog = AuthDialog.create(getContext(), 0)
                    .setListener(new AuthDialog.AuthListener() {
                        @Override
                        public void onConfirm() {
                            requestPermissionFlow();
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
        }
        loadingDialog.show();
    }

    @Override
    public void onItemChanged(int position, SettingItemModel item) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onSwitchChanged(SwitcherSetting compoundSwitchButton, boolean checked) {
        // Switching on enables the lock only when ensurePermissions reports nothing missing. The
        // event still logs the stored status, so it records off while the permission dialog is
        // open.
        if (checked) {
            boolean hasDisqualified = BrireNorSetActivity.this.ensurePermissions();
            if (!hasDisqualified) {
                setSwitchState(true);
                setLockEnabled(true);
                lockHintView.setVisibility(View.GONE);
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("status", presenter.isLockEnabled() ? "on" : "off");
            EventHelp.INSTANCE.upload(this, "sets_lock_switch_type", map);
            return;
        }
        // Switching off is never applied directly; it waits for the user's choice in the
        // confirmation dialog.
        showConfirmDialog();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back);

        TextView tvToolTitle = toolbar.findViewById(R.id.tv_title);
        tvToolTitle.setText(getString(R.string.box_app_lock));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // lockHintView must be found before any switch or resume callback runs, because each of
        // those paths toggles its visibility.
        lockHintView = findViewById(R.id.tv_hint);
        boolean isEnable = this.presenter.isLockEnabled();
        lockHintView.setVisibility(isEnable ? View.GONE : View.VISIBLE);
        // initRecycler runs before initSwitcher. setSwitchState needs the switcher found in
        // initSwitcher, and refreshAdapter and onItemChanged need the adapter.
        initRecycler();
        initSwitcher();
        setBackground();
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", this.presenter.isLockEnabled() ? "on" : "off");
        LockSettings lockSettings = LockSettings.INSTANCE;
        map.put("fingerprint", lockSettings.isFingerprintEnabled());
        map.put("newapp", lockSettings.isRemindEnabled());
        EventHelp.INSTANCE.upload(this, "sets_lock_show", map);
    }

    public final void onLockDisableConfirmed(DialogInterface dialog, int which) {
        setSwitchState(false);
        setLockEnabled(false);
        lockHintView.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", this.presenter.isLockEnabled() ? "on" : "off");
        EventHelp.INSTANCE.upload(this, "sets_lock_switch_type", map);
    }

    /**
     * Puts the switch back on because disabling was abandoned. The stored lock status was never
     * changed.
     */
    public final void onLockDisableCancelled(DialogInterface dialog, int which) {
        setSwitchState(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_SET_PASSWORD == requestCode && resultCode == RESULT_OK) {
            // A missing data intent is treated as type 0. For set-password results, type 0 leaves
            // the list untouched, and any other value reloads the rows through the presenter.
            int pwdType = data != null ? data.getIntExtra("key_lock_pwd_type", 0) : 0;
            if (0 != pwdType) {
                presenter.reloadItems(isAuth);
                adapter.setData(presenter.getItems());
                adapter.notifyDataSetChanged();
                boolean isEmpty = TextUtils.isEmpty(LockSettings.getPinCode());
            }
        } else if (REQUEST_VERIFY_PASSWORD == requestCode && resultCode == RESULT_OK) {
            int pwdType = data != null ? data.getIntExtra("key_lock_pwd_type", 0) : 0;
            // Type 1 shows the gesture verification toast and type 2 the PIN one. Other types show
            // nothing.
            if (1 == pwdType) {
                ToastTool.showToastFromAnyThread(getString(R.string.box_unlock_verify_gesture));
            } else if (2 == pwdType) {
                ToastTool.showToastFromAnyThread(getString(R.string.box_unlock_verify_pincode));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code used in requestPermissionFlow. Whatever the outcome, the flow
        // continues to requestAppLockPermission.
        if (requestCode == 128) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                ConfigMMKV.INSTANCE.setHasNotificationPermission(true);
            }
            requestAppLockPermission();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before continuing, so one trip to settings resumes the flow only
        // once.
        if (returningFromSettings) {
            returningFromSettings = false;
            PermissionHelper.INSTANCE.getNotificationPermissionState(this);
            requestAppLockPermission();
        }

        ThreadUtils.runOnMainThreadDelayed(() -> onDelayedRefresh(), 300L);

        if (awaitingItemToggle) {
            awaitingItemToggle = false;
            // Both conditions are re-checked because the user may have left the settings page
            // without granting anything. In that case the row keeps its old state.
            if (BackgroundPermissionUtil.INSTANCE.hasBackgroundPermission(this)
                    && BiometricHelper.INSTANCE.canAuthenticateStrong(this)) {
                pendingItem.checked = !pendingItem.checked;
                adapter.notifyDataSetChanged();
                LockSettings.setFingerprintEnabled(pendingItem.checked);
            }
        }
    }

    @Override
    public void refreshAdapter() {
        // Guards calls that arrive before initRecycler has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
