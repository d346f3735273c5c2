package rd

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Time values recorded in the external config file.
 */
object TimeHelper {
    /** The current local time, for example "2024-05-01 13:45:00". */
    fun currentTimeString(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

    /** The default time zone's offset from UTC in whole hours, including daylight saving now. */
    fun timeZoneOffset(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000
}
