/*
 * Checks whether exact alarms may be scheduled, and fills the alarm manager with exact wake-up
 * alarms every ten minutes. The two permission checks map the same states to the same codes: 1
 * means granted, 0 means a rationale should be shown, -1 means repeatedly denied, and 2 means
 * below Android 12 or no AlarmManager. One check returns the code and the other passes it to a
 * callback. setDailyAlarms first gates on hasExactAlarmPermission, then walks today and tomorrow
 * in ten-minute slots from 06:00. It hands each future slot to scheduleAlarm, which skips any slot
 * already registered.
 */
package com.fentador.cylaro.tool

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.ActivityCompat
import com.fentador.cylaro.receiver.AlarmReceiver
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import java.util.Calendar

object AlarmClockUtil {
    /**
     * 检查精准闹钟有没有权限
     */
    fun getExactAlarmPermissionStatus(activity: Activity): Int {
        // Android 12/API 31 及以上才需要检查
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // getSystemService can yield null, so the cast is nullable, and a null manager is
            // reported as 2, the same code as an older OS.
            val alarmManager = activity.getSystemService(android.content.Context.ALARM_SERVICE) as AlarmManager?
            if (alarmManager == null) {
                // AlarmManager 为空，可能出现在特殊设备或ROM上
                return 2
            }
            // 0:弹出权限管理界面
            // -1：权限请求被多次拒绝
            // 1：已经有权限
            // 2:系统版本低于12，不需要权限
            return if (alarmManager.canScheduleExactAlarms()) {
                LogUtils2.logMessage("AlarmClockUtil,alarmPreCheck,精准闹钟 有权限")
                1
            } else {
                // Reached only when the permission is missing; a true rationale result gives 0,
                // otherwise -1.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.SCHEDULE_EXACT_ALARM)) {
                    LogUtils2.logMessage("AlarmClockUtil,alarmPreCheck,精准闹钟 弹出权限详情页")
                    // 未申请，或没有拒绝
                    0
                } else {
                    LogUtils2.logMessage("AlarmClockUtil,alarmPreCheck,精准闹钟 权限被多次拒绝")
                    // 多次拒绝
                    -1
                }
            }
        } else {
            LogUtils2.logMessage("AlarmClockUtil,alarmPreCheck,精准闹钟 版本少于12")
            return 2
        }
    }


    /**
     * 检查精准闹钟权限，通过回调返回结果
     */
    fun checkExactAlarmPermission(activity: Activity, callback: (Int) -> Unit) {

        // Follows the same decision tree as getExactAlarmPermissionStatus without logging, and
        // invokes the callback exactly once, before returning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            if (alarmManager == null) {
                // AlarmManager 为空，可能出现在特殊设备或ROM上
                callback(2)
                return
            }

            if (alarmManager.canScheduleExactAlarms()) {
                // 1：已经有权限
                callback(1)
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.SCHEDULE_EXACT_ALARM)) {
                    // 0:弹出权限管理界面
                    callback(0)
                } else {
                    // -1：权限请求被多次拒绝
                    callback(-1)
                }
            }
        } else {
            // 2:系统版本低于12，不需要权限
            callback(2)
        }
    }


    /**
     * 是否拥有精准闹钟权限（仅 Android 12 及以上可能为 true）
     */
    fun hasExactAlarmPermission(context: Context): Boolean {
        // Older versions, a null manager and any exception all give false, so true comes only from
        // canScheduleExactAlarms.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                if (alarmManager == null) {
                    false // AlarmManager 为空，可能出现在特殊设备或ROM上
                } else {
                    // 将结果转为 Boolean 返回
                    alarmManager.canScheduleExactAlarms()
                }
            } else false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 设置每天的闹钟（内部已处理权限）
     */
    fun setDailyAlarms(context: Context) {
        // Below Android 12 no exact-alarm permission is needed, so the check only applies from 12 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !hasExactAlarmPermission(context)) return

        // The slot loop is handed to CoroutineLauncher.launch after the permission gate has
        // passed.
        CoroutineLauncher.launch {
            // One "now" snapshot is taken before the loops, and every slot earlier than it is
            // dropped.
            val currentTimeMillis = Calendar.getInstance().timeInMillis

            for (dayFrom0To: Int in 0 until 2) {
                // dayFrom0To 0 is today and 1 is tomorrow; only the date of this base is kept,
                // because hour, minute, second and millisecond are overwritten per slot.
                val baseCalendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, dayFrom0To) }

                for (hourFrom0To: Int in 0 until 24) {
                    // Hours 0 to 5 are skipped, so slots run 06:00 to 23:50: 18 hours × 6 = 108
                    // per day, at most 216 over both days.
                    if (hourFrom0To in 0 until 6) continue

                    for (minuteFrom0To: Int in 0 until 60 step 10) {
                        // Cloning gives each slot a fresh copy of the day's base instead of
                        // reusing the previous slot's calendar.
                        val alarmCalendar = baseCalendar.clone() as Calendar
                        alarmCalendar.set(Calendar.HOUR_OF_DAY, hourFrom0To)
                        alarmCalendar.set(Calendar.MINUTE, minuteFrom0To)
                        alarmCalendar.set(Calendar.SECOND, 0)
                        alarmCalendar.set(Calendar.MILLISECOND, 0)

                        val alarmTimeInMillis = alarmCalendar.timeInMillis
                        // Example: at 14:05 today, 06:00 through 14:00 are skipped and 14:10 is
                        // the first slot scheduled; tomorrow's slots all pass.
                        if (alarmTimeInMillis < currentTimeMillis) continue

                        scheduleAlarm(context, alarmTimeInMillis)
                    }
                }
            }
        }
    }


    /**
     * Registers one exact wake-up broadcast to AlarmReceiver. The request code is
     * timeInMillis.toInt(), and the intent carries no extras, so the request code is what tells
     * the alarms apart.
     */
    fun scheduleAlarm(context: Context, timeInMillis: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        // With FLAG_NO_CREATE this only looks up an existing PendingIntent; a non-null result
        // means that request code is already registered, so repeated setDailyAlarms runs add no
        // duplicates.
        val pendingIntent = PendingIntent.getBroadcast(
            context, timeInMillis.toInt(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )
        if (pendingIntent != null) return  //发现重复立即返回

        val pendingIntent2 = PendingIntent.getBroadcast(context, timeInMillis.toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // From API 23 the alarm is set with setExactAndAllowWhileIdle so it may fire in idle mode;
        // earlier versions use setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent2)
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent2)
        }
    }
}
