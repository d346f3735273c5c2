package com.fentador.cylaro.data.room.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson

/**
 * One row of local_files: a hidden file, a browser download or a note. The constructor follows the
 * column order of the table (see AppDatabase_Impl); the last seven columns came with version 5.
 */
@Entity(tableName = "local_files")
data class LocalFilesInfo(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var source: Int = 0,
    var fileName: String = "",
    var originalPath: String = "",
    var originalDir: String = "",
    var currentPath: String = "",
    var currentDir: String = "",
    var currentParentDir: String = "",
    var cover: String = "",
    var fileType: ImportType = ImportType.UNKNOWN,
    var mimeType: String = "",
    var size: Long = 0,
    var width: Int = 0,
    var height: Int = 0,
    var updateTime: Long = 0,
    var suffix: String = "",
    var rotate: Float = 0f,
    var duration: Long = 0,
    var deleteTimestamp: Long = 0,
    var exportTimestamp: Long = 0,
    var taskId: Long = 0,
    var linkageTaskId: String = "",
    var isDelete: Boolean = false,
    var isNoShow: Boolean = false,
    var downloadLink: String = "",
    var websiteLinks: String = "",
    var downloadSize: Long = 0,
    var downloadProgress: Long = 0,
    var currentSize: String = "",
    var downloadRate: Long = 0,
    var percent: Int = 0,
    var convertSpeed: String = "",
    var createTimestamp: Long = 0,
    var completionTimestamp: Long = 0,
    var downloadStatus: Int = 0,
    var downloadCount: Int = 0,
    var definition: String = "",
    var reqHeaders: String = "",
    var isReDown: Boolean = false,
    var conversionProgress: Float = 0f,
    var cacheUrl: String = "",
    var isCopy: Boolean = false,
    var isExists: Boolean = true,
    var convertFileSize: String = "",
    @ColumnInfo(defaultValue = "")
    var fileMD5: String = "",
    @ColumnInfo(defaultValue = "")
    var driveMD5: String = "",
    @ColumnInfo(defaultValue = "")
    var driveFileId: String = "",
    @ColumnInfo(defaultValue = "0")
    var deleteDriveTime: Long = 0,
    @ColumnInfo(defaultValue = "")
    var content: String = "",
    @ColumnInfo(defaultValue = "")
    var plainText: String = "",
    @ColumnInfo(defaultValue = "0")
    var pinnedTime: Long = 0,
    /** Set by FileMigrationWorker from the old greenDAO rows; not stored. fileMaskInfoId is the old mask row it deletes. */
    @Ignore
    var down_type: Int = 0,
    @Ignore
    var download_recorded: Boolean = false,
    @Ignore
    var fileMaskInfoId: Long? = 0L,
    @Ignore
    var is_lost: Long? = 0L,
) : Parcelable {
    /** Number of the file in its folder (folder number * 1000 + position), set while importing; not stored. */
    @Ignore
    var folderNo: Int = 0


    /** Selection state of the file lists; not stored. */
    @Ignore
    var isSelected: Boolean = false

    /** The Drive folder a record pending backup goes to (set by the sync check); not stored. */
    @Ignore
    var driveFolderId: String? = null

    /** The isReDown column under the name the DAO's download helpers use. */
    @set:JvmName("setReDownValue")
    var reDown: Boolean
        get() = isReDown
        set(value) {
            isReDown = value
        }

    /** Written as the same JSON that ConfigMMKV keeps lists of files in. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalFilesInfo> {
            override fun createFromParcel(source: Parcel): LocalFilesInfo =
                Gson().fromJson(source.readString(), LocalFilesInfo::class.java)

            override fun newArray(size: Int): Array<LocalFilesInfo?> = arrayOfNulls(size)
        }

        /** For list adapters: the same row when the ids match, unchanged when all constructor fields match. */
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LocalFilesInfo>() {
            override fun areItemsTheSame(oldItem: LocalFilesInfo, newItem: LocalFilesInfo) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: LocalFilesInfo, newItem: LocalFilesInfo) = oldItem == newItem
        }
    }
}
