/*
 * Static Android helpers: dp-to-pixel scaling, color lookup across API levels, date-and-time
 * display text, reading a storage volume's path by reflection, and removing separator tokens from
 * text. The string constants hold the format and regex patterns that formatDateTime and
 * stripSpecialChars use.
 */
package com.fentador.cylaro.tool;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.storage.StorageVolume;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.lang.reflect.Field;

public class AndroidUtils {
    public static final String DATE_TIME_FORMAT = "%s | %s";
    public static final String SEMICOLON_SEPARATOR = ";";
    public static final String PIPE_PATTERN = "\\|";
    public static final String AND_PATTERN = "&&";
    public static final String ELLIPSIS_PATTERN = "\\.\\.\\.";

    /**
     * Scales by display density: at density 2.0, 10 dp gives 20 px.
     */
    public static int dpToPx(Context context, int i) {
        return Math.round(context.getResources().getDisplayMetrics().density * ((float) i));
    }

    public static int getColorCompat(Context context, @androidx.annotation.ColorRes int i) {
        // Context.getColor exists from API 23 on; older versions fall back to the Resources
        // lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(i);
        }
        return context.getResources().getColor(i);
    }

    public static String formatDateTime(@NonNull Context context, long j) {
        // Flag 16 is DateUtils.FORMAT_SHOW_DATE and 1 is FORMAT_SHOW_TIME, so the result is the
        // date, then " | ", then the time.
        return String.format(DATE_TIME_FORMAT, new Object[]{DateUtils.formatDateTime(context, j, 16), DateUtils.formatDateTime(context, j, 1)});
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static File getVolumePath(StorageVolume storageVolume) {
        try {
            // Reads StorageVolume's private field mPath; any failure, such as the field being
            // absent, is rethrown as an unchecked RuntimeException.
            Field declaredField = StorageVolume.class.getDeclaredField("mPath");
            declaredField.setAccessible(true);
            return (File) declaredField.get(storageVolume);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String stripSpecialChars(String input) {
        // Removes "|", "&&", "..." and ";" in that order, so "a|b&&c;" gives "abc".
        return input.replaceAll(PIPE_PATTERN, "").replaceAll(AND_PATTERN, "").replaceAll(ELLIPSIS_PATTERN, "").replaceAll(SEMICOLON_SEPARATOR, "");
    }
}
