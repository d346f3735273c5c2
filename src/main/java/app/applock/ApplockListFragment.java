/*
 * Shows the app-lock page: a grouped list of installed apps with lock switches driven by a
 * BrireNorPresenter, plus a header and a mask that cover the list while locking is off. onCreate
 * builds and attaches the presenter, schedules the lock service start and registers with
 * AppListManager. Depending on the lock flag and the granted permissions, it may also show an
 * AuthDialog. The contract callbacks onDataLoaded and refreshGroups build or refresh the
 * AppGroupAdapter. Before a switch is flipped or locking is turned on, checkPermissionsAndTip
 * checks the needed permissions and opens a tip dialog if any is missing. onResume re-syncs the
 * mask and, after a delay, shows or hides the banner that opens the shared
 * EnhancePermissionsDialog.
 */
package app.applock;

import app.cylaro.adapter.AppGroupAdapter;
import app.cylaro.adapter.RecyclerAdapter;

import app.applock2.AppListManager;

import app.brirenor.FeatureChecker;
import app.brirenor.GuideNavigator;

import app.config.ConfigMMKV;

import app.context.ContextExtensionsKt;

import app.download.model.AppItem;
import app.download.model.FatherGroupBean;

import app.notification.NotifListenerHelper;

import app.recycler.AppCheckViewHolder;

import contract.BoxLockContract;

import decoration.GroupDecoration;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.base.BaseFragment;
import com.fentador.cylaro.dialog.AuthDialog;
import com.fentador.cylaro.dialog.EnhancePermissionsDialog;
import com.fentador.cylaro.mvp.persenter.BrireNorPresenter;
import com.fentador.cylaro.pattern.BrireNorProvider;
import com.fentador.cylaro.protectapp.BrireNorCheckService;
import com.fentador.cylaro.tool.AlarmClockUtil;
import com.fentador.cylaro.tool.BackgroundPermissionUtil;
import com.fentador.cylaro.tool.PermissionHelper;
import com.fentador.cylaro.tool.VibrationHelper;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.ui.activity.BoxMessGuideActivity;
import com.fentador.cylaro.ui.activity.MainActivity;

import device.DeviceChecker;

import java.util.HashMap;

/**
 * 应用锁列表页面  显示手机应用
 */
public class ApplockListFragment extends BaseFragment implements BoxLockContract.View, AppListManager.ChangeListener, EnhancePermissionsDialog.EnableListener {

    /**
     * Action handed to BrireNorCheckService whenever the lock service is started from this page.
     */
    public static final String ACTION_START_SERVICE = "action_brirenor_start_service";

    /**
     * Covers the list while locking is off; updateLockViews shows it together with lockLayout
     * whenever the lock flag is false.
     */
    public View maskView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    /**
     * initHeader reads presenter.isLockEnabled(), so the presenter created in onCreate must exist
     * before initView runs.
     */
    public BrireNorPresenter presenter;
    /**
     * Stays null until setupList builds it; once set, setupList returns early and later data goes
     * through refreshData.
     */
    public AppGroupAdapter adapter;

    public TextView bannerText;

    // ======== 锁相关按钮/弹窗 ========
    public View lockLayout;


    // 统计
    public Integer appCount = 0;
    /**
     * Totals computed by setupList and only reported in the applock_list_show event, where
     * lockCount is sent as 0 while locking is off.
     */
    public Integer lockCount = 0;

