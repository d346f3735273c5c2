/*
 * Shows the notifications collected in the message box as a grouped list and lets the user open,
 * fold or clear them. A presenter built from the launch intent holds the groups. Broadcasts and
 * adapter callbacks all end in updateEmptyState, which switches the empty layout and pushes the
 * presenter's groups into the adapter. launchBoxMess raises the shared messageBoxOpen flag, and
 * initView clears it 1000 ms later. A permission dialog sends the user to battery-optimization or
 * ROM-specific settings, and two pending flags let onResume pick up each result when the user
 * returns.
 */
package com.fentador.cylaro.ui.activity;

import app.cylaro.adapter.GroupedBoxAdapter;

import app.notification.MessageGroup;
import app.notification.NotifListenerHelper;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.boxmess.BoxMessItem;
import com.fentador.cylaro.boxmess.BoxMessProvider;
import com.fentador.cylaro.boxmess.BoxMessServiceManager;
import com.fentador.cylaro.dialog.EnhancePermissionsDialog;
import com.fentador.cylaro.dialog.NotificationPermissionDialog;
import com.fentador.cylaro.mvp.persenter.NotificationGroupPresenter;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.BackgroundPermissionUtil;
import com.fentador.cylaro.tool.InterstitialAdManager;
import com.fentador.cylaro.tool.PermissionHelper;
import com.fentador.cylaro.tool.ThreadUtils;
import com.fentador.cylaro.tool.StringUtils;
import com.fentador.cylaro.tool.event.EventHelp;
import app.config.ConfigMMKV;
import app.brirenor.BoxMessPrefs;
import app.brirenor.NotificationLauncher;
import app.brirenor.RomChecker;
import app.hider.ActivityTracker;
import app.context.ContextExtensionsKt;
import contract.NotificationContract;
import listener.OnChildClickListener;
import listener.OnGroupEventListener;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.nativead.TPNativeBanner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's listener, the adapter's child and group listener, and the click handler
 * for the header icons. Every data callback funnels into updateEmptyState.
 */
public class BoxMessActivity extends BaseActivity<NotificationGroupPresenter> implements NotificationContract.OnNotificationListener, OnChildClickListener, OnGroupEventListener, View.OnClickListener {
    public static final String FROM_NOTIFICATION = "from_notification";
    /**
     * Read only by onNewIntent. When it is true, an intent delivered to a running instance
     * refreshes the list.
     */
    public static final String FLAG_REFRESH = "flag_refresh";
    /**
     * initPresenter reads it with a default of 1 and passes it to the presenter constructor.
     * launchBoxMess always puts 1.
     */
    public static final String FLAG_TYPE = "flag_type";

    /**
     * onActivityResult acts on a result only when it carries this code together with RESULT_OK.
     */
    public static final int REQUEST_CODE_BOX_MESS = 1001;

    /**
     * Set by onChildClick just before the item is opened, so onActivityResult can expand the same
     * group and drop the same item.
     */
    public BoxMessItem selectedItem;
    public int selectedGroupPosition;

    /**
     * Created on the first showPermissionDialog and reused afterwards. onResume and
     * onPermissionGranted null-check it before refreshing its rows.
     */
    public EnhancePermissionsDialog permissionDialog;

    /**
     * Holds the activity only through a weak reference, so work queued on this handler does not
     * keep a destroyed activity reachable.
     */
    public static class ActivityHandler extends Handler {
        public WeakReference<BoxMessActivity> wAct;

        public ActivityHandler(BoxMessActivity act) {
            wAct = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the activity has already been collected, the message is ignored.
            BoxMessActivity act = wAct.get();
            if(null == act){
                return;
            }
            switch (msg.what) {
            }
        }
    }

    public RecyclerView recyclerView;
    public GroupedBoxAdapter adapter;
    public RelativeLayout emptyLayout;
    public ImageView backButton;
    public ImageView settingsButton;
    public Button emptyButton;

