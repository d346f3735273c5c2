/*
 * Kotlin Function2 adapter for binding that casts the first argument to
 * ImagePreviewDialog.PreviewHolder and the second to MediaInfo. It then returns
 * ImportMediaDetailFragment.bindItem(holder, info). The casts fix the argument order: swapping the
 * two arguments fails on the first cast.
 */
package com.fentador.cylaro.importfile.media;

import com.fentador.cylaro.importfile.ImagePreviewDialog;
import com.fentador.cylaro.importfile.manager.MediaInfo;

import kotlin.jvm.functions.Function2;

public final class MediaInfoPairFunction implements Function2 {
    public MediaInfoPairFunction() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object holder, Object info) {
        ImagePreviewDialog.PreviewHolder viewHolder = (ImagePreviewDialog.PreviewHolder) holder;
        MediaInfo mediaInfo = (MediaInfo) info;
        return ImportMediaDetailFragment.bindItem(viewHolder, mediaInfo);
    }

    public MediaInfoPairFunction(int i) {
    }
}
