package com.fentador.cylaro.note

import android.os.Looper
import android.view.ViewGroup
import app.config.ConfigMMKV
import app.ui.binding.InputDialogBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.testing.Finger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Make a note folder, then rename it; its notes move with it.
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

    private fun views(v: android.view.View): List<android.view.View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    // On a phone, a folder's screen shows its selection controls only while
    // selecting; Move picks the folder whose name a finger taps, not the first one listed.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xxhdpi")
    fun selectedNoteMovesToTheFolderWhoseNameIsTapped() {
        appDb.localFilesInfoDao.delete(*appDb.localFilesInfoDao.queryAllNotes().toTypedArray())
        ConfigMMKV.noteFolderList = listOf("Trips", "Work", "Ideas")
        appDb.localFilesInfoDao.insert(LocalFilesInfo(fileName = com.fentador.cylaro.tool.tag + "Rome", fileType = ImportType.NOTE,
            currentDir = "Trips", updateTime = System.currentTimeMillis()))
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), NoteFolderDetailActivity::class.java)
            .putExtra("folderName", "Trips")
        val activity = Robolectric.buildActivity(NoteFolderDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val selecting = listOf(R.id.select_all_button, R.id.select_count_text, R.id.delete_items, R.id.transfer_items)
        assertTrue(selecting.none { activity.findViewById<android.view.View>(it).isShown })

        var row = views(activity.window.decorView).first { it is android.widget.TextView && it.text.toString() == "Rome" }
        while (!row.isLongClickable) row = row.parent as android.view.View
        row.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(selecting.all { activity.findViewById<android.view.View>(it).isShown })

        Finger.tap(activity.findViewById(R.id.transfer_items))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as MoveNoteDialog
        // The dialog reads its title first, then the folders, then its buttons.
        assertTrue(dialog.findViewById<android.view.View>(R.id.textView).bottom <= dialog.findViewById<android.view.View>(R.id.recyclerView).top)
        Finger.tap(views(dialog.window!!.decorView).first { it is android.widget.TextView && it.text.toString() == "Ideas" })
        Finger.tap(dialog.findViewById(R.id.tvMaskConform))
        assertEquals(listOf("Rome"), appDb.localFilesInfoDao.queryNotesByFolder("Ideas").map { it.fileName.removePrefix(com.fentador.cylaro.tool.tag) })
    }
}
