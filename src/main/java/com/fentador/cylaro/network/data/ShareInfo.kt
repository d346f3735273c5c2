/*
 * Immutable value holding a numeric type with name, text and URL strings.
 */
package com.fentador.cylaro.network.data

data class ShareInfo(
    val type:Int,
    val name: String,
    val text:String,
    val url:String
)
