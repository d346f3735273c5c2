package com.fentador.cylaro.ui.activity;

import com.fentador.cylaro.testing.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.SpUtils;
import com.fentador.cylaro.dialog.ConformDialog;
import com.fentador.cylaro.widget.caclute.BoardLinItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import prefs.AppPrefs;
import settings.LockSettings;

/** The calculator disguise: set it up from its settings page, unlock with it, calculate, turn it off. */
@RunWith(RobolectricTestRunner.class)
public class CalcuActivityTest {

    private static final int[][] DIGIT = {{4, 1}, {3, 0}, {3, 1}, {3, 2}, {2, 0}, {2, 1}, {2, 2}, {1, 0}, {1, 1}, {1, 2}};

    private static void type(CalcuActivity calc, String keys) {
        BoardLinItem board = (BoardLinItem) calc.keypadLayoutManager.findViewByPosition(0);
        for (char c : keys.toCharArray()) {
            int[] at = c == '+' ? new int[]{3, 3} : c == '=' ? new int[]{4, 3} : c == 'C' ? new int[]{0, 0} : DIGIT[c - '0'];
            board.buttons[at[0]][at[1]].performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CalcuActivity open(Intent intent) {
        return Robolectric.buildActivity(CalcuActivity.class, intent).setup().get();
    }

    private static int aliasState(Activity a, String alias) {
        return a.getPackageManager().getComponentEnabledSetting(new ComponentName(a.getPackageName(), alias));
    }

    @Before
    public void freshPreferences() {
        SpUtils.preferencesCache.clear();
    }

    @Test
    public void settingsSwitchCreatesThePinAndSwapsTheLauncherIcon() {
        CalculSetActivity settings = Robolectric.buildActivity(CalculSetActivity.class).setup().get();
        settings.switcher.rightIconView.performClick();
        Intent start = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("vault_from_create", start.getStringExtra(CalcuActivity.EXTRA_START_FROM));

        CalcuActivity calc = open(start);
        TextView clear = (TextView) ((BoardLinItem) calc.keypadLayoutManager.findViewByPosition(0)).buttons[0][0];
        assertNotEquals("Clear is off and looks off", clear.getTextColors().getDefaultColor(), clear.getCurrentTextColor());
        type(calc, "2580=");
        type(calc, "2580=");
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tv_mask_conform).performClick();
        assertEquals("2580", LockSettings.INSTANCE.getPinCode());
        assertTrue(AppPrefs.isDisguiseEnabled());
        assertEquals(Activity.RESULT_OK, shadowOf(calc).getResultCode());

        Intent transparent = shadowOf(calc).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), transparent.getComponent().getClassName());
        TransparentActivity t = Robolectric.buildActivity(TransparentActivity.class, transparent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TransparentActivity2.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, aliasState(t, "com.fentador.cylaro.aliasVaultCalculator"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, aliasState(t, "com.fentador.cylaro.aliasMain"));
    }

    @Test
    public void pinAndEqualsUnlocksAndThreeFailuresOfferReset() {
        LockSettings.INSTANCE.setPinCode("2580");
        AppPrefs.setEnableDisguise(true);
        AppPrefs.setFirstInitFinished(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent start = shadowOf(splash).getNextStartedActivity();
        assertEquals("vault_from_splash", start.getStringExtra(CalcuActivity.EXTRA_START_FROM));
        CalcuActivity calc = open(start);
        type(calc, "1111=1111=1111=");
        ((ConformDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpdatePassActivity.class.getName(), shadowOf(calc).getNextStartedActivity().getComponent().getClassName());

        type(calc, "2580=");
        assertEquals(MainActivity.class.getName(), shadowOf(calc).getNextStartedActivity().getComponent().getClassName());
        assertTrue(calc.isFinishing());
    }


    // A 1080x2340 phone: the keys read their symbols, lie on screen and unlock by finger; the intruder camera shows no preview;
    // the menu sits on a panel.
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void phoneKeypadUnlocksByTouch() {
        LockSettings.INSTANCE.setPinCode("2580");
        AppPrefs.setIntruderSelfieEnabled(true);
        CalcuActivity calc = open(new Intent().putExtra(CalcuActivity.EXTRA_START_FROM, "vault_from_splash"));
        BoardLinItem board = (BoardLinItem) calc.keypadLayoutManager.findViewByPosition(0);
        assertEquals("=", ((TextView) board.buttons[4][3]).getText().toString());
        assertTrue(calc.surfaceView.getWidth() < 10 && calc.surfaceView.getHeight() < 10);
        // Its menu opens by finger on its own panel.
        Finger.tapOnScreen(calc.findViewById(R.id.common_more_img_btn));
        View panel = ((android.view.ViewGroup) calc.menuPopup.getContentView()).getChildAt(0);
        android.graphics.Bitmap drawn = com.fentador.cylaro.testing.Art.drawn(panel);
        assertNotEquals("the panel's edge sets it apart from the white page", android.graphics.Color.WHITE, drawn.getPixel(panel.getWidth() / 2, 0));
        calc.menuPopup.dismiss();
        for (int[] at : new int[][]{{3, 1}, {2, 1}, {1, 1}, {4, 1}, {4, 3}}) Finger.tapOnScreen(board.buttons[at[0]][at[1]]);
        assertEquals(MainActivity.class.getName(), shadowOf(calc).getNextStartedActivity().getComponent().getClassName());
    }

    // Digits typed before Clear are not part of the PIN typed after it.
    @Test
    public void clearedDigitsStayOutOfThePin() {
        LockSettings.INSTANCE.setPinCode("2580");
        CalcuActivity calc = open(new Intent().putExtra(CalcuActivity.EXTRA_START_FROM, "vault_from_splash"));
        type(calc, "7C2580=");
        assertEquals(MainActivity.class.getName(), shadowOf(calc).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void calculatesKeepsHistoryAndDoubleClearWipesIt() {
        CalcuActivity calc = open(new Intent().putExtra(CalcuActivity.EXTRA_START_FROM, "vault_from_splash"));
        type(calc, "12+30=");
        assertEquals("=42", calc.resultInput.getText().toString());
        assertEquals(1, calc.historyAdapter.getItemCount());
        type(calc, "7");
        BoardLinItem board = (BoardLinItem) calc.keypadLayoutManager.findViewByPosition(0);
        board.buttons[4][2].performLongClick();
        assertEquals("", calc.inputField.getCleanText());
        type(calc, "CC");
        assertEquals(0, calc.historyAdapter.getItemCount());
    }

    @Test
    public void switchingOffRestoresTheNormalIcon() {
        AppPrefs.setEnableDisguise(true);
        CalculSetActivity settings = Robolectric.buildActivity(CalculSetActivity.class).setup().get();
        assertTrue(settings.switcher.isChecked());
        settings.switcher.rightIconView.performClick();
        assertFalse(AppPrefs.isDisguiseEnabled());
        Intent transparent = shadowOf(settings).getNextStartedActivity();
        TransparentActivity t = Robolectric.buildActivity(TransparentActivity.class, transparent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, aliasState(t, "com.fentador.cylaro.aliasMain"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, aliasState(t, "com.fentador.cylaro.aliasVaultCalculator"));
    }
}
