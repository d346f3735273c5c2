package com.fentador.cylaro.widget.banner.util;

import android.content.res.Resources;

public class BannerUtils {

    /** Converts dp to whole pixels with the system display density, rounded to nearest. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
