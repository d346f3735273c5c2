/*
 * Lists the formatting kinds: text type, bold, italic, underline, line-through and text color.
 * getEntries returns them in declaration order from a list built once at class load.
 */
package com.fentador.cylaro.note.editor.model.enums;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FormatType {
    TYPE_TEXT,
    BOLD,
    ITALIC,
    UNDERLINE,
    LINE_THROUGH,
    TEXT_COLOR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FormatType> getEntries() {
        return $ENTRIES;
    }
}
