package com.fentador.cylaro.boxmess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.ProcessUtils2;
import com.fentador.cylaro.ui.activity.BoxMessActivity;
import com.fentador.cylaro.ui.activity.BoxMessGuideActivity;
import com.fentador.cylaro.ui.activity.BoxMessGuideSetActivity;
import com.fentador.cylaro.ui.activity.BoxMessSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The home Messages tile without notification access opens the guide; "enable" sends the
 * user to the system's access screen with the overlay; once access is granted and the user is
 * back, the box is switched on and its settings page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxSetupGuideTest {

    @After
    public void tearDown() {
        ProcessUtils2.livingProcess = false;
    }

    @Test
    public void guideLeadsThroughAccessToTheSettings() {
        ProcessUtils2.livingProcess = true;
        Application app = ApplicationProvider.getApplicationContext();
        // No access yet. androidx caches the granted list until the setting changes, so an earlier
        // test's grant is cleared here.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get(); // the home screen
        BoxMessActivity.launchBoxMess(home, "from_main", "firstFragment");
        Intent guide = shadowOf(home).getNextStartedActivity();
        assertEquals(BoxMessGuideActivity.class.getName(), guide.getComponent().getClassName());

        ActivityController<BoxMessGuideActivity> controller = Robolectric.buildActivity(BoxMessGuideActivity.class, guide).setup();
        BoxMessGuideActivity screen = controller.get();
        screen.findViewById(R.id.btn_enable).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Intent hint = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoxMessGuideSetActivity.class.getName(), hint.getComponent().getClassName());
        // The see-through hint shows its title, then its message, on a panel.
        BoxMessGuideSetActivity overlay = Robolectric.buildActivity(BoxMessGuideSetActivity.class, hint).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View title = overlay.findViewById(R.id.set_title), message = overlay.findViewById(R.id.tv_content);
        assertTrue(((android.view.View) title.getParent()).getBackground() != null && title.getTop() < message.getTop());

        // The user grants access in the system screen; the poller notices it and brings the guide back.
        BoxAccess.grant(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(BoxMessServiceManager.isAutoEnabled());
        assertEquals(BoxMessGuideActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        controller.pause().resume();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoxMessSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("from_main", settings.getStringExtra("from"));
        assertTrue(screen.isFinishing());
    }
}
