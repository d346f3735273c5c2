/*
 * Forwards each click to ImageAndFileActivity.onFilterTabClick, together with four captured
 * TextViews and the activity instance. Because the clicked view is passed along as well, one
 * instance can serve several views.
 */
package com.fentador.cylaro.ui.activity;

import android.view.View;
import android.widget.TextView;

public final class ImageAndFileClickListener implements View.OnClickListener {
    public ImageAndFileClickListener(TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, ImageAndFileActivity imageFileActivity) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.imageFileActivity = imageFileActivity;
    }

    @Override
    public final void onClick(View v) {
        ImageAndFileActivity.onFilterTabClick(this.firstText, this.secondText, this.thirdText, this.fourthText, this.imageFileActivity, v);
    }

    /**
     * Set once at construction; the listener keeps these views and the activity referenced while
     * it stays attached.
     */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final ImageAndFileActivity imageFileActivity;
}
