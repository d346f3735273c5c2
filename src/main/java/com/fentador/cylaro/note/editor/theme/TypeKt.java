package com.fentador.cylaro.note.editor.theme;

import org.jetbrains.annotations.NotNull;

import androidx.compose.material3.s5_2;
import androidx.compose.ui.text.font.P_2;
import androidx.compose.ui.text.font.f0_2;
import androidx.compose.ui.text.font.y_2;
import androidx.compose.ui.text.k0_2;

import x0.D_2;

public final class TypeKt {

    /**
     * Built once in the static initializer; getTypography always returns this same object.
     */
    @NotNull
    private static final s5_2 Typography;

    static {
        y_2.b.getClass();
        f0_2 fontFamily = y_2.b();

        P_2.b.getClass();
        P_2 fontWeight = P_2.k();
        long textSize = D_2.m(16);
        long lineHeight = D_2.m(29);
        long letterSpacing = D_2.k(0.5);

        // Custom style with textSize 16, lineHeight 29 and letterSpacing 0.5; the remaining
        // arguments are null or zero.
        k0_2 textStyle = new k0_2(0L, textSize, fontWeight, null, null, fontFamily, null, letterSpacing, null, null, null,
                0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16645977, null);

        // Only the tenth style slot is customised; the rest use the defaults
        s5_2 defMaterial = new s5_2(null, null, null, null, null, null, null, null, null,
                textStyle, null, null, null, null, null, 32255, null);

        Typography = defMaterial;
    }

    @NotNull
    public static final s5_2 getTypography() {
        return Typography;
    }
}
