/*
 * Kotlin Function0 adapter whose invoke takes no argument and returns
 * ImportFromFileActivity.getDefaultFiles() as is.
 */
package com.fentador.cylaro.importfile.other;

import kotlin.jvm.functions.Function0;

public final class ImportActivityNoArgFunction implements Function0 {
    public ImportActivityNoArgFunction() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ImportFromFileActivity.getDefaultFiles();
    }

    public ImportActivityNoArgFunction(int i) {
    }
}
