/*
 * Settings screen that turns the disguise mode on or off with a single switch and reports each
 * change as an analytics event. Turning the switch on saves nothing here. It launches
 * CalcuActivity for a result under VAULT_REQUEST_CODE, and onActivityResult then re-reads AppPrefs
 * to set the switch and pick a toast. Turning it off writes the preference at once, raises
 * skipLock on ReceiverState and starts TransparentActivity with isOpen false. Two ad loaders build
 * a TPBanner or a TPNativeBanner inside adContainer and share the same event reporting and click
 * bookkeeping. onDestroy releases whichever ad object exists.
 */
package com.fentador.cylaro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.AppContextHolder;
import com.fentador.cylaro.tool.InterstitialAdManager;
import com.fentador.cylaro.tool.ToastTool;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.widget.setting.SwitcherSetting;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.nativead.TPNativeBanner;

import java.util.HashMap;

import app.hider.ComponentManager;
import settings.LockSettings;
import prefs.AppPrefs;

/**
 * 提供管理 App 伪装模式的设置界面。
 * 包括：开关控制、广告加载等。
 */
public class CalculSetActivity extends BaseActivity implements SwitcherSetting.OnSwitchListener {

    /** 请求码，用于处理从 CalcuActivity 返回的结果 */
    public static final int VAULT_REQUEST_CODE = 1001;

    /** 进入设置流程时 vault 状态是否为 1，用于选择提示文案 */
    public boolean vaultMode;

    public SwitcherSetting switcher;         // 伪装功能开关
    /**
     * Null until loadBannerAd creates it. onDestroy checks for null before destroying it and
     * clears the field afterwards.
     */
    public TPBanner bannerAd;                // 普通 Banner 广告
    /**
     * Created by loadNativeBannerAd. When it is non-null, onDestroy destroys it, empties
     * adContainer and clears the field.
     */
    public TPNativeBanner nativeBannerAd;    // 原生广告（备用）
    /**
     * Assigned in initSwitcher rather than initView. Anything that touches the container must
     * therefore run after initSwitcher, including the delayed post in initView and both ad
     * loaders.
     */
    public FrameLayout adContainer;          // 广告容器

    @Override
    public int getLayoutResId() {
        return R.layout.activity_calcu_sets;
    }

    @Override
    public BasePresenter initPresenter() {
        return null; // 当前页面无需 Presenter
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar(); // 初始化顶部标题栏
        initSwitcher(); // 初始化功能开关控件

        // Only obtains the singleton; the returned instance is not kept.
        ComponentManager.getInstance();

        setBackground(); // 设置背景

        // Must come after initSwitcher, which assigns switcher. It makes the switch match the
        // stored preference each time the screen is created.
        switcher.setChecked(AppPrefs.isDisguiseEnabled());

        // 上报当前功能开关状态
        HashMap<String, Object> extras = new HashMap<>();
        // Sends "on" or "off" as the status extra of adv_disguised_show, depending on the same
        // preference used for the switch.
        extras.put("status", AppPrefs.isDisguiseEnabled() ? "on" : "off");
        EventHelp.INSTANCE.upload(getContext(), "adv_disguised_show", extras);

        // Relies on adContainer having been found by initSwitcher above; otherwise this call would
        // throw a NullPointerException.
        adContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
    }

    /**
     * 初始化功能开关控件，并设置监听器
     */
    private void initSwitcher() {
        switcher = findViewById(R.id.switcher);
        switcher.setOnSwitchListener(this);
        // The checked state shown is then driven explicitly by setChecked calls in initView,
        // onSwitchChanged and onActivityResult.
        switcher.setSwitchAuto(false);
        adContainer = findViewById(R.id.ad_container);
    }

