package com.fentador.cylaro.ui.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fentador.cylaro.tool.SpUtils;
import com.fentador.cylaro.ui.activity.MainActivity;
import com.fentador.cylaro.widget.lock.ViewLockPin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import prefs.AppPrefs;
import settings.LockSettings;

/** Job 2: the first run's lock creation, a PIN of four digits entered twice. */
@RunWith(RobolectricTestRunner.class)
public class CreateLockActivityTest {

    @Test
    public void pinEnteredTwiceIsStoredAndOpensTheMainPage() {
        SpUtils.preferencesCache.clear();
        CreateLockActivity create = Robolectric.buildActivity(CreateLockActivity.class).setup().get();
        // It opens as the pattern it starts with: its title, its pad alone, no reset link.
        assertTrue(create.getBinding().patternLock.isShown() && !create.getBinding().pinLock.isShown() && !create.getBinding().resetTv.isShown()
                && create.getBinding().titleTv.getText().toString().equals(create.getString(com.fentador.cylaro.R.string.create_new_lock_type)));
        create.getBinding().fourPinBtn.performClick();
        ViewLockPin pad = create.getBinding().pinLock;
        for (int d : new int[]{7, 4, 1, 0}) pad.onNumberClick(d);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int d : new int[]{7, 4, 1, 0}) pad.onNumberClick(d);

        assertEquals("7410", LockSettings.INSTANCE.getPinCode());
        assertEquals(2, LockSettings.INSTANCE.getLockType());
        assertTrue(AppPrefs.isFirstInitFinished());
        Intent main = shadowOf(create).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("KEY_FORM_INT", false));
    }
}
