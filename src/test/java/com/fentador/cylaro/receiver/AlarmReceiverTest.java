package com.fentador.cylaro.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.protectapp.BrireNorCheckService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 39: a keep-alive alarm brings the app-lock check service back through ServiceWorker. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    @Test
    public void alarmStartsTheCheckService() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedService();
        }
        assertNotNull(started);
        assertEquals(BrireNorCheckService.class.getName(), started.getComponent().getClassName());
        assertEquals("live_by_accurate_alarm_clock_start_service", started.getStringExtra("live_msg"));
    }
}
