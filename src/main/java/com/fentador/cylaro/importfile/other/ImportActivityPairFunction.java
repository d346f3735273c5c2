/*
 * Kotlin Function2 adapter that casts its first argument to ImagePreviewDialog.PreviewHolder and
 * its second to FileWrapper. It then returns ImportFromFileActivity.handleFileSelection(holder,
 * file). The casts fix the order callers must use: holder first, file second.
 */
package com.fentador.cylaro.importfile.other;

import com.fentador.cylaro.data.FileWrapper;
import com.fentador.cylaro.importfile.ImagePreviewDialog;

import kotlin.jvm.functions.Function2;

public final class ImportActivityPairFunction implements Function2 {
    public ImportActivityPairFunction() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object viewHolder, Object file) {
        ImagePreviewDialog.PreviewHolder holder = (ImagePreviewDialog.PreviewHolder) viewHolder;
        FileWrapper fileWrapper = (FileWrapper) file;
        return ImportFromFileActivity.handleFileSelection(holder, fileWrapper);
    }

    public ImportActivityPairFunction(int i) {
    }
}
