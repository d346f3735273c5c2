/*
 * Reports a failure by passing the callback the throwable's message behind an error prefix; the
 * scope is ignored.
 */
package com.fentador.cylaro.ui.activity

import kotlinx.coroutines.CoroutineScope

class DeleteJudgeErrorSuspend(
    private val callback: (String) -> Unit,
): suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        callback.invoke("error：${error.message}")
    }
}
