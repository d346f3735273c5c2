/*
 * Groups URI entries for import with their type and a target directory that can be changed.
 */
package com.fentador.cylaro.data

import com.fentador.cylaro.data.room.bean.ImportType

data class ImportUriTask(
    val type: ImportType,
    var targetDirectory: String,
    val infoList: List<UriInfo>
)
