/*
 * Kotlin Function1 adapter that casts its argument to FileWrapper and returns
 * ImportFromFileActivity.isFileSelectable for it. A wrong argument type fails with
 * ClassCastException before that call is made.
 */
package com.fentador.cylaro.importfile.other;

import com.fentador.cylaro.data.FileWrapper;

import kotlin.jvm.functions.Function1;

public final class ImportActivityFileFunction implements Function1 {
    public ImportActivityFileFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object file) {
        FileWrapper fileWrapper = (FileWrapper) file;
        return ImportFromFileActivity.isFileSelectable(fileWrapper);
    }

    public ImportActivityFileFunction(int i) {
    }
}
