/*
 * Two Flow extensions: collectWith checks for cancellation before handing each value to the
 * action, and throttleLatest conflates upstream so each emission is followed by a pause.
 */
package com.fentador.cylaro.tool

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.transform

// 收集每个值前先检查当前协程是否仍处于活动状态
suspend inline fun <T> Flow<T>.collectWith(
    crossinline action: suspend (T) -> Unit
): Unit {
    collect(object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            currentCoroutineContext().ensureActive()
            action(value)
        }
    })
}

/**
 * 节流：只保留最新值，每发射一个值后等待 delayMillis 再处理下一个。
 */
fun <T> Flow<T>.throttleLatest(delayMillis: Long): Flow<T> = conflate().transform { value ->
    emit(value)
    // While this suspends, conflate keeps only the newest upstream value and drops the rest.
    delay(delayMillis)
}
