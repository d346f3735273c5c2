/*
 * Stand-in for the TradPlus ad SDK (com.tradplus.ads), which no package registry serves. It
 * holds only the members the app calls. It has no ad network: every load fails at once with
 * TPAdError.NO_AD_NETWORK (logged under the tag "TradPlusStandIn"), nothing is ever ready and
 * nothing is shown, so the app goes on as it does when no ad is available.
 */
package com.tradplus.ads.base.bean;

public class TPAdError {
    public static final int NO_AD_NETWORK = -1;

    private final int errorCode;
    private final String errorMsg;

    public TPAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** Reports, on the main thread, that this build has no ad network for the unit. */
    public static void reportNoAd(String adUnitId, Runnable deliver) {
        android.util.Log.i("TradPlusStandIn", "no ad network in this build; ad unit " + adUnitId + " not loaded");
        new android.os.Handler(android.os.Looper.getMainLooper()).post(deliver);
    }

    public static TPAdError noAd() {
        return new TPAdError(NO_AD_NETWORK, "no ad network in this build");
    }
}
