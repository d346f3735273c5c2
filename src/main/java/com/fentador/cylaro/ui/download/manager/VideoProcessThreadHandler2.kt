/*
 * Moves runnables onto the Android main thread through a Handler on the main Looper. It also runs
 * Callable or Runnable work on a ThreadPoolExecutor that each instance creates for itself. post is
 * postWithDelay with zero delay.
 */
package com.fentador.cylaro.ui.download.manager

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class VideoProcessThreadHandler2 {
	private val threadName = "VideoProcessThreadHandler"
	private val coreCount = Runtime.getRuntime().availableProcessors()
	private val corePoolSize = coreCount + 1
	/**
	 * With 4 processors, the core size is 5 and the maximum is 9. The queue is an unbounded
	 * LinkedBlockingQueue, so work queues up before extra threads are added.
	 */
	private val maximumPoolSize = coreCount * 2 + 1
	/**
	 * Idle threads above the core size end after 1 second.
	 */
	private val keepAliveTime = 1L
	private val workQueue = LinkedBlockingQueue<Runnable>()
	private val executor = ThreadPoolExecutor(
		corePoolSize,
		maximumPoolSize,
		keepAliveTime,
		TimeUnit.SECONDS,
		workQueue,
		WorkerThreadFactory(),
		ThreadPoolExecutor.DiscardOldestPolicy(),
	)
	val mainHandler = Handler(Looper.getMainLooper())

	fun post(r: Runnable) {
		postWithDelay(r, 0)
	}

	// Runs on the main thread: delayed if requested, inline if already there, otherwise posted
	fun postWithDelay(
		r: Runnable,
		delayMs: Int,
	) {
		if (delayMs > 0) {
			mainHandler.postDelayed(r, delayMs.toLong())
		} else if (isOnMainThread()) {
			r.run()
		} else {
			mainHandler.post(r)
		}
	}

	private fun isOnMainThread(): Boolean {
		// myLooper is null on threads without a Looper, so those compare as not main.
		return mainHandler.looper == Looper.myLooper()
	}

	private inner class WorkerThread(private val task: Runnable) : Thread() {
		init {
			name = "video_download_worker_pool_thread"
			priority = MAX_PRIORITY
		}

		override fun run() {
			val startTime = System.currentTimeMillis()
			task.run()
			val endTime = System.currentTimeMillis()
		}
	}

	private inner class WorkerThreadFactory : ThreadFactory {
		override fun newThread(r: Runnable): Thread {
			return WorkerThread(r)
		}
	}

	/**
	 * The IO thread blocks in future.get until the callable finishes, and its result is returned.
	 */
	suspend fun submitCallbackTask(callable: Callable<*>): Any {
		return withContext(Dispatchers.IO) {
			async {
				val future = executor.submit(callable)
				future.get()
			}.await()
		}
	}

	/**
	 * This returns once the runnable has been submitted to the executor, not once it has finished.
	 */
	suspend fun submitRunnableTask(runnable: Runnable) {
		withContext(Dispatchers.IO) {
			async {
				executor.submit(runnable)
			}
		}
	}
}
