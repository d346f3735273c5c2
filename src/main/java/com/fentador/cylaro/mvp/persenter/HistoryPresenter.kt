/*
 * Turns history timestamps into display labels and groups history entries under them.
 * formatRelativeTime chooses a localized today or yesterday string when the presenter has a
 * context, and a formatted date otherwise. groupByDate uses that label to bucket entries by
 * historyLastTime.
 */
package com.fentador.cylaro.mvp.persenter

import android.text.TextUtils
import app.download.model.FatherGroupBean
import schedule.FileScheduleUtils
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BasePresenter
import com.fentador.cylaro.dao.History
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HistoryPresenter : BasePresenter<FileScheduleUtils.HistoryView>(), FileScheduleUtils.HistoryCallback {

    var selectedIndex = 0

    fun formatRelativeTime(create: Long): String {
        val now = Calendar.getInstance()
        val created = Calendar.getInstance()
        created.timeInMillis = create

        // 判断公元年是否相同
        val sameYear = now[Calendar.YEAR] == created[Calendar.YEAR]

        // 计算日期差
        val relativeDays = now[Calendar.DAY_OF_YEAR] - created[Calendar.DAY_OF_YEAR]
        // Yesterday is found by real calendar subtraction, so on the first day of a year an entry
        // from the last day of the previous year still counts as yesterday.
        val yesterday = now.clone() as Calendar
        yesterday.add(Calendar.DAY_OF_YEAR, -1)
        val isYesterday = yesterday[Calendar.YEAR] == created[Calendar.YEAR] &&
                yesterday[Calendar.DAY_OF_YEAR] == created[Calendar.DAY_OF_YEAR]

        val pattern: String
        val dateString: String?
        when {
            sameYear && relativeDays == 0 -> { // 当天（年相同 且 天数差为 0）
                pattern = "HH:mm:ss"
                dateString = context?.getString(R.string.text_today)
            }

            isYesterday -> { // 昨天（前一个日历日）
                pattern = "HH:mm:ss"
                dateString = context?.getString(R.string.text_yesterday)
            }

            else -> { // 普通日期
                // Older days in the current year use the month-name pattern, and earlier years use
                // the numeric year-month-day pattern.
                pattern = if (sameYear) "MMM d, yyyy" else "yyyy-MM-dd"
                dateString = null
            }
        }

        val format = SimpleDateFormat(pattern, Locale.getDefault())
        val date = format.format(created.time)
        // With a null context the label stays null, so today and yesterday fall back to the
        // HH:mm:ss time.
        return if (!TextUtils.isEmpty(dateString)) dateString.toString() else date
    }

    fun groupByDate(list: List<History?>?):List<FatherGroupBean<History?>> {
        // Keys are exact timestamps, and groupBy keeps first-appearance order; list must be
        // non-null for map!! below.
        var map = list?.groupBy { file ->  file?.historyLastTime }

        val groups = ArrayList<FatherGroupBean<History?>>()
        for (entry in map!!.entries.iterator()) {
            val key = entry.key
            val value = entry.value
            // A null timestamp is formatted as 0, the epoch.
            val dateKey: String = formatRelativeTime(key ?: 0L)
            // Only the last group is compared, so equal labels merge only when adjacent in input
            // order.
            if (groups.isNotEmpty() && groups.last().title == dateKey) {
                groups.last().children.addAll(value)
            } else {
                groups.add(FatherGroupBean(dateKey, value))
            }
        }
        return groups
    }

    fun formatDate(dateMilli: Long): String {
        val pattern = "MMM d, yyyy"
        val format = SimpleDateFormat(pattern)
        return format.format(Date(dateMilli))
    }
}
