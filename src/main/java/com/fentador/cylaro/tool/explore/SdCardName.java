/*
 * Turns a storage root into a display label: known internal, root and SD card mount paths get
 * string resources, and anything else gets its last path segment.
 */
package com.fentador.cylaro.tool.explore;

import android.content.Context;

import com.fentador.cylaro.R;

import java.io.File;

public class SdCardName {
    public static String getDeviceDescriptionLegacy(Context context, File dir) {
        String path = dir.getPath();
        // Matching is on the exact path string, so other mount points of the same storage fall to
        // the default branch.
        switch (path) {
            case "/mnt/sdcard":
            case "/storage/emulated/legacy":
            case "/storage/emulated/0":
                return context.getString(R.string.internal_storage);
            case "/":
                return context.getString(R.string.root_directory);
            case "/storage/sdcard":
            case "/storage/sdcard1":
                return context.getString(R.string.sd_storage);
            default:
                // FALLBACK take the last name of the path as name
                return dir.getName();
        }
    }

}
