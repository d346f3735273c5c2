/*
 * Builds one Material3 Typography when the class loads. A single text style is overridden with the
 * default font family, normal weight, 16 sp size, 29 sp line height and 0.5 sp letter spacing.
 * getTypography returns that same instance on every call.
 */
package com.fentador.cylaro.note.editor.theme;

import org.jetbrains.annotations.NotNull;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.SystemFontFamily;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.TextUnitKt;

public final class TypeKt {

    @NotNull
    private static final Typography Typography;

    static {
        FontFamily.Companion.getClass();
        SystemFontFamily fontFamily = FontFamily.Companion.getDefault();

        FontWeight.Companion.getClass();
        FontWeight fontWeight = FontWeight.Companion.getNormal();
        long textSize = TextUnitKt.getSp(16);
        long lineHeight = TextUnitKt.getSp(29);
        long letterSpacing = TextUnitKt.getSp(0.5);

        // Arguments left as null or 0 take the constructor's defaults. The trailing int and null
        // select which positions are defaulted, so passing a new non-default argument also means
        // changing that int.
        TextStyle textStyle = new TextStyle(0L, textSize, fontWeight, null, null, fontFamily, null, letterSpacing, null, null, null,
                0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16645977, null);

        // Only the tenth style slot is customised; the rest use the defaults
        Typography defMaterial = new Typography(null, null, null, null, null, null, null, null, null,
                textStyle, null, null, null, null, null, 32255, null);

        Typography = defMaterial;
    }

    @NotNull
    public static final Typography getTypography() {
        return Typography;
    }
}
