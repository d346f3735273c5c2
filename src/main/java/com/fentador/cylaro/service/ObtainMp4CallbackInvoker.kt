/*
 * Wraps a Boolean callback so it can be called like a function.
 */
package com.fentador.cylaro.service

internal class ObtainMp4CallbackInvoker(private val callback: (Boolean) -> Unit) {

    operator fun invoke(value: Boolean) {
        callback(value)
    }
}
