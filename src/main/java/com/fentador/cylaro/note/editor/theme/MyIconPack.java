/*
 * Exposes one shared MyIconPack through INSTANCE. The private constructor prevents other
 * instances, and $stable = 0 records its stability for Compose.
 */
package com.fentador.cylaro.note.editor.theme;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class MyIconPack {
    public static final int $stable = 0;

    @NotNull
    public static final MyIconPack INSTANCE = new MyIconPack();

    private MyIconPack() {
    }
}
