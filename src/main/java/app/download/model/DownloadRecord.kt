/*
 * Selectable download entry wrapping a file, with equality and hashing based only on the file's
 * name. Two records for same-named files in different directories are equal, and checked, label
 * and progress never affect equality.
 */
package app.download.model

import com.fentador.cylaro.base.IData
import java.io.File

class DownloadRecord(
    val file: File, // 文件
    var checked: Boolean = false, // 是否选择
    var label: String? = null, // 标签
    var progress: Float = 0f
) : IData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DownloadRecord
        if (file.name != other.file.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Consistent with equals, which compares only file.name.
        return file.name.hashCode()
    }
}
