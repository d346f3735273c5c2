package com.fentador.cylaro.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.tool.SpUtils;
import com.fentador.cylaro.ui.activity.MainActivity;
import com.fentador.cylaro.widget.lock.ViewLockPin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import prefs.AppPrefs;
import settings.LockSettings;

/** The first run's lock creation, a PIN of four digits entered twice. */
@RunWith(RobolectricTestRunner.class)
public class CreateLockActivityTest {

    /** A finger on the centre of the pad's key for this digit (keys run 1-9, C, 0, delete). */
    private static void touch(ViewLockPin pad, int digit) {
        RecyclerView keys = pad.findViewById(com.fentador.cylaro.R.id.rcl_number);
        View key = keys.getLayoutManager().findViewByPosition(digit == 0 ? 10 : digit - 1);
        com.fentador.cylaro.testing.Finger.tapOnScreen(key);
    }

    // On a 1080x2340 phone, with fingers on the keys: the pad's bottom row ("0") lies on screen.
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pinEnteredTwiceIsStoredAndOpensTheMainPage() {
        SpUtils.preferencesCache.clear();
        CreateLockActivity create = Robolectric.buildActivity(CreateLockActivity.class).setup().get();
        // It opens as the pattern it starts with: its title, its pad alone, no reset link.
        assertTrue(create.getBinding().patternLock.isShown() && !create.getBinding().pinLock.isShown() && !create.getBinding().resetTv.isShown()
                && create.getBinding().titleTv.getText().toString().equals(create.getString(com.fentador.cylaro.R.string.create_new_lock_type)));
        create.getBinding().fourPinBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picked type's name reads against what lies behind it on the screen.
        android.widget.TextView picked = create.getBinding().pin4Tv;
        View root = create.getWindow().getDecorView();
        android.graphics.Bitmap shot = com.fentador.cylaro.testing.Art.drawn(root);
        int[] at = new int[2];
        picked.getLocationInWindow(at);
        int ground = shot.getPixel(at[0] + 2, at[1] + picked.getHeight() / 2);
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(picked.getCurrentTextColor(), ground) >= 3);
        ViewLockPin pad = create.getBinding().pinLock;
        for (int d : new int[]{7, 4, 1, 0}) touch(pad, d);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int d : new int[]{7, 4, 1, 0}) touch(pad, d);

        assertEquals("7410", LockSettings.INSTANCE.getPinCode());
        assertEquals(2, LockSettings.INSTANCE.getLockType());
        assertTrue(AppPrefs.isFirstInitFinished());
        Intent main = shadowOf(create).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("KEY_FORM_INT", false));
    }
}
