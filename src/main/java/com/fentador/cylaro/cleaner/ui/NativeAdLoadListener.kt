/*
 * Writes each stage of a layered native ad load to the app log, and only the start of a load is
 * also sent as the analytics event ad_native_load. The listener holds no state and never retries,
 * so it only observes the loader. Error codes and messages are read through safe calls, so the
 * logged text is built even when the error object is absent.
 */
package com.fentador.cylaro.cleaner.ui

import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.event.EventHelp
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.LoadAdEveryLayerListener

internal class NativeAdLoadListener : LoadAdEveryLayerListener {

    override fun onAdStartLoad(placementId: String?) {
        LogUtils2.logMessage("loadNative,onAdStartLoad")
        EventHelp.logEvent("ad_native_load")
    }

    override fun onAdIsLoading(placementId: String?) {
        LogUtils2.logMessage("loadNative,onAdIsLoading")
    }

    override fun onAdAllLoaded(allLoaded: Boolean) {
        LogUtils2.logMessage("loadNative,onAdAllLoaded")
    }

    override fun onBiddingEnd(tpAdInfo: TPAdInfo?, tpAdError: TPAdError?) {
        // If tpAdError is null, both the code and the message print as null.
        LogUtils2.logMessage("loadNative,onBiddingEnd,${tpAdError?.errorCode},,${tpAdError?.errorMsg}")
    }

    override fun onBiddingStart(tpAdInfo: TPAdInfo?) {
        LogUtils2.logMessage("loadNative,oneLayerLoadStart")
    }

    override fun oneLayerLoadFailed(tpAdError: TPAdError?, tpAdInfo: TPAdInfo?) {
        LogUtils2.logMessage("loadNative,oneLayerLoadFailed,${tpAdError?.errorCode},,${tpAdError?.errorMsg}")
    }

    override fun oneLayerLoadStart(tpAdInfo: TPAdInfo?) {
        LogUtils2.logMessage("loadNative,oneLayerLoadStart")
    }

    override fun oneLayerLoaded(tpAdInfo: TPAdInfo?) {
        LogUtils2.logMessage("loadNative,oneLayerLoaded")
    }
}
