/*
 * Runs work on and off the Android main thread. Background tasks go to one lazily created
 * ThreadPoolExecutor with a 128-slot queue and named threads, or to a fresh thread when the caller
 * asks not to wait. Main-thread work goes through a Handler that the static initializer builds on
 * the main Looper. Pool sizes are derived from the processor count when the class loads.
 */
package com.fentador.cylaro.tool;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {
    public static final int CORE_POOL_SIZE;
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static Handler MAIN_HANDLER = null;
    public static Looper MAIN_LOOPER = null;
    public static final int MAX_POOL_SIZE;
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("AppThreadTool #");
            stringBuilder.append(this.threadNumber.getAndIncrement());
            return new Thread(runnable, stringBuilder.toString());
        }
    };
    public static ExecutorService executor = null;

    public static final int KEEP_ALIVE_SECONDS = 30;

    static {
        int max = CPU_COUNT;
        // With 8 processors the core size is max(2, min(7, 4)) = 4 and the maximum is 17; with 2
        // processors the core size is 2 and the maximum 5.
        CORE_POOL_SIZE = Math.max(2, Math.min(max - 1, 4));
        MAX_POOL_SIZE = (max * 2) + 1;
        MAIN_LOOPER = Looper.getMainLooper();
        MAIN_HANDLER = new Handler(MAIN_LOOPER);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    // Runs the task once; returning false removes the idle handler
    public static boolean runOnce(Runnable runnable) {
        runnable.run();
        return false;
    }

    @SuppressLint("NewApi")
    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            // Threads beyond the core size start only once the 128-slot queue is full. When the
            // maximum is also reached, execute throws RejectedExecutionException, which
            // execute(Runnable) catches, so that task does not run.
            executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 30, TimeUnit.SECONDS, new LinkedBlockingDeque(128), THREAD_FACTORY);
        }
        return executor;
    }

    public static void runWhenIdle(final Runnable runnable) {
        // Runs on the calling thread's looper the next time its queue goes idle, and returning
        // false removes the handler after one run. The calling thread must have a Looper.
        Looper.myQueue().addIdleHandler(() -> {
            runnable.run();
            return false;
        });
    }

    /**
     * Removes only pending posts made through MAIN_HANDLER, such as those from runOnMainThread and
     * runOnMainThreadDelayed.
     */
    public static void removeCallbacks(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    @SuppressLint("NewApi")
    public static void execute(Runnable runnable) {
        try {
            getExecutor().execute(runnable);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void execute(Runnable runnable, boolean noWait) {
        if (noWait) {
            // An unpooled thread bypasses the queue limit and gets no "AppThreadTool #" name.
            new Thread(runnable).start();
        } else {
            execute(runnable);
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the task runs inline and finishes before this method returns; from
        // any other thread it is queued.
        if (Thread.currentThread() == MAIN_LOOPER.getThread()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long j) {
        MAIN_HANDLER.postDelayed(runnable, j);
    }
}
