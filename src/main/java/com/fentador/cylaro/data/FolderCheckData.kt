/*
 * Pairs a FileElement with an action type as list data; two instances are equal and hash alike
 * whenever their files' desc values match, whatever their actionType.
 */
package com.fentador.cylaro.data

import com.fentador.cylaro.base.IData
import com.fentador.cylaro.tool.explore.FileElement

class FolderCheckData(
    val file: FileElement,
    val actionType: String
) : IData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FolderCheckData

        if (file.desc != other.file.desc) return false

        return true
    }

    override fun hashCode(): Int {
        return file.desc.hashCode()
    }
}
