/*
 * Holds PIN entry state; numberPin defaults to -1, and both flags default to false.
 */
package com.fentador.cylaro.data

data class ItemEnterPin(
    var isEnterPin: Boolean = false,
    var numberPin: Int = -1,
    var isErrorPin: Boolean = false,
)
