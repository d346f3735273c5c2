/*
 * Keeps the on-screen junk size current. It samples the size event stream, drops repeated values
 * and writes the formatted number and its unit into two separate text views.
 */
package com.fentador.cylaro.cleaner.ui

import com.fentador.cylaro.aria.m3u8download.utils.formatSizeSeparate
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.sample
import event.SizeInfo
import app.push.EventFlows

internal class SizeObserver(private val activity: CleanJunkActivity) {

    suspend fun run() {
        // Passes on at most the latest value from each 16 ms window. flowOn moves only the
        // upstream work to Default, so collection runs in the caller's context and must start on
        // the main thread because views are written.
        EventFlows.events
            .sample(16.milliseconds)
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
            .collect { sizeInfo ->
                handleSizeUpdate(sizeInfo)
            }
    }

    private suspend fun handleSizeUpdate(sizeInfo: SizeInfo) {
        val (value, unit) = formatSizeSeparate(sizeInfo.size)
        activity.binding.sizeText.text = value.toString()
        activity.binding.unitText.text = unit
    }
}
