/*
 * Runs the intruder-photo screen: a switch that turns intruder selfies on or off, a two-column
 * grid of captured photos with a delete action, and a slot for a banner ad. initView registers
 * with EventBus, binds views, syncs the switch with the stored preference and the camera
 * permission, and asks the presenter to load data; the grid is built later in onPhotosLoaded from
 * presenter.getItems(). The switch state lives in AppPrefs and is rechecked against the camera
 * permission in initSwitch, onRequestPermissionsResult and onResume. Both ad loaders put their
 * view into adContainer, and onDestroy releases the ad views and unregisters from EventBus.
 */
package com.fentador.cylaro.ui.activity;

import events.JumpSettingsEvent;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.dialog.DeletePicDialog;
import com.fentador.cylaro.mvp.persenter.AggressorPresenter;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.CameraHelper;
import com.fentador.cylaro.tool.InterstitialAdManager;
import com.fentador.cylaro.tool.PermissionHelper;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.tool.picture.ToolTransferKt;
import com.fentador.cylaro.widget.setting.SwitchBig;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.nativead.TPNativeBanner;

import java.util.HashMap;
import java.util.List;

import adapter.PhotoAdapter;
import contract.AggressorContract;
import photo.PhotoEntry;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import prefs.AppPrefs;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, as the photo adapter's item-click listener and as the click
 * listener of the delete button.
 */
