/*
 * Tags the kind of a note item: text, checkbox, table or media. The Media constant keeps mixed
 * case, so name() returns "Media" and valueOf needs that exact spelling.
 */
package com.fentador.cylaro.note.editor.model.enums;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NoteItemType {
    TEXT,
    CHECK_BOX,
    TABLE,
    Media;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NoteItemType> getEntries() {
        return $ENTRIES;
    }
}
