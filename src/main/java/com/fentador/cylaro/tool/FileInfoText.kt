package com.fentador.cylaro.tool

import android.content.Context
import android.os.Environment
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo

/** The name of the file's kind, for the details dialog. */
val LocalFilesInfo.stringId: Int
    get() = when (fileType) {
        ImportType.IMAGE -> R.string.file_type_image
        ImportType.VIDEO -> R.string.file_type_video
        ImportType.AUDIO -> R.string.file_type_audio
        ImportType.DOCUMENT -> R.string.file_type_document
        ImportType.NOTE -> R.string.file_type_note
        ImportType.OTHER, ImportType.UNKNOWN -> R.string.file_type_other
    }

/** Where the file is kept, with the shared storage root written as "Internal storage". */
fun LocalFilesInfo.getReadablePath(context: Context): String {
    val root = Environment.getExternalStorageDirectory().absolutePath
    return if (currentPath.startsWith(root)) {
        context.getString(R.string.G8) + currentPath.removePrefix(root)
    } else {
        currentPath
    }
}
