/*
 * Kotlin Function1 adapter that casts its argument to Boolean and returns
 * ImportStateDialog.visibilityFor of that value. The int constructor does nothing.
 */
package com.fentador.cylaro.importfile;

import kotlin.jvm.functions.Function1;

public final class BooleanFunction implements Function1 {
    public BooleanFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object albumMode) {
        Boolean isAlbumMode = (Boolean) albumMode;
        return ImportStateDialog.visibilityFor(isAlbumMode);
    }

    public BooleanFunction(int i) {
    }
}
