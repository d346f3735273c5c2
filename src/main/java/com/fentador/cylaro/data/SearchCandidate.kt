/*
 * Immutable record of a search suggestion's type code, icon string, title and URL.
 */
package com.fentador.cylaro.data

data class SearchCandidate(
    val type: Int,
    val icon: String,
    val title: String,
    val url: String
)
