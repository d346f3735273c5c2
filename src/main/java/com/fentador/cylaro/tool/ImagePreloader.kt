/*
 * Fills Glide's disk cache with images from a list of URLs in the background. preloadImages
 * returns at once and runs a coroutine on the IO dispatcher. That coroutine starts one
 * downloadImage per URL in a chunk and waits for the whole chunk before it starts the next, so at
 * most BATCH_SIZE downloads run at a time. A failed URL is logged and does not stop the others.
 */
package com.fentador.cylaro.tool

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImagePreloader {
    // Number of images downloaded in parallel per batch
    const val BATCH_SIZE = 4

    fun preloadImages(
        context: Context,
        urls: List<String>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val startTime = System.currentTimeMillis()

            coroutineScope {
                // For example, 10 URLs give chunks of 4, 4 and 2, and one slow URL holds back its
                // whole chunk.
                urls.chunked(BATCH_SIZE).forEach { chunk ->
                    chunk.map { url ->
                        async {
                            try {
                                downloadImage(context, url)
                            } catch (e: Exception) {
                                LogUtils.logWarning("Preload,Failed to preload $url")
                            }
                        }
                    }.awaitAll()
                }
            }

            val totalTime = System.currentTimeMillis() - startTime
            LogUtils.logDebugWithTag("Preload", "Total time: ${totalTime}ms")
        }
    }

    suspend fun downloadImage(context: Context, url: String): File? {
        return withContext(Dispatchers.IO) {
            // Glide 会自动处理磁盘缓存
            Glide.with(context)
                .downloadOnly()
                .load(url)
                .submit()
                .get() // 阻塞等待下载完成
        }
    }
}
