/*
 * Keeps one shared list of progress listeners and routes each dispatch to the first registered
 * listener of the matching sub-interface; notifyStart is the exception and reaches every listener.
 * Each dispatch method returns at once when BaseApp's isReady() is true. Otherwise most of them
 * also hand cleanUp to ThreadUtils. cleanUp walks the hidden root directory and deletes
 * zero-length files two folders down. The list has no synchronization of its own, so callers must
 * coordinate registration and dispatch themselves.
 */
package com.fentador.cylaro.service

import T9.PictureConstant
import android.util.Log
import com.fentador.cylaro.BaseApp
import com.fentador.cylaro.tool.ThreadUtils
import java.io.File

object CallbackList {

    val TAG = "b"

    /**
     * Listeners are kept in registration order. The typed dispatchers read only the first entry of
     * their type, so a second CompletionListener, ResultListener or FullListener is never called
     * by them.
     */
    val listeners = mutableListOf<CallbackListener>()

    /**
     * 目前只增加了删除操作
     */
    fun cleanUp() {
        deleteEmptyFiles()
    }

    /**
     * 删除隐藏目录下两级子目录中的空文件
     */
    @JvmStatic
    fun deleteEmptyFiles() {
        // Only files at exactly root/a/b/file are examined; files directly in root or in its
        // first-level folders are skipped. A null from listFiles, for a missing root or an
        // unreadable folder, contributes nothing instead of failing.
        val rootDir = File(PictureConstant.HIDDEN_ROOT_PATH)
        // 只遍历两级子目录中的文件
        rootDir.listFiles()?.let { files ->
            files.filter { it.isDirectory }.flatMap {
                it.listFiles()?.toList() ?: emptyList()
            }.filter { it.isDirectory }.flatMap {
                it.listFiles()?.toList() ?: emptyList()
            }.forEach { file ->
                if (file.isFile && file.length() == 0L){
                    // The Boolean returned by delete is ignored, so a file that cannot be removed
                    // is skipped silently and tried again on the next cleanUp.
                    file.delete()
                }
            }
        }
    }

    /** 标记结束  */
    fun dispatchCompletion(tag: String, number: Int) {
        // With isReady() true nothing is dispatched and no cleanup is scheduled; every dispatcher
        // below opens with the same guard.
        if (BaseApp.getApplicationInstance().isReady()) return
        ensureInit()
        // FullListener also declares onComplete but is not a CompletionListener, so this reaches
        // only listeners that implement CompletionListener.
        val completionListener = listeners.filterIsInstance<CompletionListener>().firstOrNull()
        completionListener?.onComplete(tag, number)
    }

    fun dispatchProgress(tag: String, progress: Int, max: Int){
        if (BaseApp.getApplicationInstance().isReady()) return
        ensureInit()
        val completionListener = listeners.filterIsInstance<CompletionListener>().firstOrNull()
        completionListener?.onProgress(tag, progress, max)
    }

    fun addListener(listener: CallbackListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: CallbackListener) {
        // The size is logged before and after removal. MutableList.remove drops only the first
        // equal entry, so a listener added twice stays registered once.
        Log.d(TAG, "listenerList.size" + listeners.size)
        listeners.remove(listener)
        Log.d(TAG, "listenerList.size" + listeners.size)
    }

    fun ensureInit(){
        // Runs on every guarded dispatch except dispatchFullError, so dispatches in quick
        // succession each queue their own directory scan.
        ThreadUtils.execute { cleanUp() }
    }

    interface CallbackListener {
        fun onStart(tag: String)
        fun onProgress(tag: String, progress: Int, max: Int)
    }

    fun notifyStart(tag: String) {
        if (BaseApp.getApplicationInstance().isReady()) return
        ensureInit()
        // forEach walks the live list, so a listener must not add or remove listeners from inside
        // onStart.
        listeners.forEach { it.onStart(tag) }
    }

    fun dispatchResult(tag: String, progress: Int, isOK: Boolean){
        if (BaseApp.getApplicationInstance().isReady()) return
        ensureInit()
        // Result notifications go only to the first ResultListener; without one, the call does
        // nothing beyond scheduling cleanup.
        val resultListener = listeners.filterIsInstance<ResultListener>().firstOrNull()
        resultListener?.onResult(tag, progress, isOK)
    }

    fun dispatchResultProgress(tag: String, progress: Int, max: Int, isOK: Boolean){
        if (BaseApp.getApplicationInstance().isReady()) return
        ensureInit()
        val resultListener = listeners.filterIsInstance<ResultListener>().firstOrNull()
        resultListener?.onProgress(tag, progress, max)
    }

    fun dispatchFullComplete(tag: String, number: Int) {
        if (BaseApp.getApplicationInstance().isReady()) return
        ensureInit()
        val completionListener = listeners.filterIsInstance<FullListener>().firstOrNull()
        completionListener?.onComplete(tag, number)
    }

    fun dispatchFullProgress(tag: String, progress: Int, max: Int){
        if (BaseApp.getApplicationInstance().isReady()) return
        ensureInit()
        val completionListener = listeners.filterIsInstance<FullListener>().firstOrNull()
        completionListener?.onProgress(tag, progress, max)
    }

    fun dispatchFullError(tag: String, max: Int, error: String){
        if (BaseApp.getApplicationInstance().isReady()) return
        // Unlike the other dispatchers, this one schedules no cleanUp before calling onError.
        val completionListener = listeners.filterIsInstance<FullListener>().firstOrNull()
        completionListener?.onError(tag, max, error)
    }

    fun getResultListener(): ResultListener? {
        // Returns the first ResultListener directly, bypassing the isReady guard and the cleanup.
        return listeners.filterIsInstance<ResultListener>().firstOrNull()
    }

    interface ResultListener:CallbackListener{
        fun onResult(tag: String, progress: Int, isOK: Boolean)
    }

    interface CompletionListener:CallbackListener{
        fun onComplete(tag: String, number: Int)
    }

    interface FullListener:CallbackListener{
        fun onComplete(tag: String, number: Int)
        fun onError(tag: String, max: Int, error: String)
    }
}
