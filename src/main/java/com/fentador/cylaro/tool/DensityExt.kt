package com.fentador.cylaro.tool

/** Kotlin forms of DensityKt's dp conversion (system display metrics, no Context needed). */
fun Int.dpToPx(): Float = DensityKt.dpToPx(this)

fun Float.dpToPx(): Float = DensityKt.dpToPx(this)

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Float = DensityKt.dpToPx(dp)

@JvmName("dpToPxOf")
fun dpToPx(dp: Float): Float = DensityKt.dpToPx(dp)
