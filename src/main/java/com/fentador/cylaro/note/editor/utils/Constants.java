/*
 * Holds one string constant, NEW_ELEMENT, reachable statically or through INSTANCE; the private
 * constructor blocks any other instance.
 */
package com.fentador.cylaro.note.editor.utils;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class Constants {
    public static final int $stable = 0;

    @NotNull
    public static final Constants INSTANCE = new Constants();

    @NotNull
    public static final String NEW_ELEMENT = "new_element";

    private Constants() {
    }
}
