package com.fentador.cylaro.boxmess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.R;
import app.notification.NotifManager;
import com.fentador.cylaro.tool.ProcessUtils2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * A notification from an app chosen for the box is stored in BoxMessProvider and taken
 * off the status bar; other apps' notifications stay.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationBoxTest {
    private NotificationListener listener;

    @Before
    public void setUp() {
        // Robolectric runs one process; the box's settings are read there as in their own process.
        ProcessUtils2.livingProcess = true;
        BoxMessServiceManager.setSystemAppShowList("#com.chat.app");
        BoxMessServiceManager.setSystemAppManuallyEnabled(true);
        BoxMessProvider.clearNotifications();
        listener = Robolectric.setupService(NotificationListener.class);
    }

    @After
    public void tearDown() {
        ProcessUtils2.livingProcess = false;
    }

    private StatusBarNotification post(String pkg, int id, String title) {
        BaseApp app = ApplicationProvider.getApplicationContext();
        Notification n = new Notification.Builder(app, "c").setContentTitle(title).setContentText("hello").build();
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0,
                n, Process.myUserHandle(), null, System.currentTimeMillis());
        shadowOf(listener).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn);
        shadowOf(Looper.getMainLooper()).idle();
        return sbn;
    }

    @Test
    public void chosenAppGoesIntoTheBox() {
        post("com.chat.app", 7, "Anna");
        post("com.other.app", 8, "News");

        ArrayList<BoxMessItem> box = BoxMessProvider.getNotifications(1);
        assertEquals(1, box.size());
        assertEquals("Anna", box.get(0).title);
        StatusBarNotification[] left = listener.getActiveNotifications();
        assertEquals(1, left.length);
        assertEquals("com.other.app", left[0].getPackageName());
        assertEquals(1, BoxMessProvider.getUnreadCount());
        // The box's own status-bar entry now stands for the hidden notification.
        BaseApp app = ApplicationProvider.getApplicationContext();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals(app.getString(R.string.boxmess_unread_count, 1), shadowOf(nm)
                .getNotification(NotifManager.BOXMESS_NOTIFICATION_ID).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void openingOneAndClearingAllEmptyTheBox() {
        post("com.chat.app", 1, "Anna");
        post("com.chat.app", 2, "Ben");
        BoxMessProvider.removeWrapper(BoxMessProvider.getNotifications(1).get(0));
        assertEquals(1, BoxMessProvider.countNotifications());
        BoxMessProvider.clearNotifications();
        assertTrue(BoxMessProvider.getNotifications(1).isEmpty());
    }
}
