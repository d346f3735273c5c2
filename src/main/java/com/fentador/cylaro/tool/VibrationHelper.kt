package com.fentador.cylaro.tool

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/** Short and long vibrations, e.g. on a wrong PIN or pattern. */
object VibrationHelper {
    private const val SHORT_MS = 50L
    private const val LONG_MS = 300L

    @JvmStatic
    fun vibrateShort(context: Context) = vibrate(context, SHORT_MS)

    @JvmStatic
    fun vibrateLong(context: Context) = vibrate(context, LONG_MS)

    private fun vibrate(context: Context, millis: Long) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        if (!vibrator.hasVibrator()) return
        vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
