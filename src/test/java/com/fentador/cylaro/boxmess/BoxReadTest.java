package com.fentador.cylaro.boxmess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.ProcessUtils2;
import com.fentador.cylaro.ui.activity.BoxMessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The Messages tile opens the box, which lists hidden notifications by app; a tap opens
 * the notification's own intent and takes it out of the box; "clear all" empties it.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxReadTest {

    @After
    public void tearDown() {
        ProcessUtils2.livingProcess = false;
    }

    private void post(NotificationListener listener, int id, String title, PendingIntent open) {
        Application app = ApplicationProvider.getApplicationContext();
        Notification n = new Notification.Builder(app, "c").setContentTitle(title).setContentText("hi")
                .setWhen(System.currentTimeMillis() + id * 1000L)
                .setContentIntent(open).build();
        listener.onNotificationPosted(new StatusBarNotification("com.chat.app", "com.chat.app", id, null,
                Process.myUid(), 0, n, Process.myUserHandle(), null, System.currentTimeMillis() + id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(BoxMessActivity screen, int position) {
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 1080, 1920);
        return screen.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    // An empty box that takes the chat app's notifications, and the listener that puts them there.
    private NotificationListener listenForChatApp() {
        ProcessUtils2.livingProcess = true;
        BoxMessServiceManager.setSystemAppShowList("#com.chat.app");
        BoxMessServiceManager.setSystemAppManuallyEnabled(true);
        BoxMessProvider.clearNotifications();
        BoxAccess.grant(ApplicationProvider.getApplicationContext());
        return Robolectric.setupService(NotificationListener.class);
    }

    @Test
    public void listsOpensAndClearsHiddenNotifications() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        NotificationListener listener = listenForChatApp();
        Intent chat = new Intent("com.chat.app.OPEN_CHAT");
        post(listener, 1, "Anna", PendingIntent.getActivity(app, 1, chat, PendingIntent.FLAG_IMMUTABLE));
        post(listener, 2, "Ben", PendingIntent.getActivity(app, 2, new Intent("other"), PendingIntent.FLAG_IMMUTABLE));

        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get(); // the home screen
        BoxMessActivity.launchBoxMess(home, "from_main", "firstFragment");
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(BoxMessActivity.class.getName(), open.getComponent().getClassName());
        BoxMessActivity screen = Robolectric.buildActivity(BoxMessActivity.class, open).setup().get();
        assertEquals(1, screen.adapter.getItemCount()); // one folded group for the app
        View header = row(screen, 0);
        assertTrue("one line per group header", header.getHeight() < 2 * header.findViewById(R.id.icon).getHeight());

        row(screen, 0).performClick(); // unfolds the app's group
        row(screen, 1).performClick(); // the newest: Ben
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("other", started.getAction());
        assertEquals(1, BoxMessProvider.countNotifications());

        screen.findViewById(R.id.btn_read).performClick();
        assertEquals(0, BoxMessProvider.countNotifications());
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_layout).getVisibility());
    }

    // The box emptied while it is open (not by its own button) empties the list on screen too.
    @Test
    public void boxClearedWhileOpenEmptiesTheList() {
        Application app = ApplicationProvider.getApplicationContext();
        NotificationListener listener = listenForChatApp();
        post(listener, 1, "Anna", PendingIntent.getActivity(app, 1, new Intent("chat"), PendingIntent.FLAG_IMMUTABLE));
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        BoxMessActivity.launchBoxMess(home, "from_main", "firstFragment");
        BoxMessActivity screen = Robolectric.buildActivity(BoxMessActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(1, screen.adapter.getItemCount());

        BoxMessProvider.clearNotifications();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_layout).getVisibility());
    }
}
