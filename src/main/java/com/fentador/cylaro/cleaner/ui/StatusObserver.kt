/*
 * Copies the status alert stream into the route label, keeping at most the latest alert per 48 ms
 * and skipping consecutive repeats.
 */
package com.fentador.cylaro.cleaner.ui

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.sample
import event.StatusInfo
import app.push.EventFlows

internal class StatusObserver(private val activity: CleanJunkActivity) {

    suspend fun run() {
        // Collection stays in the caller's context, so this must start on the main thread. It
        // suspends until the stream ends or the coroutine is cancelled.
        EventFlows.alerts
            .sample(48.milliseconds)
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
            .collect { statusInfo ->
                handleStatusUpdate(statusInfo)
            }
    }

    private suspend fun handleStatusUpdate(statusInfo: StatusInfo) {
        activity.binding.routeText.text = statusInfo.text
    }
}
