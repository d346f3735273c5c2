/*
 * Turns lines from an M3U playlist into full addresses, and pulls URL-like text out of free text.
 * resolveUrl is the entry point: it picks a case from the line's prefix. It builds the result from
 * getDirectory (up to the last slash), getOrigin (scheme, host and explicit port), getPath and
 * commonPrefix, using getScheme for protocol-relative lines. No function keeps state, and each
 * string function returns an empty string for empty input.
 */
package com.fentador.cylaro.tool

import android.text.TextUtils

import java.net.URL
import java.util.ArrayList
import java.util.regex.Pattern

object UrlHelper {
    private const val zero = 0

    const val urlRegex = ("(?i)\\b((?:https?://|www\\d{0,3}[.]|[a-z0-9.-]+[.][a-z]{2,4}/)(?:" +
            "[^\\s()<>]+|\\((?:[^\\s()<>]|(?:\\([^\\s()<>]+\\)))?\\))+(?:\\(" +
            "(?:[^\\s()<>]+|(?:\\([^\\s()<>]+\\)))?\\)|[^\\s`!()\\[\\]{};:'\".,<>?«»“”‘’]))")

    /**
     * u can use `UrlHelper.extractUrls(text).forEach { url -> println(url) }` to get urls.
     * 提取输入文本中的URL
     */
    fun extractUrls(text: String): List<String> {
        val urls: MutableList<String> = ArrayList()
        // The pattern is compiled on each call. Matches are collected in order of appearance, and
        // text with none gives an empty list.
        val pattern = Pattern.compile(urlRegex, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(text)

        while (matcher.find()) {
            matcher.group().let {
                urls.add(it)
            }
        }
        return urls
    }

    /**
     * 获取目录(相对路径)。http://127.0.0.1:8080/movie/20240101/abc.png -> 得到目录 http://127.0.0.1:8080/movie/20240101/
     */
    fun getDirectory(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        var directoryOfM3U = url
        // Using offset + 1 keeps the trailing slash. Input with no slash is returned whole.
        val offset = directoryOfM3U.lastIndexOf("/")
        if (offset != -1) {
            directoryOfM3U = url.substring(zero, offset + 1)
        }
        return directoryOfM3U
    }

    /**
     * 得到原点(绝对路径)。http://127.0.0.1:8080/movie/20240101/abc.png -> 得到原点 http://127.0.0.1:8080/
     */
    fun getOrigin(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        var rootPathOfM3U = url
        try {
            val parsedUrl = URL(url)
            val host = parsedUrl.host ?: return rootPathOfM3U
            val hostIndex = url.indexOf(host)
            if (hostIndex == -1) {
                return rootPathOfM3U
            }
            val port = parsedUrl.port
            rootPathOfM3U = if (port != -1) {
                url.substring(zero, hostIndex + host.length) + ":$port/"
            } else {
                url.substring(zero, hostIndex + host.length) + "/"
            }
        } catch (_: Exception) {
        }
        return rootPathOfM3U
    }

    /**
     * 取共同的公共前缀部分
     * /movie/20240101/     范例: commonPrefix("/movie/20240101/abc/ggg.txt","/movie/20240101/b/ttt.txt") = "/movie/20240101/"
     */
    fun commonPrefix(first: String, second: String): String {
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
            return ""
        }
        if (TextUtils.equals(first, second)) {
            return first
        }
        var index = 0
        val arr1 = first.toCharArray()
        val arr2 = second.toCharArray()
        // Compares character by character, not by path segment, so /movie/2024a and /movie/2024b
        // share /movie/2024. index ends as the length of the matching run.
        for (i in arr1.indices) {
            if (i >= arr2.size) {
                break
            }
            if (arr1[i] != arr2[i]) {
                break
            }
            index = i + 1
        }
        return first.substring(zero, index)
    }

    /**
     * 将 line 转化为完整的url地址。
     * 范例: videoUrl = "http://127.0.0.1/movie/20240101/abc.m3u8"
     *
     * @param videoUrl  M3U文件的完整路径
     * @param line M3U文件中的某一行
     */
    fun resolveUrl(videoUrl: String, line: String): String {
        //如果为空
        if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(line)) {
            return ""
        }
        //如果是本地文件
        if (videoUrl.startsWith("file://") || videoUrl.startsWith("/")) {
            // For local playlists, an absolute path or a line containing a scheme is used as is.
            // Anything else is joined to the playlist's directory.
            return if (line.startsWith("/") || line.contains("://")) line else getDirectory(videoUrl) + line
        }
        val directoryOfM3U = getDirectory(videoUrl)//目录
        val rootPathOfM3U = getOrigin(videoUrl)//原点
        // Order matters here: // must be tested before /, because a protocol-relative line also
        // starts with a slash.
        return when {
            //如果是完整的url
            line.startsWith("http") -> line
            //协议相对地址，补上协议
            line.startsWith("//") -> getScheme(videoUrl) + ":" + line
            //如果m3u8地址以根目录开始，这个时候取得根目录然后根据公共部分进行地址拼接
            line.startsWith("/") -> {
                val rel: String = commonPrefix(getPath(videoUrl), line)
                val trimmedOrigin = rootPathOfM3U.removeSuffix("/")
                trimmedOrigin + rel + line.substring(rel.length)
            }
            //以层叠的方式连接目录路径
            else -> "$directoryOfM3U$line"
        }
    }

    /**
     * 得到路径(绝对路径)。http://127.0.0.1:8080/movie/20240101/abc.png -> 得到路径 /movie/20240101/abc.png
     */
    fun getPath(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        var path = url
        val origin = getOrigin(url)
        if (!TextUtils.isEmpty(origin)) {
            path = url.substring(origin.length - 1)
        }
        return path
    }

    /**
     * 得到协议部分。http://127.0.0.1/abc.png -> 得到 http
     */
    private fun getScheme(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }
        var scheme = ""
        // Everything before the first :// is the scheme. Without one, the result is empty.
        val index = url.indexOf("://")
        if (index != -1) {
            scheme = url.substring(zero, index)
        }
        return scheme
    }
}
