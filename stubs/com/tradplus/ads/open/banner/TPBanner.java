/*
 * Stand-in for the TradPlus ad SDK (com.tradplus.ads), which no package registry serves. It
 * holds only the members the app calls. It has no ad network: every load fails at once with
 * TPAdError.NO_AD_NETWORK (logged under the tag "TradPlusStandIn"), nothing is ever ready and
 * nothing is shown, so the app goes on as it does when no ad is available.
 */
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdError;

public class TPBanner extends FrameLayout {
    private BannerAdListener listener;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId) {
        TPAdError.reportNoAd(adUnitId, () -> {
            if (listener != null) listener.onAdLoadFailed(TPAdError.noAd());
        });
    }

    public boolean isReady() {
        return false;
    }

    public void setAutoDestroy(boolean autoDestroy) {
    }

    public void showAd() {
    }

    public void onDestroy() {
        listener = null;
        removeAllViews();
    }
}
