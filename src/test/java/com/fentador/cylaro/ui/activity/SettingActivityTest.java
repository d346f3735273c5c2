package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.fentador.cylaro.testing.Finger;

/** The settings hub lists its rows, and a row opens its screen by the row's id. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void privacyAndShareRowsOpenTheirTargets() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Settings", settings.getTitle().toString());
        RecyclerView list = settings.findViewById(R.id.recycler);
        assertEquals(8, list.getAdapter().getItemCount());

        // Each row is one line of about 48 dp, so the whole list, down to "Privacy policy", is on
        // the first screen: a finger reaches it there.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Math.abs(list.findViewHolderForAdapterPosition(0).itemView.getHeight() - 144) <= 6);
        Finger.tapOnScreen(list.findViewHolderForAdapterPosition(7).itemView);
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://policy.example/terms", policy.getStringExtra(PolicyActivity.KEY_LINK));

        click(list, 6);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());
    }

    private static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
