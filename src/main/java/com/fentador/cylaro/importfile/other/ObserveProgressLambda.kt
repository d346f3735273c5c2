package com.fentador.cylaro.importfile.other

import kotlinx.coroutines.CoroutineScope

/**
 * Lambda that collects selectedCount from the view model and forwards it to the activity.
 * Used by observeViewModel().
 */
class ObserveProgressLambda(
    private val activity: ImportFromFileActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until selectedCount completes or this coroutine is cancelled, forwarding each
        // count.
        this.activity.viewModel.getSelectedCount().collect(ProgressCollector(this.activity))
    }
}
