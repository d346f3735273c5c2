package com.fentador.cylaro.note

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.ui.binding.SearchActivityBinding
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.tag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Searching notes by keyword lists only the notes whose title or text holds it.
@RunWith(RobolectricTestRunner::class)
class NoteSearchActivityTest {

    @Test
    fun searchListsOnlyMatchingNotes() {
        // The database outlives a test: drop notes earlier tests left.
        appDb.localFilesInfoDao.delete(*appDb.localFilesInfoDao.queryAllNotes().toTypedArray())
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(fileName = tag + "Shopping", fileType = ImportType.NOTE, plainText = "milk and bread"),
            LocalFilesInfo(fileName = tag + "Work", fileType = ImportType.NOTE, plainText = "meeting at ten")
        )
        // Opened as the notes list opens it: a tap on the search row above the notes.
        val list = Robolectric.buildActivity(NoteIndexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        var row: View = list.noteListController.binding.recyclerView.getChildAt(0)
        while (!row.hasOnClickListeners()) row = (row as ViewGroup).getChildAt(0)
        row.performClick()
        val activity = Robolectric.buildActivity(NoteSearchActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val binding = SearchActivityBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        binding.input.setText("milk")
        binding.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, binding.recyclerView.visibility)
        assertEquals(1, binding.recyclerView.adapter!!.itemCount)

        binding.input.setText("nothing like this")
        binding.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.emptyView.root.visibility)
    }
}
