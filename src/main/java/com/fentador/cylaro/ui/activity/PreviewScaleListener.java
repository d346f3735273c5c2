package com.fentador.cylaro.ui.activity;

import com.fentador.cylaro.widget.picture.PictureView;

/**
 * Stateless; every scale event is passed to AggressorPrevieActivity.onPreviewScaled unchanged.
 */
public final class PreviewScaleListener implements PictureView.ScaleListener {
    public PreviewScaleListener() {
    }

    @Override
    public final void scaleAction() {
        AggressorPrevieActivity.onPreviewScaled();
    }

    public PreviewScaleListener(int i) {
    }
}
