package com.fentador.cylaro.note

import android.os.Looper
import android.view.ViewGroup
import app.config.ConfigMMKV
import app.ui.binding.InputDialogBinding
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job 50: make a note folder, then rename it; its notes move with it.
@RunWith(RobolectricTestRunner::class)
class NoteFolderTest {

    private fun enter(dialog: MakeOrRenameNoteDirDialog, name: String) {
        dialog.show()
        val root = dialog.window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val binding = InputDialogBinding.bind(root)
        binding.inputField.setText(name)
        binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun makeThenRenameFolderMovesItsNotes() {
        val activity = Robolectric.buildActivity(NoteIndexActivity::class.java).setup().get()
        var created = ""
        enter(MakeOrRenameNoteDirDialog(activity) { created = it }, "Trips")
        assertEquals("Trips", created)
        assertTrue("Trips" in ConfigMMKV.noteFolderList)

        appDb.localFilesInfoDao.insert(LocalFilesInfo(fileName = "Rome", fileType = ImportType.NOTE, currentDir = "Trips"))
        enter(MakeOrRenameNoteDirDialog(activity, "Trips"), "Journeys")
        assertFalse("Trips" in ConfigMMKV.noteFolderList)
        assertEquals(listOf("Rome"), appDb.localFilesInfoDao.queryNotesByFolder("Journeys").map { it.fileName })
    }
}