    public String fromSource;
    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread, which is
     * the main thread for an activity field. handleItemClick posts through it.
     */
    public BoxMessActivity.ActivityHandler handler = new BoxMessActivity.ActivityHandler(this);
    /**
     * Created lazily and registered in initView. onDestroy unregisters it and sets it to null, so
     * it is never unregistered twice.
     */
    public BoxMessActivity.MessageReceiver refreshReceiver;
    public TextView tip;
    public TPNativeBanner mNativeAdView;
    public FrameLayout adContainer;
    /**
     * Stays 1 when the launch intent has no extras.
     */
    public int flagType = 1;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an explicit FLAG_REFRESH of true triggers a refresh. Other extras on the new intent
        // are not read, and fromSource keeps its first value.
        if (intent == null) {
            return;
        }
        boolean flag = intent.getBooleanExtra(FLAG_REFRESH, false);
        if (flag) {
            updateEmptyState();
        }
    }

    /**
     * 打开消息盒子页面
     *
     * @param context 上下文
     * @param from    来源标识
     * @param page    页面标识
     */
    public static void launchBoxMess(Context context, String from, String page) {
        // This method never clears messageBoxOpen. BoxMessActivity clears it 1000 ms after initView
        // through stopSuppression. On the guide path nothing in this class clears it.
        ReceiverState.Companion.getInstance().setMessageBoxOpen(true);

        // 检查通知权限, 没授予权限跳转到引导页面
        if(!NotifListenerHelper.isAccessEnabledAndRunning()){
            // The guide page receives both identifiers plus type 0. The page argument is forwarded
            // only on this path.
            Intent intent = new Intent(context, BoxMessGuideActivity.class);
            intent.putExtra("from", from);
            intent.putExtra("page", page);
            intent.putExtra("type", 0);
            context.startActivity(intent);
        }else{
            // The list page receives the source and FLAG_TYPE 1, but not the page identifier.
            Intent intent = new Intent(context, BoxMessActivity.class);
            intent.putExtra("from", from);
            intent.putExtra(FLAG_TYPE, 1);
            context.startActivity(intent);
        }
        // Runs 1000 ms later on the main looper whichever page was started. It resets only
        // lockPending and lockLaunched, not messageBoxOpen.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                clearReceiverFlags();
            }
        }, 1000);
    }

    /**
     * Resets only the pending and launched lock flags; messageBoxOpen is handled by
     * clearSuppressFlag.
     */
    public static void clearReceiverFlags() {
        ReceiverState.Companion.getInstance().setNeedLock(false);
        ReceiverState.Companion.getInstance().setLockLaunched(false);
    }

    private void checkActivityState() {
        if (!isFinishing()) {
            isDestroyed();
        }
    }

    /**
     * Builds a fresh native banner on each call. It does nothing once the activity is finishing or
     * destroyed, or when it has no window yet.
     */
    private void loadBannerAd() {
        if (isFinishing() || isDestroyed()) return;
        if (getWindow() == null) return;

        // banner ad unit id
        String adSourceStr = getString(R.string.tp_banner_boxmess);
        mNativeAdView = new TPNativeBanner(this);

        // Clearing the container first keeps exactly one banner view inside it.
        adContainer.removeAllViews();
        adContainer.addView(mNativeAdView);

        mNativeAdView.setAdListener(new BannerAdListener() {
            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                HashMap<String, Object> ad = new HashMap<>();
                ad.put("unit_type", tpAdInfo.adSourceName);
                ad.put("unit_id", tpAdInfo.adSourceId);
                // A banner click records the interstitial show time, marks the interstitial
                // pending, and raises messageBoxOpen again for whatever the click opens.
                EventHelp.INSTANCE.upload(BoxMessActivity.this, "ad_banner_click", ad);
                InterstitialAdManager adMgr = InterstitialAdManager.Companion.getInstance();
                adMgr.recordShowTime();
                adMgr.setPending(true);
                ReceiverState.Companion.getInstance().setMessageBoxOpen(true);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                final String name = tpAdInfo.adSourceName;
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                HashMap<String, Object> ad = new HashMap<>();
                ad.put("unit_type", tpAdInfo.adSourceName);
                ad.put("unit_id", tpAdInfo.adSourceId);
                ad.put("result", "suc");
                EventHelp.INSTANCE.upload(BoxMessActivity.this, "ad_banner_msbox_show", ad);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                // The container is hidden even when no error object arrives; only the event upload
                // needs tpAdError.
                adContainer.setVisibility(View.GONE);
                if (null != tpAdError) {
                    HashMap<String, Object> ad = new HashMap<>();
                    ad.put("result", "err-" + tpAdError.getErrorCode() + " msg:" + tpAdError.getErrorMsg());
                    EventHelp.INSTANCE.upload(BoxMessActivity.this, "ad_banner_load", ad);
                    tpAdError.getErrorMsg();
                }
            }

            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                // The load callback can arrive after the user has left, so views are touched only
                // while the activity is alive.
                if (isFinishing() || isDestroyed()) return;
                HashMap<String, Object> ad = new HashMap<>();
                ad.put("unit_type", tpAdInfo.adSourceName);
                ad.put("unit_id", tpAdInfo.adSourceId);
                ad.put("result", "suc");
                EventHelp.INSTANCE.upload(BoxMessActivity.this, "ad_banner_load", ad);
                mNativeAdView.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Auto-destroy is set before loadAd, and showAd is requested straight after the load call
        // using the unit id string.
        mNativeAdView.setAutoDestroy(true);
        mNativeAdView.loadAd(adSourceStr);
        mNativeAdView.showAd();
    }

    @Override
    public void onDataChanged() {
        updateEmptyState();
    }

    @Override
    public void onDataReloaded() {
        updateEmptyState();
    }

    @Override
    public void onChildClick(View itemView, RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        // Returns before the selection fields are touched, so a click with no presenter leaves the
        // last selection in place.
        if (presenter == null) {
            return;
        }
        selectedGroupPosition = groupPosition;
        selectedItem = presenter.getChild(groupPosition, childPosition);
        handleItemClick(selectedItem);
    }

    @Override
    public void onGroupUpdated(int groupPosition) {
        updateEmptyState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // selectedItem and selectedGroupPosition come from the last onChildClick, so a result with
        // no earlier child click does nothing.
        if (requestCode == REQUEST_CODE_BOX_MESS && resultCode == Activity.RESULT_OK) {
            if (selectedItem != null && presenter != null) {
                // The group is expanded before the item is removed from the provider.
                presenter.expandGroup(selectedGroupPosition);
                BoxMessProvider.removeWrapper(selectedItem);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If ActivityTracker does not report MainActivity as running, it is started first, so
        // closing this page still lands on the main screen. The page finishes in every case.
        if (!ActivityTracker.isActivityRunning(MainActivity.class.getName())) {
            Intent home = new Intent(this, MainActivity.class);
            startActivity(home);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finishActivity the event still goes to super, and super's return value is passed
        // through.
        if (item.getItemId() == android.R.id.home) {
            finishActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void readFromIntent(Intent intent) {
        if (intent != null) {
            // fromSource stays null when the extra is absent. The settings screen and the lock
            // request in onDestroy both use it.
            fromSource = intent.getStringExtra("from");
        }
    }

    @Override
    public NotificationGroupPresenter initPresenter() {
        // Falls back to flagType's default of 1 when the intent or its extras are missing.
        if (getIntent() != null && getIntent().getExtras() != null) {
            flagType = getIntent().getExtras().getInt(FLAG_TYPE, 1);
        }
        return new NotificationGroupPresenter(flagType);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.box_mess_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initRecyclerView();
        backButton = findViewById(R.id.back_icon);
        backButton.setOnClickListener(this);
        settingsButton = findViewById(R.id.settings_icon);
        settingsButton.setOnClickListener(this);
        emptyButton = findViewById(R.id.btn_read);
        tip = findViewById(R.id.tip);
        tip.setOnClickListener(v -> showPermissionDialog());
        emptyLayout = findViewById(R.id.empty_layout);
        // The empty layout starts hidden and is shown again right below if there are no groups.
        // updateEmptyState then settles it for good.
        emptyLayout.setVisibility(View.GONE);

        adContainer = findViewById(R.id.ad_container);

        if (presenter.getGroupCount() == 0) {
            showEmptyLayout();
        }
        getIntent().getBooleanExtra(FLAG_REFRESH, false);
        if (null == refreshReceiver) {
            refreshReceiver = new BoxMessActivity.MessageReceiver();
        }
        setBackground();

        // Registration names a permission string, so only senders holding that permission reach
        // the receiver. Android 13 and later also takes an explicit export flag.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fentador.cylaro.boxmess_data_changed");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(refreshReceiver, intentFilter, "com.fentador.cylaro.boxmess.permission.COMMON", null, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(refreshReceiver, intentFilter, "com.fentador.cylaro.boxmess.permission.COMMON", null);
        }

        readFromIntent(getIntent());
        updateEmptyState();

        // Counts distinct packages and sums the numeric countText values. For groups with packages
        // a, a, b and counts "3", "", "2", msg_num is 5 and msg_app is 2. A non-numeric count
        // would make parseInt throw.
        List<MessageGroup> list = presenter.getGroups();
        List<String> pkgList = new ArrayList<>();
        int countMsd = 0;
        for (MessageGroup e : list) {
            if (!pkgList.contains(e.pkg)) {
                pkgList.add(e.pkg);
            }
            if (!StringUtils.isEmpty(e.countText)) {
                countMsd += Integer.parseInt(e.countText);
            }
        }
        HashMap<String, Object> m = new HashMap<>();
        m.put("msg_num", countMsd);
        m.put("msg_app", pkgList.size());
        EventHelp.INSTANCE.upload(this, "msgbox_list_show", m);

        // create may return null, and the dialog is shown only when it does not.
        NotificationPermissionDialog dialog = NotificationPermissionDialog.Companion.create(this, NotificationPermissionDialog.TYPE_NONE);
        if (null != dialog) {
            dialog.show();
        }

        // Clears the messageBoxOpen flag that launchBoxMess raised. This runs 1000 ms after the
        // view is built.
        ThreadUtils.runOnMainThreadDelayed(() -> {
            stopSuppression();
        }, 1000);
    }

    /**
     * A new dialog whose confirm action starts requestBackgroundPermissions is created once. Every
     * branch ends with updateVisibility, so the rows match the current permission state whether
     * the dialog is new, already showing, or reshown.
     */
    public final void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new EnhancePermissionsDialog(this, false, () -> {
                requestBackgroundPermissions();
            });
            permissionDialog.setFrom("banner_msg");
            permissionDialog.show();
            permissionDialog.updateVisibility();
        } else {
            if (permissionDialog.isShowing()) {
                permissionDialog.updateVisibility();
            } else {
                permissionDialog.show();
                permissionDialog.updateVisibility();
            }
        }
    }

    public final void showEmptyLayout() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the preference counter side, the provider and the presenter in that order. The
     * adapter is refreshed with the now-empty groups, and the empty layout is shown even when
     * there is no presenter.
     */
    public void cleanAllNotification(View btn) {
        BoxMessPrefs.incrementNotiVisiSize();
        BoxMessProvider.clearNotifications();
        if (presenter != null) {
            presenter.clearGroups();

            if (null != adapter) {
                adapter.refreshData(presenter.getGroups(), false);
            }
        }
        showEmptyLayout();
        HashMap<String, Object> m = new HashMap<>();
        m.put("type", "clean_all");
        EventHelp.INSTANCE.upload(this, "msgbox_list_click", m);
        // An interstitial is requested after the clear and the event upload.
        InterstitialAdManager.Companion.getInstance().showAd(this, "ad_insert_msgbox_show");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_icon) {
            onBackPressed();
        } else if (id == R.id.settings_icon) {
            // The settings page opens right after the interstitial request, and it receives
            // fromSource.
            InterstitialAdManager.Companion.getInstance().showAd(this, "ad_insert_msgbox_show");
            BoxMessSettingActivity.open(getContext(), fromSource);
            HashMap<String, Object> m = new HashMap<>();
            m.put("type", "sets");
            EventHelp.INSTANCE.upload(this, "msgbox_list_click", m);
        }
    }

    public final void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        // The adapter is created only once over the presenter's groups. Later calls only reattach
        // it and its listeners.
        if (adapter == null) {
            adapter = new GroupedBoxAdapter(this, presenter.getGroups());
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Change animations are turned off, so the full notifyDataSetChanged refreshes redraw rows
        // without cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0);

        adapter.setOnChildClickListener(this);
        adapter.setOnGroupEventListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field after unregistering keeps a second unregisterReceiver from throwing on
        // an unknown receiver.
        if (null != refreshReceiver) {
            unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }

        if(mNativeAdView != null){
            mNativeAdView.onDestroy();
            adContainer.removeAllViews();
            mNativeAdView = null;
        }

        // A lock is requested only when private messages are disabled and the page was opened with
        // the source "sp_notification".
        if (!BoxMessServiceManager.isPrivateMsgEnabled()) {
            if ("sp_notification".equals(fromSource)) {
                ReceiverState.Companion.getInstance().requestLock("message_sp_notification");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // After 1500 ms the battery tip is shown while the app is still subject to battery
        // optimization. The same task resets the app-permission-settings flag that
        // requestBackgroundPermissions set.
        tip.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!ContextExtensionsKt.isIgnoringBatteryOptimizations(BoxMessActivity.this)){
                    tip.setVisibility(View.VISIBLE);
                }else{
                    tip.setVisibility(View.GONE);
                }

                ConfigMMKV.INSTANCE.setAppPermissionSettings(false);
            }
        }, 1500);

        // Set before the ROM permission screens open. On return the dialog is refreshed, and
        // success is logged only if background permission is now held.
        if (pendingPermissionCheck) {
            if(permissionDialog != null){
                permissionDialog.updateVisibility();
            }

            pendingPermissionCheck = false;
            if (BackgroundPermissionUtil.INSTANCE.hasBackgroundPermission(BoxMessActivity.this)) {
                HashMap<String, Object> eventInfo = EventParams.of("page", "banner_msg", "type", "back_run");
                EventHelp.INSTANCE.uploadWithAppContext("applock_auth_sup_suc", eventInfo);
            }
        }
        // Handles the return from the battery screen. Because this block runs after the permission
        // block, a pendingPermissionCheck set here is consumed on the next resume, after the ROM
        // screen closes.
        if (pendingBatteryCheck) {
            if(permissionDialog != null){
                permissionDialog.updateVisibility();
            }

            pendingBatteryCheck = false;
            // Checks the battery result and logs it 1000 ms later, not immediately.
            ThreadUtils.runOnMainThreadDelayed(this::onPermissionGranted, 1000);
            if (!BackgroundPermissionUtil.INSTANCE.hasBackgroundPermission(BoxMessActivity.this)) {
                if (RomChecker.isRom("MIUI")) {
                    pendingPermissionCheck = true;
                    PermissionHelper.INSTANCE.openXiaomiPermissionEditor(this);
                } else if(RomChecker.isRom("VIVO")) {
                    pendingPermissionCheck = true;
                    PermissionHelper.INSTANCE.openVivoPermissionSettings(this);
                }
            }
        }
    }

    /**
     * Reads the battery state through the application context. It logs power_save only when
     * optimization is ignored, and it always refreshes the dialog.
     */
    public final void onPermissionGranted() {
        Context context = BaseApp.getAppContext();
        if (ContextExtensionsKt.isIgnoringBatteryOptimizations(context)) {
            HashMap<String, Object> eventInfo = EventParams.of("page", "banner_msg", "type", "power_save");
            EventHelp.INSTANCE.uploadWithAppContext("applock_auth_sup_suc", eventInfo);
        }

        if (permissionDialog != null) {
            permissionDialog.updateVisibility();
        }
    }

    /**
     * Both flags are set just before leaving for a system screen and cleared by onResume. They
     * stay true until the next resume.
     */
    public boolean pendingBatteryCheck = false;
    public boolean pendingPermissionCheck = false;

    /**
     * Handles the battery step first. Only once optimization is already ignored does it move on to
     * the MIUI or VIVO background screen. On other ROMs, or below Android M, nothing opens.
     */
    private void requestBackgroundPermissions() {
        if(!ContextExtensionsKt.isIgnoringBatteryOptimizations(BoxMessActivity.this)){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                pendingBatteryCheck = true;
                // messageBoxOpen and the app-permission-settings flag are raised before leaving for
                // the system screen. The delayed task in onResume resets the settings flag 1500 ms
                // after returning.
                ReceiverState.Companion.getInstance().setMessageBoxOpen(true);
                ConfigMMKV.INSTANCE.setAppPermissionSettings(true);
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // The package: URI targets this app, so the system asks about this package only.
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                startActivity(intent);
            }
        }else{
            if (!BackgroundPermissionUtil.INSTANCE.hasBackgroundPermission(BoxMessActivity.this)) {
                if (RomChecker.isRom("MIUI")) {
                    pendingPermissionCheck = true;
                    PermissionHelper.INSTANCE.openXiaomiPermissionEditor(this);
                } else if(RomChecker.isRom("VIVO")) {
                    pendingPermissionCheck = true;
                    PermissionHelper.INSTANCE.openVivoPermissionSettings(this);
                }
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onOptionGroupClicked(View view, int groupPosition) {
        // Toggles the group's selected state, lets the presenter apply it, and then reloads the
        // adapter. The event reports the state after toggling, so a group that becomes selected
        // logs "expand".
        if (presenter == null) {
            return;
        }

        MessageGroup group = presenter.getGroup(groupPosition);

        if (null != group) {
            // An interstitial is requested on every fold or expand of an existing group.
            InterstitialAdManager.Companion.getInstance().showAd(this, "ad_insert_msgbox_show");
            group.selected = !group.selected;
            presenter.toggleGroup(group);
            adapter.updateData(presenter.getGroups());
            adapter.notifyDataSetChanged();
            HashMap<String, Object> ad = new HashMap<>();
            ad.put("type", group.selected ? "expand" : "fold");
            EventHelp.INSTANCE.upload(this, "msgbox_list_click", ad);
        }
    }

    @Override
    public void onChildInserted(int childPosition) {
        updateEmptyState();
    }

    @Override
    public void onChildRemoved(int childPosition) {
        updateEmptyState();
    }

    public final void updateEmptyState() {
        // With no groups the read button is hidden and the empty layout shown; otherwise the
        // reverse. Both paths refresh the adapter.
        if (presenter.getGroupCount() == 0) {
            emptyButton.setVisibility(View.GONE);
            showEmptyLayout();
        } else {
            emptyButton.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        refreshAdapter();
    }

    public void refreshAdapter() {
        // Can run before initView has built the list, such as from an early broadcast or
        // onNewIntent, so the list and adapter are created on demand.
        if (recyclerView == null) {
            initRecyclerView();
        }

        if (adapter == null) {
            adapter = new GroupedBoxAdapter(this, presenter.getGroups());
        }

        // A first attach only sets the adapter. Otherwise the adapter is given the presenter's
        // current groups and fully redrawn.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateData(presenter.getGroups());
            adapter.notifyDataSetChanged();
        }
    }

    public final void handleItemClick(BoxMessItem item) {
        if (item == null) return;

        // The item leaves the provider before it is opened, so it disappears from the box even if
        // sending its intent fails.
        BoxMessProvider.removeWrapper(item);

        // Posting defers the open until the current click dispatch finishes.
        handler.post(() -> openMessageIntent(item));
    }

    public final void openMessageIntent(BoxMessItem wrapper) {
        HashMap<String, Object> m = EventParams.of("type", "open");
        EventHelp.INSTANCE.upload(this, "msgbox_list_click", m);
        // The item's content intent and package name are captured on the main thread. The send
        // then runs on a ThreadUtils worker.
        PendingIntent pendingIntent = wrapper.contentIntent;
        String appName = wrapper.packageName;
        ThreadUtils.execute(() -> sendPendingIntent(pendingIntent, appName));
    }

    public final void sendPendingIntent(PendingIntent pendingIntent, String AppName) {
        // Runs on the worker thread with this activity as the context and the package name as the
        // fallback argument.
        NotificationLauncher.sendOrLaunch(this, pendingIntent, AppName);
    }

    public static void stopSuppression() {
        clearSuppressFlag();
    }

    /**
     * Any exception from the shared state is printed and swallowed, so the delayed task that calls
     * this never throws.
     */
    public static void clearSuppressFlag() {
        try {
            ReceiverState.Companion.getInstance().setMessageBoxOpen(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inner, not static, so it reaches the activity's presenter directly. It is registered and
     * unregistered alongside the activity.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            Bundle bundle = intent.getExtras();
            if (bundle == null) return;
            // Read through the narrower BasePresenter type only to skip broadcasts that arrive
            // before a presenter exists.
            BasePresenter presenter = BoxMessActivity.this.presenter;
            if (presenter == null) return;

            // A missing key_type becomes -1 and matches no case. A missing key_position becomes 0.
            int key = bundle.getInt("key_type", -1);
            int position = bundle.getInt("key_position");

            switch (key) {
                case 1:
                    // Insert, remove and update each require a BoxMessItem under key_model, and
                    // anything else is ignored. The presenter then fires the callbacks that
                    // refresh the list.
                    Parcelable model = bundle.getParcelable("key_model");
                    if (model != null && model instanceof BoxMessItem) {
                        // This relies on initPresenter always returning a
                        // NotificationGroupPresenter.
                        BoxMessActivity.this.presenter.insertNotification((BoxMessItem) model, position);
                    }
                    break;
                case 2:
                    Parcelable model2 = bundle.getParcelable("key_model");
                    if (model2 != null && model2 instanceof BoxMessItem) {
                        BoxMessActivity.this.presenter.removeNotification((BoxMessItem) model2, position);
                    }
                    break;
                case 3:
                    Parcelable model3 = bundle.getParcelable("key_model");
                    if (model3 != null && model3 instanceof BoxMessItem) {
                        BoxMessActivity.this.presenter.updateNotification((BoxMessItem) model3, position);
                    }
                    break;
                case 4:
                    // Clearing needs no model or position.
                    BoxMessActivity.this.presenter.clearAll();
                    break;
            }
        }
    }
}
