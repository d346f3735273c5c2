/*
 * Home screen of the vault app, combining a six-tile category grid, shortcut items, browser and
 * downloader entries with badges, a remote banner, a storage usage bar, a rotating hint and a
 * first-run guide overlay. initView builds mainDataList, finds the views, wires the listeners, and
 * registers the fragment with EventBus and the Aria download listener; onDestroyView releases the
 * ads, handler callbacks and banner request, and unregisters both. The tile counts come from
 * MediaCountPresenter through updateCount, and the message count comes from BoxMessProvider
 * through refreshMainList; both write into mainDataList by tile position. Most entry points log a
 * click, then check storage permission and pending file migration before opening their screen. Bus
 * events and download task callbacks funnel into refreshBadges.
 */
package app.applock;

import app.cylaro.adapter.HomeBannerAdapter;
import app.cylaro.adapter.MainGridAdapter;

import cache.BannerCache;

import T9.PictureConstant;
import T9.ThemeStorage;

import contract.MediaCountContract;

import events.CopyImageStateEvent;
import event.DataDeletedEvent;
import events.DownloadNoSpaceEvent;
import event.RefreshHomePageEvent;
import events.SearchTypeEvent;
import events.TransformFailedEvent;
import events.ConversionSuccessEvent;

import listener.OnMainItemClickListener;

import model.MainData;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.core.Controller;
import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.R;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.fentador.cylaro.aria.m3u8download.utils.UtilKt;
import com.arialyy.aria.core.task.DownloadTask;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.base.BaseFragment;
import com.fentador.cylaro.base.BaseUi;
import com.fentador.cylaro.boxmess.BoxMessProvider;
import com.fentador.cylaro.cleaner.ui.CleanJunkActivity;
import com.fentador.cylaro.data.SearchEngineData;
import com.fentador.cylaro.data.room.AppDatabaseKt;
import com.fentador.cylaro.data.room.bean.ImportType;
import com.fentador.cylaro.dialog.MenuDialogFragment;
import com.fentador.cylaro.mvp.persenter.MediaCountPresenter;
import com.fentador.cylaro.mvp.persenter.PictureDataPresenter;
import com.fentador.cylaro.network.data.BannerData;
import com.fentador.cylaro.network.data.BannerRoot;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.DimenUtil;
import com.fentador.cylaro.tool.InterstitialAdManager;
import com.fentador.cylaro.tool.ViewExtensionsKt;
import com.fentador.cylaro.tool.PermissionHelper;
import com.fentador.cylaro.tool.apphelp.AppHelp;
import com.fentador.cylaro.tool.apphelp.BrowserHelp;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.tool.picture.ToolTransferKt;
import com.fentador.cylaro.ui.activity.AggressorActivity;
import com.fentador.cylaro.ui.activity.BoxMessActivity;
import com.fentador.cylaro.ui.activity.CalculSetActivity;
import com.fentador.cylaro.ui.activity.EmailLocalizeActivity;
import com.fentador.cylaro.ui.activity.MainActivity;
import com.fentador.cylaro.ui.activity.PolicyActivity;
import com.fentador.cylaro.ui.browser.BrowserAc;
import com.fentador.cylaro.ui.download.ac.DownloadManagementActivity;
import com.fentador.cylaro.widget.GradientProgressBar;
import com.fentador.cylaro.widget.addbutton.AddFloatButton;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.fentador.cylaro.widget.banner.util.BannerUtils;
import com.fentador.cylaro.widget.setting.ItemMain;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.nativead.TPNativeBanner;

import app.config.AppPreferences;
import app.config.ConfigMMKV;
import app.config2.ConfigClient;
import prefs.AppPrefs;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the grid item listener, the import menu listener, the media-count view and an Aria
 * download listener, so the presenters, the adapter and the download library all call back into
 * this one object.
 */
public class HomeFragment extends BaseFragment implements OnMainItemClickListener, View.OnClickListener, MenuDialogFragment.MenuActionListener, MediaCountContract.View, BaseUi, DownloadTaskListener {
    public PictureDataPresenter presenter;
    public MediaCountPresenter homePresenter;
    public RecyclerView recyclerView;
    public MainGridAdapter adapter;    public AddFloatButton addButton;
    public MenuDialogFragment importDialog;
    public ItemMain emailItem;
    public ItemMain calculatorItem;
    public ItemMain intruderItem;    public View emailSection;
    public Banner bannerView;    public ImageView searchEngineIcon;    public TextView hintText;
    public RelativeLayout browserLayout;
    public ImageView downloaderIcon;    public TPBanner tpBanner;
    public TextView incompleteBadge;
    public ImageView downloadBadge;
    public ConstraintLayout cleanLayout;    public TextView usedSizeText;
    public TextView totalSizeText;
    public GradientProgressBar storageProgress;
    /**
     * Initialised from the first ACTION_TYPES entry and passed to PictureDataPresenter in
     * initView; it is the same entry that tile 0 and import menu code 1 use.
     */
    public String photoPath = PictureConstant.Companion.getACTION_TYPES().get(0);
    /**
     * The list position equals the tile type (0 to 5) set in initView, so updateCount,
     * refreshMainList and the analytics in updateCount index it directly by number. It must be
     * filled before any of them run.
     */
    public List<MainData> mainDataList = new ArrayList<>();

