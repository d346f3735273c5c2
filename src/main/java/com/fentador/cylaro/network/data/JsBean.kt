/*
 * Mutable data holder grouping a host with two flag-and-script string pairs.
 */
package com.fentador.cylaro.network.data

data class JsBean(
    var urlHost: String,
    var jsFlag:String,
    var js:String,
    var imgJsFlag:String,
    var jsImg:String,
)
