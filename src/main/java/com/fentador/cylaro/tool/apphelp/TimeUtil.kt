package com.fentador.cylaro.tool.apphelp

import java.util.Calendar

/**
 * Day bounds for the browser history queries, in the default time zone.
 */
object TimeUtil {

    /** Midnight today. */
    fun todayStart(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /** Now moved by [days] days (negative goes back). */
    fun addDays(days: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return calendar.timeInMillis
    }

    /** Midnight of today and of each day before it, [days] values, newest first. */
    fun pastDayTimes(days: Int): List<Long> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = todayStart()
        return List(days) {
            if (it > 0) calendar.add(Calendar.DAY_OF_YEAR, -1)
            calendar.timeInMillis
        }
    }
}
