/*
 * Stores ImportType in Room as its enum constant name, and turns that name back into the constant.
 */
package com.fentador.cylaro.data.room.convert

import androidx.room.TypeConverter
import com.fentador.cylaro.data.room.bean.ImportType

class Converters {

    @TypeConverter
    fun fromImportType(value: ImportType): String {
        return value.name
    }

    @TypeConverter
    fun toImportType(value: String): ImportType {
        // valueOf throws IllegalArgumentException for a stored name with no matching constant.
        return ImportType.valueOf(value)
    }
}
