package com.fentador.cylaro.service

import android.util.Log

/**
 * Log lines of the download service and its tasks: the receiver is the tag, [msg] the message.
 * Called with no message, the receiver itself is logged under the tag "DownloadService".
 */
fun String?.logD(msg: String? = null) {
    if (msg == null) Log.d("DownloadService", this.toString()) else Log.d(this ?: "DownloadService", msg)
}

fun String?.logi(msg: String? = null) {
    if (msg == null) Log.i("DownloadService", this.toString()) else Log.i(this ?: "DownloadService", msg)
}

fun String?.logE(msg: String? = null) {
    if (msg == null) Log.e("DownloadService", this.toString()) else Log.e(this ?: "DownloadService", msg)
}

fun String?.loge(msg: String? = null) = logE(msg)
