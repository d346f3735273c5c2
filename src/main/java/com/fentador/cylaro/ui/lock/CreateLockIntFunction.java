/*
 * Wraps CreateLockActivity.D1 as a Kotlin Function1; the argument is cast to Integer, so any other
 * type throws ClassCastException.
 */
package com.fentador.cylaro.ui.lock;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class CreateLockIntFunction implements Function1 {
    public CreateLockIntFunction() {}

    @Override
    public final Object invoke(Object node) {
        return CreateLockActivity.D1((Integer) node);
    }

    public CreateLockIntFunction(int i) {}
}
