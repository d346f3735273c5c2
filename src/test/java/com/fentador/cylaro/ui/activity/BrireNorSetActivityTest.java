package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.R;
import com.fentador.cylaro.dialog.ConformDialog;
import com.fentador.cylaro.pattern.BrireNorProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import settings.LockSettings;

/** Job 36: the app-lock settings: the master switch (after the confirm dialog) and "lock new apps". */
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

    /** "Lock new apps" turned off here is the setting that the offer to lock a new app reads. */
    @Test
    public void lockNewAppsRowTurnsTheOfferOff() {
        LockSettings.setRemindEnabled(true);
        BrireNorSetActivity activity = Robolectric.buildActivity(BrireNorSetActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), BrireNorSetActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        int row = 0;
        while (activity.adapter.data.get(row).id != 4) row++;
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertFalse(LockSettings.isRemindEnabled());
    }
}
