package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.receiver.ReceiverState;
import com.fentador.cylaro.tool.InterstitialAdManager;
import com.fentador.cylaro.tool.SpUtils;
import com.fentador.cylaro.ui.browser.ac.HistoryActivity;
import com.fentador.cylaro.ui.fragment.NumberFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import app.config.AppPreferences;

import prefs.AppPrefs;
import settings.LockSettings;

/** A screen that comes back from the background is locked again (ReceiverState, registered by BaseApp). */
@RunWith(RobolectricTestRunner.class)
public class RelockTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void pinIsSet() throws Exception {
        SpUtils.preferencesCache.clear();
        ReceiverState state = ReceiverState.Companion.getInstance();
        Field started = ReceiverState.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        started.setInt(state, 0); // the singleton outlives earlier tests' activities
        // Flags of the singleton that earlier tests' screens leave set (the calculator sets skipLock); each skips a lock.
        state.setLockLaunched(false);
        state.setSkipLock(false);
        state.setMessageBoxOpen(false);
        InterstitialAdManager.Companion.getInstance().setPending(false);
        AppPrefs.setFirstInitFinished(true);
        LockSettings.INSTANCE.setPinCode("2580");
        LockSettings.INSTANCE.setLockType(2);
    }

    /** The lock screen this test opens is never destroyed: later tests start unlocked. */
    @After
    public void tearDown() {
        ReceiverState.Companion.getInstance().setLockLaunched(false);
        ReceiverState.Companion.getInstance().setNeedLock(false);
        AppPreferences.INSTANCE.setCanBackupDB_NEW(false); // the main screen allows backups; later tests queue none
    }

    @Test
    public void browserScreenBackFromBackgroundShowsTheLock() throws Exception {
        ActivityController<HistoryActivity> history = Robolectric.buildActivity(HistoryActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        history.pause().stop();
        history.restart().start().resume();

        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("browser_lock", lock.getStringExtra(IUnlockActivity.LOCK_EVENT_FLAG));
    }

    /** The main screen: leaving the app and coming back shows the lock; a wrong PIN keeps it, the right one returns. */
    @Test
    public void mainScreenBackFromBackgroundLocksUntilTheRightPin() {
        // LockActivity's shatter view needs OpenGL ES 2, which Robolectric's device does not report.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        ShadowEnvironment.addExternalDir("sdcard");
        VaultFolders.INSTANCE.grantStorageAndClearRecords();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().start().resume().windowFocusChanged(true);

        Intent lockIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), lockIntent.getComponent().getClassName());
        assertEquals("start_lock", lockIntent.getStringExtra(IUnlockActivity.LOCK_EVENT_FLAG));
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, lockIntent).setup().get();
        typePin(lock, "1111");
        assertFalse(lock.isFinishing());
        typePin(lock, "2580");
        assertTrue(lock.isFinishing());
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertFalse(main.get().isFinishing());
    }

    private static void typePin(LockActivity lock, String pin) {
        View pad = ((NumberFragment) lock.lockFragment).numberView;
        for (char c : pin.toCharArray()) pad.findViewWithTag(String.valueOf(c)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
