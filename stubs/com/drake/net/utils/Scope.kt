// Stand-in for drake Net (com.drake:net), which no registry serves: only the coroutine helper
// that this app calls, written from its callers.
package com.drake.net.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs block on the main thread and returns its result to the calling coroutine. */
suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Main, block)
