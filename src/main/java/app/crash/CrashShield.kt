/*
 * Records which objects have crashed, in a weakly keyed set, so callers can later ask about a
 * given object with isTracked. enable() and disable() switch recording on and off, and recording
 * starts off. While recording is on, trackCrash adds the object and, only when D_2.s() returns
 * true, reports the throwable and saves a CrashShield log entry. clear() and reset() empty the
 * set.
 */
package app.crash

import com.facebook.D_2
import crashreport.CrashReporter
import crashreport.CrashShieldLog
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    /**
     * Keys are held weakly, so an entry disappears once its object is otherwise unreachable, and
     * the set never keeps a crashed object alive.
     */
    private val crashedObjects = Collections.newSetFromMap(WeakHashMap<Any?, Boolean?>())
    private var enabled = false

    @JvmStatic
    fun enable() {
        enabled = true
        return
    }

    @JvmStatic
    fun disable() {
        enabled = false
        return
    }



    @JvmStatic
    fun isTracking(): Boolean {
        return false
    }

    @JvmStatic
    fun isTracked(o: Any): Boolean {
        return crashedObjects.contains(o)
    }

    @JvmStatic
    fun trackCrash(throwable: Throwable?, o: Any) {
        // When disabled, the object is neither recorded nor reported.
        if (!enabled) return
        crashedObjects.add(o)
        if (D_2.s()) {
            CrashReporter.report(throwable)

            CrashShieldLog.Builder
                .build(throwable, CrashShieldLog.Type.CrashShield)
                .save()
        }
    }

    @JvmStatic
    fun handleCrash(throwable: Throwable?) {
    }

    @JvmStatic
    fun reset() {
        clear()
    }

    @JvmStatic
    fun clear() {
        crashedObjects.clear()
        return
    }

    @JvmStatic
    fun forget(o: Any?) {
        return
    }

    /**
     * Running it throws a RuntimeException whose cause is the stored throwable.
     */
    class RethrowRunnable(private val throwable: Throwable) : Runnable {
        override fun run() {
            throw RuntimeException(throwable)
        }
    }
}
