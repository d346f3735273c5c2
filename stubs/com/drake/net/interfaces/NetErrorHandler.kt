// Stand-in for drake Net (com.drake:net), which no registry serves: only the error handler
// interface that this app implements, written from its callers.
package com.drake.net.interfaces

/** Receives the errors of network requests. */
interface NetErrorHandler {
    fun onError(e: Throwable)
}
