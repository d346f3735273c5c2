/*
 * Package-private Kotlin Function1 adapter that hands its argument, uncast, to
 * ImagePreviewDialog.handleResult and returns what that call returns.
 */
package com.fentador.cylaro.importfile;

import kotlin.jvm.functions.Function1;

final class ImagePreviewFunction implements Function1 {
    public ImagePreviewFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        return ImagePreviewDialog.handleResult(result);
    }

    public ImagePreviewFunction(int i) {
    }
}
