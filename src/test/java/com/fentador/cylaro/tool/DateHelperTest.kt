package com.fentador.cylaro.tool

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone

/** Two times are on the same day when the device's calendar shows the same date for both. */
class DateHelperTest {
    @Test
    fun sameLocalDayAcrossUtcMidnight() {
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            fun at(day: Int, hour: Int) = ZonedDateTime.of(2024, 5, day, hour, 0, 0, 0, ZoneId.of("America/New_York")).toInstant().toEpochMilli()
            // 19:00 and 21:00 on 1 May in New York fall on 1 and 2 May in UTC.
            assertTrue(DateHelper.INSTANCE.isSameDay(at(1, 19), at(1, 21)))
            assertFalse(DateHelper.INSTANCE.isSameDay(at(1, 19), at(2, 1)))
        } finally {
            TimeZone.setDefault(saved)
        }
    }
}
