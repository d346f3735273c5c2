/*
 * Holds a single playlist URL string, empty by default until assigned.
 */
package com.fentador.cylaro.data

data class M3u8Bean(
    var m3u8_url:String = "",
)
