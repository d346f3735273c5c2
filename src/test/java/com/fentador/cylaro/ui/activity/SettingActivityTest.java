package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings hub lists its rows, and a row opens its screen by the row's id. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void privacyAndShareRowsOpenTheirTargets() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Settings", settings.getTitle().toString());
        RecyclerView list = settings.findViewById(R.id.recycler);
        assertEquals(8, list.getAdapter().getItemCount());

        click(list, 7);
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
