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

import com.fentador.cylaro.R;
import com.fentador.cylaro.dialog.ConformDialog;
import com.fentador.cylaro.widget.lock.PatternLockView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.applock.FindPasswordFragment;
import app.applock.FindPwdStepOneFragment;
import app.applock2.LockManager;
import app.applock2.LockManager2;
import app.config2.ConfigClient;
import app.media.ImageCache;
import model.LockParam;
import prefs.AppPrefs;
import settings.LockSettings;

/** The lock over a locked app opens it again for the master pattern, stored as its node string. */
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

        return withGl(Robolectric.buildActivity(ThreePartyLockActivity.class, intent)).setup().get();
    }

    /** lock_screen's LockAnimaView needs OpenGL ES 2, which Robolectric's device does not report. */
    private static <T extends android.app.Activity> ActivityController<T> withGl(ActivityController<T> controller) {
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        return controller;
    }

    /** Lock settings are kept in static caches that outlive this test's Application: leave none behind. */
    private final String configUrl = ConfigClient.getBaseUrl();

    @After
    public void tearDown() {
        ConfigClient.setBaseUrl(configUrl);
        AppPrefs.setEncodedRetrieveEmail("");
        LockSettings.setPattern("");
        LockSettings.setLockType(2);
        LockSettings.setPinCode("");
        AppPrefs.setIntruderSelfieEnabled(false);
    }

    /** Laid out in its window, the view lies wholly inside it. */
    private static boolean onScreen(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    @Test
    public void masterPatternUnlocksTheApp() {
        ThreePartyLockActivity activity = startLock();
        // The PIN pad (for a PIN lock) takes the pattern pad's place on the screen.
        assertTrue(onScreen(activity.getBinding().pinLock));
        // Its menu's white words stand on a dark panel.
        com.fentador.cylaro.testing.Finger.tap(activity.getBinding().moreIv);
        com.fentador.cylaro.widget.applock.MenuPopup menu = activity.getMenuPopup();
        int panel = ((android.graphics.drawable.GradientDrawable) menu.container.getBackground()).getColor().getDefaultColor();
        assertTrue(android.graphics.Color.luminance(panel) < 0.5f && menu.firstLabel.getCurrentTextColor() == android.graphics.Color.WHITE);
        activity.getMorePopup().dismiss();
        PatternLockView pad = activity.getBinding().patternLock.getBinding().patternLockView;
        pad.layout(0, 0, 300, 300);
        draw(pad, 0, 1, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!activity.isFinishing());
        draw(pad, 0, 1, 2, 5);
        assertTrue(activity.isFinishing());
        assertEquals(LOCKED, LockManager2.getInstance().unlockedPackage);
    }

    /** With intruder selfies on, the third wrong pattern in a row takes a photo with the front camera, the sixth another. */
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
        // The photo's entry is listed before its file is written.
        for (int i = 0; i < 100 && (ImageCache.getInstance().getPhotos().size() == before
                || !new File(ImageCache.getInstance().getPhotos().get(0).path).exists()); i++) {
            Thread.sleep(50);
        }
        assertEquals(before + 1, ImageCache.getInstance().getPhotos().size());
        assertTrue(new File(ImageCache.getInstance().getPhotos().get(0).path).exists());
        assertTrue(AppPrefs.isShowSelfieTipsDialog());

        // Three more wrong patterns, after the forgot dialog is closed, take a second photo.
        ShadowDialog.getLatestDialog().dismiss();
        for (int i = 0; i < 3; i++) {
            draw(pad, 0, 1, 2, 4);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        for (int i = 0; i < 100 && ImageCache.getInstance().getPhotos().size() < before + 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(before + 2, ImageCache.getInstance().getPhotos().size());
    }

    /** Forgot after three wrong patterns: the security email, its code (checked by a local server), then a new pattern. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void forgotAfterWrongPatternsSetsANewPattern() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppPrefs.setEncodedRetrieveEmail("me@example.com");
        ThreePartyLockActivity lock = startLock();
        PatternLockView pad = lock.getBinding().patternLock.getBinding().patternLockView;
        pad.layout(0, 0, 300, 300);
        for (int i = 0; i < 3; i++) {
            draw(pad, 0, 1, 2, 4);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        ConformDialog wrong = (ConformDialog) ShadowDialog.getLatestDialog();
        // The dialog's icon is a plain shape: no word on it.
        android.graphics.Bitmap art = ((android.graphics.drawable.BitmapDrawable) wrong.iconView.getBackground()).getBitmap();
        assertEquals(1, com.fentador.cylaro.testing.Art.opaqueColours(art).size());
        wrong.negativeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(ThreeUpdatePassActivity.class.getName(), update.getComponent().getClassName());

        ThreeUpdatePassActivity find = Robolectric.buildActivity(ThreeUpdatePassActivity.class, update).setup().get();
        FindPwdStepOneFragment step1 = (FindPwdStepOneFragment) find.getSupportFragmentManager().findFragmentById(R.id.frame_layout);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/send_code", exchange -> {
            byte[] reply = "{\"code\":\"200\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.createContext("/verify_code", exchange -> {
            byte[] reply = "{\"data\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        ConfigClient.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Intent modify = null;
        try {
            step1.binding.emailInput.setText("me@example.com");
            step1.binding.confirmButton.performClick();
            Object step2 = null;
            for (int i = 0; i < 50 && !(step2 instanceof FindPasswordFragment); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                step2 = find.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            }
            ((FindPasswordFragment) step2).codeView.setText("123456");
            for (int i = 0; i < 50 && modify == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                modify = shadowOf(find).getNextStartedActivity();
            }
        } finally {
            server.stop(0);
        }
        assertEquals(ThreeModifyPasswordActivity.class.getName(), modify.getComponent().getClassName());

        ThreeModifyPasswordActivity set = withGl(Robolectric.buildActivity(ThreeModifyPasswordActivity.class, modify)).setup().get();
        PatternLockView newPad = set.getBinding().patternLock.getBinding().patternLockView;
        newPad.layout(0, 0, 300, 300);
        draw(newPad, 3, 4, 5, 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        draw(newPad, 3, 4, 5, 8);
        assertEquals("3458", LockSettings.getPattern());
        assertEquals(1, LockSettings.getLockType());
        assertTrue(set.isFinishing());
    }

    /** The same forgot path for a 4-digit PIN lock: the new PIN is typed twice and stored. */
    @Test
    public void forgotPathSetsANewPin() {
        LockSettings.setLockType(2);
        LockSettings.setPinCode("2580");
        android.app.Activity found = Robolectric.buildActivity(ThreeUpdatePassActivity.class).setup().get();
        LockManager.getInstance().startFindPassword(found, LockSettings.getLockType(), true);
        Intent modify = shadowOf(found).getNextStartedActivity();
        ThreeModifyPasswordActivity set = Robolectric.buildActivity(ThreeModifyPasswordActivity.class, modify).setup().get();
        assertTrue(onScreen(set.getBinding().pinLock));
        for (int d : new int[]{1, 3, 5, 7}) set.getBinding().pinLock.onNumberClick(d);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int d : new int[]{1, 3, 5, 7}) set.getBinding().pinLock.onNumberClick(d);
        assertEquals("1357", LockSettings.getPinCode());
        assertTrue(set.isFinishing());
    }
}
