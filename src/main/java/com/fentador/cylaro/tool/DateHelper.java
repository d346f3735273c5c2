package com.fentador.cylaro.tool;

import androidx.compose.runtime.internal.StabilityInferred;
import java.util.Calendar;
import java.util.TimeZone;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class DateHelper {
    public static final int stable = 0;

    @NotNull
    public static final DateHelper INSTANCE = new DateHelper();

    public DateHelper() {
    }

    public final boolean isSameDay(@Nullable Long timestamp1, @Nullable Long timestamp2) {
        // 86400000 ms is 24 × 60 × 60 × 1000. Dividing by it, after adding the device time zone's
        // offset at that time, counts whole local days since the epoch.
        long dayMillis = 86400000;
        if (timestamp1 == null || timestamp2 == null) {
            return false;
        }
        //noinspection UnnecessaryLocalVariable
        long day1 = (timestamp1 + TimeZone.getDefault().getOffset(timestamp1)) / dayMillis;
        // For example, in UTC 86399999 and 86400000 give days 0 and 1, so they differ.
        return day1 == (timestamp2 + TimeZone.getDefault().getOffset(timestamp2)) / dayMillis;
    }

    public final boolean isThisYear(long timestamp) {
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(System.currentTimeMillis());
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        return nowCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR);
    }

    public final boolean isToday(long timestamp) {
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(System.currentTimeMillis());
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        // DAY_OF_YEAR repeats every year, so the year must match too.
        return nowCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                && nowCal.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR);
    }
    public final boolean isYesterday(long timestamp) {
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(System.currentTimeMillis());
        Calendar yesterdayCal = Calendar.getInstance();
        yesterdayCal.setTimeInMillis(timestamp);
        // True only when the timestamp falls on the calendar day before today.
        nowCal.add(Calendar.DAY_OF_YEAR, -1);
        return nowCal.get(Calendar.YEAR) == yesterdayCal.get(Calendar.YEAR)
                && nowCal.get(Calendar.DAY_OF_YEAR) == yesterdayCal.get(Calendar.DAY_OF_YEAR);
    }
}
