/*
 * Routes the user from an action type to the screen for its stored items, and starts imports,
 * camera capture and recording behind permission checks. The begin functions share one path: check
 * storage permission, stop at the migration dialog when ConfigMMKV.isFileMigration is set, make
 * sure the action directory exists, refresh SelectionCache, then pick a subfolder and launch an
 * activity. beginTargetBefore finishes the activities held in SelectionCache.selections and clears
 * that list before handing off to beginTargetByFolderActivity. The import, photo and recording
 * helpers go on only when the permission helper returns true.
 */
package com.fentador.cylaro.tool.picture

import app.config.ConfigMMKV
import app.hider.SelectionCache
import T9.PictureConstant
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.importfile.ImportNewActivity
import com.fentador.cylaro.note.NoteEditorLauncher
import com.fentador.cylaro.note.NoteIndexActivity
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.protectapp.fileexport.DataCollationWorker
import com.fentador.cylaro.tool.apphelp.FileHelp
import com.fentador.cylaro.ui.activity.FolderListActivity
import com.fentador.cylaro.ui.activity.ImageAndFileActivity
import com.fentador.cylaro.ui.activity.MainActivity
import com.fentador.cylaro.ui.activity.MaskPictureListActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.File

/**
 * Opens the picture screen for actionType. Without storage permission it only requests it with
 * requestCode and navigates nowhere. With the migration flag set it casts context to MainActivity,
 * so callers must pass one in that case.
 */
fun beginMaskActivity(context: Activity, actionType: String, requestCode: Int) {
    if (!PermissionHelper.hasStoragePermission(context)) {
        PermissionHelper.requestStoragePermission(context, requestCode)
    } else {
        if (ConfigMMKV.isFileMigration) {
            (context as MainActivity).showOldFileDialog()
        } else {
            DataCollationWorker.startLocalFileScan(context)

            FileHelp.getInstance().initFolders(context)

            val dirPath = PictureConstant.getActionPath(actionType)
            val dirPathFile = File(dirPath)
            if (!dirPathFile.exists()) {
                dirPathFile.mkdirs()
            }

            SelectionCache.refresh()


            // The action type at index 5 of ACTION_TYPES skips folder selection and opens the
            // Default subfolder directly.
            if (actionType == PictureConstant.ACTION_TYPES[5]) {
                gotoDefFolder(dirPath, context, actionType)
            } else {

                val actionTypeTemp = actionType

                val primaryFiles = dirPathFile.listFiles()
                // Adds the SD-card copy of the action directory when an SD-card path is set;
                // distinctBy keeps the first entry per name, so a primary folder wins over an
                // SD-card folder of the same name.
                val fileList: List<File>? = primaryFiles?.toMutableList()?.apply {
                    if (PictureConstant.getSdCardPath().length > 0) {
                        File(
                            PictureConstant.getActionPath(
                                actionType,
                                true
                            )
                        ).listFiles()?.let { addAll(it) }
                    }
                }?.distinctBy { it.name }

                val targetPath: String
                val dirName: String
                // The target comes from the primary listing only. A null or empty listing falls
                // back to a created Default subfolder; otherwise the first entry is used, and
                // File.listFiles gives no ordering guarantee.
                if (primaryFiles == null || primaryFiles.isEmpty()) {
                    val dirFile = File(dirPath + File.separator + "Default")

                    if (!dirFile.exists()) {
                        dirFile.mkdirs()
                    }
                    targetPath = dirFile.absolutePath
                    dirName = dirFile.name

                } else {
                    targetPath = primaryFiles[0].absolutePath
                    dirName = primaryFiles[0].name

                }

                // Index 6 opens the note index regardless of the folder picked above; every other
                // type opens ImageAndFileActivity on that folder.
                if (actionTypeTemp == PictureConstant.ACTION_TYPES[6]) {
                    val intent = Intent(context, NoteIndexActivity::class.java)
                    context.startActivity(intent)
                } else {
                    ImageAndFileActivity.start(
                        context,
                        targetPath,
                        dirName,
                        actionTypeTemp,
                        2
                    )
                }
            }
        }
    }
}

