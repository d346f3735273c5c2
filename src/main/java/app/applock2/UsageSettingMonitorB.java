/*
 * start() creates a new HandlerThread and Handler, records the start time and queues the first
 * MSG_CHECK one interval later. MonitorCallback runs on that thread and either reports a result
 * and calls stop() or queues the next check. The callback and stop() share running, handler and
 * listener; stop() clears them and quits the thread.
 */
package app.applock2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.lock.PermissionListener;

import com.fentador.cylaro.tool.AppContextHolder;

import device.DeviceChecker;

/**
 * Polls DeviceChecker.hasUsageAccess once per second on a background thread for up to one minute. It
 * reports success() or onTimeout() exactly once, then stops.
 */
public class UsageSettingMonitorB {

    public static final int MSG_CHECK = 1;
    public static final int CHECK_INTERVAL_MS = 1000;
    public static final int TIMEOUT_MS = 60 * 1000;

    public HandlerThread thread;
    public Handler handler;
    public PermissionListener listener;
    public boolean running;
    public long startTime = 0;


    public class MonitorCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if(!running) {
                return false;
            }

            // The timeout is tested before usage access, so a message handled 60500 ms after start
            // reports onTimeout even if access was just granted.
            if((startTime + TIMEOUT_MS) < System.currentTimeMillis()) {
                if(listener != null) {
                    listener.onTimeout();
                }
                stop();
            }

            if(!running) {
                return false;
            }

            if(msg.what == MSG_CHECK) {
                if(DeviceChecker.hasUsageAccess(AppContextHolder.appContext)) {
                    if(listener != null) {
                        listener.success();
                    }
                    stop();
                } else {
                    // stop() sets handler to null, so no new check is queued once the monitor has
                    // stopped.
                    if(handler != null) {
                        handler.sendEmptyMessageDelayed(MSG_CHECK, CHECK_INTERVAL_MS);
                    }
                }
            }
            return false;
        }
    }

    public void start(PermissionListener listener) {
        // A second start() first tears down the previous thread, so only one polling chain runs.
        if(running) {
            stop();
        }
        this.listener = listener;
        this.startTime = System.currentTimeMillis();
        this.running = true;

        thread = new HandlerThread("UsageSettingMonitor");
        thread.start();
        this.handler = new Handler(thread.getLooper(), new MonitorCallback());
        this.handler.sendEmptyMessageDelayed(MSG_CHECK, CHECK_INTERVAL_MS);
    }

    public void stop() {
        this.running = false;
        if(handler != null) {
            handler.removeMessages(MSG_CHECK);
            handler = null;
        }
        if(thread != null) {
            // quitSafely lets messages already due finish and drops those scheduled later.
            thread.quitSafely();
            thread = null;
        }
        this.listener = null;
    }
}
