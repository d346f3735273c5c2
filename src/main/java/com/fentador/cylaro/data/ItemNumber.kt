/*
 * Pairs a number with two optional drawables, both null by default.
 */
package com.fentador.cylaro.data

import android.graphics.drawable.Drawable

data class ItemNumber(
    val number: Int,
    var themeDefault: Drawable? = null,
    var themDown: Drawable? = null
)
