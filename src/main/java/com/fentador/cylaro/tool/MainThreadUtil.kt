/*
 * Runs code on the Android main thread. The thread is looked up once from the main Looper.
 * runOnMainThread runs the block inline when already there, and otherwise posts it to run later.
 */
package com.fentador.cylaro.tool

import android.os.Handler
import android.os.Looper

val mainHandler = Handler(Looper.getMainLooper())
private val mainThread = mainHandler.looper.thread

fun isMainThread(): Boolean {
    return Thread.currentThread() == mainThread
}

/**
 * 在主线程中执行逻辑
 */
fun runOnMainThread(block: () -> Unit) {
    if (isMainThread()) {
        // 如果已经在主线程，直接执行
        block.invokeBlock()
    } else {
        // 如果在子线程，提交到主线程
        mainHandler.post { block.invokeBlock() }
    }
}

/**
 * 直接使用非 suspend 的 Lambda 表达式
 */
private inline fun (() -> Unit).invokeBlock() {
    invoke()
}
