/*
 * Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android.sdk), which no
 * package registry serves. It holds only the members the app calls. It sends nothing anywhere:
 * each tracked event is written to the log under the tag "SensorsDataStandIn".
 */
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;

import org.json.JSONObject;

public class SensorsDataAPI {
    public static final String TAG = "SensorsDataStandIn";

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, eventName + " " + properties);
    }
}
