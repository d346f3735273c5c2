package com.fentador.cylaro.importfile.other

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default ViewModelProvider.Factory for the activity.
 * Used by viewModels() extension in ImportFromFileActivity.
 */
class DefaultFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Read on each invoke, not captured, so the factory comes from the activity when
        // requested.
        return this.activity.defaultViewModelProviderFactory
    }

}
