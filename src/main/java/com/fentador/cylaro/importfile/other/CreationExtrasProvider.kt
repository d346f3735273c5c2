package com.fentador.cylaro.importfile.other

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies CreationExtras for the activity.
 * Used by viewModels() extension in ImportFromFileActivity.
 * The extrasProducer is an optional user-supplied producer; when null we fall back
 * to the activity's default CreationExtras.
 */
class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer != null) {
            // The producer is called again on each invoke; its result is not cached.
            val result = producer.invoke()
            // A null result counts as no producer, so both fall back to
            // defaultViewModelCreationExtras.
            if (result != null) {
                return result
            }
        }
        return activity.defaultViewModelCreationExtras
    }

}
