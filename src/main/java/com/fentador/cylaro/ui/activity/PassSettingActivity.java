/*
 * Shows the password and lock settings screen: a toolbar, a preview of the current lock theme, and
 * a list of setting rows whose items come from PassSettingPresenter. The presenter builds and
 * refreshes the rows, then calls back through the view methods at the bottom, which push the
 * changes into SettingAdapter. Row taps go through onItemClick, which does one of three things:
 * hands the row to the presenter, launches a lock, theme or calculator screen, or flips the
 * fingerprint flag in LockSettings. The fingerprint row can leave a pending request in
 * waitingPermission and pendingItem, and onResume completes it after the user comes back from a
 * vendor permission screen.
 */
package com.fentador.cylaro.ui.activity;

import app.cylaro.adapter.SettingAdapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contract.PassSettingContract;

import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.data.SelectorData;
import com.fentador.cylaro.dialog.ConformDialog;
import com.fentador.cylaro.dialog.EnhancePermissionsDialog;
import com.fentador.cylaro.dialog.FingerprintPromptDialog;
import com.fentador.cylaro.dialog.SelectorDialog;
import com.fentador.cylaro.mvp.persenter.PassSettingPresenter;
import com.fentador.cylaro.tool.BackgroundPermissionUtil;
import com.fentador.cylaro.tool.BiometricHelper;
import com.fentador.cylaro.tool.PermissionHelper;
import com.fentador.cylaro.tool.apphelp.AppHelp;
import com.fentador.cylaro.tool.apphelp.AppHelpConfig;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.ui.lock.ThemeActivity;

import java.util.HashMap;
import java.util.List;

import app.applock2.LockManager;
import app.brirenor.RomChecker;
import settings.LockSettings;
import prefs.AppPrefs;
import listener.ItemClickListener;
import setting.SettingItemModel;

public class PassSettingActivity extends BaseActivity<PassSettingPresenter> implements PassSettingContract.PassSettingView {

    /**
     * Request codes passed to LockManager; of the two, only REQUEST_SET_PASSWORD with RESULT_OK
     * leads to work in onActivityResult.
     */
    public static final int REQUEST_SET_PASSWORD = 1001;
    public static final int REQUEST_CHANGE_PASSWORD = 1002;

