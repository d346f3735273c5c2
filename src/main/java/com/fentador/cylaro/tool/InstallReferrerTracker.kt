/*
 * Reads the Play install referrer and, on the first successful read, stores a lowercased source
 * and a timestamp in ConfigMMKV and uploads an app_install event. initClient builds the client and
 * starts a connection. The shared listener then posts the read onto a private HandlerThread, which
 * is created when the object is first used. Service disconnects and DeadObjectException both
 * schedule reconnects through reconnectRunnable and draw on one retry budget. A read that
 * schedules no retry ends with releaseClient tearing down the connection, thread, handler and
 * client.
 */
package com.fentador.cylaro.tool

import android.content.Context
import android.os.DeadObjectException
import android.os.Handler
import android.os.HandlerThread

import app.config.ConfigMMKV

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

import com.fentador.cylaro.tool.event.EventHelp

import java.net.URLDecoder
import java.util.Locale

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object InstallReferrerTracker {
    /**
     * retryCount is raised by both retry paths and never reset here, so at most five reconnects
     * are scheduled in total.
     */
    const val maxRetryCount = 5
    private var retryCount: Int = 0
    private var installReferrerClient: InstallReferrerClient? = null
    private var handler: Handler? = null
    private var handlerThread: HandlerThread? = null
    class ReferrerStateListener : InstallReferrerStateListener {
        override fun onInstallReferrerServiceDisconnected() {
            // Reconnect after 10 seconds on the handler thread.
            if (retryCount < maxRetryCount) {
                retryCount++
                handler?.postDelayed(reconnectRunnable, 10000)
            } else {
                logWarningWithTag(
                    "InstallReferrerUtils",
                    "Exceeded max retry attempts, stopping retry."
                )
            }
        }

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // Once releaseClient has nulled the handler, this post is skipped and no read
                    // happens.
                    handler?.post {
                        fetchReferrerDetails()
                    }
                }
                else -> {
                    logWarningWithTag(
                        "InstallReferrerUtils",
                        "connect to google play failed errorCode:$responseCode"
                    )
                }
            }
        }

        /**
         * The call is qualified because an unqualified call here would resolve to this method
         * itself and recurse.
         */
        private fun fetchReferrerDetails() { InstallReferrerTracker. fetchReferrerDetails() }
    }

    /**
     * The finally block runs releaseClient, even after a successful read, unless a reconnect was
     * scheduled. That ends the connection and stops the handler thread.
     */
    fun fetchReferrerDetails() {
        // Tells finally to keep the handler alive for a pending delayed reconnect.
        var retryScheduled = false
        try {
            val referrerClient = installReferrerClient
            // A null or unready client reads nothing, yet finally still releases everything.
            if (referrerClient != null && referrerClient.isReady) {
                val response = referrerClient.installReferrer
                val installReferrer = response.installReferrer
                val installVersion = response.installVersion
                val installBeginSeconds = response.installBeginTimestampSeconds
                val installBeginServerSeconds = response.installBeginTimestampServerSeconds
                val referrerClickSeconds = response.referrerClickTimestampSeconds
                val referrerClickServerSeconds = response.referrerClickTimestampServerSeconds
                logMessageWithTag(
                    "InstallReferrerUtils", StringBuilder()
                        .append("\ninstallReferrer:$installReferrer")
                        .append("\ninstallVersion:$installVersion")
                        .append("\ninstallBeginTimestampSeconds:$installBeginSeconds")
                        .append("\ninstallBeginTimestampServerSeconds:$installBeginServerSeconds")
                        .append("\nreferrerClickTimestampSeconds:$referrerClickSeconds")
                        .append("\nreferrerClickTimestampServerSeconds:$referrerClickServerSeconds")
                        .append("\ngooglePlayInstantParam:${response.googlePlayInstantParam}")
                        .toString()
                )
                // referrerTime 0 means nothing has been recorded yet. Once it is set, later reads
                // only log, and a null referrer stores nothing.
                if(ConfigMMKV.referrerTime == 0L && installReferrer!=null) {
                    //save
                    val decodedInstallReferrer = URLDecoder.decode(installReferrer, "UTF-8")
                    val source = parseUtmSource(decodedInstallReferrer)
                    // For example, utm_source=Google-Play yields google-play, and a null or empty
                    // source stores no_source.
                    val target = if(source.isNullOrEmpty()) "no_source" else source.lowercase(Locale.ROOT)
                    ConfigMMKV.installReferrer = target
                    ConfigMMKV.referrerTime = System.currentTimeMillis()
                    // The event carries the full decoded referrer, not the parsed source, and a
                    // null installVersion is sent as an empty string.
                    EventHelp.uploadWithAppContext(
                        "app_install", mapOf(
                            Pair(
                                "install_referrer",
                                decodedInstallReferrer
                            ),
                            Pair("install_vn", installVersion ?: ""),
                            Pair("install_time", installBeginServerSeconds),
                            Pair("click_time", referrerClickServerSeconds)
                        )
                    )
                }

            }
        } catch (e: DeadObjectException) {
            logWarningWithTag(
                "InstallReferrerUtils",
                "Google Play 服务进程已终止，尝试重连"
            )
            // Reconnect after 5 seconds, sharing the budget with disconnect retries.
            if (retryCount < maxRetryCount) {
                retryCount++
                retryScheduled = true
                handler?.postDelayed(reconnectRunnable, 5000)
            } else {
                logWarningWithTag(
                    "InstallReferrerUtils",
                    "Exceeded max retry attempts, stopping retry."
                )
            }
        } catch (e: Exception) {
            // Other failures are logged without a retry, and the client is then released.
            logWarningWithTag("InstallReferrerUtils", "获取 InstallReferrer 失败: ${e.message}")
        } finally {
            if (!retryScheduled) {
                releaseClient()
            }
        }
    }

    /**
     * Take a=1&utm_source=google-play&utm_medium=cpc: the key is found, reading starts 11
     * characters later (the key's length), stops at the next '&' and returns google-play, while a
     * literal (not set) becomes not_set. Without the key, a referrer starting with gclid= gives
     * gg-ads, and any other referrer gives null.
     */
    private fun parseUtmSource(referrer: String): String? {
        val utmSourceIndex = referrer.indexOf("utm_source=")
        return if (utmSourceIndex != -1) {
            val startIndex = utmSourceIndex + 11
            val endIndex = referrer.indexOf('&', startIndex)
            val source =
                if (endIndex != -1) referrer.substring(startIndex, endIndex) else referrer.substring(startIndex)
            source.replace("(not set)", "not_set")
        } else {
            // 检查是否以 gclid= 开头
            if (referrer.startsWith("gclid=")) "gg-ads" else null
        }
    }

    /**
     * The client is built once and reused, and every call tries to connect.
     */
    fun initClient(context: Context) {
        if (installReferrerClient == null) {
            installReferrerClient = InstallReferrerClient.newBuilder(context).build()
        }
        connectInstance()
    }

    @JvmStatic
    fun connectInstance() {
        connectClient()
    }

    private fun connectClient() {
        // A ready client is left as it is, so repeated calls do not reconnect, and a null client
        // does nothing.
        installReferrerClient?.takeIf { !it.isReady }?.startConnection(stateListener)
    }

    /**
     * Ends the connection, drops queued reconnects and quits the thread. The handler and thread
     * are assigned only in init, so later posts through handler?. do nothing.
     */
    private fun releaseClient() {
        try {
            installReferrerClient?.endConnection()
        } catch (e: Exception) {
            logWarningWithTag("InstallReferrerUtils", "释放 InstallReferrerClient 失败: ${e.message}")
        }
        handler?.removeCallbacksAndMessages(null)
        handlerThread?.quitSafely()
        handlerThread = null
        handler = null
        installReferrerClient = null
    }

    /**
     * Runs on the handler thread and reconnects the client if one is still set.
     */
    private val reconnectRunnable = Runnable {
        connectInstance() // 触发重新连接
    }

    /**
     * Runs once, when the object is first accessed: it starts the thread and binds handler to that
     * thread's looper.
     */
    init {
        handlerThread = HandlerThread("InstallReferrerReconnectThread").apply {
            start()
            handler = Handler(looper)
        }

    }

    // One listener shared by every connection attempt
    private val stateListener = ReferrerStateListener()
}
