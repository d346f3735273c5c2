/*
 * Enumerates media kinds. IMAGE is the only constant, so getEntries always returns a one-element
 * list, built once at class load.
 */
package com.fentador.cylaro.note.editor.model.enums;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaType {
    IMAGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MediaType> getEntries() {
        return $ENTRIES;
    }
}
