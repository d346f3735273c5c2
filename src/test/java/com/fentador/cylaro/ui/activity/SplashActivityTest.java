package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.ui.lock.CreateLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The first run: the splash shows its intro, and Start leads to creating the lock. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstRunStartOpensLockCreation() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        View content = splash.findViewById(R.id.layout_first_view);
        assertNotNull(splash.findViewById(R.id.btn_start));
        // While the splash waits, it shows the busy mark.
        View loading = splash.findViewById(R.id.layout_loading_view);
        assertTrue(loading instanceof ImageView && ((ImageView) loading).getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.layout_loading_view).getVisibility());
        assertEquals("1.0", ((TextView) splash.findViewById(R.id.text_version)).getText().toString());

        splash.findViewById(R.id.btn_start).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CreateLockActivity.class.getName(), next.getComponent().getClassName());
    }
}
