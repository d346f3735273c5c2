package com.fentador.cylaro.tool;

import functions.UnaryFunction;

public final class ByteFunction implements UnaryFunction {

    public ByteFunction() {
    }

    @Override
    public final Object invoke(Object value) {
        // Throws ClassCastException unless value is a Byte.
        return FileUtilObject.formatByte((Byte) value);
    }

    public ByteFunction(int unused) {
    }

}