    /**
     * Guards against re-entry while toggleItemLock runs; it is set back to true right after that
     * synchronous call returns.
     */
    public boolean clickEnabled = true;
    /**
     * tipDialog is built lazily by showTip and then reused; tipDialogSecond is only built by
     * onCreate when locking is off but the listener or exact-alarm permission is missing.
     */
    public AuthDialog tipDialog, tipDialogSecond;
    public EnhancePermissionsDialog pageDialog;
    /**
     * pendingTip holds the page key last handed to a tip dialog, such as "edit_lock" or
     * "start_home"; currentPage holds the key last passed to showPageDialog.
     */
    public String pendingTip = "", currentPage = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brirenor_groups;
    }

    @Override
    public void initView() {
        View view = getRootView();

        // Layout
        maskView = view.findViewById(R.id.i_havent_permission);
        recyclerView = view.findViewById(R.id.recycle);
        progressBar = view.findViewById(R.id.pb);
        bannerText = view.findViewById(R.id.brirenor_banner_baidu_text);
        // The banner opens the permission page dialog with the "banner_applock" key; whether the
        // banner is visible is decided later in onResume.
        bannerText.setOnClickListener(v -> onBannerClick(v));
        // 锁相关控件
        initHeader(view);

    }

    private void onBannerClick(View view) {
        showPageDialog("banner_applock");
    }

    /**
     * Static pass-throughs; the anonymous dialog listeners below use getBannerText and showPage to
     * reach this fragment's members.
     */
    public static void applyLockViews(ApplockListFragment fragment, boolean enable) {
        fragment.updateLockViews(enable);
    }

    public static void applyLockOpen(ApplockListFragment fragment, boolean isOpen) {
        fragment.setLockOpen(isOpen);
    }

    public static void showPage(ApplockListFragment fragment, String page) {
        fragment.showPageDialog(page);
    }

    public static TextView getBannerText(ApplockListFragment fragment) {
        return fragment.bannerText;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is attached and initialized before the listener registration and the
        // permission check, since isLockEnabled and the onChanged callback both use it.
        presenter = new BrireNorPresenter(getContext());
        presenter.attachView(this);
        presenter.init();

        // 启动应用锁服务
        scheduleServiceStart();

        // 监听数据变化
        AppListManager.getInstance().addListener(this);

        // With locking on, type 2 shows the "start_home" tip if any permission is missing. If all
        // are granted but battery or background permission is not, it shows the "app_start" page
        // dialog instead.
        if (presenter.isLockEnabled()) {
            checkPermissionsAndTip(true, 2);
        } else {
            // With locking off, a reminder is only considered when NotifListenerHelper reports
            // access enabled and running; the listener flag or the exact-alarm permission then
            // decides.
            if (NotifListenerHelper.isAccessEnabledAndRunning()) {
                boolean notif = !NotifListenerHelper.isListenerEnabled();
                // The exact-alarm check only applies on API levels strictly between R (30) and
                // UPSIDE_DOWN_CAKE (34), that is 31 to 33.
                boolean e = Build.VERSION.SDK_INT > Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !AlarmClockUtil.INSTANCE.hasExactAlarmPermission(getContext());
                if (notif || e) {
                    // Type 1 AuthDialog. Confirming flags MainActivity as waiting for a permission
                    // return and opens BoxMessGuideActivity with type 1, page "brireNor" and from
                    // "from_main". The casts require the host to be MainActivity.
                    tipDialogSecond = AuthDialog.create(getContext(), 1).setListener(new AuthDialog.AuthListener() {
                        @Override
                        public void onConfirm() {

                            ((MainActivity) requireActivity()).waitingPermissionReturn = true;
                            Intent intent = new Intent((MainActivity)requireActivity(), BoxMessGuideActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("page", "brireNor");
                            MainActivity activity = (MainActivity) requireActivity();
                            MainActivity sameActivity = (MainActivity) requireActivity();
                            intent.putExtra("from", "from_main");
                            ((MainActivity)requireActivity()).startActivity(intent);
                        }

                        // After dismissal, the "auth_nec" page dialog follows only while the
                        // banner is visible; onResume makes it visible when battery or background
                        // permission is missing.
                        @Override
                        public void onDismiss() {
                            if (ApplockListFragment.getBannerText(ApplockListFragment.this).getVisibility() == View.VISIBLE) {
                                showPage(ApplockListFragment.this, "auth_nec");
                            }
                        }
                    });
                    // pendingTip is set before updatePage so it matches what the dialog shows.
                    pendingTip = "start_home";
                    tipDialogSecond.updatePage(pendingTip);
                    tipDialogSecond.show();
                }
            }
        }
    }

    /**
     * Starts the service one second later, but only when readLockStatus returns 1. An exception
     * while reading the status skips the start entirely. The Handler binds to the calling thread's
     * looper.
     */
    public final void scheduleServiceStart() {
        try {
            if (BrireNorProvider.readLockStatus() == 1) {
                new Handler().postDelayed(this::startLockService, 1000);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from AppListManager so onChanged no longer reaches this fragment's
        // presenter, and unregisters the presenter's load receiver before the base teardown.
        AppListManager.getInstance().removeListener(this);
        presenter.unregisterLoadReceiver();
        super.onDestroy();
    }

    
    
    /**
     * Builds the list once. It returns if the adapter exists or the RecyclerView is not bound yet;
     * in that case adapter stays null, so the next onDataLoaded calls this again.
     */
    public final void setupList() {
        if (adapter != null) return;

        if (recyclerView == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AppGroupAdapter(getContext(), presenter.getCurrentGroups());
        recyclerView.setAdapter(adapter);

        GroupDecoration decoration = new GroupDecoration(adapter);
        recyclerView.addItemDecoration(decoration);

        // Child clicks arrive at onAppSwitchClick with the group and child positions.
        adapter.setOnChildClickListener(this::onAppSwitchClick);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recycler, int state) {
            }
        });

        recyclerView.setVisibility(View.VISIBLE);

        // Every child counts as an app, and the group titled with the locked_apps string gives the
        // lock count. For example, groups of 3 locked and 12 other apps give appCount 15 and
        // lockCount 3.
        int apps = 0;
        int offLocks = 0;
        for (FatherGroupBean group : presenter.getCurrentGroups()) {
            apps = apps + group.children.size();
            if (getResources().getString(R.string.locked_apps).equals(group.title)) {
                offLocks = group.children.size();
            }
        }

        lockCount = offLocks;
        appCount = apps;
    }

    /**
     * Returns the presenter's search flag, which resetLockState clears.
     */
    public boolean isBrireNorOn() {
        return presenter.searching;
    }

    /**
     * peekDecorView returns null while the window has no decor yet, and then nothing is hidden;
     * getActivity() must be non-null here.
     */
    public final void hideKeyboard() {
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    
    /**
     * Called from the delayed start in onCreate and from setLockOpen(true), each time with
     * ACTION_START_SERVICE.
     */
    public final void startLockService() {
        BrireNorCheckService.enqueueLiveWorker(getContext(), ACTION_START_SERVICE);
    }

    
    
    public final void onAppSwitchClick(View view, RecyclerView.ViewHolder vh, int groupPosition, int childPosition) {
        // Any missing permission shows the "edit_lock" tip (type 1) and leaves the switch
        // unchanged.
        if (checkPermissionsAndTip(true, 1)) {
            return;
        }
        if (clickEnabled) {
            clickEnabled = false;
            // toggleItemLock returns the updated item. Only this holder is rebound and its
            // checkbox animated; the adapter is not refreshed.
            AppItem item = presenter.toggleItemLock(groupPosition, childPosition);
            clickEnabled = true;
            ((AppCheckViewHolder) vh).bindGroup(item);
            playSwitchAnimation(((AppCheckViewHolder) vh).checkBox);

            HashMap<String, Object> map = new HashMap<>();
            map.put("app_name", item.label);
            // A priority of 1 after the toggle is reported as switched on, and any other value as
            // off.
            EventHelp.INSTANCE.upload(getContext(), item.priority == 1 ? "applock_list_switch_on" : "applock_list_switch_off", map);
        }
    }

    
    public final void playSwitchAnimation(View checkBox) {
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.switch_rotate);
        // setFillAfter keeps the rotated end state on the checkbox; a short vibration accompanies
        // the animation.
        anim.setFillAfter(true);
        checkBox.startAnimation(anim);
        VibrationHelper.INSTANCE.vibrateShort(requireContext());
    }

    @Override
    public void onDataLoaded(boolean isInit) {
        final RecyclerAdapter authAdapter = adapter;
        // The first load, or any load with no adapter yet, builds the list; later loads swap the
        // data with refreshData(..., false).
        if (isInit || authAdapter == null) setupList();
        else adapter.refreshData(presenter.getCurrentGroups(), false);
        View recyclerView = this.progressBar;
        if (recyclerView == null) {
            return;
        }
        // The progress bar is hidden after either path, unless views are not bound yet.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void refreshGroups() {
        // Passes true, unlike onDataLoaded's false; ignored until both the groups and the adapter
        // exist.
        if (presenter.getCurrentGroups() != null && adapter != null) {
            adapter.refreshData(presenter.getCurrentGroups(), true);
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }


    // ======== 锁相关初始化 ========

    public final void initHeader(View view) {
        // lockLayout
        lockLayout = view.findViewById(R.id.brirenor_layout);
        // The lock flag is read once here for the initial header state; onResume re-applies it on
        // each resume.
        boolean lockOpen = presenter.isLockEnabled();

        // Logs the click first. If GuideNavigator opens a guide, MainActivity is flagged to wait
        // for the permission return. Otherwise locking turns on only when no permission is
        // missing; with type 1 a missing one shows the "edit_lock" tip instead.
        lockLayout.findViewById(R.id.brirenor_functin1).setOnClickListener(new View.OnClickListener() {
            @Override 
            public void onClick(View view) {
                HashMap<String, Object> map = new HashMap<>();
                EventHelp.INSTANCE.upload(getContext(), "applock_list_guide_click", map);
                boolean openGuide = GuideNavigator.checkServiceAndGuide(getActivity(), "app_lock");
                if (openGuide) {
                    ((MainActivity)requireActivity()).waitingPermissionReturn = true;
                } else {
                    if (!checkPermissionsAndTip(true, 1)) {
                        updateLockViews(true);
                        setLockOpen(true);
                    }
                }
            }
        });

        // 初始状态
        updateLockViews(lockOpen);
    }

    /**
     * Returns true when usage access, overlay, the notification listener, exact alarm (API 31–33)
     * or notification permission is missing. With showTip set, a missing one opens the tip dialog:
     * "edit_lock" for type 1 and "start_home" otherwise. When none is missing, the tip dialog is
     * dismissed. For types other than 1, the "app_start" page dialog then opens if background
     * permission or battery-optimization exemption is missing.
     */
    public boolean checkPermissionsAndTip(Boolean showTip, int type) {
        boolean tip = !DeviceChecker.hasUsageAccess(BaseApp.getAppContext());
        if (!FeatureChecker.hasOverlayPermission(BaseApp.instance.getApplicationContext())) {
            tip = true;
        }
        if (!NotifListenerHelper.isListenerEnabled()) {
            tip = true;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !AlarmClockUtil.INSTANCE.hasExactAlarmPermission(getContext())) {
            tip = true;
        }
        // Any notification permission state other than 0 counts as missing.
        if (PermissionHelper.INSTANCE.getNotificationPermissionState(requireContext()) != 0) {
            tip = true;
        }

        if (tip) {
            if (showTip) {
                showTip(type == 1 ? "edit_lock" : "start_home");
            }
        } else {
            if (tipDialog != null && tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            if (showTip && type != 1
                    && (!BackgroundPermissionUtil.INSTANCE.hasBackgroundPermission(BaseApp.instance.getApplicationContext())
                    || !ContextExtensionsKt.isIgnoringBatteryOptimizations(BaseApp.instance.getApplicationContext()))) {
                showPageDialog("app_start");
            }
        }
        return tip;
    }


    public final void setLockOpen(boolean isOpen) {
        // Stores the flag through the presenter and starts the service only when opening; closing
        // does not stop it here.
        presenter.setLockEnabled(isOpen);
        if (isOpen) {
            startLockService();
        }
        refreshActivityState();
    }

    public final void updateLockViews(boolean enable) {
        // Header and mask both hide when enabled and show when disabled, so the list is only
        // uncovered while locking is on.
        lockLayout.setVisibility(enable ? View.GONE : View.VISIBLE);
        maskView.setVisibility(enable ? View.GONE : View.VISIBLE);
    }


    /**
     * Showing tip dialogs get an empty page key rather than being dismissed.
     */
    public void dismissTips() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.updatePage("");
        }
        if (tipDialogSecond != null && tipDialogSecond.isShowing()) {
            tipDialogSecond.updatePage("");
        }
    }

    public void dismissPageDialog() {
        if (pageDialog != null && pageDialog.isShowing()) {
            // Only a showing page dialog re-evaluates its visibility; a hidden one is left alone.
            pageDialog.updateVisibility();
        }
    }

    @Override
    public void finishActivity() {
    }

    /**
     * Leaves search mode by clearing the flag, reloading and refreshing the list. Does nothing
     * when not searching or before the list exists.
     */
    public void resetLockState() {
        hideKeyboard();
        if (presenter.searching && adapter != null) {
            presenter.searching = false;
            presenter.loadApps(false);
            adapter.refreshData(presenter.getCurrentGroups(), false);
        }
    }

    public void filterApps(String text) {
        if (presenter != null) {
            // Ignored until onCreate has created the presenter.
            presenter.searchApps(text);
        }
    }

    /**
     * tipDialog is created once, so its confirm handler keeps the page passed on the first call.
     * Later calls only change the page shown, via updatePage.
     */
    public void showTip(String page) {
        if (tipDialog == null) {
            tipDialog = AuthDialog.create(getContext(), 0).setListener(new AuthDialog.AuthListener() {
                @Override
                public void onConfirm() {
                    ((MainActivity)requireActivity()).waitingPermissionReturn = true;
                    ((MainActivity)requireActivity()).checkPermissionsForPage(page);
                }

                @Override
                public void onDismiss() {
                    if (ApplockListFragment.getBannerText(ApplockListFragment.this).getVisibility() == View.VISIBLE) {
                        showPage(ApplockListFragment.this, "auth_nec");
                    }
                }
            });
        }

        pendingTip = page;
        tipDialog.updatePage(pendingTip);
        tipDialog.show();
    }

    /**
     * Records the source key and creates the dialog on first use. In every case it sets the key
     * and calls updateVisibility once the dialog is showing.
     */
    public final void showPageDialog(String page) {
        currentPage = page;
        if  (pageDialog == null) {
            pageDialog = new EnhancePermissionsDialog(requireContext(), false, this);
            pageDialog.setFrom(page);
            pageDialog.show();
            pageDialog.updateVisibility();
        } else {
            pageDialog.setFrom(page);
            if (pageDialog.isShowing()) {
                pageDialog.updateVisibility();
            } else {
                pageDialog.show();
                pageDialog.updateVisibility();
            }
        }
    }

    @Override
    public void onEnable() {
        ((MainActivity)requireActivity()).waitingPermissionReturn = true;
        ((MainActivity)requireActivity()).requestBatteryOptimizationExemption();
    }

    public final void refreshActivityState() {
        boolean isMain = getActivity() instanceof MainActivity;

    }

    @Override
    public void onChanged() {
        if (presenter != null) {
            presenter.loadApps(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            boolean open = presenter.isLockEnabled();
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("status", open ? "switch_on" : "switch_off");
            map1.put("lock_sum", open ? lockCount : 0);
            map1.put("app_sum", appCount);
            EventHelp.INSTANCE.upload(getContext(), "applock_list_show", map1);

            if (!open) {
                HashMap<String, Object> map2 = new HashMap<>();
                EventHelp.INSTANCE.upload(getContext(), "applock_list_guide_show", map2);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the header and mask with the stored lock flag on every resume.
        updateLockViews(presenter.isLockEnabled());
        refreshActivityState();
        // After 1.5 s, shows the banner when battery-optimization exemption or background
        // permission is missing and hides it otherwise, then sets the app-permission-settings flag
        // to false.
        bannerText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ContextExtensionsKt.isIgnoringBatteryOptimizations(BaseApp.getAppContext()) || !BackgroundPermissionUtil.INSTANCE.hasBackgroundPermission(BaseApp.instance.getApplicationContext())) {
                    bannerText.setVisibility(View.VISIBLE);
                } else {
                    bannerText.setVisibility(View.GONE);
                }
                ConfigMMKV.INSTANCE.setAppPermissionSettings(false);
            }
        }, 1500L);
    }

}
