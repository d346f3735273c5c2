package com.fentador.cylaro.importfile.other

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the ViewModelStore for the activity.
 * Used by viewModels() extension in ImportFromFileActivity.
 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Read on each call; this store keeps view models across configuration changes.
        return this.activity.viewModelStore
    }

}
