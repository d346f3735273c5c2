/*
 * Checks whether a picture that is about to be hidden would collide with an existing hidden
 * record. The name stem is encrypted, and the extension is resolved first by suffix, then by MIME
 * subtype, and otherwise from the raw suffix. Three candidate hidden paths are queried in the DAO.
 * On any match, renameFileWithUniqueName renames the source file and its new path is written back
 * into pic. The function returns pic.path, whether or not it changed.
 */
package com.fentador.cylaro.tool.picture

import T9.PictureConstant
import com.fentador.cylaro.gen.FileMaskInfoDao
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.FileUtil
import java.io.File

fun isThereADuplicateName(pic: PictureInfo, dirPath: String):String{
    val name = FileUtil.getFileNameWithoutExtension(pic.path)
    val suffix = FileUtil.getFileExtension(pic.path)
    val newName = PictureConstant.encryptString(name)
    val fileExtension = if (PictureConstant.EXTENSION_MAP[suffix.lowercase()].isNullOrEmpty()) {
        val mimeType = PictureHandleTool.getMimeType(AppContextHolder.appContext, File(pic.path))?.substringAfter('/')?:""
        if (mimeType.isNotEmpty()) {
            if (PictureConstant.EXTENSION_MAP[mimeType.lowercase()].isNullOrEmpty()) {
                suffix.replace(".","")
            } else {
                PictureConstant.EXTENSION_MAP[mimeType.lowercase()]
            }
        } else {
            suffix.replace(".","")
        }
    } else {
        PictureConstant.EXTENSION_MAP[suffix.lowercase()]
    };var newName2 = "";var newName3 = "";
    // These two truncated variants match encrypted names that were shortened to fit a
    // 255-character limit, with or without two more characters reserved. With extension "jpg", the
    // cut lengths are 252 and 250. If the name already fits, the variant stays empty.
    if(fileExtension != null) {
        if (newName.length > (255 - fileExtension.length)){
            newName2 = newName.substring(0,255 - fileExtension.length)
        }
        if (newName.length > (253 - fileExtension.length)){
            newName3 = newName.substring(0,253 - fileExtension.length)
        }
    }
      // The query matches a record whose currentPath equals any of the three dir/name+ext
      // candidates.
      val findLists = PictureHandleTool.hiddernFileInfoDao.queryBuilder()
            .whereOr(FileMaskInfoDao.Properties.CurrentPath.eq("$dirPath${File.separator}${newName}+${fileExtension}"),
            FileMaskInfoDao.Properties.CurrentPath.eq("$dirPath${File.separator}${newName2}+${fileExtension}"),
            FileMaskInfoDao.Properties.CurrentPath.eq("$dirPath${File.separator}${newName3}+${fileExtension}")).list()
        //文件名重复
        if(findLists.isNotEmpty()){ pic.path = PictureHandleTool.renameFileWithUniqueName(File(pic.path)) }
    return pic.path
}
