package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.media.ImageCache;

/** Job 61: the intruder gallery shows the saved photos and "delete all" removes them with their files. */
@RunWith(RobolectricTestRunner.class)
public class AggressorActivityTest {
    @Test
    public void savedPhotoIsShownAndDeleteAllRemovesIt() throws Exception {
        // Saved the way CameraPreviewCallback saves a catch.
        File photo = new File(ImageCache.getInstance().newImagePath());
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ImageCache.getInstance().saveCache();
        ImageCache.instance = null;

        AggressorActivity activity = Robolectric.buildActivity(AggressorActivity.class,
                new android.content.Intent(ApplicationProvider.getApplicationContext(), AggressorActivity.class)).setup().get();
        for (int i = 0; i < 100 && activity.adapter == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());

        activity.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.resetScrollBtn).performClick();
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < 100 && photo.exists(); i++) {
            Thread.sleep(50);
        }
        assertFalse(photo.exists());
    }
}
