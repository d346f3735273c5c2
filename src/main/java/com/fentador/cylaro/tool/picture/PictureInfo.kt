/*
 * Holds one media-store item, image or video, together with editing state such as a crop path and
 * rotation. valueOf maps the current cursor row into the media fields. The Parcel constructor and
 * writeToParcel move every field across processes in one shared order. equals and hashCode let
 * collections detect the same file read twice. isVideo and isImage are derived from mimeType
 * through MimeType on each access, and isValid checks the file on disk each time it is read.
 */
package com.fentador.cylaro.tool.picture

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import com.fentador.cylaro.base.IData
import java.io.File
import kotlin.jvm.JvmField

/**聚合信息 media 和 cropPath 信息 */

class PictureInfo : IData, Parcelable {
    /*
    媒体文件的一些统一的属性
     */
    var id: kotlin.Long = 0                 // MediaStore.Video.VideoColumns._ID
    var mimeType: String = ""              // MediaStore.Video.VideoColumns.MIME_TYPE      视频的 mime_type
    var size: Long = 0                      // MediaStore.Video.VideoColumns.SIZE           视频的文件大小 long 型
    var duration: Long = 0                  // MediaStore.Video.VideoColumns.DURATION       视频的时长  long 型 ，毫秒
    var path: String = ""                  // MediaStore.Video.VideoColumns.DATA           视频的绝对地址 String 型
    var width: Int = 0                     // MediaStore.Video.VideoColumns.WIDTH          视频的宽度   int型
    var height: Int = 0                    // MediaStore.Video.VideoColumns.HEIGHT         视频的高度   int型

    /*
     自定义的字段
     */
    var cropPath: String = ""              // 裁剪后地址
    var originalPath: String = ""          // 原始地址
    var rotate: Float = 0f                 // 旋转角度
    var iconRes: Int = 0
    var time: Long = 0L
    var fileName: String = ""
    /**
     * Two items match when mime type, path, size and duration all agree. Id, crop path, rotation
     * and the other custom fields are ignored, so a rotated item still equals a fresh read of the
     * same file.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PictureInfo) return false
        return mimeType == other.mimeType && path == other.path && size == other.size && duration == other.duration
    }

    /**
     * Hashes path alone, which stays consistent with equals because equal items always share a
     * path. Two entries for one path with different sizes share a hash but compare unequal.
     */
    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + path.hashCode()
        return result
    }

    val isVideo: Boolean
        get() = MimeType.isVideo(mimeType)

    val isImage: Boolean
        get() = MimeType.isImage(mimeType)

    /**
     * An empty path short-circuits to false without touching the filesystem. Otherwise the
     * existence check runs anew on every read, so the result changes if the file is deleted.
     */
    val isValid: Boolean
        get() = path.isNotEmpty() && File(path).exists()

    override fun toString(): String {
        return "ItemInfo(id=$id, mimeType='$mimeType', path='$path', size=$size, duration=$duration, width=$width, height=$height, rotate=$rotate, iconRes=" +
                "$iconRes, fileName='$fileName', cropPath='$cropPath', time='$time', originalPath='$originalPath')"
    }

    /**
     * Field order here defines the wire format: fileName is written before time, and originalPath
     * comes last. The Parcel constructor must read in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(mimeType)
        parcel.writeLong(size)
        parcel.writeLong(duration)
        parcel.writeString(path)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(cropPath)
        parcel.writeFloat(rotate)
        parcel.writeInt(iconRes)
        parcel.writeString(fileName)
        parcel.writeLong(time)
        parcel.writeString(originalPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor()

    /**
     * Mirrors writeToParcel field by field; null strings are replaced by "" to keep the non-null
     * properties valid.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        mimeType = parcel.readString() ?: ""
        size = parcel.readLong()
        duration = parcel.readLong()
        path = parcel.readString() ?: ""
        width = parcel.readInt()
        height = parcel.readInt()
        cropPath = parcel.readString() ?: ""
        rotate = parcel.readFloat()
        iconRes = parcel.readInt()
        fileName = parcel.readString() ?: ""
        time = parcel.readLong()
        originalPath = parcel.readString() ?: ""
    }

    /**
     * cropPath is not a parameter and stays "" after this constructor; name is stored in fileName.
     */
    constructor(
        id: kotlin.Long,
        mimeType: String,
        path: String,
        size: Long,
        duration: Long,
        width: Int,
        height: Int,
        rotate: Float,
        iconRes: Int,
        name: String,
        time: Long,
        originalPath: String
    ) : this() {
        this.id = id
        this.mimeType = mimeType
        this.size = size
        this.duration = duration
        this.path = path
        this.width = width
        this.height = height
        this.rotate = rotate
        this.iconRes = iconRes
        this.fileName = name
        this.time = time
        this.originalPath = originalPath
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PictureInfo> = object : Parcelable.Creator<PictureInfo> {
            override fun createFromParcel(parcel: Parcel): PictureInfo {
                return PictureInfo(parcel)
            }

            override fun newArray(size: Int): Array<PictureInfo?> {
                return arrayOfNulls(size)
            }
        }

        fun valueOf(cursor: Cursor): PictureInfo {
            // The id, and below it size and duration, are read without a type check, unlike the
            // text and dimension columns.
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID))
            var mimeType: String? = ""
            if (Cursor.FIELD_TYPE_STRING == cursor.getType(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.MIME_TYPE)) &&
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.MIME_TYPE)) != null) {

                mimeType =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.MIME_TYPE))
            }
            var path: String? = ""
            if (Cursor.FIELD_TYPE_STRING == cursor.getType(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)) &&
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA)) != null) {

                path =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA))
            }
            val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE))
            val duration =
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION))
            // Width and height stay 0 when the column is null or not stored as an integer, so
            // callers see 0 rather than a failed read.
            var width = 0
            if (Cursor.FIELD_TYPE_INTEGER == cursor.getType(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.WIDTH)
                )
            ) {

                width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.WIDTH))
            }
            var height = 0
            if (Cursor.FIELD_TYPE_INTEGER == cursor.getType(
                    cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.HEIGHT)
                )
            ) {

                height =
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.HEIGHT))
            }
            // Only the media columns come from the row. Rotate 0f, iconRes 0, an empty fileName,
            // time 0L and an empty originalPath are fixed defaults here. For example, a 1920x1080
            // video row yields width 1920, height 1080 and fileName "".
            return PictureInfo(id, mimeType!!, path!!, size, duration, width, height, 0f, 0, "", 0L, "")
        }
    }
}
