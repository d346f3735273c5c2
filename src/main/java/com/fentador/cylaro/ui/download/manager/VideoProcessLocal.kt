/*
 * Converts a local M3U8 file into an MP4 file with VideoProcessor and reports progress, success or
 * failure to an IVideoTransformListener. Path checks fail synchronously on the caller's thread
 * before any processor is created. The conversion runs on the IO dispatcher, and each later
 * callback is launched on Main and then passed through VideoProcessThreadHandler2.post.
 */
package com.fentador.cylaro.ui.download.manager

import com.fentador.cylaro.tool.isFileExists
import com.jeffmony.m3u8library.VideoProcessor
import com.jeffmony.m3u8library.listener.IVideoTransformListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VideoProcessLocal {
	private fun notifyProgress(
		listener: IVideoTransformListener,
		percent: Float,
	) {
		listener.onTransformProgress(percent)
	}

	private fun notifyFinished(listener: IVideoTransformListener) {
		listener.onTransformFinished()
	}

	private fun notifyFailure(
		listener: IVideoTransformListener,
		result: Int,
	) {
		// The processor's result code is carried in the message, so a result of -1 gives
		// "mergeVideo failed, result=-1".
		val exception = Exception("mergeVideo failed, result=$result")
		listener.onTransformFailed(exception)
	}

	private fun postFailure(
		listener: IVideoTransformListener,
		result: Int,
	) {
		// Each call builds a new VideoProcessThreadHandler2, and callers here run on Main, so post
		// finds the main looper and runs the runnable inline.
		VideoProcessThreadHandler2().post {
			notifyFailure(listener, result)
		}
	}

	private fun postFinished(listener: IVideoTransformListener) {
		VideoProcessThreadHandler2().post {
			notifyFinished(listener)
		}
	}

	private fun postProgress(
		listener: IVideoTransformListener,
		percent: Float,
	) {
		VideoProcessThreadHandler2().post {
			notifyProgress(listener, percent)
		}
	}

	suspend fun transformM3U8ToMp4(
		inputFilePath: String,
		outputFilePath: String,
		listener: IVideoTransformListener,
	) {
		// An empty input or output path fails at once, without a file check.
		val noFileIn = inputFilePath.isEmpty() || outputFilePath.isEmpty()
		if (noFileIn) {
			listener.onTransformFailed(Exception("Input or output File is empty"))
			return
		}

		if (!isFileExists(inputFilePath)) {
			listener.onTransformFailed(Exception("Input file is not existing"))
			return
		}

		// withContext returns only after the Main coroutines launched inside it complete, because
		// they are its children.
		withContext(Dispatchers.IO) {
			val processor = VideoProcessor()
			processor.setOnVideoTransformProgressListener { progress ->
				launch(Dispatchers.Main) {
					postProgress(listener, progress)
				}
			}
			val transformResult = processor.transformVideo(inputFilePath, outputFilePath)
			// A result of 1 means the transform succeeded
			if (transformResult == 1) {
				launch(Dispatchers.Main) {
					postFinished(listener)
				}
			} else {
				launch(Dispatchers.Main) {
					postFailure(listener, transformResult)
				}
			}
		}
	}
}
