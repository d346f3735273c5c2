/*
 * Represents one media folder, built either from an aggregated media-store cursor row by valueOf
 * or from a Parcel through CREATOR. valueOf reads the bucket id, a cover path, the bucket name and
 * a query-supplied count, and hands them to the four-argument constructor. listItem and
 * onlyShowImg keep their defaults there and are left for callers to fill. Parcelling carries only
 * the five scalar fields, in one fixed order that the Parcel constructor must read back
 * identically.
 */
package com.fentador.cylaro.tool.picture

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import com.fentador.cylaro.base.IData
import kotlin.jvm.JvmField

/** 目录实体类 */

open class PictureBean : IData, Parcelable {
    var mId: String = ""                                // 目录 id
    var coverPath: String = ""                          // 封面路径
    var displayName: String = ""                        // 目录名
    /**
     * Not written to the parcel, so a bean rebuilt by CREATOR always starts with an empty list
     * even when the sender's list had items.
     */
    var listItem: MutableList<PictureInfo> = ArrayList() // 媒体列表
    var count: kotlin.Long = 0L                         // 媒体数目
    var onlyShowImg = false                             // 目录是否只包含图片

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mId)
        parcel.writeString(coverPath)
        parcel.writeString(displayName)
        parcel.writeLong(count)
        // Encoded as 1 or 0; the Parcel constructor maps only a byte of 1 back to true and every
        // other value to false.
        parcel.writeByte(if (onlyShowImg) 1 else 0)
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; swapping two reads would
     * shift every later value. A null string from the parcel becomes "" so the non-null properties
     * hold.
     */
    constructor(parcel: Parcel) : this() {
        mId = parcel.readString() ?: ""
        coverPath = parcel.readString() ?: ""
        displayName = parcel.readString() ?: ""
        count = parcel.readLong()
        onlyShowImg = parcel.readByte().toInt() == 1
    }

    /**
     * Leaves listItem empty and onlyShowImg false; albumName is stored in displayName.
     */
    constructor(id: String, coverPath: String, albumName: String, count: kotlin.Long) : this() {
        mId = id
        this.coverPath = coverPath
        displayName = albumName
        this.count = count
    }

    companion object {

        const val NAME_ALBUM_ALL = "全部"
        const val ID_ALBUM_ALL = "-1"
        const val NAME_VIDEO_ALL = "视频"
        const val ID_VIDEO_ALL = "-2"

        @JvmField
        val CREATOR: Parcelable.Creator<PictureBean> = object : Parcelable.Creator<PictureBean> {
            override fun createFromParcel(source: Parcel): PictureBean {
                return PictureBean(source)
            }

            override fun newArray(size: Int): Array<PictureBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a folder from the current cursor row. Each text column is taken only when its
         * type is string and it is non-null; the bucket id, which the media store keeps as an
         * integer, is also taken when its type is integer. Otherwise the field stays "".
         */
        fun valueOf(cursor: Cursor): PictureBean {
            // Each local starts as "" and is overwritten only after its column read came back
            // non-null, which the !! assertions in the return statement rely on.
            var albumId: String? = ""
            if (cursor.getType(
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID)
                ) in intArrayOf(Cursor.FIELD_TYPE_STRING, Cursor.FIELD_TYPE_INTEGER) && cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID)) != null
            ) {

                albumId =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID))
            }
            var coverPath: String? = ""
            if (Cursor.FIELD_TYPE_STRING == cursor.getType(
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                ) && cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)) != null
            ) {

                coverPath =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
            }
            var bucketDisplayName: String? = ""
            if (Cursor.FIELD_TYPE_STRING == cursor.getType(
                    cursor.getColumnIndexOrThrow(
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
                    )
                ) && cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
                    )
                ) != null
            ) {

                bucketDisplayName = cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
                    )
                )
            }
            // count is not a media-store column, so the query must produce a column with this
            // exact alias or getColumnIndexOrThrow throws IllegalArgumentException.
            val count = cursor.getLong(cursor.getColumnIndexOrThrow("count"))
            return PictureBean(albumId!!, coverPath!!, bucketDisplayName!!, count)
        }
    }
}
