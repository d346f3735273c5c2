package record

import com.fentador.cylaro.tool.SpUtils

/**
 * The time each vault folder was made, kept by folder path, so that a renamed folder keeps its
 * place in the time order.
 */
object FolderRecord {
    private const val KEY_PREFIX = "folder_time_"

    fun saveTime(path: String, time: Long) {
        SpUtils.putLong(KEY_PREFIX + path, time)
    }
}
