package app.notification;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.fentador.cylaro.tool.AppContextHolder;

/**
 * Polls once a second, for up to two minutes, whether the user has granted exact alarms in the
 * system settings. Each unanswered poll calls Callback.run, the grant calls Callback.success once.
 */
public class AccessPoller {
    private static final long INTERVAL_MS = 1000;
    private static final int MAX_POLLS = 120;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;

    public void start(final Callback callback) {
        stop();
        task = new Runnable() {
            private int polls;

            @Override
            public void run() {
                if (isGranted()) {
                    task = null;
                    callback.success();
                    return;
                }
                callback.run();
                if (++polls < MAX_POLLS) {
                    handler.postDelayed(this, INTERVAL_MS);
                } else {
                    task = null;
                }
            }
        };
        handler.postDelayed(task, INTERVAL_MS);
    }

    public void stop() {
        if (task != null) {
            handler.removeCallbacks(task);
            task = null;
        }
    }

    protected boolean isGranted() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        AlarmManager alarmManager = (AlarmManager) AppContextHolder.appContext.getSystemService(Context.ALARM_SERVICE);
        return alarmManager.canScheduleExactAlarms();
    }
}
