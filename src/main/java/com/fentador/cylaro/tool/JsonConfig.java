/*
 * Holds one static Gson built at class load with UriTypeAdapter.INSTANCE registered for
 * android.net.Uri, so Uri values are converted through that adapter; getGson on any instance
 * returns that same object.
 */
package com.fentador.cylaro.tool;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class JsonConfig {
    @org.jetbrains.annotations.NotNull
    public static final JsonConfig DEFAULT_INSTANCE = new JsonConfig(0);
    
    public static final Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, UriTypeAdapter.INSTANCE).create();
    public static final int STABLE_VERSION = 8;

    public JsonConfig() {}
    
    public final Gson getGson() {
        return gson;
    }

    public JsonConfig(int i) {}
}
