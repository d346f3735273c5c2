package com.fentador.cylaro.note.editor.utils;

import annotations.NotNull2;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class Constants {
    public static final int $stable = 0;

    @NotNull2
    public static final Constants INSTANCE = new Constants();

    @NotNull2
    public static final String NEW_ELEMENT = "new_element";

    private Constants() {
    }
}