/**
 * Same gating as beginMaskActivity, but picks the screen by what the action directory holds: no
 * entries opens Default, and a single entry whose path contains Default opens that list. Anything
 * else opens the folder picker: [/root/Default] opens the mask list, while [/root/Trip] or
 * [/root/Default, /root/Trip] opens FolderListActivity.
 */
fun beginTargetActivity(context: Activity, actionType: String, requestCode: Int) {
    if (!PermissionHelper.hasStoragePermission(context)) {
        PermissionHelper.requestStoragePermission(context, requestCode)
    } else {
        if (ConfigMMKV.isFileMigration) {
            (context as MainActivity).showOldFileDialog()
        } else {
            val dirPath = PictureConstant.getActionPath(actionType)
            val dirPathFile = File(dirPath)
            if (!dirPathFile.exists()) {
                dirPathFile.mkdirs()
            }
            SelectionCache.refresh()

            if (actionType == PictureConstant.ACTION_TYPES[5]) {
                gotoDefFolder(dirPath, context, actionType)
            } else {

                val primaryFiles = dirPathFile.listFiles()
                val fileList: List<File>? = primaryFiles?.toMutableList()?.apply {
                    if (PictureConstant.getSdCardPath().length > 0) {
                        File(
                            PictureConstant.getActionPath(
                                actionType,
                                true
                            )
                        ).listFiles()?.let { addAll(it) }
                    }
                }?.distinctBy { it.name }

                // The non-null assertion requires the primary listing to succeed; a null result
                // from listFiles throws here.
                val files: Array<out File> = primaryFiles!!

                val fs: List<String> = files.map {
                    it.absolutePath
                }


                if (fs.isEmpty()) {
                    gotoDefFolder(dirPath, context, actionType)
                } else if (fs.size == 1 && fs[0].contains("Default")) {
                    val path = fs[0]
                    val name = files[0].name
                    MaskPictureListActivity.start(
                        context,
                        path,
                        name,
                        actionType,
                        2
                    )
                } else {
                    FolderListActivity.start(
                        context,
                        actionType
                    )

                }
            }


        }
    }
}

/**
 * Runs before entering a folder. For each selection with a non-empty path, it finishes the
 * recorded activity if that activity is still running and is not a FolderListActivity. It then
 * clears the selections and navigates.
 */
fun beginTargetBefore(context: Context, actionType: String, dirPath: String) {
    //在进入到目标页面的前置阶段。涉及到清理资源
    SelectionCache.selections.forEach {
        if (it.path.length > 0) {
            it.activityRef.get()?.let { activity ->
                if (activity.isFinishing) {
                    //活动正在结束或已结束
                } else {
                    //活动正在运行
                    if (activity !is FolderListActivity) {
                        activity.finish()
                    }
                }
            }
        }
    }
    SelectionCache.selections.clear()


    beginTargetByFolderActivity(context, actionType, dirPath)
}


/**
 * Opens MaskPictureListActivity on dirPath only if some entry of the action directory has an
 * absolute path containing dirPath; otherwise nothing launches. The substring test means dirPath
 * /root/Trip is also satisfied by an entry /root/Trip2, and the screen still opens on /root/Trip.
 */
fun beginTargetByFolderActivity(context: Context, actionType: String, dirPath: String) {
    val dirPath1 = PictureConstant.getActionPath(actionType)

    val dirPathFile = File(dirPath1)
    if (!dirPathFile.exists()) {
        dirPathFile.mkdirs()
    }


    val oldSelections: MutableList<SelectionCache.Selection> = SelectionCache.selections
    SelectionCache.refresh()

    val temp: File? = dirPathFile.listFiles()?.find { it.absolutePath.contains(dirPath) }

    if (temp != null) {

        val dirFile = File(dirPath)
        val path = dirFile.absolutePath
        val name = dirFile.name
        MaskPictureListActivity.start(
            context,
            path,
            name,
            actionType,
            2
        )
    }
}

/**
 * Creates <dirPath>/Default if needed and opens the mask list on the built path string, not an
 * absolute path, named Default.
 */
