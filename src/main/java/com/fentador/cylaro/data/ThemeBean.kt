/*
 * Models a downloadable theme that Gson fills from snake_case JSON keys. It also has three local
 * UI fields, for selection, progress and download status, that carry no SerializedName. The class
 * implements Parcelable by hand. writeToParcel flattens every property in a fixed sequence, and
 * the nested Creator rebuilds the instance from that same sequence; the framework reaches the
 * Creator through the CREATOR field. Any property added or reordered must change writeToParcel and
 * createFromParcel together, or reads will land on the wrong fields.
 */
package com.fentador.cylaro.data

import annotations.DriveStore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@DriveStore
data class ThemeBean(
    @SerializedName("base_path")
    val basePath: String = "",

    @SerializedName("bg_color")
    val bgColor: String ="",

    @SerializedName("fingerprint")
    val fingerprint: Int = 0,

    @SerializedName("icons")
    val icons: List<String> = emptyList(),

    @SerializedName("line_color_error")
    val lineColorError: String = "",

    @SerializedName("line_color_right")
    val lineColorRight: String = "",

    @SerializedName("md5")
    val md5: String ="",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("preview_urls")
    val previewUrls: List<String> = emptyList(),

    @SerializedName("ad_color_0")
    val adColorLeft: String = "",

    @SerializedName("ad_color_1")
    val adColorRight: String = "",

    var isSelect:Boolean = false,

    var progress:Int = 0,

    var downloadStatus:DownloadStatus = DownloadStatus.NONE
) : Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(basePath)
            writeString(bgColor)
            writeInt(fingerprint)
            writeStringList(icons)
            writeString(lineColorError)
            writeString(lineColorRight)
            writeString(md5)
            writeString(name)
            writeStringList(previewUrls)
            writeString(adColorLeft)
            writeString(adColorRight)

            // The flag is written as 1 or 0 and read back with != 0, so any nonzero value restores
            // true.
            writeInt(if(isSelect) 1 else 0)
            writeInt(progress)
            // The enum is stored by its constant name and restored with valueOf, which throws if
            // no constant matches.
            writeString(downloadStatus.name)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    enum class DownloadStatus{
        DOWNLOADING,DOWNLOADED,NONE
    }


    class Creator : Parcelable.Creator<ThemeBean> {
        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): ThemeBean {
            return ThemeBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0,
                parcel.readInt(),
                DownloadStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ThemeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeBean> = Creator()
    }
}
