/*
 * PictureView.ScaleListener that forwards each scaleAction callback to
 * ImagePreviewDialog.Companion.onPictureScaled. It holds no state of its own.
 */
package com.fentador.cylaro.importfile;

import com.fentador.cylaro.widget.picture.PictureView;

public final class ScaleActionListener implements PictureView.ScaleListener {
    public ScaleActionListener() {
    }

    @Override // com.fentador.cylaro.widget.picture.PictureView.ScaleListener
    public final void scaleAction() {
        ImagePreviewDialog.Companion.onPictureScaled();
    }

    public ScaleActionListener(int i) {
    }
}
