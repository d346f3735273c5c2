package com.fentador.cylaro.tool;

import android.content.Context;

/**
 * Screen sizes in pixels, for laying out grids and dialogs.
 */
public class DimenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