    /**
     * Chooses which of the two hints hintRunnable shows next; it flips after every run.
     */
    public Boolean hintToggle = false;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Alternates the hint text every 3 seconds and reposts itself each time, so it runs until
     * onDestroyView removes it. Trace: first run at 3 s, toggle false, so the hide-photos hint
     * shows and the toggle becomes true. At 6 s the settings tip shows and the toggle becomes
     * false again.
     */
    public Runnable hintRunnable = new Runnable() {
        @Override
        public void run() {
            if (hintToggle) {
                hintText.setText(requireContext().getString(R.string.tips_setting));
            } else {
                hintText.setText(requireContext().getString(R.string.hint_How_to_hide_photos));
            }
            hintToggle = !hintToggle;
            handler.postDelayed(this, 3000);
        }
    };

    /**
     * Set by showGuide before show(); the tip click listeners call remove() on it.
     */
    public Controller guideController = null;
    /**
     * Builds a fresh banner ad view inside adContainer and logs its load, impression and click
     * results. It returns early when the host activity is finishing or destroyed, because the view
     * is built from requireContext().
     */
    private void loadTpBanner() {
        if (requireActivity().isFinishing() || requireActivity().isDestroyed()) {
            return;
        }
        String adUnitId = getString(R.string.banner_ad_unit_id);
        tpBanner = new TPBanner(requireContext());
        // Clearing the container first keeps a single ad view in it, even if an earlier banner is
        // still attached.
        adContainer.removeAllViews();
        adContainer.addView(tpBanner);
        tpBanner.setAdListener(new BannerAdListener() {
            @Override
            public void onAdClicked(TPAdInfo adInfo) {
                super.onAdClicked(adInfo);
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("unit_type", adInfo.adSourceName);
                paramsMap.put("unit_id", adInfo.adSourceId);
                EventHelp.INSTANCE.upload(requireContext(), "ad_banner_click", paramsMap);

                InterstitialAdManager.Companion.getInstance().recordShowTime();
                InterstitialAdManager.Companion.getInstance().setPending(true);
                ReceiverState.Companion.getInstance().setAdClicked(true);
            }

            @Override
            public void onAdImpression(TPAdInfo adInfo) {
                super.onAdImpression(adInfo);
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("unit_type", adInfo.adSourceName);
                paramsMap.put("unit_id", adInfo.adSourceId);
                paramsMap.put("result", "suc");
                EventHelp.INSTANCE.upload(requireContext(), "ad_banner_home_show", paramsMap);
            }

            @Override
            public void onAdLoadFailed(TPAdError adError) {
                super.onAdLoadFailed(adError);
                // A failed load hides the whole container, so no empty ad space stays on screen.
                adContainer.setVisibility(View.GONE);
                if (adError != null) {
                    HashMap<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("result", "err-" + adError.getErrorCode() + " msg:" + adError.getErrorMsg());
                    EventHelp.INSTANCE.upload(requireContext(), "ad_banner_load", paramsMap);
                    adError.getErrorMsg();
                }
            }

            @Override
            public void onAdLoaded(TPAdInfo adInfo) {
                super.onAdLoaded(adInfo);
                // The load can finish after the activity has started closing, so the state is
                // checked again before touching the view.
                if (requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    return;
                }
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("unit_type", adInfo.adSourceName);
                paramsMap.put("unit_id", adInfo.adSourceId);
                paramsMap.put("result", "suc");
                EventHelp.INSTANCE.upload(requireContext(), "ad_banner_load", paramsMap);
                tpBanner.setVisibility(View.VISIBLE);
            }
        });

        tpBanner.loadAd(adUnitId);
    }

    public TPNativeBanner tpNativeBanner;
    public FrameLayout adContainer;

    /**
     * Logs the click before the gates, so the event is counted even when the permission request or
     * migration dialog stops the flow. Request code 126 is shared by every storage request in this
     * class. When both checks pass, the email screen opens for result with request code 1003.
     */
    private void onEmailClick(View view) {
        HashMap<String, String> paramsMap = EventParams.of("type", "email");
        EventHelp.INSTANCE.upload(getContext(), "home_other_click", paramsMap);
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        if (!permissionHelper.hasStoragePermission(requireActivity())) {
            permissionHelper.requestStoragePermission(requireActivity(),126);
            return;
        }
        if (ConfigMMKV.INSTANCE.isFileMigration()) {
            ((MainActivity)requireActivity()).showOldFileDialog();
            return;
        }
        EmailLocalizeActivity.startForResult(getActivity(), false, 1003);
    }

