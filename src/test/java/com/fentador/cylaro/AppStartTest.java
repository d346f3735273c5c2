package com.fentador.cylaro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the Application from the manifest, then the launcher activity as Android would
 * open it, printing what its first screen shows. README's start command runs this test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsFromTheManifest() throws Exception {
        BaseApp app = ApplicationProvider.getApplicationContext();
        assertSame(app, BaseApp.getApplicationInstance());
        System.out.println("Application started: " + app.getClass().getName());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", launch);
        // The launcher entry is an activity-alias: start the activity it targets.
        ActivityInfo info = app.getPackageManager().getActivityInfo(launch.getComponent(), 0);
        Class<?> target = Class.forName(info.targetActivity != null ? info.targetActivity : info.name);
        Activity activity = Robolectric.buildActivity(target.asSubclass(Activity.class), launch).setup().get();
        // The first run's splash shows its Start button after 2 s.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        System.out.println("First screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
