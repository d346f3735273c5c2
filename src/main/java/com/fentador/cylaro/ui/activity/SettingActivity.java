package com.fentador.cylaro.ui.activity;

import app.cylaro.adapter.SettingAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import setting.SettingItemModel;
import listener.ItemClickListener;
import contract.SettingContract;

import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.mvp.persenter.SettingPresenter;
import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.InterstitialAdManager;
import com.fentador.cylaro.tool.ShareHelper;
import com.fentador.cylaro.tool.event.EventHelp;
import com.fentador.cylaro.ui.setting.FAQAc;
import com.fentador.cylaro.ui.setting.SettingLanguageActivity;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.nativead.TPNativeBanner;

import java.util.HashMap;

/**
 * Settings screen. It lists the presenter's items, routes taps by each item's type code, and logs
 * "sets_click" for taps that put a type into the event map.
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.OnSettingItemClickListener, ItemClickListener<SettingItemModel> {
    public static final String KEY_AUTH = "key_auth";
    public static final int REQUEST_CODE_EMAIL = 1003;
    public SettingAdapter adapter;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public boolean isAuth;
    public FrameLayout adContainer;
    public TPBanner bannerAd;
    public TPNativeBanner nativeBannerAd;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as an application or
     * service context.
     */
    public static void start(Context context, boolean isAuth) {
        Intent starter = new Intent(context, SettingActivity.class);
        starter.putExtra(KEY_AUTH, isAuth);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Replaces whatever adContainer holds with a fresh banner. It returns early once the activity
     * is finishing or destroyed, so no view is added to a dead window.
     */
    private void loadBannerAd() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String AD_UNITID = SettingActivity.this.getString(R.string.tp_setting_bn_yt_id);
        bannerAd = new TPBanner(this);
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                super.onAdLoaded(tpAdInfo);
                // Load callbacks can arrive after the user has left the screen. In that case the
                // event and the visibility change are skipped.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("unit_type", tpAdInfo.adSourceName);
                map.put("unit_id", tpAdInfo.adSourceId);
                map.put("result", "suc");
                EventHelp.INSTANCE.upload(SettingActivity.this, "ad_banner_load", map);
                bannerAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                super.onAdImpression(tpAdInfo);
                HashMap<String, String> map = new HashMap<>();
                map.put("unit_type", tpAdInfo.adSourceName);
                map.put("unit_id", tpAdInfo.adSourceId);
                map.put("result", "suc");
                EventHelp.INSTANCE.upload(SettingActivity.this, "ad_banner_sets_show", map);
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                super.onAdClicked(tpAdInfo);
                HashMap<String, String> map = new HashMap<>();
                map.put("unit_type", tpAdInfo.adSourceName);
                map.put("unit_id", tpAdInfo.adSourceId);
                EventHelp.INSTANCE.upload(SettingActivity.this, "ad_banner_click", map);
                // A banner click is recorded in the shared interstitial and lock-receiver state as
                // well as in the event log.
                InterstitialAdManager.Companion.getInstance().recordShowTime();
                InterstitialAdManager.Companion.getInstance().setPending(true);
                ReceiverState.Companion.getInstance().setSkipLock(true);
            }

            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                super.onAdLoadFailed(tpAdError);
                // The whole container is hidden, not just the banner, so a failed load leaves no
                // empty area.
                adContainer.setVisibility(View.GONE);
                // A null error is not logged at all.
                if (tpAdError != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("result", "err-" + tpAdError.getErrorCode() + " msg:" + tpAdError.getErrorMsg());
                    EventHelp.INSTANCE.upload(SettingActivity.this, "ad_banner_load", map);
                    tpAdError.getErrorMsg();
                }
            }
        });
        bannerAd.loadAd(AD_UNITID);
    }

    /**
     * isAuth stays false when there is no intent or no KEY_AUTH extra.
     */
    private void setupRecycler() {
        if (getIntent() != null) {
            isAuth = getIntent().getBooleanExtra(KEY_AUTH, false);
        }
        recyclerView = findViewById(R.id.recycler);
        adapter = new SettingAdapter(this, presenter.getItems());
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public SettingPresenter initPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onItemClick(int position, SettingItemModel model, RecyclerView.ViewHolder holder) {
        int type = model.id;
        HashMap<String, String> map = new HashMap<>();
        switch (type) {
            case 8: {
                FeedBackAc.Companion.start(this, "sets", "");
                map.put("type", "feedback");
            }
            break;
            case 16: {
                PassSettingActivity.start(this);
                map.put("type", "password");
            }
            break;
            case 17: {
                EmailLocalizeActivity.startForResult(this, false, REQUEST_CODE_EMAIL);
                map.put("type", "email");
            }
            break;
            case 15: {
                PolicyActivity.start(this, "https://policy.example/terms");
                map.put("type", "privacy");
            }
            break;
            case 18: {
                ShareHelper.share(this);
                map.put("type", "share");
            }
            break;
            case 19: {
                BrireNorSetActivity.start(this, true);
                map.put("type", "applock");
            }
            break;
            case 21: {
                SettingLanguageActivity.Companion.start(this);
            }
            break;
            case 20: {
                FAQAc.Companion.start(this);
                map.put("type", "feedback");
            }
            break;
        }
        // An empty map means no event is sent.
        if (!map.isEmpty()) {
            EventHelp.INSTANCE.upload(getContext(), "sets_click", map);
        }
    }

    @Override
    public void refreshAdapter() {
        // adapter is null until setupRecycler has run, so this must not be reached before
        // initView.
        adapter.setItems(presenter.getItems());
    }

    @Override
    public void initView(Bundle saved) {
        toolbar = findViewById(R.id.toolbar);
        adContainer = findViewById(R.id.ad_layout_container);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        setupRecycler();
        // This replaces any other system UI visibility flags rather than adding to them. It asks
        // for dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        EventHelp.INSTANCE.upload(getContext(), "sets_show", null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful email result redraws the list. A cancelled result leaves it unchanged.
        if (REQUEST_CODE_EMAIL == requestCode && resultCode == RESULT_OK) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The banner may be null if it was never loaded. Only the native banner path also empties
        // the container.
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // Items are reloaded on every resume, so changes made in the screens opened from here show
        // when the user returns.
        presenter.loadItems(isAuth);
    }

    /**
     * Same flow as loadBannerAd, but for a native banner. The extra window check keeps it from
     * adding views when no window exists.
     */
    private void loadNativeBannerAd() {
        if (isFinishing() || isDestroyed() || getWindow() == null) {
            return;
        }
        String UNIT_ID = SettingActivity.this.getString(R.string.tp_setting_native_yt_id);
        nativeBannerAd = new TPNativeBanner(this);
        adContainer.removeAllViews();
        adContainer.addView(nativeBannerAd);
        nativeBannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("unit_type", tpAdInfo.adSourceName);
                map.put("unit_id", tpAdInfo.adSourceId);
                map.put("result", "suc");
                EventHelp.INSTANCE.upload(SettingActivity.this, "ad_banner_load", map);
                nativeBannerAd.setVisibility(View.VISIBLE);

            }
            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                // The whole container is hidden on failure, matching the plain banner.
                adContainer.setVisibility(View.GONE);
                if (tpAdError != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("result", "err-" + tpAdError.getErrorCode() + " msg:" + tpAdError.getErrorMsg());
                    EventHelp.INSTANCE.upload(SettingActivity.this, "ad_banner_load", map);
                    tpAdError.getErrorMsg();
                }
            }
            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
                HashMap<String, String> map = new HashMap<>();
                map.put("unit_type", tpAdInfo.adSourceName);
                map.put("unit_id", tpAdInfo.adSourceId);
                map.put("result", "suc");
                EventHelp.INSTANCE.upload(SettingActivity.this, "ad_banner_sets_show", map);
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
                HashMap<String, String> map = new HashMap<>();
                map.put("unit_type", tpAdInfo.adSourceName);
                map.put("unit_id", tpAdInfo.adSourceId);
                EventHelp.INSTANCE.upload(SettingActivity.this, "ad_banner_click", map);
                InterstitialAdManager.Companion.getInstance().recordShowTime();
                InterstitialAdManager.Companion.getInstance().setPending(true);
                ReceiverState.Companion.getInstance().setSkipLock(true);
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
                String adSourceName = tpAdInfo.adSourceName;
            }
        });
        boolean AUTO_DESTROY = true;
        // 是否自动调用onDestroy
        nativeBannerAd.setAutoDestroy(AUTO_DESTROY);
        // 正常加载原生条幅广告
        nativeBannerAd.loadAd(UNIT_ID);
        // 需要手动调用showAd()显示广告
        nativeBannerAd.showAd();
    }
}
