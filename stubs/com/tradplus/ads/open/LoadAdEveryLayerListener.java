/*
 * Stand-in for the TradPlus ad SDK (com.tradplus.ads), which no package registry serves. It
 * holds only the members the app calls. It has no ad network: every load fails at once with
 * TPAdError.NO_AD_NETWORK (logged under the tag "TradPlusStandIn"), nothing is ever ready and
 * nothing is shown, so the app goes on as it does when no ad is available.
 */
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface LoadAdEveryLayerListener {
    void onAdAllLoaded(boolean isSuccess);

    void oneLayerLoadFailed(TPAdError error, TPAdInfo info);

    void oneLayerLoaded(TPAdInfo info);

    void onAdStartLoad(String adUnitId);

    void oneLayerLoadStart(TPAdInfo info);

    void onBiddingStart(TPAdInfo info);

    void onBiddingEnd(TPAdInfo info, TPAdError error);

    void onAdIsLoading(String adUnitId);
}
