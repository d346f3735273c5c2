/*
 * Hosts the two-tab home screen: a ViewPager whose page 0 is a HomeFragment for files and whose
 * page 1 is an ApplockListFragment, with a search overlay, several dialogs and the permission
 * flows around them. initView wires the views, registers with EventBus, and chooses between the
 * first-use guide and the storage check before starting remote fetches. onResume finishes any trip
 * to system settings through the notifPending, batteryOptPending and vendorSettingsPending flags.
 * Presenter callbacks report whether existing data was found and either refresh the first tab or
 * post a MigrationStartEvent. This activity receives that event itself and runs a
 * FileMigrationManager task, whose progress returns through onMigrationProgress.
 */
package com.fentador.cylaro.ui.activity;

import app.applock.ApplockListFragment;
import app.applock.HomeFragment;

import kotlin.Unit;

import app.notification.NotifListenerHelper;

import androidx.core.app.NotificationManagerCompat;

import event.BusEvent;
import events.CleanupCompletedEvent;
import events.LockListRefreshEvent;
import events.MigrationStartEvent;
import events.PermissionCheckEvent;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.R;
import com.arialyy.aria.core.Aria;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.base.BaseUi;
import com.fentador.cylaro.data.FileOperationScheduleBean;
import com.fentador.cylaro.data.room.AppDatabaseKt;
import com.fentador.cylaro.dialog.ConformDialog;
import com.fentador.cylaro.dialog.DeleteAppDialog;
import com.fentador.cylaro.dialog.EnterDialog;
import com.fentador.cylaro.dialog.FileMigrationScheduleDialog;
import com.fentador.cylaro.dialog.NotificationPermissionDialog;
import com.fentador.cylaro.dialog.OldFileRecoveryDialog;
import com.fentador.cylaro.dialog.PermissionDialog;
import com.fentador.cylaro.dialog.QuitDialog;
import com.fentador.cylaro.dialog.RatingDialog;
import com.fentador.cylaro.dialog.UpgradeTipsDialog;
import com.fentador.cylaro.importfile.manager.MediaStoreManager;
import com.fentador.cylaro.mvp.persenter.PictureDataPresenter;
import com.fentador.cylaro.network.data.AppConfig;
import com.fentador.cylaro.network.data.AppConfig2;
import com.fentador.cylaro.network.data.AppInfo;
import com.fentador.cylaro.pattern.BrireNorProvider;
import com.fentador.cylaro.protectapp.BrireNorCheckService;
import com.fentador.cylaro.protectapp.fileexport.DataCollationWorker;
import com.fentador.cylaro.protectapp.fileexport.FileMigrationManager;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.service.DownloadService;
import com.fentador.cylaro.tool.AlarmClockUtil;
import com.fentador.cylaro.tool.BackgroundPermissionUtil;
import com.fentador.cylaro.tool.DownloadUtil;
import com.fentador.cylaro.tool.InterstitialAdManager;
import com.fentador.cylaro.tool.KeyboardHeightWatcher;
import com.fentador.cylaro.tool.NoteUtils;
import com.fentador.cylaro.tool.PermissionHelper;
import com.fentador.cylaro.tool.RatingHelper;
import com.fentador.cylaro.tool.ThreadUtils;
import com.fentador.cylaro.tool.ToastTool;
import com.fentador.cylaro.tool.ViewExtensionsKt;
import com.fentador.cylaro.tool.cache.ImageLoader;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.tool.apphelp.AppHelp;
import com.fentador.cylaro.tool.apphelp.BrowserHelp;
import com.fentador.cylaro.tool.picture.PictureHandleTool;
import com.fentador.cylaro.tool.picture.ToolTransferKt;
import com.fentador.cylaro.ui.activity.LockActivity;
import com.tradplus.ads.open.nativead.TPNative;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import device.DeviceChecker;
import T9.PictureConstant;
import prefs.AppPrefs;
import app.brirenor.FeatureChecker;
import app.brirenor.RomChecker;
import app.context.ContextExtensionsKt;
import app.media.ImageCache;
import app.config.AppPreferences;
import app.config.ConfigMMKV;
import com.fentador.cylaro.tool.SpUtils;
import app.hider.ActivityTracker;

/**
 * Serves as the rating dialog's listener, the presenter's BaseUi and the keyboard watcher's
 * listener, so those callbacks land on the methods below.
 */
public class MainActivity extends BaseActivity<PictureDataPresenter> implements RatingDialog.RatingListener, BaseUi, KeyboardHeightWatcher.KeyboardListener {

    public static final String TAG = "MainActivity";

    public static TPNative nativeAd;
    /**
     * Boolean intent extra read in initView; when true and the enter dialog has never been shown,
     * the first-use guide path runs instead of the storage check.
     */
    public static final String KEY_FORM_INT = "KEY_FORM_INT";

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Action type handed to the presenter; it starts at entry 0 of ACTION_TYPES and
     * onActivityResult switches it to entry 0 or 1 for results 104 and 105.
     */
    public String currentType = PictureConstant.Companion.getACTION_TYPES().get(0);
    public EditText searchEditText;
    public View searchOverlay;
    public PermissionDialog permissionDialog;
    public ImageView settingsButton;
    /**
     * Starts true, so the first delayed showBackHomeAd after creation skips the back-home
     * interstitial; showBackHomeAd clears it, and storage, camera and recording trips set it again
     * so the resume on return is skipped too.
     */
    public boolean waitingPermissionReturn = true;
    public ImageView premiumBadge;
    public ImageView searchButton;
    /**
     * Created once in initView; startingANewVersionMigrationEvent runs its migration task and
     * feeds each update to onMigrationProgress.
     */
    public FileMigrationManager migrationManager;

    /**
     * Both tab fragments are created in initView, and many handlers below use them without a null
     * check, so those handlers rely on initView having run.
     */
    public HomeFragment firstTabFragment;
    public ApplockListFragment lockListFragment;

    public ImageView searchBackButton;
    public EnterDialog enterDialog;
    public TextView titleText;
    /**
     * Rebuilt on every back press that gets past the search overlay and the already-visible check
     * in onBackPressed.
     */
    public QuitDialog quitDialog;
    public ConformDialog confirmDialog;

