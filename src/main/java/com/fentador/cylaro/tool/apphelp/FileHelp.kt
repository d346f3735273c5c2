/*
 * Creates the app's default photo and video subfolders once storage access is granted, and keeps
 * the last chosen image and video folder names in AppPreferences. initFolders checks an AppPrefs
 * flag first and sets that flag before it inspects the folder, so only one permitted call does the
 * work. The name getters fill in a default when nothing is stored and write it back, so later
 * reads get a stored value.
 */
package com.fentador.cylaro.tool.apphelp

import android.content.Context
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.PermissionHelper
import app.config.AppPreferences
import T9.PictureConstant
import prefs.AppPrefs
import java.io.File

class FileHelp {

    companion object {

        @Volatile
        private var instance: FileHelp? = null

        fun getInstance(): FileHelp {
            return instance ?: synchronized(this) {
                FileHelp().also {
                    instance = it
                }
            }
        }
    }

    /**
     * A missing permission returns before the flag is set, so a later call retries. Once
     * permission exists, the flag is set before scanning, even if the scan below then returns
     * early.
     */
    fun initFolders(context: Context) {
        if (AppPrefs.isCrtDefaultFoldSet()) {
            return
        }
        if (!PermissionHelper.hasStoragePermission(context)) {
            return
        }
        AppPrefs.setCrtDefaultFold()

        val fp1 = PictureConstant.PHOTO_PATH+ File.separator
        val folder1= FileUtil.ensureDirectory(File(fp1))
        val files = folder1.listFiles()
        // -1: the photo folder is empty or holds only an empty "Default" folder
        val isNeedCrtDefaultFold: Int = if (files != null) {
            var state = if (files.size >= 2) 1 else -1
            if (state == -1 && files.size == 1) {
                state = 2
                if (files[0].name == "Default") {
                    state = if (files[0].listFiles()?.isNotEmpty() == true) 3 else -1
                }
            }
            state
        } else 4
        if (isNeedCrtDefaultFold == -1) return

        // The first photo subfolder uses the video_folder_name_s1 string, so the photo and video
        // trees share that first folder name.
        val crtPhotoFolder= arrayOf(context.getString(R.string.video_folder_name_s1),
            context.getString(R.string.image_folder_name_s2),
            context.getString(R.string.image_folder_name_s3),
            context.getString(R.string.image_folder_name_s4))

        for (item in crtPhotoFolder) {
            // Each path is PHOTO_PATH plus the localized name, with a trailing separator.
            val temPath = PictureConstant.PHOTO_PATH + File.separator + item + File.separator
            FileUtil.ensureDirectory(File(temPath))
        }

        val crtVideoFolder= arrayOf(context.getString(R.string.video_folder_name_s1),
            context.getString(R.string.video_folder_name_s2),
            context.getString(R.string.video_folder_name_s3))

        for (item in crtVideoFolder) {
            val temPath = PictureConstant.VIDEO_PATH + File.separator + item + File.separator
            FileUtil.ensureDirectory(File(temPath))
        }
    }

    /**
     * A null or empty stored name becomes "Default" and is saved, so the fallback is written only
     * once.
     */
    fun getCurrentDirName(context: Context): String {
        var ret = AppPreferences.lastDownImageFold ?: ""
        if (ret.isEmpty()) {
            ret = "Default"
            AppPreferences.lastDownImageFold = "Default"
        }
        return ret
    }

    fun setCurrentDirName(folderName: String) {
        AppPreferences.lastDownImageFold = folderName
    }

    /**
     * Saves the resolved localized string, not the resource, so a later language change keeps the
     * name chosen at first use.
     */
    fun getFolderName(context: Context): String {
        var ret = AppPreferences.lastDownVideoFold ?: ""
        if (ret.isEmpty()) {
            ret = context.getString(R.string.video_folder_name_s1)
            AppPreferences.lastDownVideoFold = ret
        }
        return ret
    }

    fun setFolderName(folderName: String) {
        AppPreferences.lastDownVideoFold = folderName
    }

    /**
     * Maps idx to one of three video subfolders under VIDEO_PATH. Any index outside 0..2 falls
     * back to 0, so idx 5 or -1 gives the video_folder_name_s1 path.
     */
    fun getFolderPathByIndex(context: Context, idx: Int): String {
        val crtPhotoFolder = arrayOf(
            context.getString(R.string.video_folder_name_s1),
            context.getString(R.string.video_folder_name_s2),
            context.getString(R.string.video_folder_name_s3)
        )
        val i= if (idx !in crtPhotoFolder.indices) 0 else idx
        return PictureConstant.VIDEO_PATH + File.separator + crtPhotoFolder[i] + File.separator
    }
}