private fun gotoDefFolder(dirPath: String, context: Context, actionType: String) {
    var dirPath1 = dirPath + File.separator + "Default"
    val dirFile = File(dirPath1)
    if (!dirFile.exists()) {
        dirFile.mkdirs()
    }
    val path = dirPath1
    val name = dirFile.name

    MaskPictureListActivity.start(
        context,
        path,
        name,
        actionType,
        2
    )
}


/**
 * currentSelectDirName may be a bare name or a full path. With root /r, both Trip and /r/Trip
 * become /r/Trip, because an existing root prefix is stripped before being prepended again. An
 * empty name leaves the path null. Returns true whether or not permission was granted.
 */
fun importFile(
    activity: Activity,
    actionType: String,
    currentSelectDirName: String = ""
): Boolean {
    if (PermissionHelper.requestStoragePermission(activity, 101)) {
        var path: String? = null


        if (currentSelectDirName.isNotEmpty()) {
            path =
                if (currentSelectDirName.contains(
                        PictureConstant.getActionPath(actionType) + File.separator
                    )
                ) {
                    PictureConstant.getActionPath(actionType) +
                            File.separator + currentSelectDirName.replace(
                        PictureConstant.getActionPath(actionType) + File.separator,
                        ""
                    )
                } else {
                    PictureConstant.getActionPath(actionType) + File.separator + currentSelectDirName
                }

        }


        ImportNewActivity.startImport(
            activity,
            ImportType.fromActionType(actionType),
            path
        )
    }
    return true;
}


/**
 * Both requests use code 103. && short-circuits, so camera permission is requested only once
 * storage reports true. MainActivity is flagged as waiting for a permission result before
 * recording starts.
 */
fun startRecording(activity: Activity): Boolean {

    if (PermissionHelper.requestStoragePermission(
            activity,
            103
        )
        &&
        PermissionHelper.requestCameraPermission(
            activity,
            103
        )
    ) {
        PictureHandleTool.totalImageVideoCount
        if (activity is MainActivity) {
            activity.waitingPermissionReturn = true
        }
        PictureHandleTool.startRecording(activity)
    }
    return true
}

/**
 * Same gating as startRecording with code 102; file, null by default, is passed through to
 * startCamera.
 */
fun takePhoto(
    activity: Activity,
    file: File? = null
): Boolean {

    if (PermissionHelper.requestStoragePermission(
            activity,
            102
        )
        &&
        PermissionHelper.requestCameraPermission(
            activity,
            102
        )
    ) {
        PictureHandleTool.totalImageVideoCount
        if (activity is MainActivity) {
            activity.waitingPermissionReturn = true
        }
        PictureHandleTool.startCamera(activity, file)
    }
    return true
}

/**
 * A two-argument call with a String action type resolves to this overload, not the one with a
 * defaulted folder name, so no target folder is passed.
 */
fun importFile(activity: Activity, actionType: String): Boolean {
    if (PermissionHelper.requestStoragePermission(activity, 101)) {
        ImportNewActivity.startImport(
            activity,
            ImportType.fromActionType(actionType)
        )
    }
    return true
}


/**
 * Resolves a nullable folder name the same way against the action path of type.getActionType().
 * NOTE opens the note editor instead and ignores that path.
 */
fun importFile(
    activity: Activity,
    type: ImportType,
    currentSelectDirName: String? = "",
): Boolean {
    if (PermissionHelper.requestStoragePermission(activity, 101)) {
        var path: String? = null
        if (!currentSelectDirName.isNullOrEmpty()) {
            path =
                if (currentSelectDirName.contains(
                        PictureConstant.getActionPath(type.getActionType()) + File.separator
                    )
                ) {
                    PictureConstant.getActionPath(type.getActionType()) +
                            File.separator + currentSelectDirName.replace(
                        PictureConstant.getActionPath(type.getActionType()) + File.separator,
                        ""
                    )
                } else {
                    PictureConstant.getActionPath(type.getActionType()) + File.separator + currentSelectDirName
                }

        }

        if (type != ImportType.NOTE) {
            ImportNewActivity.startImport(
                activity,
                type,
                path
            )
        } else {
            NoteEditorLauncher.startNoteEditor(
                activity
            )
        }
    }
    return true
}
