/*
 * Kotlin Function1 adapter that passes its argument, without a cast, to
 * VideoPreviewDialog.handleResult and returns that result.
 */
package com.fentador.cylaro.importfile;

import kotlin.jvm.functions.Function1;

public final class ValueFunction implements Function1 {
    public ValueFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        return VideoPreviewDialog.handleResult(result);
    }

    public ValueFunction(int i) {
    }
}
