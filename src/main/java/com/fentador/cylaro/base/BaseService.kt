/*
 * Base lifecycle service that is also a main-thread coroutine scope and reports its creation and
 * destruction to ReceiverState. execute launches a block through CoroutineLauncher, defaulting to
 * this service's scope and the IO dispatcher. The scope is cancelled at the start of onDestroy,
 * and the service stops itself when its task is removed.
 */
package com.fentador.cylaro.base

import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseService : LifecycleService(), CoroutineScope by MainScope() {
    val TAG = this.javaClass.simpleName


    fun <T> execute(
        scope: CoroutineScope = this,
        context: CoroutineContext = Dispatchers.IO,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> T
    ): CoroutineLauncher<T> {
        return CoroutineLauncher.launch(scope, context, start) { block() }
    }

    override fun onBind(intent: Intent): IBinder? {
        // Binding is not offered: null is returned whatever the superclass call yields.
        super.onBind(intent)
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // 注册监听器
        ReceiverState.getInstance().onServiceCreate(this)
    }

    override fun onDestroy() {
        cancel() // Cancel the coroutine scope when the service is destroyed
        super.onDestroy()
        // 取消监听器
        ReceiverState.getInstance().onServiceDestroy(this)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // 停止服务
        stopSelf()
    }
}
