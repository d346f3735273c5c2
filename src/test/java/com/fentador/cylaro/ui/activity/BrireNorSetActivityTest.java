package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.dialog.ConformDialog;
import com.fentador.cylaro.pattern.BrireNorProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 36: the master switch of the app-lock settings turns the lock off after the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class BrireNorSetActivityTest {
    @Test
    public void masterSwitchTurnsTheLockOff() {
        BrireNorProvider.setLockStatus(true);
        BrireNorSetActivity activity = Robolectric.buildActivity(BrireNorSetActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), BrireNorSetActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.switcher.rightIconView.performClick();
        ConformDialog confirm = (ConformDialog) ShadowDialog.getLatestDialog();
        confirm.negativeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BrireNorProvider.STATUS_OFF, BrireNorProvider.readLockStatus());
        assertFalse(activity.switcher.isChecked());
    }
}
