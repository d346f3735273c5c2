package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.media.ImageCache;
import prefs.AppPrefs;

/** The intruder gallery shows the saved photos and "delete all" removes them with their files. */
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
        java.util.ArrayList<View> question = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(question, "Delete all intruder photos?", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("the dialog asks what it deletes", 1, question.size());
        ShadowDialog.getLatestDialog().findViewById(R.id.resetScrollBtn).performClick();
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < 100 && photo.exists(); i++) {
            Thread.sleep(50);
        }
        assertFalse(photo.exists());
    }

    // A camera request that the system interrupts answers with no results: the selfie setting stays off.
    @Test
    public void interruptedCameraRequestLeavesTheSelfieOff() {
        AppPrefs.setIntruderSelfieEnabled(false);
        AggressorActivity activity = Robolectric.buildActivity(AggressorActivity.class,
                new android.content.Intent(ApplicationProvider.getApplicationContext(), AggressorActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onRequestPermissionsResult(AggressorActivity.REQUEST_CODE, new String[0], new int[0]);
        assertFalse(activity.intruderSwitch.getCheckBox().isChecked());
        assertFalse(AppPrefs.isIntruderSelfieEnabled());
    }

    // On a 1080x2340 phone a finger on the intruder-selfie box turns the setting off along with the box.
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void touchOnTheSelfieBoxTurnsTheSettingOff() {
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(android.Manifest.permission.CAMERA);
        AppPrefs.setIntruderSelfieEnabled(true);
        AggressorActivity activity = Robolectric.buildActivity(AggressorActivity.class,
                new android.content.Intent(ApplicationProvider.getApplicationContext(), AggressorActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox box = activity.intruderSwitch.getCheckBox();
        assertTrue(box.isChecked());
        com.fentador.cylaro.testing.Finger.tap(box);
        assertFalse(box.isChecked());
        assertFalse(AppPrefs.isIntruderSelfieEnabled());
    }
}
