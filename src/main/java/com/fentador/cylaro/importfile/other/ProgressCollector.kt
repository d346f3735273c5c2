package com.fentador.cylaro.importfile.other

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards selected count (Int) to the activity progress handler.
 * Used by observeViewModel() via viewModel.selectedCount.collect(...).
 */
class ProgressCollector(
    private val activity: ImportFromFileActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        applyProgress(value)
    }

    /**
     * count is the selected count; every value, including zero, goes unchanged to updateProgress.
     */
    suspend fun applyProgress(count: Int) {
        this.activity.updateProgress(count)
    }
}
