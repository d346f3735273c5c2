/*
 * Kotlin Function1 adapter whose invoke casts its argument to Byte and returns
 * FileUtilObject.formatByte of it.
 */
package com.fentador.cylaro.tool;

import kotlin.jvm.functions.Function1;

public final class ByteFunction implements Function1 {

    public ByteFunction() {
    }

    @Override
    public final Object invoke(Object value) {
        return FileUtilObject.formatByte((Byte) value);
    }

    public ByteFunction(int unused) {
    }

}
