/*
 * Kotlin Function1 adapter that casts its argument to MediaInfo and returns
 * ImportMediaDetailFragment.toFile for it. This lets MediaInfo values be mapped through a plain
 * function object.
 */
package com.fentador.cylaro.importfile.media;

import com.fentador.cylaro.importfile.manager.MediaInfo;

import kotlin.jvm.functions.Function1;

public final class MediaInfoQueryFunction implements Function1 {
    public MediaInfoQueryFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object info) {
        MediaInfo it = (MediaInfo) info;
        return ImportMediaDetailFragment.toFile(it);
    }

    public MediaInfoQueryFunction(int i) {
    }
}
