package com.fentador.cylaro.protectapp;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;

import com.fentador.cylaro.protectapp.fileexport.ServiceWorker;
import com.fentador.cylaro.protectapp.jobs.JobAliveService;
import com.fentador.cylaro.receiver.BoxScreenReceiver;
import com.fentador.cylaro.receiver.HomeReceiver;
import com.fentador.cylaro.receiver.ScreenWhenOffReceiver;
import com.fentador.cylaro.tool.apphelp.AppHelp;

import java.util.concurrent.TimeUnit;

import app.applock2.PackageEventHandler;
import app.brirenor.AppInitPrefs;
import app.brirenor.BoxMessPrefs;
import app.notification.EventDispatcher;
import app.notification.NotifManager;

/**
 * Foreground service of the app lock: it polls usage events for the app in front and hands each
 * switch to EventDispatcher, whose PackageEventHandler shows the lock over a locked app.
 */
public class BrireNorCheckService extends Service {
    public static final String TAG = "BrireNorCheckService";
    /**
     * Same id as ServiceWorker's foreground entry, so the two share one notification.
     */
    public static final int NOTIFICATION_ID = 230419;
    public static final long CHECK_INTERVAL_MS = 500;
    /**
     * How far back the first query looks for the app in front.
     */
    public static final long FIRST_QUERY_WINDOW_MS = 60 * 1000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PackageEventHandler packageEventHandler = new PackageEventHandler();
    public final HomeReceiver homeReceiver = new HomeReceiver();
    public final BoxScreenReceiver screenReceiver = new BoxScreenReceiver();
    public ComponentName currentComponent;
    public long lastQueryTime;
    public boolean checking;

    /**
     * Starts the service through ServiceWorker, which records why it was started ("live_by_" plus
     * the action).
     */
    public static void enqueueLiveWorker(Context context, String action) {
        enqueueLiveWorkerWithOpen(context, action, true);
    }

    public static void enqueueLiveWorkerWithOpen(Context context, String action, boolean open) {
        Data data = new Data.Builder()
                .putInt("wm_source", 4)
                .putString("form", "live_by_" + action)
                .putBoolean("is_open", open)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ServiceWorker.class)
                .setInputData(data)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build();
        AppHelp.enqueueWork(context, request);
    }

    public final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkForegroundApp();
            if (checking) {
                handler.postDelayed(this, CHECK_INTERVAL_MS);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        EventDispatcher.getInstance().addListener(packageEventHandler);
        // Home, recents and screen changes only reach receivers registered at run time.
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        homeFilter.addAction(Intent.ACTION_SCREEN_OFF);
        ContextCompat.registerReceiver(this, homeReceiver, homeFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
        ContextCompat.registerReceiver(this, screenReceiver, screenFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        scheduleAliveJobs();
    }

    /**
     * The four JobAliveService jobs that start this service again: every 15 minutes, on charging,
     * when idle and when a network is up. A job already scheduled is left as it is.
     */
    public void scheduleAliveJobs() {
        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }
        ComponentName jobService = new ComponentName(this, JobAliveService.class);
        JobInfo[] jobs = {
                new JobInfo.Builder(JobAliveService.JOB_ID_PERIODIC, jobService).setPeriodic(15 * 60 * 1000L).build(),
                new JobInfo.Builder(JobAliveService.JOB_ID_CHARGING, jobService).setRequiresCharging(true).build(),
                new JobInfo.Builder(JobAliveService.JOB_ID_IDLE, jobService).setRequiresDeviceIdle(true).build(),
                new JobInfo.Builder(JobAliveService.JOB_ID_NETWORK, jobService).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build()};
        for (JobInfo job : jobs) {
            if (scheduler.getPendingJob(job.getId()) == null) {
                scheduler.schedule(job);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification = NotifManager.getInstance().createNotificationForType(NotifManager.TYPE_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        if (intent != null && !intent.getBooleanExtra("isOpenNotice", true)) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        }
        // 1 screen on, -1 screen off, 0 (absent) keeps checking.
        int status = intent == null ? 0 : intent.getIntExtra("key_boxmonitor_status", 0);
        if (status == -1) {
            stopChecking();
            // Relock timing 2 ("after the screen turns off"): ScreenWhenOffReceiver relocks once
            // the screen has been off for more than 3 minutes.
            if (AppInitPrefs.getLockTimeType(3) == 2) {
                long now = System.currentTimeMillis();
                BoxMessPrefs.setScreenTime(now);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, now + TimeUnit.MINUTES.toMillis(3) + 1000,
                        ScreenWhenOffReceiver.createPendingIntent(this));
            }
        } else {
            startChecking();
        }
        return START_STICKY;
    }

    public void startChecking() {
        if (checking) {
            return;
        }
        checking = true;
        handler.post(checkRunnable);
    }

    public void stopChecking() {
        checking = false;
        handler.removeCallbacks(checkRunnable);
    }

    /**
     * Reads the usage events since the last query; the last activity that came to the front is
     * the app in front. A change is passed on as (previous, current).
     */
    public void checkForegroundApp() {
        UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager == null) {
            return;
        }
        long now = System.currentTimeMillis();
        long begin = lastQueryTime == 0 ? now - FIRST_QUERY_WINDOW_MS : lastQueryTime;
        UsageEvents events = usageStatsManager.queryEvents(begin, now);
        if (events == null) {
            return;
        }
        lastQueryTime = now;
        ComponentName front = null;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED && event.getClassName() != null) {
                front = new ComponentName(event.getPackageName(), event.getClassName());
            }
        }
        if (front == null || front.equals(currentComponent)) {
            return;
        }
        ComponentName previous = currentComponent == null ? front : currentComponent;
        currentComponent = front;
        EventDispatcher.getInstance().onComponentChanged(previous, front);
    }

    @Override
    public void onDestroy() {
        stopChecking();
        EventDispatcher.getInstance().removeListener(packageEventHandler);
        unregisterReceiver(homeReceiver);
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