    /**
     * Same log, permission and migration sequence as onEmailClick; on success it opens the
     * calculator lock setup screen.
     */
    private void onCalculatorClick(View view) {
        HashMap<String, String> paramsMap = EventParams.of("type", "calcu_lock");
        EventHelp.INSTANCE.upload(getContext(), "home_other_click", paramsMap);
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        if (!permissionHelper.hasStoragePermission(requireActivity())) {
            permissionHelper.requestStoragePermission(requireActivity(),126);
            return;
        }
        if (ConfigMMKV.INSTANCE.isFileMigration()) {
            ((MainActivity)requireActivity()).showOldFileDialog();
            return;
        }

        Intent intent = new Intent(requireActivity(), CalculSetActivity.class);
        requireActivity().startActivity(intent);
    }

    /**
     * Same gating as the other shortcut items; on success it opens the intruder screen.
     */
    private void onIntruderClick(View view) {
        HashMap<String, String> paramsMap = EventParams.of("type", "intruder");
        EventHelp.INSTANCE.upload(getContext(), "home_other_click", paramsMap);
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        if (!permissionHelper.hasStoragePermission(requireActivity())) {
            permissionHelper.requestStoragePermission(requireActivity(),126);
            return;
        }
        if (ConfigMMKV.INSTANCE.isFileMigration()) {
            ((MainActivity)requireActivity()).showOldFileDialog();
            return;
        }
        startActivity(new Intent(getContext(), AggressorActivity.class));
    }

    /**
     * Same gating as the other shortcut items; on success it delegates to openCleanJunk.
     */
    private void onCleanClick(View view) {
        HashMap<String, String> paramsMap = EventParams.of("type", "clean");
        EventHelp.INSTANCE.upload(getContext(), "home_other_click", paramsMap);
        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
        if (!permissionHelper.hasStoragePermission(requireActivity())) {
            permissionHelper.requestStoragePermission(requireActivity(),126);
            return;
        }
        if (ConfigMMKV.INSTANCE.isFileMigration()) {
            ((MainActivity)requireActivity()).showOldFileDialog();
            return;
        }
        openCleanJunk();
    }

    /**
     * No-op: waiting tasks do not change any badge, unlike the start, stop, cancel, fail and
     * complete callbacks below.
     */
    @Override
    public void onWait(DownloadTask task) {

    }

    /**
     * Maps import menu codes to actions. Codes 1 and 2 import ACTION_TYPES entries 0 and 1 (photo,
     * video); 7 and 8 import notes and other files; 3 and 4 open the camera for a photo or a
     * video. Code 5 logs a close with its own map and leaves paramsMap empty, so the trailing
     * upload is skipped. Any other code, such as 6, does nothing and logs nothing.
     */
    @Override
    public void onMenuItemSelected(int type) {
        HashMap<String, String> paramsMap = new HashMap<>();
        switch (type) {
            case 1:
                ToolTransferKt.importFile(getActivity(), PictureConstant.Companion.getACTION_TYPES().get(0));
                paramsMap.put("type", "photo");
                break;
            case 2:
                ToolTransferKt.importFile(getActivity(), PictureConstant.Companion.getACTION_TYPES().get(1));
                paramsMap.put("type", "video");
                break;
            case 7:
                ToolTransferKt.importFile(requireActivity(), ImportType.NOTE, null);
                paramsMap.put("type", "notes");
                break;
            case 8:
                ToolTransferKt.importFile(getActivity(), ImportType.OTHER, null);
                paramsMap.put("type", "files");
                break;
            case 3:
                ToolTransferKt.takePhoto(getActivity(), null);
                paramsMap.put("type", "take_photo");
                break;
            case 4:
                ToolTransferKt.startRecording(getActivity());
                paramsMap.put("type", "take_video");
                break;
            case 5:
                HashMap<String, String> closeParamsMap = EventParams.of("type", "close");
                EventHelp.INSTANCE.upload(getContext(), "home_import_click", closeParamsMap);
                break;
        }
        if (!paramsMap.isEmpty()) {
            EventHelp.INSTANCE.upload(getContext(), "home_import_click", paramsMap);
        }
    }

