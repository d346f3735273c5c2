package com.fentador.cylaro.data

/**
 * One tile of the browser home page: a history row, a bookmark or a recommended site. icon is a
 * drawable resource (Int) or an image URL (String); isMore marks the trailing "more" tile, and an
 * id of -1 with an empty url is a blank filler tile.
 */
data class BrowserWebPortalBean(
    val id: Long,
    val title: String,
    val url: String,
    val icon: Any,
    val isMore: Boolean,
)
