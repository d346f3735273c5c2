package com.fentador.cylaro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.fentador.cylaro.pattern.BrireNorProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.applock2.AppListManager;
import app.brirenor.AppInitPrefs;
import app.brirenor.BoxMessPrefs;
import app.brirenor.GuideNavigator;

/** The list header's guide turns app lock on and goes on to the permission steps, with a hint over each settings page. */
@RunWith(RobolectricTestRunner.class)
public class BrireNorGuideActivityTest {
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void grantTurnsTheLockOnAndAsksForPermissions() throws Exception {
        AppInitPrefs.setAppInitFinished(false);
        // A first start: the app list is loaded for this Application.
        AppListManager.instance = null;
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(GuideNavigator.checkServiceAndGuide(home, "app_lock"));
        Intent guide = shadowOf(home).getNextStartedActivity();
        assertEquals(BrireNorGuideActivity.class.getName(), guide.getComponent().getClassName());

        // The guide opens once the background load has finished: a load that ends between the
        // guide's isLoaded check and its receiver's registration is never seen by the guide.
        for (int i = 0; i < 100 && !AppListManager.getInstance().isLoaded(); i++) {
            Thread.sleep(50);
        }
        BrireNorGuideActivity activity = Robolectric.buildActivity(BrireNorGuideActivity.class, guide).setup().get();
        // The grant button works once the app list has loaded (in the background) and is shown.
        for (int i = 0; i < 100 && !activity.grantButton.hasOnClickListeners(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The last tile, the home screen's, draws a plain shape: no word on it.
        android.graphics.Bitmap art = ((android.graphics.drawable.BitmapDrawable) activity.recommendedApps.get(activity.recommendedApps.size() - 1).icon).getBitmap();
        assertEquals(1, com.fentador.cylaro.testing.Art.opaqueColours(art).size());
        activity.grantButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BrireNorProvider.STATUS_ON, BrireNorProvider.readLockStatus());
        assertTrue(AppInitPrefs.isAppInitFinished());
        assertTrue(BoxMessPrefs.isFirstInitLockDone());
        // No overlay permission yet: the permission steps follow.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionMiddleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The overlay settings open, then the hint over them: a see-through window, its words on a panel.
        PermissionMiddleActivity steps = Robolectric.buildActivity(PermissionMiddleActivity.class, next).setup().get();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(steps).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent hint = shadowOf(steps).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), hint.getComponent().getClassName());
        PermissionGuideActivity overlay = Robolectric.buildActivity(PermissionGuideActivity.class, hint).setup().get();
        assertTrue(overlay.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent}).getBoolean(0, false));
        assertTrue(((ViewGroup) overlay.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
    }
}
