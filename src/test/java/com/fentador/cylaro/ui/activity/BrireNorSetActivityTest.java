package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

/** The app-lock settings: the master switch (after the confirm dialog) and "lock new apps". */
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

    /** The row that toggles fingerprint unlock shows the stored fingerprint flag. */
    @Test
    public void fingerprintRowShowsTheFingerprintFlag() {
        LockSettings.setFingerprintEnabled(true);
        // The row is offered where the system has a usage-access settings screen.
        android.content.pm.ActivityInfo settings = new android.content.pm.ActivityInfo();
        settings.packageName = "com.android.settings";
        settings.name = "UsageAccessSettings";
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).addActivityIfNotPresent(
                new android.content.ComponentName(settings.packageName, settings.name));
        android.content.IntentFilter filter = new android.content.IntentFilter(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).addIntentFilterForActivity(
                new android.content.ComponentName(settings.packageName, settings.name), filter);
        try {
            BrireNorSetActivity activity = Robolectric.buildActivity(BrireNorSetActivity.class,
                    new Intent(ApplicationProvider.getApplicationContext(), BrireNorSetActivity.class)).setup().get();
            int row = 0;
            while (activity.adapter.data.get(row).id != 14) row++;
            assertEquals(activity.getString(R.string.keep_locking), activity.adapter.data.get(row).title);
            assertTrue(activity.adapter.data.get(row).checked);
        } finally {
            LockSettings.setFingerprintEnabled(false);
        }
    }
}
