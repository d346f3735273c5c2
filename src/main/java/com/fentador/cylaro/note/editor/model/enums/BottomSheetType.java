/*
 * Names which bottom sheet is shown: none, font or color. isNone, isFont and isColor compare by
 * identity, which is exact for enum constants, so each constant answers true to exactly one of
 * them.
 */
package com.fentador.cylaro.note.editor.model.enums;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BottomSheetType {
    NONE,
    FONT,
    COLOR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BottomSheetType> getEntries() {
        return $ENTRIES;
    }

    public final boolean isColor() {
        return this == COLOR;
    }

    public final boolean isFont() {
        return this == FONT;
    }

    public final boolean isNone() {
        return this == NONE;
    }
}
