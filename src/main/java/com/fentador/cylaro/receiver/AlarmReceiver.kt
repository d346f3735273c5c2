/*
 * Handles an alarm broadcast by logging an event, then enqueues the keep-alive worker through
 * BrireNorCheckService only when the running process list shows no live process.
 */
package com.fentador.cylaro.receiver

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fentador.cylaro.protectapp.BrireNorCheckService
import com.fentador.cylaro.tool.event.EventHelp

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // 打点：闹钟拉活
        EventHelp.upload(context, "alive_alarm_pull")

        if (!hasLivingProcess(context)) {
            BrireNorCheckService.enqueueLiveWorker(context, "accurate_alarm_clock_start_service")
        }
    }

    // 存在 :living 进程或不止一个进程时视为存活
    fun hasLivingProcess(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list returns false and an empty one makes any() false, so both lead to
        // enqueueing the worker.
        val processList = am.runningAppProcesses ?: return false
        return processList.any { it.processName.contains(":living") || processList.size > 1 }
    }
}
