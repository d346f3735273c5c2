package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.fentador.cylaro.R;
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
import java.util.Map;
import java.util.function.BooleanSupplier;

import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.recycler.ChildItemViewHolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import prefs.AppPrefs;
import settings.LockSettings;

/** Changing the lock type and password, and the security email, from the settings screens. */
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
        shadowOf(Looper.getMainLooper()).idle();
        // It sits on its own panel, its close icon beside its title.
        assertTrue(((android.view.ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
        assertEquals(selector.titleView.getParent(), selector.closeButton.getParent());
        // The rows are drawn, the current type (PIN 4, row 1) checked.
        assertTrue(((RadioButton) selector.listView.getChildAt(1).findViewById(R.id.rb_item)).isChecked());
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
        // The top bar reads close, the page's title, then Save; the field lies under it.
        android.view.ViewGroup bar = (android.view.ViewGroup) email.saveButton.getParent();
        assertEquals(email.findViewById(R.id.iv_close_email), bar.getChildAt(0));
        assertEquals(email.getString(R.string.setting_security_email), ((android.widget.TextView) bar.getChildAt(1)).getText().toString());
        assertEquals(email.saveButton, bar.getChildAt(2));
        assertTrue(email.emailInput.getTop() >= bar.getBottom());
        email.emailInput.setText("me@example.com");
        email.saveButton.performClick();
        assertEquals("me@example.com", AppPrefs.getRetrievePm());
        assertTrue(email.isFinishing());
    }

    private static ChildItemViewHolder rowAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return (ChildItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void eachSwitchRowShowsAndTogglesTheFlagItsTitleNames() {
        // A pattern lock and an enrolled finger show all three switch rows.
        LockSettings.INSTANCE.setLockType(1);
        LockSettings.INSTANCE.setFingerprintEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        Map<String, BooleanSupplier> flags = Map.of(
                "Fingerprint unlock", LockSettings::isFingerprintEnabled,
                "Password hint", LockSettings::isHintEnabled,
                "Invisible pattern", LockSettings::isInvisiblePattern);
        PassSettingActivity settings = Robolectric.buildActivity(PassSettingActivity.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.id_recyclerview);
        int seen = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ChildItemViewHolder row = rowAt(list, i);
            String title = row.title.getText().toString();
            BooleanSupplier flag = flags.get(title);
            if (flag == null) continue;
            seen++;
            assertEquals(title, flag.getAsBoolean(), row.checkBox.isChecked());
            // The box only shows the flag: a tap on it goes to the row.
            assertTrue(!row.checkBox.isClickable());
            // The fingerprint row's tap goes through the biometric prompt.
            if (title.equals("Fingerprint unlock")) continue;
            row.itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            row = rowAt(list, i);
            assertTrue(title, flag.getAsBoolean());
            assertTrue(title, row.checkBox.isChecked());
        }
        assertEquals(3, seen);
    }
}
