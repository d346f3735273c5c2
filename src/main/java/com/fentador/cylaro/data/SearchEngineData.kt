/*
 * Immutable record pairing an engine name and integer icon with its base link string.
 */
package com.fentador.cylaro.data

data class SearchEngineData(
    val name: String,
    val icon: Int,
    val baseLink: String
)
