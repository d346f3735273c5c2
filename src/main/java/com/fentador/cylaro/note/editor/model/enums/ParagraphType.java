/*
 * Enumerates four paragraph alignments. getEntries returns them in declaration order, so ordinal 0
 * is LEFT and ordinal 3 is JUSTIFY.
 */
package com.fentador.cylaro.note.editor.model.enums;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ParagraphType {
    LEFT,
    RIGHT,
    CENTER,
    JUSTIFY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ParagraphType> getEntries() {
        return $ENTRIES;
    }
}
