package com.fentador.cylaro.ui.download.ac;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Unboxes the argument, so null throws NullPointerException and non-Integer values throw
 * ClassCastException.
 */
public final class IntegerUnitFunction implements Function1 {
    public IntegerUnitFunction() {
    }

    @Override
    public final Object invoke(Object value) {
        ((Integer) value).intValue();
        return Unit.INSTANCE;
    }

    public IntegerUnitFunction(int i) {
    }
}
