/*
 * Stand-in for the TradPlus ad SDK (com.tradplus.ads), which no package registry serves. It
 * holds only the members the app calls. It has no ad network: every load fails at once with
 * TPAdError.NO_AD_NETWORK (logged under the tag "TradPlusStandIn"), nothing is ever ready and
 * nothing is shown, so the app goes on as it does when no ad is available.
 */
package com.tradplus.ads.open.nativead;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

public interface NativeAdListener {
    default void onAdLoaded(TPAdInfo info, TPBaseAd ad) {}
    default void onAdLoadFailed(TPAdError error) {}
    default void onAdImpression(TPAdInfo info) {}
    default void onAdClicked(TPAdInfo info) {}
    default void onAdClosed(TPAdInfo info) {}
    default void onAdShowFailed(TPAdError error, TPAdInfo info) {}
}
