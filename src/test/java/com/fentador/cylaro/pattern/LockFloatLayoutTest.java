package com.fentador.cylaro.pattern;

import com.fentador.cylaro.R;
import com.fentador.cylaro.testing.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.core.content.pm.PackageInfoBuilder;

import com.fentador.cylaro.ui.lock.ThreePartyLockActivity;
import com.fentador.cylaro.widget.applock.LockPattern;
import com.fentador.cylaro.widget.applock.MenuPopup;
import com.fentador.cylaro.widget.applock.NumberView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Arrays;

import app.applock2.AppListManager;
import app.applock2.LockFloatManager;
import app.applock2.LockManager;
import app.applock2.LockManager2;
import app.config.ConfigMMKV;
import app.download.model.AppItem;
import model.LockParam;
import settings.LockSettings;

/** Without the background pop-up permission, the floating lock checks the pattern as the master lock stores it, and goes away once it is right. */
@RunWith(RobolectricTestRunner.class)
public class LockFloatLayoutTest {
    private static final String LOCKED = "com.example.locked";

    /** Lock settings are kept in static caches that outlive this test's Application: leave none behind. */
    @After
    public void tearDown() {
        LockSettings.setPattern("");
        LockSettings.setPinCode("");
        LockSettings.setLockType(2);
        ConfigMMKV.INSTANCE.setHasBackgroundPermission(true);
        LockFloatManager.getInstance().lastMenuTime = 0;
    }


    private static LockFloatLayout showLock(Application app) {
        allowFloatingLock(app);
        LockParam param = LockParam.create(null, LOCKED);
        param.setFromFlag("third");
        LockManager.getInstance().showLock(app, param);
        shadowOf(Looper.getMainLooper()).idle();
        return (LockFloatLayout) LockFloatManager.getInstance().lockView;
    }

    // The lock breaks into pieces that fall on the GL thread, which Robolectric does not run: its last frame is drawn here.
    private static void fallAway(LockFloatLayout view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.animaView.shatterController.onDrawFrame(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void allowFloatingLock(Application app) {
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        ShadowSettings.setCanDrawOverlays(true);
        ConfigMMKV.INSTANCE.setHasBackgroundPermission(false);
    }

    // A PIN on a 1080x2340 phone, by finger: the locked app's icon stands above the dots, the menu button opens
    // Forgot password / Feedback, C clears the digits typed and the delete key takes the last one back.
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void floatingPinKeysClearAndDelete() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).installPackage(PackageInfoBuilder.newBuilder().setPackageName(LOCKED).build());
        LockSettings.setLockType(2);
        LockSettings.setPinCode("2580");
        LockFloatLayout view = showLock(app);
        int[] icon = new int[2], dots = new int[2];
        view.hintIcon.getLocationInWindow(icon);
        view.numberView.dotRow.getLocationInWindow(dots);
        Finger.tapOnScreen(view.findViewById(R.id.settings));
        assertTrue(view.hintIcon.isShown() && view.hintIcon.getDrawable() != null && icon[1] + view.hintIcon.getHeight() <= dots[1]
                && LockFloatManager.getInstance().menuPopup.firstLabel.getText().equals(app.getString(R.string.forgot)));
        for (String key : new String[]{"1", "3", NumberView.TAG_CLEAR, "5", NumberView.TAG_DELETE, "2", "5", "8", "0"}) {
            Finger.tap(view.numberView.findViewWithTag(key));
        }
        assertEquals(LOCKED, LockManager2.getInstance().unlockedPackage);
        // The lock's last falling frame takes it away.
        fallAway(view);
    }

    @Test
    public void floatingLockOpensForTheMasterPattern() {
        Application app = ApplicationProvider.getApplicationContext();
        LockSettings.setLockType(1);
        LockSettings.setPattern("0125");
        LockFloatLayout view = showLock(app);
        assertTrue(view.isAttachedToWindow());
        view.controller.onPatternDetected(Arrays.asList(LockPattern.PatternCell.of(0, 0), LockPattern.PatternCell.of(0, 1),
                LockPattern.PatternCell.of(0, 2), LockPattern.PatternCell.of(1, 2)));
        assertEquals(LOCKED, LockManager2.getInstance().unlockedPackage);

        fallAway(view);
        assertFalse(view.isAttachedToWindow());
        assertNull(LockFloatManager.getInstance().lockView);
    }

    // Back, Forgot password and Feedback each leave the floating lock over the locked app unopened: the app in front
    // again gets the lock again. The PIN opens it, and a switch inside the app right after brings no second lock.
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lockLeftUnopenedShowsAgain() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).installPackage(PackageInfoBuilder.newBuilder().setPackageName(LOCKED).build());
        allowFloatingLock(app);
        LockSettings.setLockType(2);
        LockSettings.setPinCode("2580");
        AppItem item = new AppItem();
        item.packageName = LOCKED;
        AppListManager.getInstance().lockApp(item);
        LockManager2.getInstance().stop();
        ThreePartyLockActivity.Companion.setForeground(false); // an earlier test's lock activity is never stopped
        ComponentName home = new ComponentName("com.android.launcher", "Home"), front = new ComponentName(LOCKED, "Main");
        StringBuilder shown = new StringBuilder();
        LockFloatLayout last = null;
        for (String exit : new String[]{"back", "forgot", "feedback", "pin"}) {
            LockManager2.getInstance().onComponentChanged(home, front);
            shadowOf(Looper.getMainLooper()).idle();
            LockFloatLayout view = (LockFloatLayout) LockFloatManager.getInstance().lockView;
            shown.append(view == null ? "open " : view == last ? "same " : "lock ");
            if (view == null || view == last) {
                continue;
            }
            last = view;
            if (exit.equals("back")) {
                view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else if (exit.equals("pin")) {
                for (String key : new String[]{"2", "5", "8", "0"}) {
                    Finger.tap(view.numberView.findViewWithTag(key));
                }
                fallAway(view);
            } else {
                LockFloatManager.getInstance().lastMenuTime = 0; // the menu opens at most once in 2 s of the clock
                Finger.tap(view.findViewById(R.id.settings));
                MenuPopup menu = LockFloatManager.getInstance().menuPopup;
                Finger.tap(exit.equals("forgot") ? menu.firstLabel : menu.secondLabel);
            }
        }
        LockManager2.getInstance().onComponentChanged(front, new ComponentName(LOCKED, "Account"));
        shown.append(LockFloatManager.getInstance().lockView == null ? "open" : "lock");
        assertEquals("lock lock lock lock open", shown.toString());
    }
}
