/*
 * Fixed set of file categories, with a Kotlin EnumEntries list built once from values() and
 * returned by getEntries.
 */
package com.fentador.cylaro.ui.activity;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FileCategory {
    all,
    audios,
    docs,
    others;

    private static final EnumEntries<FileCategory> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FileCategory> getEntries() {
        return ENTRIES;
    }
}
