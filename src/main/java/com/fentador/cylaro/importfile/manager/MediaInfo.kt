/*
 * Holds the metadata of one media item offered for import: identity, size and dimensions, timing,
 * MIME type, a selection flag, a target directory, a URI string and an import type. Equality and
 * hashing look only at id, displayName and path, so flags such as isSelect can change without
 * altering identity. The class is Parcelable: writeToParcel and CREATOR must handle the fields in
 * the same order.
 */
package com.fentador.cylaro.importfile.manager

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.fentador.cylaro.data.room.bean.ImportType

data class MediaInfo(
    var id: Long = 0,  // ID
    var displayName: String = "",  // 名称
    var path: String = "",  // 路径
    var dateTaken: Long = 0,  // 创建时间
    var size: Long = 0,  // 大小
    var width: Int = 0,  // 宽
    var height: Int = 0,  // 高
    var mimeType: String = "",  // 类型
    var orientation: Int = 0,  // 方向
    var duration: Long = 0,  // 时长
    var lastModified: Long = 0,  // 修改时间
    var isSelect: Boolean = false,  // 是否选中
    var targetDir: String = "",  // 目标目录
    var uri: String = Uri.EMPTY.toString(),
    var type: ImportType = ImportType.UNKNOWN,
) : Parcelable {

    // Two entries are equal when id, display name and path match; other fields are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MediaInfo
        if (id != other.id) return false
        if (displayName != other.displayName) return false
        if (path != other.path) return false
        return true
    }

    /**
     * Mixes the same three fields that equals compares, so equal items always hash alike. Changing
     * id, displayName or path while an item sits in a HashSet or is a map key breaks lookups for
     * it.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor argument order read back in createFromParcel.
     * isSelect is written as 1 or 0, and type is written by its enum name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id); dest.writeString(displayName); dest.writeString(path); dest.writeLong(dateTaken)
        dest.writeLong(size); dest.writeInt(width); dest.writeInt(height); dest.writeString(mimeType)
        dest.writeInt(orientation); dest.writeLong(duration); dest.writeLong(lastModified)
        dest.writeInt(if (isSelect) 1 else 0); dest.writeString(targetDir); dest.writeString(uri); dest.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaInfo> = object : Parcelable.Creator<MediaInfo> {
            // Null strings read back as "". The type name goes through valueOf, which throws if no
            // ImportType constant has that name.
            override fun createFromParcel(source: Parcel): MediaInfo = MediaInfo(
                source.readLong(), source.readString() ?: "", source.readString() ?: "", source.readLong(),
                source.readLong(), source.readInt(), source.readInt(), source.readString() ?: "",
                source.readInt(), source.readLong(), source.readLong(),
                source.readInt() == 1, source.readString() ?: "", source.readString() ?: "", ImportType.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int): Array<MediaInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Lists every field, unlike equals.
     */
    override fun toString(): String {
        return "MediaInfo(id=$id, displayName=$displayName, path=$path, dateTaken=$dateTaken, size=$size, width=$width, height=$height, mimeType=$mimeType, orientation=$orientation, duration=$duration, lastModified=$lastModified, isSelect=$isSelect, targetDir=$targetDir, uri=$uri, type=$type)"
    }
}
