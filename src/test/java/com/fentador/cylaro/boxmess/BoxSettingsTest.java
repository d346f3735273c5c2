package com.fentador.cylaro.boxmess;

import com.fentador.cylaro.testing.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.applock2.InstalledApps;
import app.cylaro.adapter.AppSelectAdapter;
import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.ProcessUtils2;
import com.fentador.cylaro.tool.SpUtils;
import com.fentador.cylaro.ui.activity.BoxMessSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The box settings list the launchable apps with a switch each (on for the apps in the
 * box); a switch takes an app out of the box; the header switch keeps private messages behind
 * the lock.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxSettingsTest {

    @After
    public void tearDown() {
        ProcessUtils2.livingProcess = false;
    }

    private static void installLauncherApp(Application app, String pkg, String label) {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + ".Main";
        ri.activityInfo.applicationInfo = new ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = pkg;
        ri.nonLocalizedLabel = label;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, ri);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(launcher).setPackage(pkg), ri);
    }

    private View row(BoxMessSettingActivity screen, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.appList.findViewHolderForAdapterPosition(position).itemView;
    }


    // On a 1080x2340 phone, by finger on the boxes.
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void switchesChooseAppsAndPrivateMessages() throws Exception {
        ProcessUtils2.livingProcess = true;
        // Stores cached by an earlier test are dropped, so the one-time migration finds no locks.
        SpUtils.preferencesCache.clear();
        Application app = ApplicationProvider.getApplicationContext();
        BoxAccess.grant(app);
        installLauncherApp(app, "com.chat.app", "Chat");
        InstalledApps.instance = null;
        BoxMessServiceManager.setSystemAppShowList("#com.chat.app");
        BoxMessServiceManager.setPrivateMsgEnabled(false);

        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get(); // the home screen
        BoxMessSettingActivity.open(home, "from_main");
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(BoxMessSettingActivity.class.getName(), open.getComponent().getClassName());
        BoxMessSettingActivity screen = Robolectric.buildActivity(BoxMessSettingActivity.class, open).setup().get();
        for (int i = 0; i < 250 && screen.adapter == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppSelectAdapter adapter = screen.adapter;
        assertEquals(3, adapter.getItemCount()); // header, Chat, footer
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        View chat = row(screen, 1);
        assertTrue("one line per app", chat.getHeight() < 2 * chat.findViewById(R.id.icon).getHeight());
        CheckBox chatSwitch = chat.findViewById(2131363653);
        assertTrue("an app in the box shows its switch on", chatSwitch.isChecked());

        Finger.tapOnScreen(chatSwitch);
        assertFalse(chatSwitch.isChecked());
        assertFalse(BoxMessServiceManager.getSystemAppShowList().contains("com.chat.app"));

        Finger.tapOnScreen(row(screen, 0).findViewById(R.id.checkbox));
        assertTrue(BoxMessServiceManager.isPrivateMsgEnabled());
    }

    // The apps in the box come first from the first load on: Zulu, in the box, stands above Alpha.
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void appsInTheBoxComeFirstOnTheFirstLoad() throws Exception {
        ProcessUtils2.livingProcess = true;
        SpUtils.preferencesCache.clear();
        Application app = ApplicationProvider.getApplicationContext();
        BoxAccess.grant(app);
        installLauncherApp(app, "com.alpha.app", "Alpha");
        installLauncherApp(app, "com.zulu.app", "Zulu");
        InstalledApps.instance = null;
        BoxMessServiceManager.setSystemAppShowList("#com.zulu.app");

        BoxMessSettingActivity screen = Robolectric.buildActivity(BoxMessSettingActivity.class).setup().get();
        for (int i = 0; i < 250 && screen.adapter == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, screen.adapter.getItemCount()); // header, Zulu, Alpha, footer
        assertEquals("Zulu", ((TextView) row(screen, 1).findViewById(R.id.title)).getText().toString());
    }
}
