/*
 * Stand-in for the TradPlus ad SDK (com.tradplus.ads), which no package registry serves. It
 * holds only the members the app calls. It has no ad network: every load fails at once with
 * TPAdError.NO_AD_NETWORK (logged under the tag "TradPlusStandIn"), nothing is ever ready and
 * nothing is shown, so the app goes on as it does when no ad is available.
 */
package com.tradplus.ads.base.bean;

/** A loaded native ad; the stand-in never has one. */
public abstract class TPBaseAd {
}
