package com.fentador.cylaro.data.room.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, an id of 0 or null makes Room assign a new key on insert.
 */
@Entity(tableName = "browser_js")
data class Js(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = 0,
    var url_host: String = "",
    var js_flag: String = "",
    var img_js_flag: String = "",
    var delete: Int = 0,
    var js_file_path: String = "",
    var img_js_file_path: String = "",
    @ColumnInfo
    var jsData: String = "",
    @ColumnInfo
    var imgJsData: String = ""
)