public class AggressorActivity extends BaseActivity<AggressorPresenter>
        implements AggressorContract.View, PhotoAdapter.OnItemClickListener, View.OnClickListener {

    public SwitchBig intruderSwitch;
    public RecyclerView recyclerView;
    public PhotoAdapter adapter;
    public View deleteButton;
    public View emptyView;
    /**
     * Re-entry guard for toggleCameraSwitch; every exit path of that method sets it back to true.
     */
    public boolean clickable = true;
    public final static int REQUEST_CODE = 30001;
    public FrameLayout adContainer;
    public TPNativeBanner nativeBannerAd;
    public TPBanner bannerAd;
    /**
     * Set by jumpSettingsEvent and read once in onResume, which clears it on every resume.
     */
    public boolean settingsReturned = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_aggressor;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must come before any JumpSettingsEvent can be delivered; onDestroy unregisters, so each
        // registration has a matching release.
        EventBus.getDefault().register(this);
        setupToolbar();
        bindViews();
        initSwitch();
        setBackground();
        // Nothing is drawn here: the empty view, the delete button and the grid are set up in
        // onPhotosLoaded.
        presenter.loadData();
        adContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Otherwise each call creates a new
     * TPBanner and puts it in place of whatever adContainer held.
     */
    public final void loadBannerAd() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String unitId = getString(R.string.trad_banner_intruder);
        bannerAd = new TPBanner(this);
        // Clearing first means the container holds at most one ad view, whichever loader ran last.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                super.onAdLoaded(tpAdInfo);
                // The load callback can arrive after the user has left, so reporting and showing
                // the banner are skipped then.
                if (!isFinishing() && !isDestroyed()) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("unit_type", tpAdInfo.adSourceName);
                    params.put("unit_id", tpAdInfo.adSourceId);
                    params.put("result", "suc");
                    EventHelp.INSTANCE.upload(AggressorActivity.this, "ad_banner_load", params);
                    bannerAd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                super.onAdImpression(tpAdInfo);
                HashMap<String, Object> params = new HashMap<>();
                params.put("unit_type", tpAdInfo.adSourceName);
                params.put("unit_id", tpAdInfo.adSourceId);
                params.put("result", "suc");
                EventHelp.INSTANCE.upload(AggressorActivity.this, "ad_banner_sets_show", params);
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                super.onAdClicked(tpAdInfo);
                HashMap<String, Object> params = new HashMap<>();
                params.put("unit_type", tpAdInfo.adSourceName);
                params.put("unit_id", tpAdInfo.adSourceId);
                EventHelp.INSTANCE.upload(AggressorActivity.this, "ad_banner_click", params);
                // A click records a show time and the pending flag on the interstitial manager and
                // adClicked on the receiver state. Nothing in this class clears them.
                InterstitialAdManager.Companion.getInstance().recordShowTime();
                InterstitialAdManager.Companion.getInstance().setPending(true);
                ReceiverState.Companion.getInstance().setAdClicked(true);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                super.onAdLoadFailed(tpAdError);
                // A failure hides the whole container with GONE, so the slot takes no space; the
                // failure is reported only when an error object is supplied.
                adContainer.setVisibility(View.GONE);
                if (tpAdError != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    // For example, code 1001 with message "timeout" gives "err-1001 msg:timeout".
                    String errMsg = "err-" + tpAdError.getErrorCode() + " msg:" + tpAdError.getErrorMsg();
                    params.put("result", errMsg);
                    EventHelp.INSTANCE.upload(AggressorActivity.this, "ad_banner_load", params);
                    String message = tpAdError.getErrorMsg();
                }
            }
        });
        // 加载广告
        bannerAd.loadAd(unitId);
    }

    /**
     * Same flow as loadBannerAd, but with a native banner; it also returns early when the activity
     * has no window. Unlike the plain banner, it requests display with showAd right after loadAd.
     */
    public final void loadNativeBannerAd() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (getWindow() == null) {
            return;
        }
        String unitId = getString(R.string.trad_nativebanner_intruder);
        nativeBannerAd = new TPNativeBanner(this);
        adContainer.removeAllViews();
        adContainer.addView(nativeBannerAd);
        nativeBannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                // No super calls here, unlike the plain banner listener; the finishing check still
                // keeps a late load from touching the view.
                if (!isFinishing() && !isDestroyed()) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("unit_type", tpAdInfo.adSourceName);
                    params.put("unit_id", tpAdInfo.adSourceId);
                    params.put("result", "suc");
                    EventHelp.INSTANCE.upload(AggressorActivity.this, "ad_banner_load", params);
                    nativeBannerAd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("unit_type", tpAdInfo.adSourceName);
                params.put("unit_id", tpAdInfo.adSourceId);
                params.put("result", "suc");
                EventHelp.INSTANCE.upload(AggressorActivity.this, "ad_banner_sets_show", params);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                String name = tpAdInfo.adSourceName;
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("unit_type", tpAdInfo.adSourceName);
                params.put("unit_id", tpAdInfo.adSourceId);
                EventHelp.INSTANCE.upload(AggressorActivity.this, "ad_banner_click", params);
                InterstitialAdManager.Companion.getInstance().recordShowTime();
                InterstitialAdManager.Companion.getInstance().setPending(true);
                ReceiverState.Companion.getInstance().setAdClicked(true);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                adContainer.setVisibility(View.GONE);
                if (tpAdError != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    String errMsg = "err-" + tpAdError.getErrorCode() + " msg:" + tpAdError.getErrorMsg();
                    params.put("result", errMsg);
                    EventHelp.INSTANCE.upload(AggressorActivity.this, "ad_banner_load", params);
                    String message = tpAdError.getErrorMsg();
                }
            }
        });
        nativeBannerAd.setAutoDestroy(true);
        nativeBannerAd.loadAd(unitId);
        nativeBannerAd.showAd();
    }

    /**
     * Must run before initSwitch and before anything else that touches these fields, since they
     * are null until here.
     */
    public final void bindViews() {
        deleteButton = findViewById(R.id.tv_delete_pic);
        emptyView = findViewById(R.id.ll_empty_data);
        intruderSwitch = findViewById(R.id.sw_intruder);
        recyclerView = findViewById(R.id.rv_pic_list);
        adContainer = findViewById(R.id.selfie_ad);
    }

    /**
     * The screen title goes into the toolbar's own TextView, and the action bar's default title is
     * turned off so it does not appear twice.
     */
    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.tool_aggressor);
        toolbar.setNavigationIcon(R.drawable.icon_back_home);
        TextView title = toolbar.findViewById(R.id.tv_title);
        title.setText(getString(R.string.intruder_text));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Tapping the toolbar's back arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    public final void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Turning the switch on needs a supported camera and the camera permission, while turning it
     * off is never blocked. For example, with the switch off, a supported camera and no
     * permission, takePhoto is called and the switch stays off; with the permission granted, the
     * switch flips on, the preference becomes true and "on" is reported.
     */
    public final void toggleCameraSwitch(View v) {
        if (clickable) {
            clickable = false;
            boolean isInited = intruderSwitch.getCheckBox().isChecked();
            if (!isInited && !CameraHelper.isCameraSupported(true)) {
                Toast.makeText(this, getString(R.string.kill_acc_conf_one), Toast.LENGTH_SHORT).show();
                clickable = true;
                return;
            }
            if (!isInited && !CameraHelper.hasCameraPermission(getContext())) {
                // The switch is not changed here; it is turned on later, in
                // onRequestPermissionsResult or in onResume after a return from settings, once the
                // permission is granted.
                ToolTransferKt.takePhoto(this, null);
            } else {
                boolean checked = intruderSwitch.getCheckBox().isChecked();
                intruderSwitch.getCheckBox().setChecked(!checked);
                AppPrefs.setIntruderSelfieEnabled(!checked);
                HashMap<String, Object> params = new HashMap<>();
                // Read after the flip, so the event reports the new state.
                params.put("status", intruderSwitch.getCheckBox().isChecked() ? "on" : "off");
                EventHelp.INSTANCE.upload(getContext(), "adv_intruder_click_switch", params);
            }
            clickable = true;
        }
    }

    public final void launchCamera() {
        ToolTransferKt.takePhoto(this, null);
    }

    @Override
    public AggressorPresenter initPresenter() {
        return new AggressorPresenter(this);
    }

    /**
     * An empty list shows the empty view and makes the delete button INVISIBLE, which keeps its
     * layout space. Each call rebuilds the grid through setupRecycler.
     */
    @Override
    public void onPhotosLoaded() {
        emptyView.setVisibility(presenter.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        deleteButton.setVisibility(presenter.getItems().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        deleteButton.setOnClickListener(this);
        setupRecycler();
    }

    /**
     * Creates a new adapter on every call, over the presenter's current list, and reports the
     * switch state together with the photo count.
     */
    public final void setupRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        List<PhotoEntry> items = presenter.getItems();
        adapter = new PhotoAdapter(this, items, this);
        recyclerView.setAdapter(adapter);
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", AppPrefs.isIntruderSelfieEnabled());
        params.put("img_sum", items.size());
        EventHelp.INSTANCE.upload(getContext(), "adv_intruder_show", params);
    }

    /**
     * If the preference says enabled but the camera permission has been revoked, both the switch
     * and the preference are set to false, so the stored state matches what can actually work.
     */
    public final void initSwitch() {
        intruderSwitch.setTitleAndDetail(getString(R.string.intruder_text), getString(R.string.intruder_text_three));
        if (AppPrefs.isIntruderSelfieEnabled()) {
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                intruderSwitch.getCheckBox().setChecked(false);
                AppPrefs.setIntruderSelfieEnabled(false);
            } else {
                // This branch only runs when the preference is true, so the switch ends up
                // checked.
                intruderSwitch.getCheckBox().setChecked(AppPrefs.isIntruderSelfieEnabled());
            }
        } else {
            intruderSwitch.getCheckBox().setChecked(AppPrefs.isIntruderSelfieEnabled());
        }

        // A click anywhere on the switch widget goes through toggleCameraSwitch instead of the
        // checkbox toggling itself.
        intruderSwitch.setOnClickListener(this::toggleCameraSwitch);
    }

    @Override
    public void onItemClick(PhotoEntry model) {
        // Opens the full-screen preview for the tapped photo's file path.
        AggressorPrevieActivity.start(getContext(), model.path);
        EventHelp.INSTANCE.upload(this.getContext(), "adv_intruder_click_img", null);
    }

    /**
     * Runs on the main thread and only records the flag; the permission check waits for onResume,
     * when the user is back on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpSettingsEvent(JumpSettingsEvent eventBus) {
        settingsReturned = true;
    }

    /**
     * Does nothing when the list is already empty. Otherwise the presenter clears its items, and
     * the adapter, the empty view and the delete button are updated to match.
     */
    public final void onDeleteConfirmed() {
        if (presenter.getItems().isEmpty()) return;
        presenter.clearItems();
        Toast.makeText(this, getString(R.string.intruder_delete), Toast.LENGTH_SHORT).show();
        adapter.setItems(presenter.getItems(), false);
        emptyView.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the delete button is handled, and it just opens the confirmation dialog; photos are
     * removed only if onDeleteConfirmed runs.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_delete_pic) {
            DeletePicDialog.create(this).setListener(this::onDeleteConfirmed).show();
            EventHelp.INSTANCE.upload(getContext(), "adv_intruder_click_del", null);
        }
    }

    /**
     * Releases whichever ad views were created and ends the EventBus registration made in
     * initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.onDestroy();
            bannerAd = null;
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.onDestroy();
            adContainer.removeAllViews();
            nativeBannerAd = null;
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * The request code is not checked, so any permission result that reaches here is handled as
     * the camera request. For example, results [GRANTED, DENIED] leave allGranted false and open
     * the tip dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allGranted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        // An empty grantResults (an interrupted request, with no permissions either) leaves
        // allGranted false, so the switch stays off and no tip is shown.
        if (allGranted) {
            intruderSwitch.getCheckBox().setChecked(true);
            AppPrefs.setIntruderSelfieEnabled(true);
            HashMap<String, Object> params = new HashMap<>();
            params.put("status", "on");
            EventHelp.INSTANCE.upload(getContext(), "adv_intruder_click_switch", params);
        } else if (permissions.length > 0) {
            // The tip dialog gets the same permissions and request code.
            PermissionHelper.INSTANCE.showPermissionTipDialog(this, permissions, requestCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 如果设置页返回且相机权限已授予，自动开启自拍开关
        if (settingsReturned) {
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
                intruderSwitch.getCheckBox().setChecked(true);
                AppPrefs.setIntruderSelfieEnabled(true);
            }
        }
        // Cleared on every resume, so a return from settings is acted on at most once.
        settingsReturned = false;
    }

}
