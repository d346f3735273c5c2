/*
 * Stand-in for the TradPlus ad SDK (com.tradplus.ads), which no package registry serves. It
 * holds only the members the app calls. It has no ad network: every load fails at once with
 * TPAdError.NO_AD_NETWORK (logged under the tag "TradPlusStandIn"), nothing is ever ready and
 * nothing is shown, so the app goes on as it does when no ad is available.
 */
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

public class TPNative {
    private final String adUnitId;
    private NativeAdListener listener;
    private LoadAdEveryLayerListener layerListener;

    public TPNative(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setAllAdLoadListener(LoadAdEveryLayerListener listener) {
        this.layerListener = listener;
    }

    public void loadAd() {
        TPAdError.reportNoAd(adUnitId, () -> {
            if (layerListener != null) layerListener.onAdAllLoaded(false);
            if (listener != null) listener.onAdLoadFailed(TPAdError.noAd());
        });
    }

    public void reloadAd() {
        loadAd();
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {
    }

    /** Nothing is ever shown, so there is nothing to pause or resume. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        listener = null;
        layerListener = null;
    }
}
