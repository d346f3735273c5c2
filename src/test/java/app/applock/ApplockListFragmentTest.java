package app.applock;

import com.fentador.cylaro.testing.Finger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

import app.applock2.AppListManager;
import app.download.model.AppItem;
import app.download.model.FatherGroupBean;

/** The app-lock list shows the installed apps and its switch locks the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class ApplockListFragmentTest {
    private static final String CHAT = "com.example.chat";


    // On a 1080x2340 phone: a finger on the app's box locks it.
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void switchLocksTheTappedApp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent launcher = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = CHAT;
        chat.activityInfo.name = CHAT + ".Main";
        chat.activityInfo.applicationInfo = new ApplicationInfo();
        chat.activityInfo.applicationInfo.packageName = CHAT;
        chat.nonLocalizedLabel = "Chat";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, chat);
        // Every permission the list asks for before a switch is granted.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/com.fentador.cylaro.boxmess.NotificationListener");
        ShadowSettings.setCanDrawOverlays(true);
        AppListManager.instance = null;

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ApplockListFragment fragment = new ApplockListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        int position = -1;
        for (int i = 0; i < 100 && position < 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            position = flatPosition(fragment.presenter.getCurrentGroups());
        }
        assertTrue("the installed app is listed", position >= 0);
        // While the lock is off, the header offers to turn it on.
        TextView turnOn = fragment.requireView().findViewById(R.id.brirenor_functin1);
        assertEquals(app.getString(R.string.applock_turn_on), turnOn.getText().toString());
        CheckBox box = fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_child_check_box);
        Finger.tapOnScreen(box);
        assertTrue(box.isChecked() && AppListManager.getInstance().isLocked(CHAT));
        // The row is one line: the box stands beside the app's name.
        View name = ((View) box.getParent()).findViewById(R.id.txtNameApp);
        assertTrue(box.getTop() < name.getBottom() && name.getTop() < box.getBottom());
    }

    /** Rows run group header, then its children, group by group. */
    private static int flatPosition(List<FatherGroupBean<AppItem>> groups) {
        int row = 0;
        for (FatherGroupBean<AppItem> group : groups) {
            row++;
            for (AppItem item : group.children) {
                if (CHAT.equals(item.packageName)) {
                    return row;
                }
                row++;
            }
        }
        return -1;
    }
}
