package app.applock2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.brirenor.FeatureChecker;
import app.lock.PermissionListener;

import com.fentador.cylaro.tool.AppContextHolder;

/**
 * A class that monitors for a specific setting to be enabled periodically.
 * It runs a handler in a background thread to repeatedly check for a condition.
 */
public class UsageSettingMonitorAlt {

    // Message code for the periodic check
    public static final int MSG_CHECK = 1;
    // Interval for each check in milliseconds
    public static final int CHECK_INTERVAL_MS = 1000;
    // Timeout in milliseconds before the monitor gives up
    public static final int TIMEOUT_MS = 60 * 1000; // 60 seconds

    // Thread to run the checking logic off the main thread
    public HandlerThread thread;
    public Handler handler;
    public PermissionListener listener;
    public boolean running;
    public long startTime = 0;

    /**
     * The callback implementation for the handler.
     */
    public class MonitorCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            if (!running) {
                return false; // Stop processing if not running
            }

            // Check for timeout
            if ((startTime + TIMEOUT_MS) < System.currentTimeMillis()) {
                if (listener != null) {
                    listener.onTimeout();
                }
                stop();
            }

            if (!running) {
                return false; // Stop again if timed out
            }

            if (msg.what == MSG_CHECK) {
                // Check if the feature is enabled
                if (FeatureChecker.hasOverlayPermission(AppContextHolder.appContext)) {
                    if (listener != null) {
                        listener.success();
                    }
                    stop(); // Stop monitoring on success
                } else {
                    // Schedule the next check
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(MSG_CHECK, CHECK_INTERVAL_MS);
                    }
                }
            }
            return false;
        }
    }

    /**
     * Starts the monitor.
     * @param listener The listener to be notified of success or timeout.
     */
    public void start(PermissionListener listener) {
        if (running) {
            // The previous listener is replaced without receiving onTimeout() or success().
            stop(); // Stop any previous instance before starting a new one
        }

        this.listener = listener;
        this.startTime = System.currentTimeMillis();
        this.running = true;

        // Start the background thread
        thread = new HandlerThread("UsageSettingMonitor");
        thread.start();
        // Listener callbacks are delivered on this background thread, so UI work in them must be
        // posted to the main thread.
        this.handler = new Handler(thread.getLooper(), new MonitorCallback());

        // Send the first check message after an initial delay
        this.handler.sendEmptyMessageDelayed(MSG_CHECK, CHECK_INTERVAL_MS);
    }

    /**
     * Stops the monitor and cleans up resources (thread, handler, listener).
     */
    public void stop() {
        this.running = false;

        // Clean up the handler and its messages
        if (handler != null) {
            handler.removeMessages(MSG_CHECK);
            handler = null;
        }

        // Quit the background thread
        if (thread != null) {
            // MSG_CHECK was already removed above, so the thread ends without running another
            // check.
            thread.quitSafely();
            thread = null;
        }

        // Clear the listener reference
        this.listener = null;
    }
}
