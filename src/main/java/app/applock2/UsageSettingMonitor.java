/*
 * Polls AlarmClockUtil.hasExactAlarmPermission once per CHECK_INTERVAL_MS on its own HandlerThread
 * and tells the listener success() or onTimeout(). start() records the start time, sets running,
 * creates the thread and Handler, and queues the first MSG_CHECK. MonitorCallback handles each
 * message and queues the next until the permission is found or the timeout passes. stop() clears
 * running, pending messages, the thread and the listener, all of which the callback reads.
 */
package app.applock2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.lock.PermissionListener;

import com.fentador.cylaro.tool.AlarmClockUtil;
import com.fentador.cylaro.tool.AppContextHolder;

/**
 * {@link UsageSettingMonitor} 是一个后台监控器，用于检测用户是否授予了所需权限。
 * 它通过在后台定时轮询来检查权限状态，并在权限获得后通知监听器。
 * 该类的设计目的是在一个专用的后台线程中工作，以避免阻塞UI线程。
 */
public class UsageSettingMonitor {
    // 用于检查权限的消息类型。
    public static final int MSG_CHECK = 1;
    // 权限检查的间隔时间（毫秒）。
    public static final int CHECK_INTERVAL_MS = 1000;
    // 监控的最长超时时间（毫秒）。
    public static final int TIMEOUT_MS = 60 * 1000; // 1 分钟

    // 后台处理线程。
    public HandlerThread thread;
    public Handler handler;
    // 用于通知权限状态的监听器。
    public PermissionListener listener;
    // 标记监控器是否正在运行。
    public boolean running;
    // 监控开始的时间戳，用于检测超时。
    public long startTime = 0;

    /**
     * 内部类 {@link MonitorCallback} 实现了 {@link Handler.Callback} 接口，
     * 负责处理来自后台线程的消息。
     */
    public class MonitorCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // 如果监控器已停止，则不处理任何消息。
            if (!running) {
                // Returning false also lets the plain Handler run its own handleMessage, which
                // does nothing, so the return value has no further effect.
                return false;
            }

            // 检查监控是否已超时。
            if ((startTime + TIMEOUT_MS) < System.currentTimeMillis()) {
                // The listener is copied to a local because stop() clears the field.
                PermissionListener l = listener;
                if (l != null) {
                    l.onTimeout();
                }
                stop(); // 超时后停止监控。
            }

            // 如果在处理超时后监控器已停止，则不继续执行。
            if (!running) {
                return false;
            }

            // 处理权限检查消息。
            if (msg.what == MSG_CHECK) {
                // 检查权限是否已授予。
                if (AlarmClockUtil.INSTANCE.hasExactAlarmPermission(AppContextHolder.appContext)) {
                    PermissionListener l = listener;
                    if (l != null) {
                        l.success();
                    }
                    stop(); // 权限获得后停止监控。
                } else {
                    // 如果未获得权限，则延迟后再次发送检查消息。
                    Handler h = handler;
                    if (h != null) {
                        // Each check queues the next one, forming a single chain of about one
                        // check per second. A null handler means stop() has run, so the chain
                        // ends.
                        h.sendEmptyMessageDelayed(MSG_CHECK, CHECK_INTERVAL_MS);
                    }
                }
            }
            return false;
        }
    }

    /**
     * 启动后台监控。
     * 如果监控器已经在运行，它将首先停止当前的监控任务。
     *
     * @param listener 用于接收权限状态更新的监听器。
     */
    public void start(PermissionListener listener) {
        // 如果监控器正在运行，先停止它，避免重复启动。
        if (running) {
            // Stopping first discards the old thread and its pending checks, so two polling chains
            // never run at once.
            stop();
        }

        this.listener = listener;
        this.startTime = System.currentTimeMillis();
        this.running = true;

        // 实例化并启动一个新的后台线程。
        thread = new HandlerThread("UsageSettingMonitor");
        thread.start();
        // 将 Handler 与后台线程关联，并使用自定义的 MonitorCallback 处理消息。
        this.handler = new Handler(thread.getLooper(), new MonitorCallback());
        // 发送第一个延迟的检查消息，以开始定时轮询。
        this.handler.sendEmptyMessageDelayed(MSG_CHECK, CHECK_INTERVAL_MS);
    }

    /**
     * 停止并清理所有监控相关的资源。
     * 这包括移除待处理的消息、停止后台线程以及清空变量。
     */
    public synchronized void stop() {
        this.running = false;
        // 当监控器停止时，移除所有待处理的消息，防止它们在之后被意外触发。
        if (handler != null) {
            handler.removeMessages(MSG_CHECK);
            handler = null;
        }

        // 处理完已到期的消息后退出后台线程。
        if (thread != null) {
            // quitSafely lets messages already due finish before the looper ends and drops those
            // scheduled later.
            thread.quitSafely();
            thread = null;
        }
        this.listener = null;
    }
}
