/*
 * Wraps a Boolean callback; invoking it without arguments always passes false.
 */
package com.fentador.cylaro.service

internal class ObtainMp4ErrorCallback(private val callback: (Boolean) -> Unit) {

    operator fun invoke() {
        callback(false)
    }
}
