package com.fentador.cylaro.aria.m3u8download

import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/**
 * A file server on 127.0.0.1 for download tests: serves [files] by path, one connection per
 * request, and answers "Range: bytes=N-" with 206 and the rest of the file, as Aria needs.
 * With [pauseMs] the body goes out in 16 KB pieces with that pause between them.
 */
class LocalHttp(private val files: Map<String, ByteArray>, private val pauseMs: Long = 0) : AutoCloseable {
    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))

    init {
        thread(isDaemon = true) {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) {
                    socket.use { s ->
                        val lines = s.getInputStream().bufferedReader().let { r ->
                            generateSequence { r.readLine() }.takeWhile { it.isNotEmpty() }.toList()
                        }
                        val (method, path) = lines.first().split(" ")
                        val body = files[path]
                        val out = s.getOutputStream()
                        if (body == null) {
                            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                            return@use
                        }
                        val range = lines.firstOrNull { it.startsWith("Range:", true) }
                        val from = range?.substringAfter("bytes=")?.substringBefore("-")?.trim()?.toIntOrNull() ?: 0
                        val head = StringBuilder(if (range != null) "HTTP/1.1 206 Partial Content\r\n" else "HTTP/1.1 200 OK\r\n")
                        head.append("Content-Type: application/octet-stream\r\nAccept-Ranges: bytes\r\n")
                        if (range != null) head.append("Content-Range: bytes $from-${body.size - 1}/${body.size}\r\n")
                        head.append("Content-Length: ${body.size - from}\r\nConnection: close\r\n\r\n")
                        out.write(head.toString().toByteArray())
                        if (method != "HEAD") {
                            var at = from
                            while (at < body.size) {
                                val n = if (pauseMs > 0) minOf(16_384, body.size - at) else body.size - at
                                out.write(body, at, n)
                                at += n
                                if (pauseMs > 0) { out.flush(); Thread.sleep(pauseMs) }
                            }
                        }
                        out.flush()
                    }
                }
            }
        }
    }

    fun url(path: String) = "http://127.0.0.1:${server.localPort}$path"

    override fun close() = server.close()
}
