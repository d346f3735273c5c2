/*
 * Stand-in for the TradPlus ad SDK (com.tradplus.ads), which no package registry serves. It
 * holds only the members the app calls. It has no ad network: every load fails at once with
 * TPAdError.NO_AD_NETWORK (logged under the tag "TradPlusStandIn"), nothing is ever ready and
 * nothing is shown, so the app goes on as it does when no ad is available.
 */
package com.tradplus.ads.base.util;

import java.util.HashMap;
import java.util.Map;

public class SegmentUtils {
    private static final Map<String, Object> customMap = new HashMap<>();

    /** Keeps the user segment values that the SDK would send with each request. */
    public static void initCustomMap(Map<String, ?> map) {
        customMap.clear();
        if (map != null) customMap.putAll(map);
    }
}
