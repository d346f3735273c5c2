/*
 * Kotlin Function1 adapter that casts its argument to MediaInfo and returns
 * ImportMediaDetailFragment.isPlaceholderItem for it. Any other argument type throws
 * ClassCastException before that call is made.
 */
package com.fentador.cylaro.importfile.media;

import com.fentador.cylaro.importfile.manager.MediaInfo;

import kotlin.jvm.functions.Function1;

public final class MediaInfoFunction implements Function1 {
    public MediaInfoFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object info) {
        MediaInfo mediaInfo = (MediaInfo) info;
        return ImportMediaDetailFragment.isPlaceholderItem(mediaInfo);
    }

    public MediaInfoFunction(int i) {
    }
}
