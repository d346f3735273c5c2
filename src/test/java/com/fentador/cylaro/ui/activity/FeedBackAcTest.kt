package com.fentador.cylaro.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import app.config2.ConfigClient
import com.fentador.cylaro.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.net.URLDecoder
import kotlin.concurrent.thread

// Feedback with a valid e-mail is posted to the server, and the screen closes on success.
@RunWith(RobolectricTestRunner::class)
class FeedBackAcTest {

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun validFeedbackIsSentAndTheScreenCloses() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val server = ServerSocket(0)
        var sent = ""
        thread {
            server.accept().use { socket ->
                val input = socket.getInputStream().bufferedReader()
                var length = 0
                while (true) {
                    val line = input.readLine() ?: break
                    if (line.isEmpty()) break
                    if (line.startsWith("Content-Length:", true)) length = line.substringAfter(':').trim().toInt()
                }
                sent = URLDecoder.decode(String(CharArray(length) { input.read().toChar() }), "UTF-8")
                val body = """{"code":"200"}"""
                socket.getOutputStream().write(
                    "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.length}\r\nConnection: close\r\n\r\n$body".toByteArray()
                )
            }
        }
        ConfigClient.baseUrl = "http://127.0.0.1:${server.localPort}/"

        val intent = Intent(RuntimeEnvironment.getApplication(), FeedBackAc::class.java)
            .putExtra(FeedBackAc.EXTRA_FROM_TYPE, "sets")
        val activity = Robolectric.buildActivity(FeedBackAc::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.content).setText("The grid is slow")
        activity.findViewById<EditText>(R.id.auto_email).setText("me@mail.example")
        activity.findViewById<android.view.View>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        server.close()

        assertTrue(sent, sent.contains("content=The grid is slow") && sent.contains("from=sets"))
        assertTrue(activity.isFinishing)
    }
}
