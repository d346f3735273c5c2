package com.fentador.cylaro.protectapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.pattern.BrireNorProvider;
import com.fentador.cylaro.tool.SpUtils;
import com.fentador.cylaro.ui.lock.ThreePartyLockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.concurrent.TimeUnit;

import app.applock2.AppListManager;
import app.applock2.LockManager;
import app.applock2.LockManager2;
import app.brirenor.AppInitPrefs;
import app.brirenor.BoxMessPrefs;
import app.brirenor.LockActivityConfig;
import app.brirenor.LockSettings;
import app.download.model.AppItem;
import config.LockConfig;

/** A locked app that comes to the front gets the lock screen over it. */
@RunWith(RobolectricTestRunner.class)
public class BrireNorCheckServiceTest {
    private static final String LOCKED = "com.example.locked";
    private static final String OPEN = "com.example.open";

    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        LockConfig config = new LockConfig();
        config.appLockConfig = new LockActivityConfig(null, null, null);
        LockManager.getInstance().init(app, config);
        Robolectric.setupContentProvider(BrireNorProvider.class, BrireNorProvider.CONTENT_URI.getAuthority());
        LockSettings.setOpenStatus(BrireNorProvider.STATUS_ON, app);
        settings.LockSettings.setPattern("0125");
        ShadowSettings.setCanDrawOverlays(true);
        AppItem item = new AppItem();
        item.packageName = LOCKED;
        AppListManager.getInstance().lockApp(item);
        LockManager2.getInstance().stop();
    }

    /** The pattern is kept in a static cache that outlives this test's Application: leave none behind. */
    @After
    public void tearDown() {
        settings.LockSettings.setPattern("");
        SpUtils.preferencesCache.clear();
    }

    private void bringToFront(String packageName) {
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(packageName)
                .setClass(packageName + ".MainActivity")
                .setTimeStamp(System.currentTimeMillis() - 1000)
                .setEventType(UsageEvents.Event.ACTIVITY_RESUMED)
                .build());
    }

    private Intent startedAfterCheck() {
        ServiceController<BrireNorCheckService> service =
                Robolectric.buildService(BrireNorCheckService.class, new Intent()).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        service.destroy();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void lockedAppInFrontShowsTheLock() {
        bringToFront(LOCKED);
        Intent started = startedAfterCheck();
        assertNotNull(started);
        assertEquals(ThreePartyLockActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(LOCKED, started.getStringExtra("key_app_pkg_name"));
    }

    /** Relock timing "after the screen turns off": an unlocked app asks again once the screen has been off for 3 minutes. */
    @Test
    public void screenOffSetsTheRelockAlarm() {
        AppInitPrefs.setLockTimeType(2);
        LockManager2.getInstance().onAppUnlocked(LOCKED);
        Robolectric.buildService(BrireNorCheckService.class, new Intent().putExtra("key_boxmonitor_status", -1))
                .create().startCommand(0, 1).destroy();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertTrue(alarm.triggerAtTime > BoxMessPrefs.getScreenTime() + TimeUnit.MINUTES.toMillis(3));

        BoxMessPrefs.setScreenTime(BoxMessPrefs.getScreenTime() - TimeUnit.MINUTES.toMillis(4)); // the screen has been off 4 minutes
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        assertNull(LockManager2.getInstance().unlockedPackage);
    }

    @Test
    public void appNotLockedIsLeftAlone() {
        bringToFront(OPEN);
        assertNull(startedAfterCheck());
    }
}
