package com.fentador.cylaro.importfile.other

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards the loading state (Boolean) to the activity.
 * Used by observeViewModel() via viewModel.isLoading.collect(...).
 */
class SelectionCollector(
    private val activity: ImportFromFileActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        applySelection(value)
    }

    /**
     * selected carries the isLoading value; true and false are passed unchanged to showLoading.
     */
    suspend fun applySelection(selected: Boolean) {
        this.activity.showLoading(selected)
    }
}
