// Stand-in for drake Net (com.drake:net), which no registry serves: the POST call of a coroutine
// scope, written from its callers. The request runs on the dispatcher and its response is turned
// into M by the request's converter. It runs under its own supervisor: a failure goes only
// to the caller that awaits it, not to the caller's scope.
package com.drake.net

import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

@Suppress("FunctionName")
inline fun <reified M> CoroutineScope.Post(
    path: String,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = async(dispatcher + SupervisorJob()) {
    val request = BodyRequest(path)
    block?.invoke(request)
    val response = request.client().newCall(request.buildRequest()).execute()
    request.converter.onConvert<M>(M::class.java, response) as M
}
