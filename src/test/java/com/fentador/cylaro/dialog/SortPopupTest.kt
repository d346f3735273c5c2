package com.fentador.cylaro.dialog

import androidx.test.core.app.ApplicationProvider
import com.fentador.cylaro.tool.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sort choice of a folder list is remembered per action type; nothing stored gives time-down. */
@RunWith(RobolectricTestRunner::class)
class SortPopupTest {
    @Before
    fun setUp() {
        AppContextHolder.setContext(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun nothingStoredGivesNewestFirst() {
        assertEquals(SortPopup.SortFileInfo(SortPopup.SortModel.DOWN, 1), SortPopup.loadSortInfo("never_sorted"))
    }

    @Test
    fun savedChoiceReadsBackForItsActionTypeOnly() {
        SortPopup.saveSortInfo("photos", SortPopup.SortFileInfo(SortPopup.SortModel.TOP, 2))
        SortPopup.saveSortInfo("videos", SortPopup.SortFileInfo(SortPopup.SortModel.TOP, 3), isVideo = true)

        assertEquals(SortPopup.SortFileInfo(SortPopup.SortModel.TOP, 2), SortPopup.loadSortInfo("photos"))
        assertEquals(SortPopup.SortFileInfo(SortPopup.SortModel.TOP, 3), SortPopup.loadSortInfo("videos", isVideo = true))
        // The video key is separate from the plain one.
        assertEquals(SortPopup.SortFileInfo(SortPopup.SortModel.DOWN, 1), SortPopup.loadSortInfo("videos"))
    }
}
