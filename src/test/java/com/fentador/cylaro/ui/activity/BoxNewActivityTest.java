package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.dialog.ConformDialog;
import com.fentador.cylaro.protectapp.BrireNorCheckService;
import com.fentador.cylaro.receiver.AppPackageChangedReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.applock2.AppListManager;
import settings.LockSettings;

/** A newly installed app brings the offer to lock it, and accepting locks it. */
@RunWith(RobolectricTestRunner.class)
public class BoxNewActivityTest {
    private static final String NEW_APP = "com.example.fresh";

    /** Lock settings are kept in static caches that outlive this test's Application: leave none behind. */
    @After
    public void tearDown() {
        LockSettings.setPattern("");
    }

    @Test
    public void installedAppIsOfferedAndLocked() {
        Application app = ApplicationProvider.getApplicationContext();
        LockSettings.setPattern("0125");
        LockSettings.setRemindEnabled(true);
        ResolveInfo fresh = new ResolveInfo();
        fresh.activityInfo = new ActivityInfo();
        fresh.activityInfo.packageName = NEW_APP;
        fresh.activityInfo.name = NEW_APP + ".Main";
        fresh.activityInfo.applicationInfo = new ApplicationInfo();
        fresh.activityInfo.applicationInfo.packageName = NEW_APP;
        fresh.nonLocalizedLabel = "Fresh";
        Intent launcher = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(NEW_APP);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, fresh);
        Robolectric.buildService(BrireNorCheckService.class).create();

        new AppPackageChangedReceiver().onReceive(app,
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + NEW_APP)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent offer = shadowOf(app).getNextStartedActivity();
        assertEquals(BoxNewActivity.class.getName(), offer.getComponent().getClassName());

        BoxNewActivity activity = Robolectric.buildActivity(BoxNewActivity.class, offer).setup().get();
        ConformDialog dialog = (ConformDialog) ShadowDialog.getLatestDialog();
        dialog.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppListManager.getInstance().isLocked(NEW_APP));
        assertTrue(activity.isFinishing());
    }
}
