package com.fentador.cylaro.note.editor.ui

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.note.NoteEditorLauncher
import com.fentador.cylaro.note.NoteIndexActivity
import com.fentador.cylaro.note.editor.model.enums.FormatCheckBoxType
import com.fentador.cylaro.note.editor.ui.detail.NoteDetailUiState
import com.fentador.cylaro.note.editor.ui.detail.NoteDetailViewModel
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fentador.cylaro.R
import com.fentador.cylaro.testing.Finger
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.note.editor.model.utils.getUUId
import com.fentador.cylaro.tool.NoteUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.panpf.zoomimage.GlideZoomImageView
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class NoteEditorActivityTest {

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    /** A new note opened in the editor, once it has loaded. */
    private fun openNewNote(): Pair<NoteEditorActivity, NoteDetailViewModel> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val activity = Robolectric.buildActivity(
            NoteEditorActivity::class.java, NoteEditorActivity.getIntent(context)
        ).setup().get()
        val viewModel = ViewModelProvider(activity)[NoteDetailViewModel::class.java]
        waitFor { viewModel.uiState.value is NoteDetailUiState.Success }
        return activity to viewModel
    }

    private fun note(title: String) = LocalFilesInfo(fileName = title, fileType = ImportType.NOTE,
        currentDir = T9.PictureConstant.TYPE_CODE_A, currentPath = getUUId(), content = "", plainText = title)

    @Test
    fun newNoteStartsWithOneTextItemAndTakesAChecklistLine() {
        val viewModel = openNewNote().second
        assertEquals(1, viewModel.note.items.size)

        viewModel.changeFocusIn(viewModel.note.items[0])
        waitFor { viewModel.note.items[0].isFocused }
        viewModel.addCheckBox(FormatCheckBoxType.ADD)
        waitFor { viewModel.note.items.size == 2 }
        assertTrue(viewModel.note.items[1].isCheckBox && viewModel.note.items[1].isFocused)
    }

    // The note editor as the notes list runs it: "+" opens a new note; what is written is saved when the
    // editor pauses, its first line as title, and a tap on it (by id) opens it again.
    @Test
    fun writtenNoteIsSavedAndReopensFromTheList() {
        val list = Robolectric.buildActivity(NoteIndexActivity::class.java).setup().get()
        NoteEditorLauncher.startNoteEditor(list)
        val editor = Robolectric.buildActivity(NoteEditorActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        val viewModel = ViewModelProvider(editor.get())[NoteDetailViewModel::class.java]
        waitFor { viewModel.uiState.value is NoteDetailUiState.Success }
        viewModel.updateNoteItem(viewModel.note.items[0].copy(text = "Buy milk"))
        waitFor { viewModel.note.items[0].text == "Buy milk" }
        editor.pause()
        waitFor { appDb.localFilesInfoDao.queryAllNotes().any { it.fileName == "Buy milk" } }

        val saved = appDb.localFilesInfoDao.queryAllNotes().first { it.fileName == "Buy milk" }
        NoteEditorLauncher.startNoteEditor(list, saved.id)
        val reopened = Robolectric.buildActivity(NoteEditorActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val reopenedModel = ViewModelProvider(reopened)[NoteDetailViewModel::class.java]
        waitFor { reopenedModel.uiState.value is NoteDetailUiState.Success }
        assertEquals("Buy milk", reopenedModel.note.items[0].text)
    }

    // A note whose stored text cannot be read shows the error screen; leaving it saves
    // nothing and does not crash.
    @Test
    fun leavingANoteThatFailedToLoadDoesNotCrash() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        appDb.localFilesInfoDao.insert(com.fentador.cylaro.data.room.bean.LocalFilesInfo(fileName = "Broken",
            fileType = com.fentador.cylaro.data.room.bean.ImportType.NOTE, content = "not a note"))
        val id = appDb.localFilesInfoDao.queryAllNotes().first { it.fileName == "Broken" }.id
        val editor = Robolectric.buildActivity(NoteEditorActivity::class.java, NoteEditorActivity.getIntent(context, id)).setup()
        val viewModel = ViewModelProvider(editor.get())[NoteDetailViewModel::class.java]
        waitFor { viewModel.uiState.value is NoteDetailUiState.Error }
        editor.pause().stop().destroy()
        val kept = appDb.localFilesInfoDao.queryDataById(id!!)!!
        appDb.localFilesInfoDao.delete(kept)
        assertEquals("not a note", kept.content)
    }

    // A save whose callback fails leaves later notes to be saved, not skipped.
    @Test
    fun noteIsSavedAfterASaveWhoseCallbackFailed() {
        runBlocking {
            NoteUtils.saveNote(note("First")) { throw IllegalStateException("callback failed") }.join()
            NoteUtils.saveNote(note("Second")) { }.join()
        }
        assertTrue(appDb.localFilesInfoDao.queryAllNotes().any { it.fileName == "Second" })
    }

    // A new note saved again while its first save is still running keeps the later text, in one row.
    @Test
    fun noteSavedWhileAnEarlierSaveRunsKeepsTheLaterText() {
        val first = note("Draft")
        val second = first.copy(fileName = "Draft two", plainText = "Draft two")
        val inFirstCallback = CountDownLatch(1)
        val release = CompletableDeferred<Unit>()
        runBlocking {
            val one = NoteUtils.saveNote(first) { inFirstCallback.countDown(); release.await() }
            inFirstCallback.await()
            val two = NoteUtils.saveNote(second) { }
            withTimeoutOrNull(500) { two.join() }
            release.complete(Unit)
            one.join()
            two.join()
        }
        val rows = appDb.localFilesInfoDao.queryAllNotes().filter { it.currentPath == first.currentPath }
        assertEquals(listOf("Draft two"), rows.map { it.fileName })
    }

    // On a phone: a picture swiped away from and back to still hides the bar when zoomed.
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @Test
    fun zoomingAPictureAfterSwipingBackHidesTheBar() {
        val (activity, viewModel) = openNewNote()
        repeat(5) { viewModel.addImage("https://example.com/$it.png") }
        waitFor { viewModel.images.size == 5 }

        activity.viewImages(viewModel.images.first())
        shadowOf(Looper.getMainLooper()).idle()
        val viewer = (activity.supportFragmentManager.findFragmentByTag("NoteImagePreviewDialog") as DialogFragment).dialog!!
        val pager = viewer.findViewById<ViewPager2>(R.id.viewPager)
        for (page in (1..4) + (3 downTo 0)) {
            pager.setCurrentItem(page, false)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!
        val image = holder.itemView.findViewById<GlideZoomImageView>(R.id.imageView)
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.toolbar).visibility)
        (image.zoomable.transformState as MutableStateFlow).value =
            GlideZoomImageView.Transform(GlideZoomImageView.ScaleFactor(2f, 2f))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.toolbar).visibility)
    }

    // On a 1080x2340 phone: an added image (here a link) opens in the image viewer, whose back and page
    // count lie in the bar that a finger on the picture hides, Rotate and Delete in the bottom bar.
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @Test
    fun addedImageOpensInTheViewer() {
        val (activity, viewModel) = openNewNote()
        viewModel.addImage("https://example.com/a.png")
        waitFor { viewModel.note.items.any { it.isImage } }

        activity.viewImages(viewModel.note.items.first { it.isImage })
        shadowOf(Looper.getMainLooper()).idle()
        val preview = activity.supportFragmentManager.findFragmentByTag("NoteImagePreviewDialog") as DialogFragment
        assertTrue(preview.isResumed)
        val viewer = preview.dialog!!
        val bottomBar = viewer.findViewById<ViewGroup>(R.id.bottomBar)
        assertTrue(listOf(R.id.itemRotate, R.id.itemDelete).all { bottomBar.findViewById<View>(it) != null })

        Finger.tapOnScreen(viewer.findViewById(R.id.viewPager))
        assertFalse(viewer.findViewById<View>(R.id.backButton).isShown || viewer.findViewById<View>(R.id.titleText).isShown)
    }
}