    /**
     * Set by checkPermissionsForPage when the usage, overlay, notification-listener or exact-alarm
     * check fails; openPermissionMiddleIfNeeded opens the middle permission screen only while it
     * is true.
     */
    public boolean needsPermissionJump = false;
    /**
     * Set when the notification settings page is opened instead of a runtime prompt; onResume
     * consumes it on return to report the result and continue to the middle screen.
     */
    public boolean notifPending = false;
    /**
     * Page name from the latest checkPermissionsForPage call, passed on to
     * PermissionMiddleActivity.
     */
    public String pendingPage = "";
    /**
     * Set by requestBatteryOptimizationExemption before the system dialog opens; the next onResume
     * clears it, reports the outcome a second later and may chain to vendor settings.
     */
    public boolean batteryOptPending = false;
    /**
     * Set when MIUI or VIVO background settings are opened; the following onResume clears it and
     * reports success if background permission is now held.
     */
    public boolean vendorSettingsPending = false;

    /**
     * Only a lock status of exactly 1 counts as enabled; an IllegalArgumentException from the
     * provider read is printed and treated as disabled.
     */
    public final boolean isBrireNorEnabled() {
        try {
            final int lockStatus = BrireNorProvider.readLockStatus();
            return (1 == lockStatus);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_main6;
    }


    public static final String SELECT_HIDE_COUNT = "selectHideCount";
    public static final int REQUEST_CODE_101 = 101;
    public static final int REQUEST_CODE_102 = 102;
    public static final int REQUEST_CODE_103 = 103;
    public static final int REQUEST_CODE_104 = 104;
    public static final int REQUEST_CODE_105 = 105;
    public static final int REQUEST_CODE_106 = 106;
    public static final int REQUEST_CODE_200 = 200;
    public static final int REQUEST_CODE_201 = 201;
    public static final int REQUEST_CODE_107 = 107;
    public static final int REQUEST_CODE_108 = 108;
    public static final int REQUEST_CODE_109 = 109;

    public static final int REQUEST_CODE_112 = 112;
    public static final int REQUEST_CODE_113 = 113;
    public static final int REQUEST_CODE_114 = 114;
    /**
     * Request code used for every storage permission request in this class; its result dismisses
     * the enter dialog and starts the local file scan when storage is granted.
     */
    public static final int REQUEST_CODE_STORAGE = 123;
    public static final int REQUEST_CODE_126 = 126;
    public static final int REQUEST_CODE_127 = 127;
    /**
     * Matched in onActivityResult on Android 11 and later, where the all-files grant is read from
     * Environment.isExternalStorageManager rather than from the result code.
     */
    public static final int REQUEST_CODE_MANAGE_STORAGE = 10026;
    /**
     * Code for the runtime notification prompt in checkPermissionsForPage; handled after the
     * switch in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_POST_NOTIFICATIONS = 128;

    /**
     * Created at the end of initView; onMigrationProgress and showOldFileDialog null-check the
     * schedule dialog, and restoreFilePopUpWindowDisplayEvent drives the recovery dialog.
     */
    public FileMigrationScheduleDialog migrationScheduleDialog;
    public OldFileRecoveryDialog oldFileRecoveryDialog;
    /**
     * Created lazily by ensureReviewManager the first time a five-star rating arrives.
     */
    public ReviewManager reviewManager;

    public static void emptyPermissionCallback(Boolean result) {
    }

    public static void emptyDialogCallback(Boolean result) {
    }

    /**
     * Records the target page and flags a jump to the middle permission screen when any required
     * permission is missing. Notification permission is then handled by its state: state 0 goes
     * straight to the middle-screen check; state 1 asks at runtime when a rationale may be shown
     * and otherwise opens settings; any other state opens settings.
     */
    public void checkPermissionsForPage(String page) {
        pendingPage = page;
        int alarmStatus = AlarmClockUtil.INSTANCE.getExactAlarmPermissionStatus(this);
        // Exact-alarm status -1 counts as missing only below Android 14, while status 0 counts as
        // missing on every version.
        if (!DeviceChecker.hasUsageAccess(this)
                || !FeatureChecker.hasOverlayPermission(this)
                || !NotifListenerHelper.isListenerEnabled()
                || (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE && alarmStatus == -1)
                || alarmStatus == 0) {
            needsPermissionJump = true;
        }

        int notifState = PermissionHelper.INSTANCE.getNotificationPermissionState(this);
        if (notifState == 0) {
            openPermissionMiddleIfNeeded();
        } else if (notifState == 1) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.POST_NOTIFICATIONS)) {
                // ReceiverState is marked before the system prompt appears; the answer arrives in
                // onRequestPermissionsResult under REQUEST_CODE_POST_NOTIFICATIONS.
                ReceiverState.Companion.getInstance().setSkipLock(true);
                ReceiverState.Companion.getInstance().setPermissionRequesting(true);
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        REQUEST_CODE_POST_NOTIFICATIONS);
            } else {
                // No runtime prompt on this path; notifPending makes onResume finish the flow when
                // the user comes back from settings.
                notifPending = true;
                PermissionHelper.INSTANCE.openNotificationSettings(this);
            }
        } else {
            notifPending = true;
            PermissionHelper.INSTANCE.openNotificationSettings(this);
        }

    }

    /**
     * Called at the end of every branch of the notification flow, whether immediately, after the
     * runtime result or on the resume after settings, so the middle screen opens only once
     * notification handling is over.
     */
    private void openPermissionMiddleIfNeeded() {
        if (needsPermissionJump) {
            PermissionMiddleActivity.start(this, false, true, pendingPage, "app_lock");
        }
    }

    @Override
    public PictureDataPresenter initPresenter() {
        // Builds the presenter for currentType; the setActionType calls in onActivityResult later
        // switch its type without recreating it.
        return new PictureDataPresenter(this, currentType, null, this);
    }

    /**
     * The EventBus registration made here is undone in onDestroy; the subscriber methods below use
     * firstTabFragment and lockListFragment, which are created further down in this method.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = findViewById(R.id.title);

        EventBus.getDefault().register(this);

        migrationManager = new FileMigrationManager(this);

        premiumBadge = findViewById(R.id.ip);
        // The badge stays visible until onSettingsClick records that settings were opened;
        // onResume reapplies the same rule.
        premiumBadge.setVisibility(AppPrefs.hasHideAppTriedBefore() ? View.GONE : View.VISIBLE);

        settingsButton = findViewById(R.id.irp);
        settingsButton.setOnClickListener(this::onSettingsClick);

        searchOverlay = findViewById(R.id.fl_search);
        searchBackButton = findViewById(R.id.back_btn);
        searchBackButton.setOnClickListener(this::onSearchBackClick);
        searchButton = findViewById(R.id.search_btn);
        searchButton.setOnClickListener(this::onSearchClick);
        searchEditText = findViewById(R.id.edit_search);
        // Every edit is forwarded to the app-lock list as a filter string, including the empty
        // string when the field is cleared.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lockListFragment.filterApps(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Hidden at start because tab 0 is selected; onPageSelected and onResume control it
        // afterwards.
        searchButton.setVisibility(View.GONE);

        setStatusBarDark(true);
        KeyboardHeightWatcher.attach(this, this);

        tabLayout = findViewById(R.id.view_tl);
        viewPager = findViewById(R.id.view_vp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // While a file migration is flagged, tab 1 cannot stay selected. The old-file
                // dialog is offered when storage is granted, the tab strip is forced back to tab 0
                // 300 ms later, and the method returns before the normal tab handling.
                if (ConfigMMKV.INSTANCE.isFileMigration()) {
                    if (PermissionHelper.INSTANCE.hasStoragePermission(MainActivity.this)) {
                        showOldFileDialog();
                    }
                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tabLayout.setCurrentTab(0);
                            tabLayout.onPageSelected(0);
                        }
                    }, 300);
                    return;
                }

                if (position == 1) {
                    showSpecialPermissionTip();
                    // INVISIBLE rather than GONE keeps the button's layout space when the lock
                    // feature is off.
                    searchButton.setVisibility(isBrireNorEnabled() ? View.VISIBLE : View.INVISIBLE);
                } else {
                    // Leaving the lock tab hides the search button, closes any open search overlay
                    // and resets the lock list state.
                    searchButton.setVisibility(View.GONE);
                    searchOverlay.setVisibility(View.GONE);
                    lockListFragment.resetLockState();
                }
            }
        });

        // Titles and fragments are listed in the same order, so index 0 is the file tab and index
        // 1 the app-lock tab that onPageSelected and onResume test for.
        String[] tabTitles = new String[]{getString(R.string.external_file), getString(R.string.applock)};
        ArrayList<Fragment> fragments = new ArrayList<>();
        firstTabFragment = new HomeFragment();
        fragments.add(firstTabFragment);
        lockListFragment = new ApplockListFragment();
        fragments.add(lockListFragment);
        tabLayout.setViewPager(viewPager, tabTitles, this, fragments);

        // The storage permission dialog is built once here and shown later only when storage is
        // missing.
        this.permissionDialog = PermissionDialog.create(this).setListener(new PermissionDialog.PermissionListener() {
            @Override
            public void onConfirm() {
                permissionDialog.skipDismissCallback();
                permissionDialog.dismiss();
                HashMap<String, String> extend_data = new HashMap<>();
                extend_data.put("type", "repair");
                EventHelp.INSTANCE.upload(getContext(), "tips_permission_click", extend_data);
                // Marks the coming return as a permission trip so showBackHomeAd shows no
                // interstitial for it. Android 6 and later get a runtime request; older versions
                // open the app details settings page in a new task.
                waitingPermissionReturn = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionHelper.INSTANCE.requestStoragePermission(MainActivity.this, REQUEST_CODE_STORAGE);
                } else {
                    ReceiverState.Companion.getInstance().setSkipLock(true);
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            }

            @Override
            public void onDismiss() {
                HashMap<String, String> extend_data = EventParams.of("type", "cancel");
                EventHelp.INSTANCE.upload(getContext(), "tips_permission_click", extend_data);
            }
        });
        // When the extra is false the auth status is reported; when true, the first-use guide may
        // run below.
        boolean boolean_extra = getIntent().getBooleanExtra(KEY_FORM_INT, false);

        if (!boolean_extra) {
            EventHelp.INSTANCE.reportAuthStatus(this);
        }

        ConfigMMKV config = ConfigMMKV.INSTANCE;
        // The enter dialog appears at most once, because its stored flag is set before show. When
        // the extra is true but the dialog was already shown, control falls through to the storage
        // branch below.
        if (boolean_extra && !config.isEnterDialogShow()) {

            this.enterDialog = EnterDialog.create(this).setListener(() -> onEnterDialogConfirm());

            this.enterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissing the enter dialog, whether by confirm or otherwise, hands over to
                    // the first tab's guide check.
                    firstTabFragment.checkGuide();
                }
            });

            if (this.enterDialog != null && !this.enterDialog.isShowing()) {
                config.setEnterDialogShow(true);
                this.enterDialog.show();
                EventHelp.INSTANCE.upload(getContext(), "newuser_homeguide_show", null);
            }

            BrireNorCheckService.enqueueLiveWorker(this, "splash_start_service");

        } else {
            // With storage already granted, the local scan starts at once. Both compensation flags
            // are cleared and DB backup and restore are enabled before compensationDocuments runs.
            if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
                DataCollationWorker.startLocalFileScan(this);

                PictureHandleTool.INSTANCE.setCompensate(false);
                PictureHandleTool.INSTANCE.setCompensateNew(false);
                AppPreferences.INSTANCE.setCanBackupDB(true);
                AppPreferences.INSTANCE.setRestoreDB(true);
                PictureHandleTool.INSTANCE.compensationDocuments(this);
            } else {
                // Without storage, the permission dialog is shown unless it is already visible,
                // and its show event is logged with type file.
                if (this.permissionDialog != null && !this.permissionDialog.isShowing()) {
                    this.permissionDialog.show();
                    HashMap<String, String> extend_data = new HashMap<>();
                    extend_data.put("type", "file");
                    EventHelp.INSTANCE.upload(getContext(), "tips_permission_show", extend_data);
                }
            }
        }
        // Read once before the write below: a value of 0 skips the main-lock interstitial, and the
        // value plus one is stored afterwards, so 2 becomes 3.
        final int mainStartCount = AppPrefs.getMainStartCount();
        showRatingGuideIfNeeded();
        showUpdateDialog();
        showPendingTasksDialog();


        AppHelp.INSTANCE.fetchPushRule(this);
        AppHelp.INSTANCE.fetchUninstallList(this);
        AppHelp.INSTANCE.fetchNoaLogs(this);
        BrowserHelp.Companion.getInstance().fetchRemoteConfig(this);
        AppHelp.INSTANCE.fetchFlagConfig(this);
        if (mainStartCount > 0) {
            InterstitialAdManager.Companion.getInstance().showAd(this, "ad_insert_mainlock_show");
        }
        EventHelp.INSTANCE.upload(this, "alive_main_activity_start_service", null);
        SpUtils.putInt("MainStartCount_0906", mainStartCount + 1);
        // The download defaults are written only once: Wi-Fi-only downloading off and a maximum of 3
        // tasks.
        if (!AppPreferences.INSTANCE.isDownloadSetting()) {
            AppPreferences.INSTANCE.setDownloadSetting(true);
            AppPreferences.INSTANCE.setDownloadOnlyThroughWiFi(false);
            AppPreferences.INSTANCE.setDownLoadMaxTask(3);
        }
        // Download engine settings: the task limit comes from preferences, with 3 retries, a 5000
        // ms connect timeout and 2000 ms between retries.
        Aria.get(this).getDownloadConfig()
                .setMaxTaskNum(AppPreferences.INSTANCE.getDownLoadMaxTask())
                .setReTryNum(3)
                .setConnectTimeOut(5000)
                .setReTryInterval(2000)
                .setConvertSpeed(true);

        this.migrationScheduleDialog = new FileMigrationScheduleDialog(this);
        this.oldFileRecoveryDialog = new OldFileRecoveryDialog(this);
        AlarmClockUtil.INSTANCE.setDailyAlarms(this);
    }

    /**
     * Asks RatingHelper whether to prompt. If so, it shows the rating dialog with this activity as
     * listener, so the user's choice returns through onFiveStarRating, onPartialRating or
     * onClickConform.
     */
    public final void showRatingGuideIfNeeded() {

        RatingHelper ratingHelper = RatingHelper.getInstance();
        if (ratingHelper.shouldShowRating(this)) {
            RatingDialog ratingDialog = RatingDialog.create(this).setListener(MainActivity.this);
            ratingDialog.show();
            EventHelp.INSTANCE.upload(this, "app_star_guide_show", null);
        }
    }

    /**
     * Builds the intruder dialog once and then reuses it. If no thumbnail exists when it is first
     * built, the dialog is dropped and nothing is shown. Because the show flag is cleared only
     * further down, the next onResume tries again.
     */
    public void showIntruderTip() {
        if (confirmDialog == null) {
            ConformDialog.DialogBuilder dialogBuilder = new ConformDialog.DialogBuilder(this);
            String title = getString(R.string.intruder_title);
            dialogBuilder.params.title = title;
            String content = getString(R.string.intruder_content);
            dialogBuilder.params.message = content;
            // The negative button opens the intruder check screen and the positive button only
            // cancels; both handlers dismiss the shared confirmDialog.
            confirmDialog = dialogBuilder.
                    setNegativeButton(getString(R.string.intruder_unlock), (di, i) -> onIntruderCheckClick(di, i))
                    .setPositiveButton(getString(R.string.cancel_btn), (di, i) -> onIntruderCancelClick(di, i)).create();
            if (ImageCache.getInstance().thumbnail == null) {
                confirmDialog = null;
                return;
            }
            confirmDialog.setTopImage(new BitmapDrawable(ImageCache.getInstance().thumbnail));
        }
        // On reuse, the top image is rebuilt from the current thumbnail, which may differ from the
        // one used when the dialog was created.
        if (ImageCache.getInstance().thumbnail != null) {
            confirmDialog.setTopImage(new BitmapDrawable(ImageCache.getInstance().thumbnail));
        }
        // The flag is cleared before show, so the tip appears once per time the flag is set, even
        // if the user leaves without answering.
        AppPrefs.setShowSelfieTipsDialog(false);
        confirmDialog.show();
        HashMap<String, String> extend_data = new HashMap<>();
        extend_data.put("type", "premit");
        EventHelp.INSTANCE.upload(getContext(), "tips_intruder_show", extend_data);
    }

    /**
     * Offers a delete dialog for the list from AppHelp.loadUninstallList; a null or empty list
     * shows nothing.
     */
    public final void showPendingTasksDialog() {
        List<String> strings = AppHelp.INSTANCE.loadUninstallList();
        if (strings == null || strings.isEmpty()) return;
        DeleteAppDialog deleteAppDialog = new DeleteAppDialog(strings, this);
        deleteAppDialog.show();
    }

    /**
     * Shows the upgrade tips dialog only when a cached config exists, carries app info, and has an
     * up_code greater than 22250. For example, 22251 shows the dialog and 22250 does not.
     */
    public final void showUpdateDialog() {

        AppConfig<AppConfig2> cachedAppConfig = AppHelp.INSTANCE.getCachedAppConfig();
        if (cachedAppConfig == null) {
            return;
        }

        AppInfo appInfo = cachedAppConfig.getData().getApp_info();
        if (appInfo == null) return;
        if (appInfo.getUp_code() > 22250) {
            new UpgradeTipsDialog(appInfo, this).show();
        }
    }

    /**
     * Runs 300 ms after each onResume. It refreshes the file list, then shows the back-home
     * interstitial only if the app came back from the background, the start count is positive, no
     * permission trip is pending and no interstitial is already showing.
     */
    private void showBackHomeAd() {
        if (firstTabFragment != null) {
            firstTabFragment.refreshMainList();
        }

        InterstitialAdManager.Companion companion = InterstitialAdManager.Companion;
        companion.getInstance().canShow();
        final ReceiverState instance = ReceiverState.Companion.getInstance();
        if (instance.isBackFromBackground() && AppPrefs.getMainStartCount().intValue() > 0 && !waitingPermissionReturn && !companion.getInstance().isShowing()) {
            companion.getInstance().showAd(this, "ad_insert_backhome_show");
        }
        // Cleared unconditionally, so only the single resume following a permission trip is exempt
        // from the ad.
        waitingPermissionReturn = false;

        if (lockListFragment != null) {
            // Tips stay when the previous activity was the LockActivity
            if (!(ActivityTracker.getPreviousActivity() instanceof LockActivity)) {
                lockListFragment.dismissTips();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of -1 is RESULT_OK. Request 104 then imports images and request 105
        // imports videos, each after switching the presenter to the matching action type.
        if (resultCode == -1) {
            if (requestCode == 104) {
                currentType = PictureConstant.Companion.getACTION_TYPES().get(0);
                presenter.setActionType(currentType);
                presenter.importImage("");
            } else if (requestCode == 105) {
                currentType = PictureConstant.Companion.getACTION_TYPES().get(1);
                presenter.setActionType(currentType);
                presenter.importVideo("");
            }
        }
        // Runs for any result code, since the grant is judged by isExternalStorageManager. On
        // success it closes the enter dialog and lets onStorageGrantedCallback choose between a
        // plain refresh and a migration start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && requestCode == REQUEST_CODE_MANAGE_STORAGE) {
            if (Environment.isExternalStorageManager()) {
                if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
                    EventHelp.INSTANCE.upload(getContext(), "newuser_homeguide_suc", null);
                }
                MediaStoreManager.INSTANCE.sync();
                if (enterDialog != null && enterDialog.isShowing()) {
                    enterDialog.dismiss();
                }
                presenter.checkImageDataState(integer -> onStorageGrantedCallback(integer));
                DataCollationWorker.startLocalFileScan(this);
            }
        }
    }

    /**
     * Back first closes the search overlay and restores the search button unless tab 0 is current.
     * Presses are ignored while the quit dialog is up; otherwise a fresh quit dialog is shown
     * together with the exit interstitial.
     */
    @Override
    public void onBackPressed() {
        if (searchOverlay.getVisibility() == View.VISIBLE) {
            searchOverlay.setVisibility(View.GONE);
            searchButton.setVisibility(viewPager.getCurrentItem() == 0 ? View.GONE : View.VISIBLE);
            lockListFragment.resetLockState();
            return;
        }
        if (quitDialog != null && quitDialog.isShowing()) {
            return;
        }
        this.quitDialog = QuitDialog.create(this).setListener(() -> onExitConfirmed());
        InterstitialAdManager.Companion.getInstance().showAd(this, "ad_insert_exit_tips_show");
        this.quitDialog.show();
        EventHelp.INSTANCE.upload(getContext(), "home_exit_tips_show", null);
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark status-bar icons, false replaces all
     * system UI flags with 0, and below Android 6 nothing changes.
     */
    public void setStatusBarDark(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
    }

    @Override
    public void onKeyboardHidden(int previousKeyboardHeight) {
        // Closing the keyboard over an empty search while the lock feature is on drops focus from
        // the field and resets the lock list.
        if (lockListFragment.isBrireNorOn() && TextUtils.isEmpty(searchEditText.getText().toString())) {
            searchEditText.clearFocus();
            lockListFragment.resetLockState();
        }
    }


    /**
     * The intruder tip and toolbar state are refreshed first and the ad check is deferred 300 ms.
     * Each pending settings flag is then cleared before its follow-up runs, so a later resume does
     * not repeat it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppPrefs.isShowSelfieTipsDialog()) {
            showIntruderTip();
        }
        premiumBadge.setVisibility(AppPrefs.hasHideAppTriedBefore() ? View.GONE : View.VISIBLE);
        searchButton.setVisibility(isBrireNorEnabled() && viewPager.getCurrentItem() == 1 ? View.VISIBLE : View.INVISIBLE);
        ThreadUtils.runOnMainThreadDelayed(() -> {
            showBackHomeAd();
        }, 300L);

        if (notifPending) {
            notifPending = false;
            // Success is reported only when the notification state reads 0 after returning; the
            // middle-screen jump is attempted either way.
            if (PermissionHelper.INSTANCE.getNotificationPermissionState(this) == 0) {
                HashMap<String, String> evt2 = new HashMap<>();
                evt2.put("page", lockListFragment.pendingTip);
                evt2.put("type", "notif_msg");
                EventHelp.INSTANCE.uploadWithAppContext("applock_auth_nec_suc", evt2);
            }
            openPermissionMiddleIfNeeded();
        }

        // The vendor flag is checked before the battery flag, so a vendor page opened by the
        // battery block below is handled on the next resume, not this one.
        if (vendorSettingsPending) {
            if (lockListFragment != null)
                lockListFragment.dismissPageDialog();
            vendorSettingsPending = false;
            if (BackgroundPermissionUtil.INSTANCE.hasBackgroundPermission(this)) {
                HashMap<String, String> evt3 = new HashMap<>();
                evt3.put("page", lockListFragment.currentPage);
                evt3.put("type", "back_run");
                EventHelp.INSTANCE.uploadWithAppContext("applock_auth_sup_suc", evt3);
            }
        }

        if (batteryOptPending) {
            if (lockListFragment != null)
                lockListFragment.dismissPageDialog();
            batteryOptPending = false;
            // The battery exemption is reported after 1000 ms. If background permission is still
            // missing on MIUI or VIVO, the vendor page opens and vendorSettingsPending carries the
            // flow to the next resume.
            ThreadUtils.runOnMainThreadDelayed(() -> {
                reportPowerSaveAuth();
            }, 1000);
            if (!BackgroundPermissionUtil.INSTANCE.hasBackgroundPermission(this)) {
                if (RomChecker.isRom("MIUI")) {
                    vendorSettingsPending = true;
                    PermissionHelper.INSTANCE.openXiaomiPermissionEditor(this);
                } else if (RomChecker.isRom("VIVO")) {
                    vendorSettingsPending = true;
                    PermissionHelper.INSTANCE.openVivoPermissionSettings(this);
                }
            }
        }
    }

    @Override
    public void onClickConform() {
    }

    /**
     * Creates the ReviewManager if needed and requests review info. On success it launches the
     * in-app review and reports suc when that task completes, whatever its outcome. A
     * ReviewException is reported as fail_ plus its error code, so code 2 gives fail_2; other
     * failures are not reported.
     */
    @Override
    public void onFiveStarRating() {
        if (reviewManager == null) {
            ensureReviewManager();
        }
        Task<ReviewInfo> requestTask = reviewManager.requestReviewFlow();
        requestTask.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> request) {
                if (request.isSuccessful()) {
                    ReviewInfo reviewInfo = request.getResult();
                    Task<Void> launchTask = reviewManager.launchReviewFlow(MainActivity.this, reviewInfo);
                    launchTask.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            HashMap<String, String> extend_data = EventParams.of("type", "suc");
                            EventHelp.INSTANCE.uploadWithAppContext("app_star_guide_result", extend_data);
                        }
                    });
                } else if (request.getException() instanceof ReviewException) {
                    int errorCode = ((ReviewException) request.getException()).getErrorCode();
                    HashMap<String, String> extend_data = new HashMap<>();
                    extend_data.put("type", "fail_" + errorCode);
                    EventHelp.INSTANCE.uploadWithAppContext("app_star_guide_result", extend_data);
                }
            }
        });
    }

    @Override
    public void onPartialRating() {
        FeedBackAc.Companion.start(this, "praise", "");
    }

    @Override
    public void refreshLayout(@Nullable String actionType) {

    }

    /**
     * Callback from checkImageDataState after any permission result. A value of 1 only refreshes
     * the first tab. Any other value enables compensation, refreshes, and posts
     * MigrationStartEvent(0), which this activity's own subscriber turns into a migration task.
     * Returns null for the Kotlin Unit type.
     */
    public final Unit onExistDataChecked(Integer s) {
        if (s == 1) {
            firstTabFragment.refreshMainData(false, true);
        } else {
            PictureHandleTool.INSTANCE.setCompensate(true);
            firstTabFragment.refreshMainData(false, false);
            EventBus.getDefault().post(new MigrationStartEvent(0));
        }
        return null;
    }

    /**
     * Returns true when any grant result is non-zero, meaning not PERMISSION_GRANTED: {0, -1}
     * gives true, and an empty array gives false.
     */
    private boolean checkPermission(@NonNull int[] grantResults) {
        for (int result : grantResults) {
            if (result != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when at least one result is PERMISSION_GRANTED (0): {-1, 0} gives true, while
     * {-1} and an empty array give false.
     */
    public final boolean hasGrantedPermission(@NonNull int[] grantResults) {
        for (int result : grantResults) {
            if (result == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every result, whatever its code, first syncs MediaStore and rechecks image data. Any denial
     * then shows a dialog and returns, so the per-code actions and the notification follow-up run
     * only when nothing was denied, including the empty results of a cancelled request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MediaStoreManager.INSTANCE.sync();
        presenter.checkImageDataState(integer -> onExistDataChecked(integer));
        // Request 107 gets the permission dialog with a MainActivityBooleanCallback; any other
        // denied request gets a tip dialog built from the requested permissions.
        if (checkPermission(grantResults)) {
            if (requestCode == 107) {
                PermissionHelper.INSTANCE.showPermissionDialog(this, new MainActivityBooleanCallback(0));
            } else {
                PermissionHelper.INSTANCE.showPermissionTipDialog(this, permissions, requestCode);
            }
            return;
        }

        switch (requestCode) {
            // Camera (102) and recording (103) grants mark a permission trip before leaving, so
            // the resume on return shows no interstitial.
            case 102:
                waitingPermissionReturn = true;
                ReceiverState.Companion.getInstance().setSkipLock(true);
                ToolTransferKt.takePhoto(this, null);
                break;
            case 103:
                waitingPermissionReturn = true;
                ReceiverState.Companion.getInstance().setSkipLock(true);
                ToolTransferKt.startRecording(this);
                break;
            case REQUEST_CODE_STORAGE:
                if (enterDialog != null && enterDialog.isShowing()) {
                    enterDialog.dismiss();
                }
                if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
                    EventHelp.INSTANCE.upload(getContext(), "newuser_homeguide_suc", null);
                    DataCollationWorker.startLocalFileScan(this);
                }
                break;
            // Codes 108, 109, 112, 113 and 114 open the mask activity with ACTION_TYPES entries 0,
            // 1, 5, 7 and 6 respectively, passing the same code on; nothing happens unless a
            // permission was granted.
            case 108:
                if (hasGrantedPermission(grantResults)) {
                    ToolTransferKt.beginMaskActivity(this, PictureConstant.Companion.getACTION_TYPES().get(0), 108);
                    break;
                }
                break;
            case 109:
                if (hasGrantedPermission(grantResults)) {
                    ToolTransferKt.beginMaskActivity(this, PictureConstant.Companion.getACTION_TYPES().get(1), 109);
                    break;
                }
                break;
            case 112:
                if (hasGrantedPermission(grantResults)) {
                    ToolTransferKt.beginMaskActivity(this, PictureConstant.Companion.getACTION_TYPES().get(5), 112);
                    break;
                }
                break;
            case 113:
                if (hasGrantedPermission(grantResults)) {
                    ToolTransferKt.beginMaskActivity(this, PictureConstant.Companion.getACTION_TYPES().get(7), 113);
                    break;
                }
                break;
            case 114:
                if (hasGrantedPermission(grantResults)) {
                    ToolTransferKt.beginMaskActivity(this, PictureConstant.Companion.getACTION_TYPES().get(6), 114);
                    break;
                }
                break;
            case REQUEST_CODE_126:
                reloadFirstTab();
                break;
            case REQUEST_CODE_127:
                firstTabFragment.openCleanJunk();
                break;
            default:
                break;
        }

        // For the notification prompt, enabled notifications log the success event with the
        // pending tip page; otherwise ConfigMMKV's notification flag is set. Either way the middle
        // permission screen may open next.
        if (requestCode == REQUEST_CODE_POST_NOTIFICATIONS) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                ConfigMMKV.INSTANCE.setHasNotificationPermission(true);
            } else {
                HashMap<String, String> evt = new HashMap<>();
                evt.put("page", lockListFragment.pendingTip);
                evt.put("type", "notif_msg");
                EventHelp.INSTANCE.uploadWithAppContext("applock_auth_nec_suc", evt);
            }
            openPermissionMiddleIfNeeded();
        }
    }

    /**
     * Shows the first tab's import dialog; reached from request 126 once all its permissions are
     * granted.
     */
    public void reloadFirstTab() {
        firstTabFragment.showImportDialog();
    }

    /**
     * Unregisters from EventBus. When the new backup flag is set and getFilesWithStatus3or4or5or6
     * returns a non-zero count, downloads resume through DownloadService.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        if (appPreferences.getCanBackupDB_NEW()
                && AppDatabaseKt.getAppDb().getLocalFilesInfoDao().getFilesWithStatus3or4or5or6() != 0) {
            DownloadService.Companion.resumeDownload(this, null, true);
        }
    }

    /**
     * Migration tasks update the schedule dialog while RUNNING and finish the switch-over on
     * SUCCEEDED; other states are ignored. Any non-migration bean takes the post-migration path,
     * which depends on storage permission and the newVersion flag.
     */
    public final Unit onMigrationProgress(FileOperationScheduleBean fileOperationScheduleBean) {
        if (fileOperationScheduleBean.isMigrationTask()) {
            switch (fileOperationScheduleBean.getState()) {
                case RUNNING:
                    // progress and total come from the bean's data bundle and default to 0 when
                    // missing.
                    int progress = fileOperationScheduleBean.getData().getInt("progress", 0);
                    int total = fileOperationScheduleBean.getData().getInt("total", 0);
                    if (migrationScheduleDialog != null) {
                        migrationScheduleDialog.setTotal(total);
                        migrationScheduleDialog.updateProgress(progress);
                    }
                    break;

                // On success the first tab is refreshed and the dialog closed. With storage
                // granted, the new-version flags are then set, invalid downloads and the image
                // cache are cleared, and the first tab is refreshed again.
                case SUCCEEDED:
                    EventHelp.INSTANCE.upload(this, "tips_old_app_click", null);
                    firstTabFragment.refreshMainData(true, true);
                    if (migrationScheduleDialog != null && migrationScheduleDialog.isShowing()) {
                        migrationScheduleDialog.dismiss();
                    }
                    if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
                        ConfigMMKV.INSTANCE.setNewVersion(true);
                        AppPreferences.INSTANCE.setCanBackupDB_NEW(true);
                        AppPreferences.INSTANCE.setRestoreDB_NEW(true);
                        DownloadUtil.INSTANCE.downLoadInvalidDelete();
                        ImageLoader.INSTANCE.clearCache(this);
                        PictureHandleTool.INSTANCE.dbExtensionNameDotting();
                        PictureHandleTool.INSTANCE.insertJs(this);
                        firstTabFragment.refreshMainData(true, true);
                    }
                    break;

                default:
                    break;
            }
        } else {
            PermissionHelper.INSTANCE.hasStoragePermission(this);
            ConfigMMKV.INSTANCE.getNewVersion();
            boolean hasStoragePermission = PermissionHelper.INSTANCE.hasStoragePermission(this);
            if (hasStoragePermission) {
                // The first pass sets newVersion and checks video data, continuing in
                // onPostMigrationCallback. Later passes set the new backup flags, run the cleanup
                // steps and refresh the first tab 500 ms later through DeferredResumeAction.
                if (!ConfigMMKV.INSTANCE.getNewVersion()) {
                    ConfigMMKV.INSTANCE.setNewVersion(true);
                    presenter.checkVideoDataState(integer -> onPostMigrationCallback(integer));
                } else {
                    AppPreferences.INSTANCE.setCanBackupDB_NEW(true);
                    AppPreferences.INSTANCE.setRestoreDB_NEW(true);
                    DownloadUtil.INSTANCE.downLoadInvalidDelete();
                    ImageLoader.INSTANCE.clearCache(this);

                    PictureHandleTool.INSTANCE.dbExtensionNameDotting();
                    PictureHandleTool.INSTANCE.insertJs(this);
                    NoteUtils.checkExampleNote(this);
                    settingsButton.postDelayed(new DeferredResumeAction(this), 500L);
                }
            }
        }
        return null;
    }

    /**
     * A value of 1 refreshes with the second flag true; anything else enables new compensation and
     * refreshes with it false. Both paths then run downLoadInvalidDelete, dbExtensionNameDotting,
     * insertJs and checkExampleNote.
     */
    public final Unit onPostMigrationCallback(Integer s) {
        if (s == 1) {
            firstTabFragment.refreshMainData(true, true);
        } else {
            PictureHandleTool.INSTANCE.setCompensateNew(true);
            firstTabFragment.refreshMainData(true, false);
        }
        DownloadUtil.INSTANCE.downLoadInvalidDelete();

        PictureHandleTool.INSTANCE.dbExtensionNameDotting();
        PictureHandleTool.INSTANCE.insertJs(this);
        NoteUtils.checkExampleNote(this);
        return null;
    }

    /**
     * Without an active file migration, it records that settings were opened, which hides the
     * badge from the next resume on, and opens settings. During a migration it shows the old-file
     * dialog, or asks for storage first.
     */
    private void onSettingsClick(View view) {
        HashMap<String, String> extend_data = EventParams.of("type", "sets");
        EventHelp.INSTANCE.upload(getContext(), "home_other_click", extend_data);
        boolean isFileMigration = ConfigMMKV.INSTANCE.isFileMigration();
        if (!isFileMigration) {
            AppPrefs.setHasHideAppTriedBefore(true);
            SettingActivity.start(this, false);
            return;
        }
        if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
            showOldFileDialog();
        } else {
            waitingPermissionReturn = true;
            PermissionHelper.INSTANCE.requestStoragePermission(this, REQUEST_CODE_STORAGE);
        }
    }

    /**
     * Without storage it asks for it and leaves the dialog open; the REQUEST_CODE_STORAGE result
     * dismisses it. With storage it syncs, checks data and dismisses the dialog at once.
     */
    public final void onEnterDialogConfirm() {
        if (!PermissionHelper.INSTANCE.hasStoragePermission(this)) {
            waitingPermissionReturn = true;
            PermissionHelper.INSTANCE.requestStoragePermission(this, REQUEST_CODE_STORAGE);
            EventHelp.INSTANCE.upload(getContext(), "newuser_homeguide_click", null);
        } else {
            MediaStoreManager.INSTANCE.sync();
            presenter.checkImageDataState(integer -> onEnterDialogCallback(integer));
            enterDialog.dismiss();
        }
    }

    /**
     * Same rule as onExistDataChecked, applied after the enter dialog is confirmed with storage
     * already granted.
     */
    public final Unit onEnterDialogCallback(Integer s) {
        if (s == 1) {
            firstTabFragment.refreshMainData(false, true);
        } else {
            PictureHandleTool.INSTANCE.setCompensate(true);
            firstTabFragment.refreshMainData(false, false);
            EventBus.getDefault().post(new MigrationStartEvent(0));
        }
        return null;
    }

    /**
     * Same rule as onExistDataChecked, applied after all-files access is granted.
     */
    public final Unit onStorageGrantedCallback(Integer s) {
        if (s == 1) {
            firstTabFragment.refreshMainData(false, true);
        } else {
            PictureHandleTool.INSTANCE.setCompensate(true);
            firstTabFragment.refreshMainData(false, false);
            EventBus.getDefault().post(new MigrationStartEvent(0));
        }
        return null;
    }

    /**
     * Opens the search overlay, hides the search button and focuses the field with the keyboard
     * shown; onSearchBackClick and onBackPressed undo it.
     */
    public final void onSearchClick(View view) {
        searchOverlay.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.GONE);
        searchEditText.requestFocus();
        ViewExtensionsKt.showKeyboard(searchEditText);
    }

    /**
     * Always restores the search button, whereas onBackPressed hides it when tab 0 is current.
     */
    public final void onSearchBackClick(View view) {
        searchOverlay.setVisibility(View.GONE);
        searchButton.setVisibility(View.VISIBLE);
        lockListFragment.resetLockState();
    }

    /**
     * Nothing more happens when the fragment's permission check returns true; otherwise a
     * TYPE_NONE notification permission dialog is shown if the factory returned one.
     */
    public void showSpecialPermissionTip() {
        if (lockListFragment.checkPermissionsAndTip(false, -1)) {
            return;
        }

        NotificationPermissionDialog notificationPermissionDialog = NotificationPermissionDialog.Companion.create(this, NotificationPermissionDialog.TYPE_NONE);
        if (notificationPermissionDialog != null) {
            notificationPermissionDialog.show();
        }
    }

    /**
     * Shows the migration schedule dialog and logs the migration file total when the dialog exists
     * and is hidden. If it is null or already showing, a toast reports that migration is in
     * progress.
     */
    public void showOldFileDialog() {
        if (this.migrationScheduleDialog != null && !this.migrationScheduleDialog.isShowing()) {
            this.migrationScheduleDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("file_num", "" + ConfigMMKV.INSTANCE.getFileMigrationTotal());
            EventHelp.INSTANCE.upload(this, "tips_old_app_show", params);
            return;
        }

        ToastTool.showToastFromAnyThread(getString(R.string.text_migration_in_progress));
        ConfigMMKV.INSTANCE.getFileMigrationTotal();
        ConfigMMKV.INSTANCE.getFileMigrationIndex();
    }

    /**
     * Logs the exit choice, finishes every activity tracked by ActivityTracker, then this one.
     */
    public final void onExitConfirmed() {
        HashMap<String, String> extend_data = EventParams.of("type", "exit");
        EventHelp.INSTANCE.upload(getContext(), "home_exit_tips_click", extend_data);
        ActivityTracker.finishAll();
        finish();
    }

    public final ReviewManager ensureReviewManager() {
        if (reviewManager == null) {
            reviewManager = ReviewManagerFactory.create(this);
        }
        return reviewManager;
    }

    /**
     * While old-file recovery is flagged, any visible recovery dialog is dismissed and the event
     * is ignored. Types 1 and 3 show the dialog with total and progress, or update it and switch
     * to the completed state when progress equals total, as in 40 of 40. Types 2 and 4 show it, or
     * complete it when progress is 0. Other types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void restoreFilePopUpWindowDisplayEvent(BusEvent event) {
        if (ConfigMMKV.INSTANCE.isShowOldFileRecovery()) {
            if (oldFileRecoveryDialog != null && oldFileRecoveryDialog.isShowing()) {
                oldFileRecoveryDialog.dismiss();
            }
            return;
        }
        switch (event.type) {
            case 1:
            case 3:
                if (oldFileRecoveryDialog != null && !oldFileRecoveryDialog.isShowing()) {
                    oldFileRecoveryDialog.setTotalCount(event.total);
                    oldFileRecoveryDialog.updateProgress(event.progress);
                    oldFileRecoveryDialog.show();
                } else if (oldFileRecoveryDialog.isShowing()) {
                    oldFileRecoveryDialog.updateProgress(event.progress);
                    if (event.total == event.progress) {
                        oldFileRecoveryDialog.showCompletedState();
                    }
                }

                break;
            case 2:
            case 4:
                if (oldFileRecoveryDialog != null && !oldFileRecoveryDialog.isShowing()) {
                    oldFileRecoveryDialog.show();
                } else if (oldFileRecoveryDialog.isShowing()) {
                    if (event.progress == 0) {
                        oldFileRecoveryDialog.showCompletedState();
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void firstCheckPermission(PermissionCheckEvent event) {
        // Shows the app-lock guide page 500 ms after the event, on the main thread.
        ThreadUtils.runOnMainThreadDelayed(() -> {
            showAppLockGuide();
        }, 500);
    }

    /**
     * The MigrationStartEvent posts from the data-check callbacks above land here, and each one
     * starts a migration task whose updates go to onMigrationProgress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startingANewVersionMigrationEvent(MigrationStartEvent event) {
        if (migrationManager != null) {
            migrationManager.migrationTask(fileOperationScheduleBean -> onMigrationProgress(fileOperationScheduleBean));
        }
    }

    /**
     * Rebuilds the lock list groups on the main thread whenever a LockListRefreshEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLockList(LockListRefreshEvent event) {
        lockListFragment.refreshGroups();
    }

    public final void onIntruderCheckClick(DialogInterface di, int i) {
        startActivity(new Intent(MainActivity.this, AggressorActivity.class));
        HashMap<String, String> extend_data = new HashMap<>();
        extend_data.put("type", "check");
        EventHelp.INSTANCE.upload(getContext(), "tips_intruder_click", extend_data);
        confirmDialog.dismiss();
    }

    public final void onIntruderCancelClick(DialogInterface di, int i) {
        confirmDialog.dismiss();
        HashMap<String, String> extend_data = new HashMap<>();
        extend_data.put("type", "cancel");
        EventHelp.INSTANCE.upload(getContext(), "tips_intruder_click", extend_data);
    }

    /**
     * Delayed battery check from onResume: it logs success with the current lock page when battery
     * optimizations are ignored, then closes the fragment's page dialog.
     */
    private void reportPowerSaveAuth() {
        boolean isIgnoring = ContextExtensionsKt.isIgnoringBatteryOptimizations(BaseApp.getAppContext());
        if (isIgnoring) {
            HashMap<String, String> extend_data = new HashMap<>();
            extend_data.put("page", lockListFragment.currentPage);
            extend_data.put("type", "power_save");
            EventHelp.INSTANCE.uploadWithAppContext("applock_auth_sup_suc", extend_data);
        }
        if (lockListFragment != null)
            lockListFragment.dismissPageDialog();
    }

    public final void showAppLockGuide() {
        if (lockListFragment != null)
            lockListFragment.showPageDialog("applock_guide");
    }

    /**
     * When optimizations are not yet ignored, Android 6 and later mark batteryOptPending and open
     * the system exemption request for this package. When they already are ignored, a missing
     * background permission on MIUI or VIVO opens that vendor's settings page; other ROMs get
     * nothing further.
     */
    public void requestBatteryOptimizationExemption() {
        boolean hasIgnored = ContextExtensionsKt.isIgnoringBatteryOptimizations(this);
        if (!hasIgnored) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                batteryOptPending = true;
                ReceiverState.Companion.getInstance().setSkipLock(true);
                ConfigMMKV.INSTANCE.setAppPermissionSettings(true);
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                startActivity(intent);
            }
        } else {
            if (!BackgroundPermissionUtil.INSTANCE.hasBackgroundPermission(this)) {
                if (RomChecker.isRom("MIUI")) {
                    vendorSettingsPending = true;
                    PermissionHelper.INSTANCE.openXiaomiPermissionEditor(this);
                } else if (RomChecker.isRom("VIVO")) {
                    vendorSettingsPending = true;
                    PermissionHelper.INSTANCE.openVivoPermissionSettings(this);
                }
            }
        }
    }

    /**
     * After expired-file cleanup, the first tab reloads with both refresh flags false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cleaningUpExpiredFilesCompleted(CleanupCompletedEvent eventBus) {
        firstTabFragment.refreshMainData(false, false);
    }
}
