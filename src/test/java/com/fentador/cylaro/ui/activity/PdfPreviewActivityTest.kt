package com.fentador.cylaro.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import T9.PictureConstant
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.rajat.pdfviewer.PdfRendererView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.io.FileInputStream
import java.io.IOException

// A tap on a PDF of a vault folder opens the PDF preview with the file's pages.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfPreviewActivityTest.ShadowPdfProcessor::class])
class PdfPreviewActivityTest {

    /**
     * Robolectric has no pdfium: this stands in for the framework's native PDF reader, taking the
     * page count from the page tree's /Count and the page size from its /MediaBox; other bytes are
     * refused with pdfium's IOException.
     */
    @Implements(PdfProcessor::class)
    class ShadowPdfProcessor {
        private var pages = 0
        private var width = 0
        private var height = 0

        @Implementation
        protected fun create(input: ParcelFileDescriptor, params: LoadParams?) {
            val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
            pages = (Regex("/Count\\s+(\\d+)").find(text) ?: throw IOException("file not in PDF format or corrupted"))
                .groupValues[1].toInt()
            val box = Regex("/MediaBox\\s*\\[\\s*0 0 (\\d+) (\\d+)").find(text)!!.groupValues
            width = box[1].toInt()
            height = box[2].toInt()
        }

        @Implementation protected fun getNumPages() = pages
        @Implementation protected fun getPageWidth(page: Int) = width
        @Implementation protected fun getPageHeight(page: Int) = height
        @Implementation protected fun retainPage(page: Int) {}
        @Implementation protected fun releasePage(page: Int) {}
        @Implementation protected fun ensurePdfDestroyed() {}

        @Implementation
        protected fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderFormContent: Boolean) {
            bitmap.eraseColor(Color.WHITE)
        }
    }

    @Before
    fun setUp() {
        VaultFolders.grantStorageAndClearRecords()
    }

    // The vault folders live on the shared storage, which outlives each test.
    @After
    fun tearDown() {
        VaultFolders.defaultDir(PictureConstant.ACTION_TYPES[7]).deleteRecursively()
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    @Test
    fun tappedPdfShowsItsPages() {
        val actionType = PictureConstant.ACTION_TYPES[7]
        val dir = VaultFolders.defaultDir(actionType).apply { mkdirs() }
        val pdf = File(dir, "report.pdf").apply {
            writeText("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n" +
                "2 0 obj<</Type/Pages/Kids[3 0 R 4 0 R]/Count 2/MediaBox[0 0 200 300]>>endobj\n" +
                "3 0 obj<</Type/Page/Parent 2 0 R>>endobj\n4 0 obj<</Type/Page/Parent 2 0 R>>endobj\n" +
                "trailer<</Root 1 0 R>>\n%%EOF\n")
        }
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(id = 1, fileName = "report", suffix = ".pdf", fileType = ImportType.DOCUMENT, source = 1,
                currentParentDir = dir.absolutePath, currentPath = pdf.absolutePath)
        )
        val folder = VaultFolders.open(actionType, dir)
        VaultFolders.row(folder, 0).performClick()
        val open = shadowOf(folder).nextStartedActivity
        assertEquals(PdfPreviewActivity::class.java.name, open.component!!.className)
        val preview = Robolectric.buildActivity(PdfPreviewActivity::class.java, open).setup().get()
        val pdfView = preview.findViewById<PdfRendererView>(R.id.pdf_view)
        fun firstPage(): ImageView? {
            layOut(preview.window.decorView)
            val holder = pdfView.recyclerView.findViewHolderForAdapterPosition(0) ?: return null
            return (holder.itemView as ViewGroup).getChildAt(0) as ImageView
        }
        VaultFolders.idleUntil { firstPage()?.drawable is BitmapDrawable }

        assertEquals("report.pdf", preview.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(2, pdfView.totalPageCount)
        assertEquals(2, pdfView.recyclerView.adapter!!.itemCount)
        assertTrue(firstPage()?.drawable is BitmapDrawable)
        assertEquals(null, preview.loadError)
        assertEquals(View.GONE, preview.findViewById<View>(R.id.error_layout).visibility)
    }

    // A broken PDF shows the preview's error area instead of closing the screen.
    @Test
    fun brokenPdfShowsTheErrorArea() {
        val pdf = File(VaultFolders.defaultDir(PictureConstant.ACTION_TYPES[7]).apply { mkdirs() }, "broken.pdf")
        pdf.writeText("not a pdf")
        val open = SimplePreviewActivity.createIntent(RuntimeEnvironment.getApplication(), "broken.pdf", pdf.absolutePath, "md5")
        val preview = Robolectric.buildActivity(PdfPreviewActivity::class.java, open).setup().get()

        assertTrue(preview.loadError is IOException)
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.error_layout).visibility)
        assertEquals(preview.getString(R.string.failed_to_load_pdf),
            preview.findViewById<TextView>(R.id.error_message).text.toString())
    }
}
