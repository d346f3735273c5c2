package com.fentador.cylaro.note

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.tag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A tall screen, so the list lays out every row at once.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class NoteIndexActivityTest {

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun start(): NoteIndexActivity {
        val now = System.currentTimeMillis()
        // The database outlives a test: drop notes earlier tests left.
        appDb.localFilesInfoDao.delete(*appDb.localFilesInfoDao.queryAllNotes().toTypedArray())
        appDb.localFilesInfoDao.insert(
            LocalFilesInfo(fileName = tag + "Shopping", fileType = ImportType.NOTE, plainText = "Shopping\nmilk", updateTime = now),
            LocalFilesInfo(fileName = tag + "Work", fileType = ImportType.NOTE, plainText = "meeting", updateTime = now, pinnedTime = now)
        )
        val activity = Robolectric.buildActivity(NoteIndexActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun titles(activity: NoteIndexActivity) =
        views(activity.noteListController.binding.root).filterIsInstance<TextView>().map { it.text.toString() }

    // The list shows every note, the pinned one also in the pinned group.
    @Test
    fun listShowsNotesWithPinnedGroup() {
        val activity = start()
        val shown = titles(activity)
        assertTrue(shown.contains("Shopping"))
        assertEquals(2, shown.count { it == "Work" })
        // A row reads its title, then its text, whose first line repeats the title: the text's next line shows too.
        val content = views(activity.noteListController.binding.root).filterIsInstance<TextView>()
            .first { it.id == R.id.content && it.text.startsWith("Shopping") }
        val milk = content.layout.getLineForOffset(content.text.indexOf("milk"))
        assertTrue(content.layout.getLineBottom(milk) <= content.height - content.totalPaddingTop - content.totalPaddingBottom)
        // Select all and the count show only in selection mode.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.select_toolbar).visibility)
    }

    // A long press enters selection; with no Google account signed in, no row
    // shows the Drive backup mark.
    @Test
    fun longPressSelectsAndShowsNoBackupMarkWithoutAccount() {
        val activity = start()
        val row = views(activity.noteListController.binding.root)
            .filterIsInstance<TextView>().first { it.text.toString() == "Shopping" }
        var itemView: View = row
        while (!itemView.isLongClickable) itemView = itemView.parent as View
        itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.select_toolbar).visibility)
        val marks = views(activity.noteListController.binding.root).filter { it.id == R.id.backup_status }
        assertTrue(marks.isNotEmpty() && marks.all { it.visibility == View.GONE })
        // The picked row's mark draws another shape than the others'.
        val picks = views(activity.noteListController.binding.root).filter { it.id == R.id.selector }
            .map { (it as android.widget.ImageView).drawable?.current?.constantState }
        assertTrue(picks.all { it != null } && picks.toSet().size == 2)
    }
}
