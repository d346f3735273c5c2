/*
 * Polls NotifListenerHelper.isListenerEnabled once per second by having a MSG_CHECK message
 * reschedule itself on a dedicated HandlerThread. When the check passes or the timeout is reached,
 * it calls the listener's success or onTimeout and tears itself down. start replaces any earlier
 * run and schedules the first check one interval out. stop drops pending messages, quits the
 * thread and forgets the listener. The callbacks run on that background thread.
 */
package app.lock;

import app.notification.NotifListenerHelper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Polls on a background thread until the notification listener is enabled or the timeout passes.
 */
public class PermissionChecker {

    public static final int MSG_CHECK = 1;
    public static final int CHECK_INTERVAL_MS = 1000;
    /**
     * 60 000 ms, so at one check per second about 60 polls run before onTimeout.
     */
    public static final int TIMEOUT_MS = 1000 * 60;

    public boolean running = false;
    public long startTime = 0;
    public Handler handler;
    public HandlerThread thread;
    public PermissionListener listener;

    public void start(PermissionListener listener) {
        if (running) {
            stop();
        }
        this.listener = listener;
        startTime = System.currentTimeMillis();
        running = true;
        thread = new HandlerThread("PermissionBoxMessCallBack");
        thread.start();
        handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (!running) {
                    return false;
                }
                // Timeout is tested first, so once 60 s have passed onTimeout fires even if the
                // permission was just granted; stop then clears running, and the next test
                // returns.
                if (startTime + TIMEOUT_MS < System.currentTimeMillis()) {
                    if (PermissionChecker.this.listener != null) {
                        PermissionChecker.this.listener.onTimeout();
                    }
                    stop();
                }
                if (!running) {
                    return false;
                }
                if (msg.what == MSG_CHECK) {
                    if (NotifListenerHelper.isListenerEnabled()) {
                        if (PermissionChecker.this.listener != null) {
                            PermissionChecker.this.listener.success();
                        }
                        stop();
                    } else {
                        // stop sets handler to null, so nothing is rescheduled after teardown.
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(MSG_CHECK, CHECK_INTERVAL_MS);
                        }
                    }
                }
                return false;
            }
        });
        handler.sendEmptyMessageDelayed(MSG_CHECK, CHECK_INTERVAL_MS);
    }

    public void stop() {
        this.running = false;
        if (handler != null) {
            handler.removeMessages(MSG_CHECK);
            handler = null;
        }
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
        this.listener = null;
    }
}
