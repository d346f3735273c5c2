package com.fentador.cylaro.receiver;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.fentador.cylaro.pattern.BrireNorProvider;
import com.fentador.cylaro.protectapp.BrireNorCheckService;
import com.fentador.cylaro.tool.apphelp.AppHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A keep-alive alarm, or a reboot with app lock on, brings the app-lock check service back through ServiceWorker. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void alarmStartsTheCheckService() throws Exception {
        // ServiceWorker starts the service at most once in 3 s; no start came before this alarm.
        AppHelp.INSTANCE.setDataFetchTime(0);
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        assertNotNull(startedService("live_by_accurate_alarm_clock_start_service"));
    }

    @Test
    public void bootWithAppLockOnStartsTheCheckService() throws Exception {
        AppHelp.INSTANCE.setDataFetchTime(0);
        BrireNorProvider.setLockStatus(true);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(startedService("live_by_boot_start_service"));
        BrireNorProvider.setLockStatus(false); // the status is cached in a static field that outlives this test
    }

    private Intent startedService(String liveMsg) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // WorkManager's own foreground service may be started too.
            for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
                if (BrireNorCheckService.class.getName().equals(intent.getComponent().getClassName())
                        && liveMsg.equals(intent.getStringExtra("live_msg"))) {
                    started = intent;
                }
            }
        }
        return started;
    }
}
