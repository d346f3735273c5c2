package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.fentador.cylaro.ui.fragment.PatternFragment;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.dialog.ConformDialog;
import com.fentador.cylaro.testing.Finger;
import com.fentador.cylaro.widget.applock.MenuPopup;
import com.fentador.cylaro.tool.SpUtils;
import com.fentador.cylaro.ui.download.ac.DownloadManagementActivity;
import com.fentador.cylaro.ui.fragment.NumberFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import com.sun.net.httpserver.HttpServer;
import app.config2.ConfigClient;
import com.fentador.cylaro.ui.lock.ModifyPasswordActivity;

import prefs.AppPrefs;
import settings.LockSettings;

/** The master lock on later runs: Splash opens LockActivity, the PIN opens the next page. */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void pinIsSet() {
        SpUtils.preferencesCache.clear();
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        AppPrefs.setFirstInitFinished(true);
        LockSettings.INSTANCE.setPinCode("2580");
        LockSettings.INSTANCE.setLockType(2);
    }

    private Intent splashTo(Intent splashIntent) {
        Robolectric.buildActivity(SplashActivity.class, splashIntent).setup();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        return lock;
    }

    private static void typePin(LockActivity lock, String pin) {
        View pad = ((NumberFragment) lock.lockFragment).numberView;
        for (char c : pin.toCharArray()) pad.findViewWithTag(String.valueOf(c)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void splashLocksAndThePinOpensTheMainPage() {
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, splashTo(new Intent())).setup().get();
        // Its menu button (forgot password, feedback) shows a mark.
        assertTrue(((android.widget.ImageView) lock.findViewById(com.fentador.cylaro.R.id.iv_more)).getDrawable() != null);
        // A finger on it opens the menu: its items lie on the menu's panel.
        Finger.tap(lock.findViewById(com.fentador.cylaro.R.id.iv_more));
        MenuPopup menu = (MenuPopup) lock.menuPopup.getContentView();
        int[] panel = new int[2], item = new int[2];
        menu.container.getLocationInWindow(panel);
        menu.thirdItem.getLocationInWindow(item);
        assertTrue(menu.container.getBackground() != null && item[1] + menu.thirdItem.getHeight() <= panel[1] + menu.container.getHeight());
        lock.menuPopup.dismiss();
        typePin(lock, "1111");
        assertTrue(!lock.isFinishing());
        typePin(lock, "2580");
        assertEquals(MainActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void sixDigitPinFromLockCreationUnlocks() {
        LockSettings.INSTANCE.setPinCode("258025");
        LockSettings.INSTANCE.setLockType(4);
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, splashTo(new Intent())).setup().get();
        typePin(lock, "258025");
        assertEquals(MainActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void patternFromLockCreationUnlocks() {
        LockSettings.INSTANCE.setPattern("0125");
        LockSettings.INSTANCE.setLockType(1);
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, splashTo(new Intent())).setup().get();
        View pad = ((PatternFragment) lock.lockFragment).lockPattern;
        pad.layout(0, 0, 300, 300);
        int[] nodes = {0, 1, 2, 5};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < nodes.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.onTouchEvent(MotionEvent.obtain(t, t, action, 50 + 100 * (nodes[i] % 3), 50 + 100 * (nodes[i] / 3), 0));
        }
        pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 250, 150, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enrolledFingerprintUnlocks() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        LockSettings.INSTANCE.setFingerprintVaultEnabled(true);
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, splashTo(new Intent())).setup().get();
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadNotificationOpensItsPageBehindTheLock() {
        Intent lockIntent = splashTo(new Intent().putExtra(SplashActivity.FROM_NOTIFICATION_KEY, "download"));
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, lockIntent).setup().get();
        typePin(lock, "2580");
        assertEquals(DownloadManagementActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void threeWrongPinsOfferTheForgotPasswordSteps() throws Exception {
        AppPrefs.setEncodedRetrieveEmail("me@example.com");
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, splashTo(new Intent())).setup().get();
        typePin(lock, "1111");
        typePin(lock, "1111");
        typePin(lock, "1111");
        // The button that declines carries a word that says so.
        assertEquals(app.getString(com.fentador.cylaro.R.string.cancel), ((ConformDialog) ShadowDialog.getLatestDialog()).positiveButton.getText().toString());
        ((ConformDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdatePassActivity.class.getName(), update.getComponent().getClassName());

        UpdatePassActivity find = Robolectric.buildActivity(UpdatePassActivity.class, update).setup().get();
        app.ui.binding.EmailConfirmBinding step1 = ((app.applock.FindPwdStepOneFragment) find.getSupportFragmentManager().findFragmentById(com.fentador.cylaro.R.id.container)).binding;
        // The step's picture above its title draws a shape, not a blank square.
        org.junit.Assert.assertNotNull(step1.topIcon.getDrawable());

        // The config server (here a local one) sends the code to the email, then checks it; then the new lock is set.
        StringBuilder sendCodeForm = new StringBuilder();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/send_code", exchange -> {
            sendCodeForm.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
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
        try {
            step1.emailInput.setText("me@example.com");
            step1.confirmButton.performClick();
            androidx.fragment.app.Fragment step = null;
            for (int i = 0; i < 50 && !(step instanceof app.applock.FindPasswordFragment); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                step = find.getSupportFragmentManager().findFragmentById(com.fentador.cylaro.R.id.container);
            }
            assertEquals("account=me%40example.com", sendCodeForm.toString());
            app.applock.FindPasswordFragment step2 = (app.applock.FindPasswordFragment) step;
            // "Need help?" asks on its own panel.
            step2.helpView.performClick();
            assertTrue(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
            ShadowDialog.getLatestDialog().dismiss();
            step2.codeView.setText("123456");
            Intent next = null;
            for (int i = 0; i < 50 && next == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                next = shadowOf(find).getNextStartedActivity();
            }
            assertEquals(ModifyPasswordActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("find_psw", next.getStringExtra("source"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void manageSpaceGoesBackToTheSplash() {
        SpaceManageActivity space = Robolectric.buildActivity(SpaceManageActivity.class).setup().get();
        Intent splash = shadowOf(space).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(space.isFinishing());
    }
}
