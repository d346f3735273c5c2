package com.fentador.cylaro.importfile.other

import kotlinx.coroutines.CoroutineScope

/**
 * Lambda that collects the loading state (isLoading) from the view model
 * and forwards it to the activity. Used by observeViewModel().
 */
class ObserveSelectionLambda(
    private val activity: ImportFromFileActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until isLoading completes or this coroutine is cancelled; every emission uses
        // one collector.
        this.activity.viewModel.isLoadingFlow().collect(SelectionCollector(this.activity))
    }

}
