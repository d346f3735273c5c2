package com.fentador.cylaro.tool.picture

import android.database.MatrixCursor
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A folder of the media store, read from its cursor row, keeps its bucket id. */
@RunWith(RobolectricTestRunner::class)
class PictureBeanTest {
    @Test
    fun folderKeepsItsIntegerBucketId() {
        val cursor = MatrixCursor(arrayOf(MediaStore.Files.FileColumns.BUCKET_ID, MediaStore.Files.FileColumns.DATA,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, "count"))
        // The media store keeps bucket_id as an integer.
        cursor.addRow(arrayOf<Any>(-1739773001L, "/sdcard/DCIM/Camera/a.jpg", "Camera", 3L))
        cursor.moveToFirst()
        val folder = PictureBean.valueOf(cursor)
        assertEquals("-1739773001", folder.mId)
        assertEquals("Camera", folder.displayName)
        assertEquals(3L, folder.count)
    }
}
