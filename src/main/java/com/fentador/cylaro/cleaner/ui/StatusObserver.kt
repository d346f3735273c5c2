package com.fentador.cylaro.cleaner.ui

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.g
import kotlinx.coroutines.flow.h
import status.StatusInfo
import app.push.EventFlows

internal class StatusObserver(private val activity: CleanJunkActivity) {

    /**
     * Same pattern as the size updates but with 48 ms; collect stays in the caller's context.
     */
    suspend fun run() {
        EventFlows.alerts
            .h(48.milliseconds)
            .g()
            .flowOn(Dispatchers.a())
            .collect { statusInfo ->
                handleStatusUpdate(statusInfo)
            }
    }

    private suspend fun handleStatusUpdate(statusInfo: StatusInfo) {
        activity.binding.routeText.text = statusInfo.text
    }
}
