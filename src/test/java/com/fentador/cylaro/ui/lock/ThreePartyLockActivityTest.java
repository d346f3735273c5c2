package com.fentador.cylaro.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.widget.lock.PatternLockView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.time.Duration;

import app.applock2.LockManager;
import app.applock2.LockManager2;
import app.media.ImageCache;
import model.LockParam;
import prefs.AppPrefs;
import settings.LockSettings;

/** Job 35: the lock over a locked app opens it again for the master pattern, stored as its node string. */
@RunWith(RobolectricTestRunner.class)
public class ThreePartyLockActivityTest {
    private static final String LOCKED = "com.example.locked";

    private static void draw(PatternLockView view, int... nodes) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < nodes.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.onTouchEvent(MotionEvent.obtain(t, t, action, 50f + 100 * (nodes[i] % 3), 50f + 100 * (nodes[i] / 3), 0));
        }
        int last = nodes[nodes.length - 1];
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50f + 100 * (last % 3), 50f + 100 * (last / 3), 0));
    }

    private static ThreePartyLockActivity startLock() {
        Application app = ApplicationProvider.getApplicationContext();
        LockSettings.setLockType(1);
        LockSettings.setPattern("0125");
        LockParam param = LockParam.create(null, LOCKED);
        param.setFromFlag("third");
        LockManager.getInstance().startThreePartyLock(app, param);
        Intent intent = shadowOf(app).getNextStartedActivity();

        ActivityController<ThreePartyLockActivity> controller = Robolectric.buildActivity(ThreePartyLockActivity.class, intent);
        // lock_screen's LockAnimaView needs OpenGL ES 2, which Robolectric's device does not report.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        return controller.setup().get();
    }

    /** Lock settings are kept in static caches that outlive this test's Application: leave none behind. */
    @After
    public void tearDown() {
        LockSettings.setPattern("");
        LockSettings.setLockType(2);
        AppPrefs.setIntruderSelfieEnabled(false);
    }

    @Test
    public void masterPatternUnlocksTheApp() {
        ThreePartyLockActivity activity = startLock();
        PatternLockView pad = activity.getBinding().patternLock.getBinding().patternLockView;
        pad.layout(0, 0, 300, 300);
        draw(pad, 0, 1, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!activity.isFinishing());
        draw(pad, 0, 1, 2, 5);
        assertTrue(activity.isFinishing());
        assertEquals(LOCKED, LockManager2.getInstance().unlockedPackage);
    }

    /** Job 60: with intruder selfies on, the third wrong pattern in a row takes a photo with the front camera. */
    @Test
    public void thirdWrongPatternPhotographsTheIntruder() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppPrefs.setIntruderSelfieEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        int before = ImageCache.getInstance().getPhotos().size();

        ThreePartyLockActivity activity = startLock();
        SurfaceView surface = activity.getBinding().lockSurface;
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Thread.sleep(500);
        PatternLockView pad = activity.getBinding().patternLock.getBinding().patternLockView;
        pad.layout(0, 0, 300, 300);
        for (int i = 0; i < 3; i++) {
            draw(pad, 0, 1, 2, 4);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        for (int i = 0; i < 100 && ImageCache.getInstance().getPhotos().size() == before; i++) {
            Thread.sleep(50);
        }
        assertEquals(before + 1, ImageCache.getInstance().getPhotos().size());
        assertTrue(new File(ImageCache.getInstance().getPhotos().get(0).path).exists());
        assertTrue(AppPrefs.isShowSelfieTipsDialog());
    }
}
