package com.fentador.cylaro.dialog

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import T9.PictureConstant
import com.drake.net.NetConfig
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.ui.activity.VaultFolders
import com.fentador.cylaro.ui.activity.PolicyActivity
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest

// A tap on a Word file of a vault folder, then "open", asks the upload server by the file's
// md5 and opens the online viewer of the address it answers.
@RunWith(RobolectricTestRunner::class)
class UploadDocumentDialogTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val asked = ArrayList<String>()
    private lateinit var savedClient: OkHttpClient

    @Before
    fun setUp() {
        VaultFolders.grantStorageAndClearRecords()
        server.createContext("/") { exchange ->
            asked.add(exchange.requestURI.path + "?" + exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val reply = """{"code":200,"data":"https://files.example/report.docx"}""".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        // The requests of Net go through its client: send them to the local server.
        savedClient = NetConfig.okHttpClient
        NetConfig.okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(server.address.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
    }

    @After
    fun tearDown() {
        NetConfig.okHttpClient = savedClient
        server.stop(0)
        VaultFolders.defaultDir(PictureConstant.ACTION_TYPES[7]).deleteRecursively()
    }

    // Taps a Word file of a vault folder, then "open".
    private fun openWordFile(): File {
        val actionType = PictureConstant.ACTION_TYPES[7]
        val dir = VaultFolders.defaultDir(actionType).apply { mkdirs() }
        val doc = File(dir, "report.docx").apply { writeText("word document") }
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(id = 1, fileName = "report", suffix = ".docx", fileType = ImportType.DOCUMENT, source = 1,
                currentParentDir = dir.absolutePath, currentPath = doc.absolutePath)
        )
        val folder = VaultFolders.open(actionType, dir)
        VaultFolders.row(folder, 0).performClick()
        (ShadowDialog.getLatestDialog() as OpenWithDialog).binding.rightBtn.performClick()
        return doc
    }

    @Test
    fun tappedWordFileOpensTheViewerOfItsUpload() {
        val doc = openWordFile()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var open: Intent? = null
        VaultFolders.idleUntil { open = app.nextStartedActivity; open != null }

        val md5 = MessageDigest.getInstance("MD5").digest(doc.readBytes()).joinToString("") { "%02x".format(it) }
        assertEquals(listOf("/api/v1/upload-checkout?md5=$md5&format=docx"), asked.map { URLDecoder.decode(it, "UTF-8") })
        assertEquals(PolicyActivity::class.java.name, open!!.component!!.className)
        assertEquals("https://docs.google.com/viewer?url=" + URLEncoder.encode("https://files.example/report.docx", "UTF-8"),
            open!!.getStringExtra(PolicyActivity.KEY_LINK))
        assertEquals("report.docx", open!!.getStringExtra("title"))
    }

    // A failed upload closes the dialog; its error goes to the dialog alone, none is left uncaught.
    @Test
    fun failedUploadClosesTheDialogWithNothingUncaught() {
        NetConfig.okHttpClient = OkHttpClient.Builder().addInterceptor { throw IOException("offline") }.build()
        val uncaught = ArrayList<Throwable>()
        val thread = Thread.currentThread()
        val saved = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            openWordFile()
            val upload = ShadowDialog.getLatestDialog() as UploadDocumentDialog
            // The dialog has its own panel; it reads the progress, then Cancel.
            val panel = upload.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            val count = upload.findViewById<View>(R.id.count_text)
            val column = count.parent as ViewGroup
            assertTrue(panel.background != null && column.indexOfChild(count) < column.indexOfChild(upload.findViewById(R.id.cancel_button)))
            VaultFolders.idleUntil { !upload.isShowing }
            assertFalse(upload.isShowing)
        } finally {
            thread.uncaughtExceptionHandler = saved
        }
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
