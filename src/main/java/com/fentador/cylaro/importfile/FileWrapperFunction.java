/*
 * Kotlin Function1 adapter that casts its argument to FileWrapper, passes it to
 * ImportFileCollector.ListAllFilesCollector.pairByParent and returns that result unchanged. Any
 * other argument type fails with ClassCastException.
 */
package com.fentador.cylaro.importfile;

import com.fentador.cylaro.data.FileWrapper;

import kotlin.jvm.functions.Function1;

public final class FileWrapperFunction implements Function1 {
    public FileWrapperFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object file) {
        FileWrapper it = (FileWrapper) file;
        return ImportFileCollector.ListAllFilesCollector.pairByParent(it);
    }

    public FileWrapperFunction(int i) {
    }
}
