/*
 * Converts dp, sp and px values to pixels with TypedValue.applyDimension, using the display
 * metrics from Resources.getSystem() rather than from any Context. The overloads of each unit
 * differ only in parameter type, and double inputs are narrowed to float before conversion. The px
 * overloads return their input unchanged, as a float.
 */
package com.fentador.cylaro.tool;

import android.content.res.Resources;
import android.util.TypedValue;

@SuppressWarnings("unused")
public final class DensityKt {
    /**
     * The cast truncates toward zero, so at density 1.5 a value of 3 dp becomes 4.5 px and then 4.
     */
    public static final int dpToPxInt(int dp) {
        return (int) dpToPx(dp);
    }

    public static final float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    public static final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    public static final float dpToPx(double dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                (float) dp, Resources.getSystem().getDisplayMetrics());
    }

    public static final float pxToPx(int px) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                px, Resources.getSystem().getDisplayMetrics());
    }

    public static final float pxToPx(float px) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                px, Resources.getSystem().getDisplayMetrics());
    }

    public static final float pxToPx(double px) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                (float) px, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Unlike dp, an sp value also scales with the user's font size setting.
     */
    public static final float spToPx(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, Resources.getSystem().getDisplayMetrics());
    }

    public static final float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, Resources.getSystem().getDisplayMetrics());
    }

    public static final float spToPx(double sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                (float) sp, Resources.getSystem().getDisplayMetrics());
    }
}
