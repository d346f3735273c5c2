package app.config2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.apphelp.AppHelp
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import kotlin.concurrent.thread

/** The config server's reply is parsed and kept; with no server a call ends in onError and nothing is kept. */
@RunWith(RobolectricTestRunner::class)
class ConfigClientTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        AppContextHolder.setContext(context)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun appConfigReplyIsKept() {
        val server = ServerSocket(0)
        thread {
            server.accept().use { socket ->
                val input = socket.getInputStream().bufferedReader()
                var length = 0
                while (true) {
                    val line = input.readLine() ?: break
                    if (line.isEmpty()) break
                    if (line.startsWith("Content-Length:", true)) length = line.substringAfter(':').trim().toInt()
                }
                repeat(length) { input.read() }
                val body = """{"code":"200","data":{"gap_insert":45}}"""
                socket.getOutputStream().write(
                    "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.length}\r\nConnection: close\r\n\r\n$body".toByteArray()
                )
            }
        }
        ConfigClient.baseUrl = "http://127.0.0.1:${server.localPort}/"
        AppHelp.fetchFlagConfig(context)
        assertEquals(45L, AppHelp.getCachedAppConfig()!!.data.gap_insert)
        server.close()
    }

    @Test
    fun noServerEndsInError() {
        ConfigClient.baseUrl = "http://127.0.0.1:1/"
        val observer = ConfigClient.getInstance().verifyCode(context, "user@example.com", "1234").test()
        assertTrue(observer.errorCount() == 1)
        assertNull(AppHelp.loadUninstallList())
    }
}
