// Stand-in for drake Net (com.drake:net), which no registry serves: a POST request, written from
// its callers. Text and number params are sent as a form, or as multipart parts when a file is
// among them; the upload listeners see the body being written.
package com.drake.net.request

import android.os.SystemClock
import com.drake.net.NetConfig
import com.drake.net.component.Progress
import com.drake.net.convert.NetConverter
import com.drake.net.interfaces.ProgressListener
import java.io.File
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

class BodyRequest(private val path: String) {
    var converter: NetConverter = NetConfig.converter ?: NetConverter.DEFAULT
    private var client: OkHttpClient? = null
    private val fields = ArrayList<Pair<String, String>>()
    private val files = ArrayList<Pair<String, File>>()
    private val uploadListeners = ArrayList<ProgressListener>()

    fun param(name: String, value: String?) {
        if (value != null) fields.add(name to value)
    }

    fun param(name: String, value: Number?) {
        if (value != null) fields.add(name to value.toString())
    }

    fun param(name: String, value: File?) {
        if (value != null) files.add(name to value)
    }

    /** The client for this request only (NetConfig's client otherwise). */
    fun setClient(client: OkHttpClient) {
        this.client = client
    }

    fun addUploadListener(listener: ProgressListener) {
        uploadListeners.add(listener)
    }

    fun client(): OkHttpClient = client ?: NetConfig.okHttpClient

    fun buildRequest(): Request {
        val url = if (path.startsWith("http://") || path.startsWith("https://")) path else NetConfig.host + path
        val body: RequestBody = if (files.isEmpty()) {
            FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        } else {
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                fields.forEach { addFormDataPart(it.first, it.second) }
                files.forEach {
                    addFormDataPart(it.first, it.second.name,
                        it.second.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
                }
            }.build()
        }
        val sent = if (uploadListeners.isEmpty()) body else ProgressBody(body, uploadListeners)
        return Request.Builder().url(url).post(sent).build()
    }

    private class ProgressBody(
        private val body: RequestBody,
        private val listeners: List<ProgressListener>
    ) : RequestBody() {
        override fun contentType(): MediaType? = body.contentType()
        override fun contentLength(): Long = body.contentLength()

        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            val last = LongArray(listeners.size)
            var written = 0L
            val counting = object : ForwardingSink(sink) {
                override fun write(source: okio.Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    val now = SystemClock.elapsedRealtime()
                    listeners.forEachIndexed { i, l ->
                        if (written == total || now - last[i] >= l.interval) {
                            last[i] = now
                            l.onProgress(Progress(written, total))
                        }
                    }
                }
            }.buffer()
            body.writeTo(counting)
            counting.flush()
        }
    }
}
