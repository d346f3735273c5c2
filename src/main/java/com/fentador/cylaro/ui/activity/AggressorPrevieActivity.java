/*
 * Shows a single intruder photo full screen: the file path comes in through the EXTRA_PATH extra,
 * Glide loads it into a zoomable PictureView, and the toolbar title shows the file name.
 */
package com.fentador.cylaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BaseActivity;
import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.widget.picture.PictureView;

import java.io.File;

public class AggressorPrevieActivity extends BaseActivity {

    public static final String EXTRA_PATH = "aggressor_path";

    public PictureView pictureView;
    public String path;

    /**
     * NEW_TASK lets callers start the preview from a non-activity context.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, AggressorPrevieActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_aggressor_preve;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackground();
        path = getIntent().getStringExtra(EXTRA_PATH);
        // With no path, the title falls back to a failure string, but the image load is still
        // attempted.
        String title = getString(R.string.download_file_failed);
        if (!TextUtils.isEmpty(path)) {
            title = new File(path).getName();
        }
        pictureView = findViewById(R.id.pv_picture_view);
        pictureView.enable();
        pictureView.setScaleListener(new PreviewScaleListener());
        loadImage();
        whiteBar(title);
        Toolbar toolbar = findViewById(R.id.tool_aggressor);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    /**
     * Pinch steps on the preview need no action here.
     */
    public static void onPreviewScaled() {
    }

    public final void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen has no presenter.
        return null;
    }

    public final void loadImage() {
        Glide.with(this).load(path).into(pictureView);
    }
}
