package com.fentador.cylaro.data

/**
 * One section of the browser home page (history, bookmarks, discover) with its tiles.
 */
data class BrowserHomepageBean(
    val title: String,
    val list: MutableList<BrowserWebPortalBean>,
)
