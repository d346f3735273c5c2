package storage

import android.os.Environment
import android.util.Base64
import com.fentador.cylaro.aria.m3u8download.utils.formatSize as formatBytes
import java.io.File

/**
 * Where downloaded files go on disk: public shared storage or the app's own, and the names they
 * are stored under.
 */
object StorageTool {

    /** A stored name that scanners do not read as media: the name in URL-safe Base64. */
    fun encodeFileName(name: String): String =
        Base64.encodeToString(name.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    /** The root of shared external storage, or "" when it is not mounted. */
    fun getPublicStorageDir(): String =
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath
        } else ""

    /** Whether [file] lies in shared storage, outside every app's own folder under Android/. */
    fun isPublicStorageFile(file: File): Boolean {
        val root = getPublicStorageDir()
        if (root.isEmpty()) return false
        val path = file.absolutePath
        return path.startsWith(root + File.separator) &&
            !path.startsWith(root + File.separator + "Android" + File.separator)
    }

    fun formatSize(size: Long): String = formatBytes(size)
}