    /**
     * 加载普通 Banner 广告（目前未使用）
     */
    private void loadBannerAd() {
        // Prevents a banner view from being attached to an activity that is finishing or already
        // destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String unid = getString(R.string.tradplus_ad_load_banner_id);
        bannerAd = new TPBanner(this);
        // Clearing first keeps only this banner in the container and detaches any native banner
        // view added earlier.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                super.onAdClicked(tpAdInfo);
                // 上报点击事件
                HashMap<String, Object> extras = new HashMap<>();
                // adSourceName and adSourceId of the serving source become unit_type and unit_id,
                // the same keys used for impression and load events.
                extras.put("unit_type", tpAdInfo.adSourceName);
                extras.put("unit_id", tpAdInfo.adSourceId);
                EventHelp.INSTANCE.upload(CalculSetActivity.this, "ad_banner_click", extras);
                // An ad click records a show time and marks the manager pending, and it also flags
                // skipLock on the receiver state, the same as disabling disguise does.
                InterstitialAdManager.Companion companion = InterstitialAdManager.Companion;
                companion.getInstance().recordShowTime();
                companion.getInstance().setPending(true);
                ReceiverState.Companion.getInstance().setSkipLock(true);
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                super.onAdImpression(tpAdInfo);
                // 上报广告展示成功
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("unit_type", tpAdInfo.adSourceName);
                extras.put("unit_id", tpAdInfo.adSourceId);
                extras.put("result", "suc");
                EventHelp.INSTANCE.upload(CalculSetActivity.this, "ad_banner_sets_show", extras);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                super.onAdLoadFailed(tpAdError);
                // 加载失败隐藏广告容器
                getAdContainer(CalculSetActivity.this).setVisibility(View.GONE);
                if (tpAdError != null) {
                    HashMap<String, Object> extras = new HashMap<>();
                    // The error code and message are joined into one string. For example, code 3
                    // with message "timeout" produces "err-3 msg:timeout".
                    extras.put("result", "err-" + tpAdError.getErrorCode() + " msg:" + tpAdError.getErrorMsg());
                    EventHelp.INSTANCE.upload(CalculSetActivity.this, "ad_banner_load", extras);
                    tpAdError.getErrorMsg();
                }
            }

            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                super.onAdLoaded(tpAdInfo);
                // Checked again because the load callback can arrive after the activity has
                // started finishing.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // 广告加载成功，展示并上报
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("unit_type", tpAdInfo.adSourceName);
                extras.put("unit_id", tpAdInfo.adSourceId);
                extras.put("result", "suc");
                EventHelp.INSTANCE.upload(CalculSetActivity.this, "ad_banner_load", extras);
                // Only the banner view's visibility is changed here; adContainer's visibility is
                // left as it is.
                getBannerAd(CalculSetActivity.this).setVisibility(View.VISIBLE);
            }
        });
        // The listener is attached before the load starts, so every load callback reaches it.
        bannerAd.loadAd(unid);
    }

    /**
     * 初始化顶部 Toolbar，并设置标题及返回按钮事件
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_terms); // 设置返回图标

        // 设置标题文字
        TextView titleView = toolbar.findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.adv_disguised_page));

        // setSupportActionBar must run before getSupportActionBar can return an action bar backed
        // by this toolbar. The built-in title is hidden because tv_title inside the toolbar shows
        // the page name.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // 设置返回按钮点击行为
        toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    /**
     * 处理顶部返回按钮点击事件
     */
    private void onNavigateBack(View view) {
        onBackPressed(); // 执行返回操作
    }

    /**
     * 加载原生广告（目前未使用）
     */
    private void loadNativeBannerAd() {
        // Unlike the plain banner loader, this also returns when the activity has no window.
        if (isFinishing() || isDestroyed() || getWindow() == null) {
            return;
        }
        // Uses a different ad unit resource from loadBannerAd.
        String unid = getString(R.string.tradplus_ad_load_banner_id_complex);
        nativeBannerAd = new TPNativeBanner(this);
        adContainer.removeAllViews();
        adContainer.addView(nativeBannerAd);
        nativeBannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                // 上报点击事件
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("unit_type", tpAdInfo.adSourceName);
                extras.put("unit_id", tpAdInfo.adSourceId);
                EventHelp.INSTANCE.upload(CalculSetActivity.this, "ad_banner_click", extras);
                InterstitialAdManager.Companion companion = InterstitialAdManager.Companion;
                companion.getInstance().recordShowTime();
                companion.getInstance().setPending(true);
                ReceiverState.Companion.getInstance().setSkipLock(true);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                String adSourceName = tpAdInfo.adSourceName;
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                // 上报展示成功
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("unit_type", tpAdInfo.adSourceName);
                extras.put("unit_id", tpAdInfo.adSourceId);
                extras.put("result", "suc");
                EventHelp.INSTANCE.upload(CalculSetActivity.this, "ad_banner_sets_show", extras);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdInfo) {
                getAdContainer(CalculSetActivity.this).setVisibility(View.GONE);
                if (tpAdInfo != null) {
                    HashMap<String, Object> extras = new HashMap<>();
                    extras.put("result", "err-" + tpAdInfo.getErrorCode() + " msg:" + tpAdInfo.getErrorMsg());
                    EventHelp.INSTANCE.upload(CalculSetActivity.this, "ad_banner_load", extras);
                    tpAdInfo.getErrorMsg();
                }
            }

            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("unit_type", tpAdInfo.adSourceName);
                extras.put("unit_id", tpAdInfo.adSourceId);
                extras.put("result", "suc");
                EventHelp.INSTANCE.upload(CalculSetActivity.this, "ad_banner_load", extras);
                getNativeBannerAd(CalculSetActivity.this).setVisibility(View.VISIBLE);
            }
        });
        // Auto-destroy is set, then showAd is called right after loadAd is started.
        nativeBannerAd.setAutoDestroy(true);
        nativeBannerAd.loadAd(unid);
        nativeBannerAd.showAd();
    }

    /**
     * 点击开关处理逻辑（打开/关闭伪装）
     */
    @Override
    public void onSwitchChanged(SwitcherSetting itemSwitch, boolean isOn) {
        // The on path leaves the preference untouched; the outcome comes back through
        // onActivityResult under VAULT_REQUEST_CODE.
        if (isOn) {
            openVaultSetup(); // 开启模式
        } else {
            // Order on the off path: the preference is written false, disableDisguise runs, the
            // switch is forced off, and then status "off" is uploaded to adv_disguised_switch.
            AppPrefs.setEnableDisguise(false); // 设置持久化状态
            disableDisguise();
            switcher.setChecked(false);
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("status", "off");
            EventHelp.INSTANCE.upload(getContext(), "adv_disguised_switch", extras);
        }
    }

    /**
     * 关闭伪装模式：提示用户并交由 TransparentActivity 处理
     */
    public final void disableDisguise() {
        // skipLock is raised before TransparentActivity is started with isOpen set to false.
        ReceiverState.Companion.getInstance().setSkipLock(true);
        Toast.makeText(this, getString(R.string.disguise_disabled), Toast.LENGTH_SHORT).show();
        // 通知 TransparentActivity 来处理逻辑
        startActivity(new Intent(this, TransparentActivity.class).putExtra("isOpen", false));
    }

    /**
     * 启动计算器界面，以 vault 模式设置伪装功能
     */
    public final void openVaultSetup() {
        // The lock type is read before the calculator opens, not when it returns. A lock type
        // changed inside CalcuActivity therefore does not change which toast onActivityResult
        // shows.
        vaultMode = LockSettings.INSTANCE.getLockType() == 1;
        // Request code 1001 links the result back to onActivityResult; the "vault_from_create"
        // string is passed through unchanged.
        CalcuActivity.launchForResult(this, "vault_from_create", VAULT_REQUEST_CODE);
    }

    /**
     * 接收子 Activity 返回的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code fall through and are ignored.
        if (requestCode == VAULT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The switch is set from the stored preference rather than forced on. If
                // CalcuActivity returns OK without enabling disguise, the switch shows off.
                switcher.setChecked(AppPrefs.isDisguiseEnabled());
                // The toast is built on the application context from AppContextHolder. It shows
                // vault_set when vaultMode was true and disguise_applied otherwise.
                Toast.makeText(AppContextHolder.appContext, vaultMode ? getString(R.string.vault_set) : getString(R.string.disguise_applied), Toast.LENGTH_SHORT).show();
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("status", "on");
                EventHelp.INSTANCE.upload(getContext(), "adv_disguised_switch", extras);
            } else if (resultCode == RESULT_CANCELED) {
                ToastTool.showToastFromAnyThread(getString(R.string.failed_retry));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each ad is destroyed only when non-null, and its field is then cleared. Only the native
        // banner path also empties the container.
        super.onDestroy(); // 调用父类销毁方法

        // 销毁 Banner 广告
        if (getBannerAd(this) != null) {
            getBannerAd(this).onDestroy();
            bannerAd = null;
        }

        // 销毁 NativeBanner 广告
        if (getNativeBannerAd(this) != null) {
            getNativeBannerAd(this).onDestroy();
            getAdContainer(this).removeAllViews(); // 清空广告容器
            nativeBannerAd = null;
        }
    }

    /**
     * Static accessors that the anonymous ad listeners use to reach the instance fields of a given
     * activity.
     */
    public static TPBanner getBannerAd(CalculSetActivity activity) {
        return activity.bannerAd;
    }

    public static FrameLayout getAdContainer(CalculSetActivity activity) {
        return activity.adContainer;
    }

    public static TPNativeBanner getNativeBannerAd(CalculSetActivity activity) {
        return activity.nativeBannerAd;
    }
}
