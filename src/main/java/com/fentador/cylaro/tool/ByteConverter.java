/*
 * Kotlin one-argument function that casts its argument to Byte and returns ByteUtils.formatHexByte
 * of it.
 */
package com.fentador.cylaro.tool;

public final class ByteConverter implements kotlin.jvm.functions.Function1 {
    public ByteConverter() {}

    @Override
    public final Object invoke(Object value) {
        return ByteUtils.formatHexByte((Byte) value);
    }

    public ByteConverter(int i) {}
}
