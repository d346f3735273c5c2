package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.SpUtils;
import com.fentador.cylaro.ui.browser.ac.HistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import prefs.AppPrefs;
import settings.LockSettings;

/** Job 4: a browser screen that comes back from the background is locked again (ReceiverState, registered by BaseApp). */
@RunWith(RobolectricTestRunner.class)
public class RelockTest {

    /** The lock screen this test opens is never unlocked: later tests start unlocked. */
    @After
    public void tearDown() {
        ReceiverState.Companion.getInstance().setLockLaunched(false);
    }

    @Test
    public void browserScreenBackFromBackgroundShowsTheLock() throws Exception {
        SpUtils.preferencesCache.clear();
        Field started = ReceiverState.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        started.setInt(ReceiverState.Companion.getInstance(), 0); // the singleton outlives earlier tests' activities
        Application app = ApplicationProvider.getApplicationContext();
        AppPrefs.setFirstInitFinished(true);
        LockSettings.INSTANCE.setPinCode("2580");
        LockSettings.INSTANCE.setLockType(2);

        ActivityController<HistoryActivity> history = Robolectric.buildActivity(HistoryActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        history.pause().stop();
        history.restart().start().resume();

        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("browser_lock", lock.getStringExtra(IUnlockActivity.LOCK_EVENT_FLAG));
    }
}
