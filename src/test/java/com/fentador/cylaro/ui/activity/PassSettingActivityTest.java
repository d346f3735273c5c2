package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fentador.cylaro.dialog.SelectorDialog;
import com.fentador.cylaro.tool.SpUtils;
import com.fentador.cylaro.ui.lock.ModifyPasswordActivity;
import com.fentador.cylaro.widget.lock.ViewLockPin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import prefs.AppPrefs;
import settings.LockSettings;

/** Job 63 (change the lock type and password) and job 64 (the security email), from the settings screens. */
@RunWith(RobolectricTestRunner.class)
public class PassSettingActivityTest {

    @Before
    public void pinIsSet() {
        SpUtils.preferencesCache.clear();
        LockSettings.INSTANCE.setPinCode("2580");
        LockSettings.INSTANCE.setLockType(2);
    }

    private static void chooseType(PassSettingActivity settings, int row) {
        settings.chooseLockType(null, 0);
        SelectorDialog selector = (SelectorDialog) ShadowDialog.getLatestDialog();
        selector.listView.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchingToSixDigitPinStoresTheNewLock() {
        PassSettingActivity settings = Robolectric.buildActivity(PassSettingActivity.class).setup().get();
        chooseType(settings, 2);
        Intent modify = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(ModifyPasswordActivity.class.getName(), modify.getComponent().getClassName());

        ModifyPasswordActivity set = Robolectric.buildActivity(ModifyPasswordActivity.class, modify).setup().get();
        ViewLockPin pad = set.getBinding().pinLock;
        for (int d : new int[]{1, 3, 5, 7, 9, 0}) pad.onNumberClick(d);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int d : new int[]{1, 3, 5, 7, 9, 0}) pad.onNumberClick(d);
        assertEquals("135790", LockSettings.INSTANCE.getPinCode());
        assertEquals(4, LockSettings.INSTANCE.getLockType());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
    }

    @Test
    public void patternIsRefusedWhileTheCalculatorDisguiseIsOn() {
        AppPrefs.setEnableDisguise(true);
        PassSettingActivity settings = Robolectric.buildActivity(PassSettingActivity.class).setup().get();
        chooseType(settings, 0);
        assertNull(shadowOf(settings).getNextStartedActivityForResult());
        assertEquals(2, LockSettings.INSTANCE.getLockType());
    }

    @Test
    public void securityEmailIsSavedForPasswordRecovery() {
        EmailLocalizeActivity email = Robolectric.buildActivity(EmailLocalizeActivity.class).setup().get();
        email.emailInput.setText("me@example.com");
        email.saveButton.performClick();
        assertEquals("me@example.com", AppPrefs.getRetrievePm());
        assertTrue(email.isFinishing());
    }
}
