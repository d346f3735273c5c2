/*
 * Pairs each text style with a font size and a bold flag, read through getFontSize and isBold.
 * SUBTITLE and BODY share size 16 and differ only in boldness, so both values are needed to tell
 * them apart.
 */
package com.fentador.cylaro.note.editor.model.enums;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TypeText {
    TITLE(22, true),
    HEADER(19, true),
    SUBTITLE(16, true),
    BODY(16, false);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int fontSize;
    private final boolean isBold;

    TypeText(int fontSize, boolean isBold) {
        this.fontSize = fontSize;
        this.isBold = isBold;
    }

    @NotNull
    public static EnumEntries<TypeText> getEntries() {
        return $ENTRIES;
    }

    public final int getFontSize() {
        return this.fontSize;
    }

    public final boolean isBold() {
        return this.isBold;
    }
}
