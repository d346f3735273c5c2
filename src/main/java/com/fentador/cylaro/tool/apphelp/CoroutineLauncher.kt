package com.fentador.cylaro.tool.apphelp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * One background task with callbacks: [block] runs in [context] (IO unless given); onSuccess,
 * onError and onComplete/onFinish run on the main thread after it. A cancelled task calls none of
 * them but onComplete.
 */
class CoroutineLauncher<T>(
    scope: CoroutineScope,
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> T
) {
    companion object {
        @JvmField
        val GLOBAL_SCOPE: CoroutineScope = MainScope()

        fun <T> launch(
            scope: CoroutineScope = GLOBAL_SCOPE,
            context: CoroutineContext = Dispatchers.IO,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend CoroutineScope.() -> T
        ): CoroutineLauncher<T> = CoroutineLauncher(scope, context, start, block)

        fun <T> async(
            scope: CoroutineScope = GLOBAL_SCOPE,
            context: CoroutineContext = Dispatchers.IO,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend CoroutineScope.() -> T
        ): CoroutineLauncher<T> = CoroutineLauncher(scope, context, start, block)
    }

    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null
    private var complete: (suspend CoroutineScope.() -> Unit)? = null

    val job: Job = scope.launch(Dispatchers.Main, start) {
        try {
            val value = withContext(context) { block() }
            success?.invoke(this, value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error?.invoke(this, e)
        } finally {
            complete?.let { withContext(kotlinx.coroutines.NonCancellable) { it() } }
        }
    }

    val isActive: Boolean get() = job.isActive

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit): CoroutineLauncher<T> {
        success = block
        return this
    }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit): CoroutineLauncher<T> {
        error = block
        return this
    }

    fun onComplete(block: suspend CoroutineScope.() -> Unit): CoroutineLauncher<T> {
        complete = block
        return this
    }

    fun onFinish(block: suspend CoroutineScope.() -> Unit): CoroutineLauncher<T> = onComplete(block)

    fun cancel() {
        job.cancel()
    }
}
