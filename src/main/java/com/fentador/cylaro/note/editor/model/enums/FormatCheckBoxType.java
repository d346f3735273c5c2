/*
 * Distinguishes two checkbox formatting actions, TOGGLE and ADD. getEntries returns a list of them
 * in declaration order, built once from values().
 */
package com.fentador.cylaro.note.editor.model.enums;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FormatCheckBoxType {
    TOGGLE,
    ADD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FormatCheckBoxType> getEntries() {
        return $ENTRIES;
    }
}