    /**
     * isAdded stops a second show while the dialog is already attached. importDialog is created in
     * initView, so this must not run before initView.
     */
    public void showImportDialog() {
        if (!importDialog.isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            importDialog.show(getChildFragmentManager(), "dialog");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Registration with EventBus and Aria comes first and is undone in onDestroyView. The grid
     * labels come from main_array with the work and mall strings inserted at positions 2 and 3,
     * which pushes the array's third and later entries back by two. For example, a four-entry
     * array [A, B, C, D] becomes [A, B, work, mall, C, D], giving six tiles for types 0 to 5.
     */
    @Override
    public void initView() {
        View view = getRootView();
        EventBus.getDefault().register(this);
        Aria.download(this).register();

        homePresenter = new MediaCountPresenter(requireActivity());
        homePresenter.attachView(this);
        presenter = new PictureDataPresenter(this, photoPath, null, requireActivity());
        String[] mainStr = getResources().getStringArray(R.array.main_array);
        List<String> mainList = new ArrayList<>(Arrays.asList(mainStr));
        mainList.add(2, getString(R.string.work));
        mainList.add(3, getString(R.string.mall));


        // Cleared before refilling so that a recreated view does not append a second set of tiles
        // to the retained list.
        mainDataList.clear();
        for (int i = 0; i < mainList.size(); i++) {


            // Odd and even positions alternate between two background tints. Index 0, and any
            // index past 5, falls through to the default tint and the file icon.
            int bgColor = Color.parseColor("#33A0B3D4");
            int iconResId;
            if (i == 1) {
                bgColor = Color.parseColor("#33D9BC90");
                iconResId = R.mipmap.home_video;
            } else if (i == 2) {
                bgColor = Color.parseColor("#33A0B3D4");
                iconResId = R.mipmap.home_work;
            } else if (i == 3) {
                bgColor = Color.parseColor("#33D9BC90");
                iconResId = R.mipmap.home_mall;
            } else if (i == 4) {
                bgColor = Color.parseColor("#33A0B3D4");
                iconResId = R.mipmap.home_msg;
            } else if (i == 5) {
                bgColor = Color.parseColor("#33D9BC90");
                iconResId = R.mipmap.home_del;
            } else {
                iconResId = R.mipmap.home_file;
            }
            // The loop index becomes the MainData type, so type and list position stay equal;
            // onItemClick switches on that type, and updateCount writes by it.
            MainData mainData = new MainData(mainList.get(i), 0, iconResId, i, bgColor);
            mainDataList.add(mainData);
        }

        cleanLayout = view.findViewById(R.id.layout_clean);
        usedSizeText = view.findViewById(R.id.tv_used_size);
        totalSizeText = view.findViewById(R.id.tv_total_size);
        storageProgress = view.findViewById(R.id.pb_storage);
        adContainer = view.findViewById(R.id.ad_container);

        hintText = view.findViewById(R.id.hintText);
        // Starts the hint rotation; the first switch happens after 3 seconds.
        handler.postDelayed(hintRunnable, 3000);
        searchEngineIcon = view.findViewById(R.id.searchEngineIcon);
        browserLayout = view.findViewById(R.id.browserLayout);
        // Unlike the shortcut items, the browser entry logs only after both gates pass, so blocked
        // taps are not counted.
        browserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                if (!permissionHelper.hasStoragePermission(requireActivity())) {
                    permissionHelper.requestStoragePermission(requireActivity(),126);
                    return;
                }
                if (ConfigMMKV.INSTANCE.isFileMigration()) {
                    ((MainActivity)requireActivity()).showOldFileDialog();
                    return;
                }

                BrowserAc.Companion.start(requireContext());
                EventHelp.INSTANCE.upload(requireContext(), "home_browser_click", null);
            }
        });

        downloaderIcon = view.findViewById(R.id.downloaderIcon);
        downloaderIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                if (!permissionHelper.hasStoragePermission(requireActivity())) {
                    permissionHelper.requestStoragePermission(requireActivity(),126);
                    return;
                }
                if (ConfigMMKV.INSTANCE.isFileMigration()) {
                    ((MainActivity)requireActivity()).showOldFileDialog();
                    return;
                }

                // After opening the download manager, clearing the stored dot flag and calling
                // refreshBadges lets the incomplete-download branch of refreshBadges run. The
                // badge is then hidden whether or not the flag was set.
                DownloadManagementActivity.Companion.start(requireContext(), false);