    public RecyclerView recyclerView;
    public SettingAdapter adapter;
    public ImageView patternIcon;
    public ImageView pinIcon;
    public View emptyView;
    /**
     * Set together with pendingItem just before a vendor permission screen opens; onResume reads
     * it and clears it, so a parked toggle is applied at most once per request.
     */
    public boolean waitingPermission = false;
    /**
     * Fingerprint row to flip in onResume when the user returns; it is assigned every time
     * waitingPermission becomes true, so it is non-null whenever that flag is read.
     */
    public SettingItemModel pendingItem;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PassSettingActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_password_setting;
    }

    public boolean isAdEnabled() {
        return false;
    }

    @Override
    public void onEmptyCallback() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        initRecyclerView();
        setBackground();
        reportLockSettings();
    }

    @Override
    public PassSettingPresenter initPresenter() {
        return new PassSettingPresenter(this);
    }

    /**
     * true shows patternIcon and hides emptyView; false does the reverse.
     */
    public final void showLockIcon(boolean isShow) {
        emptyView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        patternIcon.setVisibility(!isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebuilds the rows in the presenter and hands the fresh list to the adapter; nothing happens
     * if either one is still null.
     */
    @Override
    public void onSettingChanged(int settingType) {
        if (presenter != null && adapter != null) {
            presenter.resetItems();
            adapter.setItems(presenter.getItems());
        }
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        TextView titleView = toolbar.findViewById(R.id.id_toolbar_title);
        titleView.setText(getString(R.string.privacy_settings));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.id_recyclerview);
        patternIcon = findViewById(R.id.id_icon_pattern);
        pinIcon = findViewById(R.id.id_icon_pin);
        emptyView = findViewById(R.id.id_icon_empty);
        // refreshLockIcons uses the image views looked up just above, so it must come after those
        // lookups.
        refreshLockIcons();
        // Items are loaded before the adapter is built, so the adapter starts with the presenter's
        // full list.
        presenter.loadItems();
        adapter = new SettingAdapter(this, presenter.getItems());
        adapter.setOnItemClickListener(new ItemClickListener<SettingItemModel>() {
            @Override
            public void onItemClick(int position, SettingItemModel item, RecyclerView.ViewHolder holder) {
                PassSettingActivity.this.onItemClick(item, position, holder);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void onItemClick(final SettingItemModel item, int position, RecyclerView.ViewHolder holder) {
        // Item types handled: 1 lock type, 2 change password, 5 invisible pattern, 9 fingerprint,
        // 14 password hint, 22 theme: each row writes the flag the presenter shows on it. Any other
        // type does nothing.
        switch (item.id) {
            case 1:
                chooseLockType(item, position);
                break;

            case 2: {
                LockManager.getInstance().startModifyPassword(this, REQUEST_CHANGE_PASSWORD);
                // The event type starts as change_pattern and is replaced by change_pwd for any
                // lock type other than 1 (pattern).
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "change_pattern");
                if(LockSettings.INSTANCE.getLockType() != 1) {
                    map.put("type", "change_pwd");
                }
                EventHelp.INSTANCE.upload(this,"sets_pwd_click",map);
                break;
            }

            case 14: {
                presenter.onSwitchToggled(position, item);
                HashMap<String, String> map = new HashMap<>();
                // item.checked is read after the presenter call, so the event reports whatever
                // state the presenter left.
                map.put("vibrate", item.checked ? "on" : "off");
                EventHelp.INSTANCE.upload(getContext(),"sets_pwd_switch_type",map);
                break;
            }

            case 5: {
                presenter.onItemToggled(position, item);
                HashMap<String, String> map = new HashMap<>();
                map.put("invisible", item.checked ? "on" : "off");
                EventHelp.INSTANCE.upload(getContext(),"sets_pwd_switch_type",map);

                break;
            }

            // Two paths, chosen by whether a strong biometric is available. When one is available
            // and the background permission is missing, EnhancePermissionsDialog is shown; on MIUI
            // or VIVO its enable button parks the tap in pendingItem for onResume, and on other
            // ROMs it sets nothing. When the permission is already granted, the row flips at once,
            // then is saved and logged.
            case 9:
                // 指纹解锁
                if (BiometricHelper.INSTANCE.canAuthenticateStrong(this)) {
                    if(!BackgroundPermissionUtil.INSTANCE.hasBackgroundPermission(this)) {
                        EnhancePermissionsDialog dialog = new EnhancePermissionsDialog(this, true, new EnhancePermissionsDialog.EnableListener() {
                            @Override public void onEnable() {
                                if (RomChecker.isRom("MIUI")) {
                                    waitingPermission = true;
                                    pendingItem = item;
                                    PermissionHelper.INSTANCE.openXiaomiPermissionEditor(PassSettingActivity.this);
                                } else if (RomChecker.isRom("VIVO")) {
                                    waitingPermission = true;
                                    pendingItem = item;
                                    PermissionHelper.INSTANCE.openVivoPermissionSettings(PassSettingActivity.this);
                                }
                            }
                        });
                        dialog.show();
                    } else {
                        item.checked = !item.checked;
                        adapter.notifyDataSetChanged();
                        LockSettings.INSTANCE.setFingerprintEnabled(item.checked);
                        HashMap<String, String> prop = new HashMap<>();
                        prop.put("fingerprint", item.checked ? "on" : "off");
                        EventHelp.INSTANCE.upload(getContext(),"sets_pwd_switch_type", prop);
                    }
                } else {
                    // Without a strong biometric, the permission dialog is still shown when the
                    // permission is missing, and the code below runs whether or not it appears.
                    if(!BackgroundPermissionUtil.INSTANCE.hasBackgroundPermission(this)) {
                        EnhancePermissionsDialog dialog = new EnhancePermissionsDialog(this, true, new EnhancePermissionsDialog.EnableListener() {
                            @Override public void onEnable() {
                                if (RomChecker.isRom("MIUI")) {
                                    waitingPermission = true;
                                    pendingItem = item;
                                    PermissionHelper.INSTANCE.openXiaomiPermissionEditor(PassSettingActivity.this);
                                } else if (RomChecker.isRom("VIVO")) {
                                    waitingPermission = true;
                                    pendingItem = item;
                                    PermissionHelper.INSTANCE.openVivoPermissionSettings(PassSettingActivity.this);
                                }
                            }
                        });
                        dialog.show();
                    }
                    // An unchecked row only opens FingerprintPromptDialog and stays unchecked; a
                    // checked row is switched off and the setting cleared, so on this path the tap
                    // never turns fingerprint on.
                    if(!item.checked) {
                        FingerprintPromptDialog fb = new FingerprintPromptDialog(this);
                        fb.show();
                    } else {
                        item.checked = false;
                        adapter.notifyDataSetChanged();
                        LockSettings.INSTANCE.setFingerprintEnabled(false);
                    }
                }
                break;

            case 22:
                // 主题设置
                HashMap map = EventParams.of("type", "theme");
                EventHelp.INSTANCE.upload(this,"sets_pwd_click", map);
                ThemeActivity.Companion.launch(this, "sets_pwd");
                break;

        }
    }

    /**
     * Shown instead of switching to pattern while disguise mode is on; the negative button opens
     * CalculSetActivity and the positive button has an empty handler.
     */
    public final void openConfirmDialog() {
        String title = getString(R.string.title_invisist);

        ConformDialog.DialogBuilder conformDialog = new ConformDialog.DialogBuilder(PassSettingActivity.this);
        conformDialog.params.title = title;
        ConformDialog dialog = conformDialog
                .setNegativeButton(getString(R.string.reset_goto), this::openCalculatorSetting)
                .setPositiveButton(getString(R.string.i_see), (dialogInterface, i) -> { })
                .create();
        dialog.setWindowGravity(Gravity.BOTTOM);
        dialog.setIcon(getResources().getDrawable(R.drawable.icon_tip));
        dialog.show();
    }

    public final void openCalculatorSetting(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(getContext(), CalculSetActivity.class);
        getContext().startActivity(intent);
    }

    public final void showLockTypeSelector(SelectorDialog.SelectorClickListener listener) {
        SelectorDialog.Builder builder = new SelectorDialog.Builder(this);
        builder.mDialogParams.title = getString(R.string.title_choose_password);
        // The selector's rows come from presenter.buildSelectorItems(), and the tapped row goes to
        // listener.
        List<SelectorData> list = presenter.buildSelectorItems();
        SelectorDialog.DialogParams params = builder.mDialogParams;
        params.items = list;
        params.itemClickListener = listener;
        builder.create().show();
    }


    public final void chooseLockType(final SettingItemModel item, final int position) {

        showLockTypeSelector(new SelectorDialog.SelectorClickListener() {
            @Override
            public void onItemSelected(View view, SelectorData item) {
                // Choosing type 1 while disguise is enabled stops here and shows the confirm
                // dialog; no setup starts and no event is logged.
                if(item.type == 1
                        && AppPrefs.isDisguiseEnabled()){
                    openConfirmDialog();
                    return;
                }
                int newType = item.type;

                // Setup starts when the chosen type differs from the stored one, or when the
                // stored PIN has exactly 5 characters even if the type is unchanged. For example,
                // stored type 2 with a 4-character PIN and choosing 2 again only refreshes and
                // logs.
                if (newType != LockSettings.INSTANCE.getLockType()
                        || LockSettings.INSTANCE.getPinCode().length() == 5)
                    startLockSetup(newType);
                // Icons refresh at once from the still-stored lock type; onActivityResult
                // refreshes them again when setup returns RESULT_OK.
                refreshLockIcons();
                HashMap<String, String> map = new HashMap<>();
                // Event value comes from the chosen type: 1 gives pattern, 2 gives pin4, and
                // anything else gives pin6, so type 4 logs pin6.
                String lockType = "pattern";
                if(newType == 2) lockType = "pin4";
                else if(newType != 1) lockType = "pin6";
                map.put("type", lockType);
                EventHelp.INSTANCE.upload(getContext(),"sets_pwd_switch_type",map);
            }
        });
    }

    /**
     * Maps the stored lock type to a report name: 1 is pattern; 2 is pin4 for a 4-character PIN
     * and pin5 otherwise; 4 is pin6; any other value is pattern. For example, type 2 with PIN
     * "12345" gives pin5.
     */
    public final String getLockTypeName() {
        int type = LockSettings.INSTANCE.getLockType();
        if (type == 1) {
            return "pattern";
        } else if (type == 2) {
            if (LockSettings.INSTANCE.getPinCode().length() == 4) {
                return "pin4";
            }
            return "pin5";
        } else if (type == 4) {
            return "pin6";
        }
        return "pattern";
    }

    public final void startLockSetup(int newLockType) {
        // The result comes back under REQUEST_SET_PASSWORD.
        LockManager.getInstance()
                .startModifyPasswordForResult(this, newLockType, REQUEST_SET_PASSWORD);
    }

    public final void refreshLockIcons() {
        // The pattern preview is requested only when the lock type is 1; every other branch ends
        // up with the non-pattern preview URL.
        String theme = AppHelpConfig.getThemePreviewUrl(AppHelp.instance, LockSettings.INSTANCE.getLockType() == 1);
        if (LockSettings.INSTANCE.getLockType() == 1) {
            showLockIcon(true);
            AppHelp.instance.loadImage(patternIcon, theme);
        } else {
            // For a non-pattern lock with disguise on, the preview goes into pinIcon and emptyView
            // replaces patternIcon; without disguise, the preview goes into patternIcon.
            if(AppPrefs.isDisguiseEnabled()){
                String disTheme = AppHelpConfig.getThemePreviewUrl(AppHelp.instance, false);
                AppHelp.instance.loadImage(pinIcon, disTheme);
                showLockIcon(false);
            }else {
                showLockIcon(true);
                AppHelp.instance.loadImage(patternIcon, theme);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SET_PASSWORD && resultCode == RESULT_OK) {
            refreshLockIcons();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Icons and rows refresh on every return, which also covers the change-password request
        // that onActivityResult ignores.
        refreshLockIcons();
        presenter.refreshItems();
        if (waitingPermission) {
            waitingPermission = false;
            // The parked toggle applies only if the background permission is now granted and
            // strong biometrics are available; otherwise it is dropped, since the flag is already
            // cleared.
            if (BackgroundPermissionUtil.INSTANCE.hasBackgroundPermission(this)
                    && BiometricHelper.INSTANCE.canAuthenticateStrong(this)) {
                pendingItem.checked = !pendingItem.checked;
                adapter.notifyDataSetChanged();
                LockSettings.INSTANCE.setFingerprintEnabled(pendingItem.checked);
            }
        }
    }

    public final void reportLockSettings() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", getLockTypeName());
        // Snapshot of the stored settings sent once, when the screen is built; for example
        // {type=pin6, fingerprint=off, vibrate=on, invisible=off}.
        map.put("fingerprint",LockSettings.INSTANCE.isFingerprintEnabled()?"on":  "off");
        map.put("vibrate",LockSettings.INSTANCE.isVibrateEnabled()?"on": "off");
        map.put("invisible",LockSettings.INSTANCE.isInvisiblePattern()?"on": "off");
        EventHelp.INSTANCE.upload(getContext(),"sets_pwd_show",map);
    }

    /**
     * These presenter callbacks ignore calls that arrive before initRecyclerView has assigned the
     * adapter.
     */
    @Override
    public void onDataChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemUpdated(int position) {
        if (adapter == null) return;
        adapter.notifyItemChanged(position);

    }

    @Override
    public void onItemChanged(int position) {
        if (adapter == null) return;
        adapter.notifyItemChanged(position);

    }
}
