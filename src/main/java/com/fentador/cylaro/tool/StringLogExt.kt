package com.fentador.cylaro.tool

/** Logs this text under [tag]. */
fun String.logWithTag(tag: String) = LogUtil.logWithTag(tag, this)
