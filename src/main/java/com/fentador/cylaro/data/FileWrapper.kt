/*
 * Wraps a File for list display, adding selection and import-type state plus an icon, a video
 * duration and a readable size. Each of those three is computed on first access and then cached by
 * lazy, so later changes to the file on disk are not reflected. toMediaInfo turns the wrapper into
 * an import record, and DIFF_CALLBACK lets list adapters match wrappers by absolute path.
 */
package com.fentador.cylaro.data

import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import androidx.recyclerview.widget.DiffUtil
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.importfile.manager.MediaInfo
import com.fentador.cylaro.tool.ContextUtils
import com.fentador.cylaro.tool.FileTypes
import com.fentador.cylaro.tool.Utils
import java.io.File

/**
 * Inherits File over the same absolute path, so length() and lastModified() called on this object
 * read that path; the original File is also kept as file.
 */
class FileWrapper(val file: File) : File(file.absolutePath) {
    var isSelected = false
    /**
     * toMediaInfo uses this value whenever no type is passed to it.
     */
    var type: ImportType = ImportType.OTHER
    val icon: Drawable by lazy {
        getIconDrawable()
    }

    val duration: Long by lazy {
        loadDuration()
    }

    val sizeFormatted: String by lazy {
        getFileSizeFormatted()
    }

    private fun getIconDrawable(): Drawable {
        val path = this.absolutePath
        // This check runs before the type lookup and is case-sensitive, so a path ending in .apk
        // always takes Utils.loadIconFromPath and never reaches the APK_TYPE branch, while a path
        // ending in .APK goes through the lookup.
        if (path.endsWith(".apk")) {
            return Utils.loadIconFromPath(path)
        }

        // A path with no FileTypes entry gets the default file icon; every getDrawable result is
        // asserted with !!, so a missing resource throws.
        val fileType = FileTypes.findEntryByPath(path)
            ?: return ContextUtils.getApplicationContext().getDrawable(R.mipmap.ic_default_file)!!


        // All audio types are decided before the when: recording paths get the recorder icon and
        // other audio gets the music icon.
        if (FileTypes.isAudioType(fileType.fileType)) {
            return if (Utils.isRecordingPath(path)) {
                ContextUtils.getApplicationContext()
                    .getDrawable(R.mipmap.ic_audio_recorder_list)!!
            } else {
                ContextUtils.getApplicationContext().getDrawable(R.mipmap.ic_mine_music_list)!!
            }
        }

        // Several types share a drawable: XLS, CSV, DIF and ET use ic_file_list, and ZIP, 7z and
        // TAR use ic_dl_list.
        return when (fileType.fileType) {
            FileTypes.TEXT_SUBTYPE_TYPE -> ContextUtils.getApplicationContext()
                .getDrawable(R.mipmap.ic_sticky_list)!!

            FileTypes.PDF_TYPE -> ContextUtils.getApplicationContext()
                .getDrawable(R.mipmap.ic_pdf_list)!!

            FileTypes.DOC_TYPE -> ContextUtils.getApplicationContext()
                .getDrawable(R.mipmap.ic_doc_list)!!

            FileTypes.XLS_TYPE -> ContextUtils.getApplicationContext()
                .getDrawable(R.mipmap.ic_file_list)!!

            FileTypes.PPT_TYPE -> ContextUtils.getApplicationContext()
                .getDrawable(R.mipmap.ic_ppt_list)!!

            FileTypes.ZIP_TYPE -> ContextUtils.getApplicationContext()
                .getDrawable(R.mipmap.ic_dl_list)!!

            FileTypes.APK_TYPE -> ContextUtils.getApplicationContext()
                .getDrawable(R.mipmap.ic_apk_list)!!

            FileTypes.RAR_TYPE -> ContextUtils.getApplicationContext()
                .getDrawable(R.mipmap.ic_rar_list)!!

            FileTypes.SEVENZ_TYPE,
            FileTypes.TAR_TYPE -> ContextUtils.getApplicationContext()
                .getDrawable(R.mipmap.ic_dl_list)!!

            FileTypes.CSV_TYPE -> ContextUtils.getApplicationContext()
                .getDrawable(R.mipmap.ic_file_list)!!

            FileTypes.XMIND_TYPE -> ContextUtils.getApplicationContext()
                .getDrawable(R.mipmap.ic_sticky_list)!!

            FileTypes.DIF_TYPE,
            FileTypes.ET_TYPE -> ContextUtils.getApplicationContext()
                .getDrawable(R.mipmap.ic_file_list)!!

            else ->
                ContextUtils.getApplicationContext().getDrawable(R.mipmap.ic_default_file)!!
        }
    }

    private fun getFileSizeFormatted(): String {
        return when {
            // Thresholds are powers of 1024 and each unit keeps two decimals; for example 1536
            // bytes is under 1048576, so it becomes 1536 / 1024.0 = "1.50 KB".
            this.length() < 1024 -> String.format("%.2f B", this.length().toDouble())
            this.length() < 1048576 -> String.format("%.2f KB", this.length() / 1024.0)
            this.length() < 1073741824 -> String.format(
                "%.2f MB",
                this.length() / 1024.0 / 1024.0
            )

            else -> String.format(
                "%.2f GB",
                this.length() / 1024.0 / 1024.0 / 1024.0
            )
        }
    }

    // Video duration from the file's metadata; 0 for other types or when reading fails.
    private fun loadDuration(): Long {
        // A path with no FileTypes entry yields 0 through the trailing elvis.
        return FileTypes.findEntryByPath(this.absolutePath)?.run {
            if (FileTypes.isVideoType(this.fileType)) {
                runCatching {
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    try {
                        // Inside run, this refers to the type entry, so the wrapper's own path has
                        // to be reached through this@FileWrapper.
                        mediaMetadataRetriever.setDataSource(this@FileWrapper.absolutePath)
                        // The value is a string of milliseconds; a missing value gives 0, and one
                        // that does not parse as an Int throws, which runCatching turns into 0.
                        val duration =
                            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                ?.toInt() ?: 0
                        duration.toLong()
                    } finally {
                        // The finally block frees the retriever even when setDataSource or parsing
                        // throws.
                        mediaMetadataRetriever.release()
                    }
                }.apply { exceptionOrNull()?.printStackTrace() }.getOrDefault(0L)
            } else {
                0L
            }
        } ?: 0L
    }

    fun toMediaInfo(
        type: ImportType? = null
    ): MediaInfo {
        // Size and modification time are read from disk on each call, not taken from the cached
        // sizeFormatted; an explicit type argument overrides the wrapper's own type.
        return MediaInfo(
            displayName = this.name,
            path = this.absolutePath,
            size = this.length(),
            lastModified = this.lastModified(),
            mimeType = FileTypes.getMimeTypeForPath(this.absolutePath),
            type = type ?: this.type
        )
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<FileWrapper> =
            object : DiffUtil.ItemCallback<FileWrapper>() {
                override fun areItemsTheSame(
                    oldItem: FileWrapper,
                    newItem: FileWrapper
                ): Boolean {
                    return oldItem.absolutePath == newItem.absolutePath
                }

                override fun areContentsTheSame(
                    oldItem: FileWrapper,
                    newItem: FileWrapper
                ): Boolean {
                    // This equality is inherited from File, which compares pathnames.
                    return oldItem == newItem
                }
            }

        val DIFF = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return 0
            }

            override fun getNewListSize(): Int {
                return 0
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return false
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return false
            }
        }
    }
}
