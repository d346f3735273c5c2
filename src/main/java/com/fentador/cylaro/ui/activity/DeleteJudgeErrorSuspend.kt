package com.fentador.cylaro.ui.activity

import kotlinx.coroutines.CoroutineScope

class DeleteJudgeErrorSuspend(
    private val callback: (String) -> Unit,
): suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, p2: Throwable) {
        // A null message still reports, as the text "null" after the prefix.
        callback.invoke("error：${p2.message}")
    }
}