                if (AppPrefs.isDownloadManagementDotShown()) {
                    AppPrefs.clearDownloadManagementDot();
                    refreshBadges();
                }
                downloadBadge.setVisibility(View.GONE);
                EventHelp.INSTANCE.upload(getContext(), "home_downloader_click", null);
            }
        });

        incompleteBadge = view.findViewById(R.id.incompleteBadge);
        // An empty listener still makes the badge clickable, so taps on it are consumed here and
        // open nothing.
        incompleteBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        downloadBadge = view.findViewById(R.id.downloadBadge);
        // Runs before the banner and grid setup; it needs only searchEngineIcon, which is assigned
        // just above.
        updateSearchIcon();

        bannerView = view.findViewById(R.id.banner);
        // Uses the cached banner if there is one; otherwise it starts a network fetch.
        loadBanner();

        recyclerView = view.findViewById(R.id.content_main);
        addButton = view.findViewById(R.id.float_button);
        addButton.setOnClickListener(this);

        adapter = new MainGridAdapter(requireActivity(), this);
        // Two columns with vertical scrolling turned off, so the RecyclerView itself never scrolls
        // its rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // mainDataList is a field that initViews clears and refills. Its entries are shared with the
        // adapter, which is why updateCount can edit counts in place.
        adapter.setData(mainDataList);

        // Created once per view and reused by showImportDialog; this fragment receives the
        // selection through onMenuItemSelected.
        importDialog = new MenuDialogFragment();
        importDialog.setMenuListener(this);

        emailItem = view.findViewById(R.id.itemTempEmail);
        emailItem.setOnClickListener(this::onEmailClick);

        calculatorItem = view.findViewById(R.id.itemCalculatorLock);
        calculatorItem.setOnClickListener(this::onCalculatorClick);

        intruderItem = view.findViewById(R.id.itemIntruder);
        intruderItem.setOnClickListener(this::onIntruderClick);

        emailSection = view.findViewById(R.id.layoutTempEmail);

        cleanLayout.setOnClickListener(this::onCleanClick);
        // Called last, because it needs downloadBadge and incompleteBadge, which are assigned
        // above.
        refreshBadges();
    }

    /**
     * Asks the interstitial manager to show an ad on every tile tap, before the switch. Types 0 to
     * 3 open vault screens for ACTION_TYPES entries 0, 1, 7 and 6, with request codes 108, 109,
     * 113 and 114. Type 5 opens ACTION_TYPES entry 5 through beginTargetActivity with code 112.
     * Type 4 logs first and then applies the permission and migration gates before opening
     * messages.
     */
    @Override
    public void onItemClick(MainData mainData) {
        InterstitialAdManager.Companion.getInstance().showAd(getActivity(), "ad_insert_home_click_show");
        switch (mainData.type) {
            case 0: {
                ToolTransferKt.beginMaskActivity(getActivity(), PictureConstant.Companion.getACTION_TYPES().get(0), 108);
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("type", "photo");
                EventHelp.INSTANCE.upload(getContext(), "home_vault_click", paramsMap);
                break;
            }
            case 1: {
                ToolTransferKt.beginMaskActivity(getActivity(), PictureConstant.Companion.getACTION_TYPES().get(1), 109);
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("type", "video");
                EventHelp.INSTANCE.upload(getContext(), "home_vault_click", paramsMap);
                break;
            }
            case 2: {
                ToolTransferKt.beginMaskActivity(getActivity(), PictureConstant.Companion.getACTION_TYPES().get(7), 113);
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("type", "files");
                EventHelp.INSTANCE.upload(getContext(), "home_vault_click", paramsMap);
                break;
            }
            case 3: {
                ToolTransferKt.beginMaskActivity(getActivity(), PictureConstant.Companion.getACTION_TYPES().get(6), 114);
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("type", "notes");
                EventHelp.INSTANCE.upload(getContext(), "home_vault_click", paramsMap);
                break;
            }
            case 4: {
                HashMap<String, String> paramsMap = EventParams.of("type", "msg");
                EventHelp.INSTANCE.upload(getContext(), "home_vault_click", paramsMap);
                PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                if (!permissionHelper.hasStoragePermission(requireActivity())) {
                    permissionHelper.requestStoragePermission(requireActivity(), 126);
                    return;
                }
                if (ConfigMMKV.INSTANCE.isFileMigration()) {
                    ((MainActivity)requireActivity()).showOldFileDialog();
                    return;
                }
                BoxMessActivity.launchBoxMess(getContext(), "from_main", "firstFragment");
                break;
            }
            case 5: {
                ToolTransferKt.beginTargetActivity(getActivity(), PictureConstant.Companion.getACTION_TYPES().get(5), 112);
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("type", "recycle");
                EventHelp.INSTANCE.upload(getContext(), "home_vault_click", paramsMap);
                break;
            }
        }
    }

    /**
     * Storage stats arrive through a callback that hands total and free bytes to
     * updateStorageProgress; the lambda returns null to satisfy the Kotlin function type. Counts
     * are refreshed on every resume, and the native banner made invisible in onPause is shown
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();

        AppHelp.INSTANCE.requestStorageStats(requireContext(), (total, free) -> {
            updateStorageProgress(total, free);
            return null;
        });
        // While the temp email feature is disabled, both the item and its section are hidden.
        if (!AppPrefs.isTempEmailEnabled()) {
            emailItem.setVisibility(View.GONE);
            emailSection.setVisibility(View.GONE);
        }
        homePresenter.refreshCounts(false, true);
        if (tpNativeBanner != null) {
            adContainer.setVisibility(View.VISIBLE);
            tpNativeBanner.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Used bytes are total minus free, and the percentage selects the colour. Example: total 64 GB
     * and free 16 GB give 48 GB used, 75 percent, red; free 32 GB gives 50 percent, orange; free
     * 48 GB gives 25 percent, the default colour. If total and free are both 0, the division gives
     * NaN, no comparison holds, and the default colour is used.
     */
    public final void updateStorageProgress(long total, long free) {
        if (requireActivity().isFinishing() || requireActivity().isDestroyed()) {
            return;
        }
        long used = total - free;
        usedSizeText.setText(UtilKt.formatSize(used));
        // In right-to-left layouts the separator goes after the total instead of before it, so it
        // still sits between the used and total sizes on screen.
        if (ViewExtensionsKt.isRtl(totalSizeText)) {
            totalSizeText.setText(UtilKt.formatSize(total) + "/ ");
        } else {
            totalSizeText.setText(" /" + UtilKt.formatSize(total));
        }
        float percent = (float) ((used / (double) total) * 100);
        if (percent > 70f) {
            usedSizeText.setTextColor(requireContext().getResources().getColor(R.color.red_200));
        } else if (percent > 40f) {
            usedSizeText.setTextColor(requireContext().getResources().getColor(R.color.orange_200));
        } else {
            usedSizeText.setTextColor(requireContext().getResources().getColor(R.color.home_str_bg_color));
        }
        storageProgress.setProgress(percent);
    }

    /**
     * Shows the icon of the search engine currently selected in BrowserHelp; homeSearchType calls
     * it again when the engine changes.
     */
    public final void updateSearchIcon() {
        SearchEngineData engine = BrowserHelp.Companion.getInstance().getSearchEngine();
        searchEngineIcon.setImageResource(engine.getIcon());
    }

    /**
     * Undoes what initView and the ad code set up. Unregistering from EventBus here matters
     * because initView registers on every view creation, and EventBus rejects registering a
     * subscriber that is already registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (tpBanner != null) {
            tpBanner.onDestroy();
            tpBanner = null;
        }
        if (tpNativeBanner != null) {
            tpNativeBanner.onDestroy();
            adContainer.removeAllViews();
            tpNativeBanner = null;
        }

        handler.removeCallbacks(hintRunnable);
        // Clears anything else posted to this handler as well, not just the hint runnable.
        handler.removeCallbacksAndMessages(null);
        if (bannerDisposable != null) {
            bannerDisposable.dispose();
            bannerDisposable = null;
        }
        Aria.download(this).unRegister();
        EventBus.getDefault().unregister(this);
    }

    /**
     * INVISIBLE rather than GONE keeps the ad area's space reserved while the fragment is paused;
     * onResume makes it visible again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (tpNativeBanner != null) {
            tpNativeBanner.setVisibility(View.INVISIBLE);
            adContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Holds the in-flight banner request so that onDestroyView can cancel it.
     */
    private Disposable bannerDisposable;

    /**
     * Fetches on the io scheduler and delivers on the main thread. A successful result is cached
     * in BannerCache before it is shown, so later loadBanner calls reuse it without a network
     * call. An error leaves the cache empty and the banner unchanged, so the next loadBanner
     * fetches again.
     */
    public final void fetchBanner() {
        ConfigClient.Companion.getInstance().fetchHomeBanner(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BannerRoot>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        bannerDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull BannerRoot data) {
                        BannerCache.getInstance().setBannerRoot(data);
                        showBannerData(data);
                    }

                    @Override
                    public void onError(@NonNull Throwable exception) {
                        exception.getMessage();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void loadBanner() {
        BannerRoot bannerRoot = BannerCache.getInstance().getBannerRoot();
        if (bannerRoot == null) {
            fetchBanner();
        } else {
            showBannerData(bannerRoot);
        }
    }

    /**
     * The banner shows only when the response carries data with power set; otherwise it is hidden.
     * The single BannerData is wrapped in a one-item list for the adapter. The lifecycle observer
     * ties the carousel to this fragment's lifecycle.
     */
    public final void showBannerData(BannerRoot bannerRoot) {
        if (bannerView == null || bannerRoot == null || bannerRoot.data == null
                || !bannerRoot.data.power) {
            bannerView.setVisibility(View.GONE);
            return;
        }

        List<BannerData> demos = new ArrayList<>();
        BannerData data = bannerRoot.data;
        demos.add(data);

        bannerView.setVisibility(View.VISIBLE);
        bannerView.addBannerLifecycleObserver(this).setAdapter(new HomeBannerAdapter(demos, 0))
                .setIndicator(new CircleIndicator(getContext()));
        bannerView.setOnBannerListener((data1, position) -> onBannerClick((BannerData) data1, position));
    }


    /**
     * jump 1 opens the URL inside PolicyActivity, and jump 2 hands it to the system with
     * ACTION_VIEW. Any exception there, such as no app being able to handle the URI, is caught and
     * the tap does nothing. Other jump values are ignored.
     */
    public final void onBannerClick(BannerData data, int position) {

        if (data.jump == 1) {
            PolicyActivity.start(getContext(), data.url);
        } else if (data.jump == 2) {
            try {
                Uri uri = Uri.parse(data.url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void refreshLayout(@org.jetbrains.annotations.Nullable String type) {

    }
    /**
     * The presenter's type 4 is written to position 5, the recycle tile; position 4, messages, is
     * filled by refreshMainList instead. Example: updateCount(4, 12) sets tile 5 to 12, redraws
     * the grid, then logs all six counts in one event. Any type outside 0 to 5 after the remap
     * would index past the list.
     */
    @Override
    public void updateCount(int type, int count) {
        if (type == 4) {
            type = 5;
        }
        mainDataList.get(type).count = count;
        adapter.notifyDataSetChanged();
        if (type == 5) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("num_photo", "" + mainDataList.get(0).count);
            paramsMap.put("num_video", "" + mainDataList.get(1).count);
            paramsMap.put("num_files", "" + mainDataList.get(2).count);
            paramsMap.put("num_notes", "" + mainDataList.get(3).count);
            paramsMap.put("num_msg", "" + mainDataList.get(4).count);
            paramsMap.put("num_recycle", "" + mainDataList.get(5).count);
            EventHelp.INSTANCE.upload(getContext(), "home_show1", paramsMap);
        }
    }

    /**
     * Guards against calls made before initView has created the presenter.
     */
    public void refreshMainData(Boolean scan, Boolean isCount) {
        if (homePresenter != null) {
            homePresenter.refreshCounts(scan, isCount);
        }
    }

    /**
     * Refreshes only the message tile, from BoxMessProvider's unread count. The emptiness and
     * null-adapter checks let it be called before initView, as setUserVisibleHint may do.
     */
    public void refreshMainList() {
        if (!mainDataList.isEmpty() && adapter != null) {
            mainDataList.get(4).count = BoxMessProvider.getUnreadCount();
            adapter.setData(mainDataList);
        }
    }

    /**
     * The floating add button goes through the same permission and migration gates before the
     * import dialog opens.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.float_button) {
            PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
            if (!permissionHelper.hasStoragePermission(getActivity())) {
                permissionHelper.requestStoragePermission(getActivity(), 126);
                return;
            }
            if (ConfigMMKV.INSTANCE.isFileMigration()) {
                ((MainActivity)requireActivity()).showOldFileDialog();
                return;
            }
            showImportDialog();
        }
    }

    /**
     * Each time the page becomes visible to the user, the message count is refreshed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshMainList();
        }
    }

    @Override
    public void onClickConform() {
    }
    /**
     * Reloads the counts with different flags from onResume's (true, false instead of false,
     * true).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomePageEvent(RefreshHomePageEvent eventBus) {
        homePresenter.refreshCounts(true, false);
    }

    /**
     * This and the next four handlers all recompute the download badges when download data or
     * conversion state changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDownloaderEvent(DataDeletedEvent eventBus) {
        refreshBadges();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void conversionFailEvent(TransformFailedEvent eventBus) {
        refreshBadges();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void conversionSuccessEvent(ConversionSuccessEvent eventBus) {
        refreshBadges();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void copyImageStateEvent(CopyImageStateEvent eventBus) {
        refreshBadges();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void insufficientMemoryEvent(DownloadNoSpaceEvent eventBus) {
        refreshBadges();
    }

    /**
     * Keeps the search icon in step when the engine is changed elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeSearchType(SearchTypeEvent eventBus) {
        updateSearchIcon();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    public void finishActivity() {

    }

    /**
     * If the stored dot flag is set, only the download badge is shown and the incomplete badge is
     * left as it is. Otherwise, when the download setting is on, the incomplete count is read 500
     * ms later: null or 0 hides the badge, 1 to 9 shows the digit, and more than 9 shows "N" (for
     * example, 12 shows "N" and 3 shows "3"). When neither holds, both badges keep their current
     * state.
     */
    public final void refreshBadges() {
        if (AppPrefs.isDownloadManagementDotShown()) {
            downloadBadge.setVisibility(View.VISIBLE);
        } else if (AppPreferences.INSTANCE.isDownloadSetting()) {
            incompleteBadge.postDelayed(new Runnable() {
                @Override
                public void run() {
                    List data = AppDatabaseKt.getAppDb().getLocalFilesInfoDao().searchIncompleteQuantity();
                    if (data == null) {
                        incompleteBadge.setVisibility(View.GONE);
                    } else if (data.size() == 0) {
                        incompleteBadge.setVisibility(View.GONE);
                    } else {
                        incompleteBadge.setVisibility(View.VISIBLE);
                        if (data.size() > 9) {
                            incompleteBadge.setText("N");
                        } else {
                            incompleteBadge.setText("" + data.size());
                        }
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onPre(DownloadTask task) {

    }

    @Override
    public void onTaskPre(DownloadTask task) {

    }

    /**
     * Only start, stop, cancel, fail and complete change what refreshBadges shows; the pre,
     * running and resume callbacks do nothing.
     */
    @Override
    public void onTaskStart(DownloadTask task) {
        refreshBadges();
    }

    @Override
    public void onTaskRunning(DownloadTask task) {

    }

    @Override
    public void onTaskResume(DownloadTask task) {

    }

    @Override
    public void onTaskStop(DownloadTask task) {
        refreshBadges();
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        refreshBadges();
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        refreshBadges();
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        refreshBadges();
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {

    }

    /**
     * The guide shows while the stored count is below the theme's maximum. Each display adds one
     * in onShowed, so once the count reaches the maximum the guide stops appearing. post() waits
     * until the container has been laid out, so getWidth returns the measured width rather than 0.
     */
    public void checkGuide() {
        if (getView() == null) {
            return;
        }
        RelativeLayout container = getView().findViewById(R.id.layout_home_main);
        if (ConfigMMKV.INSTANCE.getGuideHome() < ThemeStorage.Companion.getGuideHomeMax()) {
            container.post(new Runnable() {
                @Override
                public void run() {
                    showGuide(container.getWidth());
                }
            });
        }
    }
    /**
     * Carries the width passed from checkGuide (the home container's width) into the margin
     * calculation of the add button tip.
     */
    public class FloatMarginRule extends RelativeGuide {
        public int guideWidth;
        public FloatMarginRule(int guideWidth, int res, final int gravity,
                               final int offset) {
            super(res, gravity, offset);
            this.guideWidth = guideWidth;
        }

        // Keeps the guide tip right-aligned with the floating button
        @Override
        public void offsetMargin(RelativeGuide.MarginInfo margin, ViewGroup parent, View view) {
            // Example: with a 1080 px screen, a 1000 px container and 15 dp equal to 45 px,
            // leftMargin is 1080 - 1000 - 45 = 35 px.
            margin.leftMargin = DimenUtil.getScreenWidth(view.getContext()) - guideWidth - BannerUtils.dp2px(15.0F);
        }
    }

    /**
     * Builds one guide page that highlights the browser entry as a rounded rectangle with a tip
     * below it, and the add button as a circle with a tip above it. Tapping either tip removes the
     * whole guide. alwaysShow(true) lets the ConfigMMKV counter checked in checkGuide, rather than
     * the guide library's own record, decide how often the guide appears.
     */
    public final void showGuide(int guideWidth) {
        Builder builder = new Builder(requireActivity());
        builder.setLabel("1");

        HighlightOptions.Builder browserOptions = new HighlightOptions.Builder();
        browserOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideController.remove();
            }
        });
        browserOptions.setRelativeGuide(new RelativeGuide(R.layout.guide_top,
                Gravity.BOTTOM, BannerUtils.dp2px(10.0F)));

        HighlightOptions.Builder buttonOptions = new HighlightOptions.Builder();
        buttonOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideController.remove();
            }
        });
        buttonOptions.setRelativeGuide(new HomeFragment.FloatMarginRule(guideWidth, R.layout.guide_button, Gravity.TOP, BannerUtils.dp2px(10.0F)));

        GuidePage conHelp = GuidePage.newInstance().addHighLightWithOptions(browserLayout, HighLight.Shape.ROUND_RECTANGLE, BannerUtils.dp2px(10.0F),
                0, browserOptions.build()
        ).addHighLightWithOptions(addButton, HighLight.Shape.CIRCLE, buttonOptions.build());

        builder.addGuidePage(conHelp);
        builder.alwaysShow(true);
        builder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onRemoved(Controller controller) {
            }

            @Override
            public void onShowed(Controller controller) {
                ConfigMMKV.INSTANCE.setGuideHome(ConfigMMKV.INSTANCE.getGuideHome() + 1);
            }
        });
        // The controller is stored before show() is called, so the tip click listeners find it set.
        guideController = builder.build();
        guideController.show();
    }

    /**
     * Opens the junk cleaner with "from_main" and "home" as its source values; onCleanClick
     * reaches it only after the permission and migration gates.
     */
    public void openCleanJunk() {
        CleanJunkActivity.launcher.start(requireContext(), false, "from_main", "home");
    }
}
