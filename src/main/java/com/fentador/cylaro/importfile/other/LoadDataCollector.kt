package com.fentador.cylaro.importfile.other

import com.fentador.cylaro.data.FileWrapper
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that applies loaded file data (Map<String, List<FileWrapper>>) to the activity.
 * Used by loadData() in ImportFromFileActivity.
 */
class LoadDataCollector(
    private val activity: ImportFromFileActivity
) : FlowCollector<Map<String, List<FileWrapper>>> {

    override suspend fun emit(value: Map<String, List<FileWrapper>>) {
        // Throws if the collecting coroutine was cancelled, so stale data never reaches updateData
        // or loadedData.
        kotlin.coroutines.coroutineContext.ensureActive()
        this.activity.updateData(value, true)
        this.activity.loadedData = value
    }
}
