/*
 * Holds a palette of static color constants. The static initializer computes each one once by
 * passing a 32-bit integer to Compose's Color function, and the field stores the packed long that
 * the Color value class wraps. The getters only return those longs. The fields are final and
 * assigned only in the static block, so every getter returns the same value for the life of the
 * class.
 */
package com.fentador.cylaro.note.editor.theme;


public final class ColorKt {
    /**
     * Every field here is a static final set exactly once in the static block below; a new field
     * needs its assignment there too, or the class will not compile.
     */
    private static final long Black;
    private static final long BgColor1;
    private static final long BgColor2;
    private static final long Color4D4D4D;
    private static final long ColorF5F5F5;
    private static final long ColorPrimary;
    private static final long DarkGray;
    private static final long DarkSkyBlue;
    private static final long DarkWhite;
    private static final long DividerColor;
    private static final long FontColor1;
    private static final long FontColor2;
    private static final long FontColor3;
    private static final long Gray;
    private static final long LightBlack;
    private static final long LightGray;
    private static final long LightSkyBlue;
    private static final long White;
    private static final long YellowDark;

    static {
        // Each argument is written as a long literal because it exceeds Integer.MAX_VALUE;
        // Compose's Color(Long) reads its low 32 bits as alpha, red, green and blue.
        long yellowDark = androidx.compose.ui.graphics.ColorKt.Color(4293185031L);
        YellowDark = yellowDark;
        LightSkyBlue = androidx.compose.ui.graphics.ColorKt.Color(4278430196L);
        DarkSkyBlue = androidx.compose.ui.graphics.ColorKt.Color(4282339765L);
        White = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        DarkWhite = androidx.compose.ui.graphics.ColorKt.Color(4294572537L);
        LightGray = androidx.compose.ui.graphics.ColorKt.Color(4293848300L);
        Gray = androidx.compose.ui.graphics.ColorKt.Color(4286611584L);
        DarkGray = androidx.compose.ui.graphics.ColorKt.Color(4282532418L);
        LightBlack = androidx.compose.ui.graphics.ColorKt.Color(4281545523L);
        Black = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
        ColorPrimary = androidx.compose.ui.graphics.ColorKt.Color(4281303277L);
        // FontColor1 is built from the same argument as LightBlack, so the two getters return
        // equal values; they are separate fields, so changing one leaves the other as it is.
        FontColor1 = androidx.compose.ui.graphics.ColorKt.Color(4281545523L);
        FontColor2 = androidx.compose.ui.graphics.ColorKt.Color(4284900966L);
        FontColor3 = androidx.compose.ui.graphics.ColorKt.Color(4288256409L);
        DividerColor = androidx.compose.ui.graphics.ColorKt.Color(4294309624L);
        // BgColor1 uses the same argument as DividerColor on the previous line, so the two compare
        // equal, yet either can be changed on its own.
        long bgColor1 = androidx.compose.ui.graphics.ColorKt.Color(4294309624L);
        BgColor1 = bgColor1;
        BgColor2 = androidx.compose.ui.graphics.ColorKt.Color(4294111986L);
        Color4D4D4D = androidx.compose.ui.graphics.ColorKt.Color(4283256141L);
        ColorF5F5F5 = androidx.compose.ui.graphics.ColorKt.Color(4294309365L);
    }

    /**
     * These getters only return fields, and the first call to any of them, or any other first use
     * of the class, runs the static block once beforehand.
     */
    public static final long getBgColor1() {
        return BgColor1;
    }

    public static final long getBgColor2() {
        return BgColor2;
    }

    public static final long getBlack() {
        return Black;
    }

    public static final long getColor4D4D4D() {
        return Color4D4D4D;
    }

    public static final long getColorF5F5F5() {
        return ColorF5F5F5;
    }

    public static final long getColorPrimary() {
        return ColorPrimary;
    }

    public static final long getDarkGray() {
        return DarkGray;
    }

    public static final long getDarkSkyBlue() {
        return DarkSkyBlue;
    }

    public static final long getDarkWhite() {
        return DarkWhite;
    }

    public static final long getDividerColor() {
        return DividerColor;
    }

    public static final long getFontColor1() {
        return FontColor1;
    }

    public static final long getFontColor2() {
        return FontColor2;
    }

    public static final long getFontColor3() {
        return FontColor3;
    }

    public static final long getGray() {
        return Gray;
    }

    public static final long getLightBlack() {
        return LightBlack;
    }

    public static final long getLightGray() {
        return LightGray;
    }

    public static final long getLightSkyBlue() {
        return LightSkyBlue;
    }

    public static final long getWhite() {
        return White;
    }

    public static final long getYellowDark() {
        return YellowDark;
    }
}
