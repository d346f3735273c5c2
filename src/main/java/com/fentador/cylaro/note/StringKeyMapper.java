/*
 * Function1 that casts its argument to String and returns
 * MakeOrRenameNoteDirDialog.defaultOnCreate of it; any other type throws ClassCastException.
 */
package com.fentador.cylaro.note;

import kotlin.jvm.functions.Function1;

public final class StringKeyMapper implements Function1 {
    public StringKeyMapper() {}

    @Override
    public final Object invoke(Object it) {
        return MakeOrRenameNoteDirDialog.defaultOnCreate((String) it);
    }

    public StringKeyMapper(int i) {}
}
