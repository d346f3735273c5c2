package com.fentador.cylaro.importfile.other

import com.fentador.cylaro.data.FileWrapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error path of loadData() in ImportFromFileActivity.
 * Delegates to the activity's error handler.
 */
class LoadDataErrorHandler(
    private val activity: ImportFromFileActivity
) : suspend (FlowCollector<Map<String, List<FileWrapper>>>, Throwable) -> Unit {

    /**
     * The error is not rethrown; it goes to the activity's handler with activity.errorTarget() as
     * target.
     */
    override suspend fun invoke(collector: FlowCollector<Map<String, List<FileWrapper>>>, e: Throwable) {
        this.activity.handleError(e, activity.errorTarget())
    }
}
