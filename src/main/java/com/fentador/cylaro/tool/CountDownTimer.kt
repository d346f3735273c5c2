/*
 * Runs a countdown on the main dispatcher, calling onTick with the remaining time before each
 * interval and onFinish once it reaches zero; start cancels any earlier run first, and cancel
 * stops it without calling onFinish.
 */
package com.fentador.cylaro.tool

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CountDownTimer(
    private val millisInFuture: Long,
    private val countDownInterval: Long = 1000L,
    private val onTick: (Long) -> Unit,
    private val onFinish: () -> Unit
) : CoroutineScope {

    private var job: Job? = null
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    fun start() {
        cancel() // 确保没有正在运行的定时器

        job = launch {
            var timeLeft = millisInFuture

            // Example: 2500 ms at a 1000 ms interval ticks 2500, 1500 and 500, then finishes.
            while (timeLeft > 0) {
                onTick(timeLeft)
                delay(countDownInterval)
                timeLeft -= countDownInterval
            }

            onFinish()
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }

    fun isRunning(): Boolean = job?.isActive == true
}
