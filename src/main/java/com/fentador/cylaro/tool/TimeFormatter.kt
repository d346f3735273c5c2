package com.fentador.cylaro.tool

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/**
 * Date text for list rows.
 */
object TimeFormatter {

    /** The day of a timestamp (ms) in the device's short date format. */
    fun formatDate(timeMillis: Long, context: Context): String =
        DateFormat.getDateFormat(context).format(Date(timeMillis))
}
