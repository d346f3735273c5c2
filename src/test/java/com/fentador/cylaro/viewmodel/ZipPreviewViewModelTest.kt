package com.fentador.cylaro.viewmodel

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fentador.cylaro.R
import com.fentador.cylaro.data.DataState
import com.fentador.cylaro.tool.DirectoryNode
import com.fentador.cylaro.tool.PasswordRequiredException
import com.fentador.cylaro.tool.WrongPasswordException
import com.fentador.cylaro.ui.activity.SimplePreviewActivity
import com.fentador.cylaro.ui.activity.ZipPreviewActivity
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

// The zip preview lists a zip's folders and files, on its screen too, and asks for the
// password of an encrypted one, refusing a wrong one.
@RunWith(RobolectricTestRunner::class)
class ZipPreviewViewModelTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private fun makeZip(password: String?): File {
        val dir = tmp.newFolder("src")
        File(dir, "photos").mkdirs()
        File(dir, "photos/a.txt").writeText("first")
        File(dir, "notes.txt").writeText("second")
        val target = File(tmp.root, if (password == null) "plain.zip" else "locked.zip")
        val params = ZipParameters().apply {
            if (password != null) {
                isEncryptFiles = true
                encryptionMethod = EncryptionMethod.AES
            }
        }
        ZipFile(target, password?.toCharArray()).use {
            it.addFolder(File(dir, "photos"), params)
            it.addFile(File(dir, "notes.txt"), params)
        }
        return target
    }

    /** Runs the main looper until the view model leaves Loading (its work runs on Dispatchers.IO). */
    private fun settle(vm: ZipPreviewViewModel): DataState<DirectoryNode> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val s = vm.state.value
            if (s != null && s != DataState.Loading) return s
            Thread.sleep(20)
        }
        throw AssertionError("zip not read in time")
    }

    @Test
    fun plainZipShowsItsTree() {
        val vm = ZipPreviewViewModel(makeZip(null))
        val state = settle(vm)
        assertTrue(state is DataState.Success)
        val root = vm.result.value!!
        assertEquals(setOf("photos", "notes.txt"), root.children.map { it.name }.toSet())
        val photos = root.children.first { it.name == "photos" }
        assertTrue(photos.isDirectory)
        assertEquals(listOf("a.txt"), photos.children.map { it.name })
        assertEquals(5L, photos.children[0].size)
    }

    @Test
    fun previewScreenListsTheZipsTopLevel() {
        val zip = makeZip(null)
        val intent = SimplePreviewActivity.createIntent(ApplicationProvider.getApplicationContext(), zip.name, zip.absolutePath, "")
        val list = Robolectric.buildActivity(ZipPreviewActivity::class.java, intent).setup().get()
            .findViewById<RecyclerView>(R.id.recycler_view)
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.childCount)
        // A row reads its name, then its own size.
        val y = { id: Int -> IntArray(2).also { list.getChildAt(0).findViewById<View>(id).getLocationInWindow(it) }[1] }
        assertTrue(y(R.id.name) < y(R.id.count))
    }

    @Test
    fun encryptedZipNeedsTheRightPassword() {
        val vm = ZipPreviewViewModel(makeZip("secret"))
        val asked = settle(vm)
        assertTrue((asked as DataState.Error).exception is PasswordRequiredException)

        vm.load("wrong")
        val refused = settle(vm)
        assertTrue((refused as DataState.Error).exception is WrongPasswordException)

        vm.load("secret")
        assertTrue(settle(vm) is DataState.Success)
        assertEquals(setOf("photos", "notes.txt"), vm.result.value!!.children.map { it.name }.toSet())
    }
}
