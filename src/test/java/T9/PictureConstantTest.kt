package T9

import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StorageVolumeBuilder

/** Vault folders on a removable SD card. */
@RunWith(RobolectricTestRunner::class)
class PictureConstantTest {
    @Test
    fun folderIsMadeOnAWritableSdCard() {
        val app = RuntimeEnvironment.getApplication()
        val sdCard = File(app.filesDir, "1234-5678").apply { mkdirs() }
        val storage = shadowOf(app.getSystemService(StorageManager::class.java))
        storage.addStorageVolume(StorageVolumeBuilder("primary", File(PictureConstant.SD_ROOT_PATH), "Internal storage",
            Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build())
        storage.addStorageVolume(StorageVolumeBuilder("1234-5678", sdCard, "SD card",
            Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsRemovable(true).build())

        val folder = File(sdCard, ".lock_box/photo")
        PictureConstant.createDirectory(folder.path)
        assertTrue(folder.isDirectory)
    }
}
