/*
 * Formats epoch-millisecond times in the device's default time zone.
 */
package app.brirenor;

import android.content.Context;

import com.fentador.cylaro.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    public static long ONE_DAY_MILLIS = 86400000;

    public static String formatDateTime(long time) {
        long l = time;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(l));
    }

    public static String formatRelativeTime(long time, Context context) {
        // Only times strictly more than 86,400,000 ms old get the 24-hour string with "1"; a time
        // exactly one day ago still shows as HH:mm.
        if (System.currentTimeMillis() - time > ONE_DAY_MILLIS) {
            return context.getString(R.string.locker_24hour, "1");
        }
        return new SimpleDateFormat("HH:mm").format(Long.valueOf(time));
    }
}
