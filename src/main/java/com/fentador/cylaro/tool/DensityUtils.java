/*
 * Converts dp to pixels with the display density, rounding by adding 0.5 before truncating: 10.3dp
 * at density 2 gives 20.6 + 0.5, so 21.
 */
package com.fentador.cylaro.tool;

import android.content.Context;

public class DensityUtils {
    public static int dpToPx(Context context, float fDpValue) {
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (fDpValue * density + 0.5F);
    }
}
