/*
 * Holds one shared composable lambda, built once in the static initializer by wrapping
 * ComposableSingletons$CommonKt$1.INSTANCE. The getter returns that same instance to every caller.
 */
package com.fentador.cylaro.note.editor.components;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/* compiled from: Common.kt */
public final class ComposableSingletons$CommonKt {
    @NotNull
    public static final ComposableSingletons$CommonKt INSTANCE = new ComposableSingletons$CommonKt();
    @NotNull
    private static Function2<Composer, Integer, Unit> lambda_1;

    static {
        // The false argument makes the lambda untracked. The key -2115589150 must stay equal to
        // the one in the wrapped body's trace call.
        lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-2115589150, false, ComposableSingletons$CommonKt$1.INSTANCE);
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }
}
