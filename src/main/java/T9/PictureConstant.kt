/*
 * Defines the vault's storage layout, the action-type keys and the helpers that resolve, create
 * and convert paths between primary storage and a second storage volume. Most paths are built
 * once, when the companion object is initialised, from SdTool's external storage root.
 * getActionPath maps an action type to its directory and creates it through createDirectory, which
 * chooses plain mkdirs or DocTool. getImportFolder builds on getActionPath and the folder that
 * saveImportFolder stores in SpUtils. The remaining helpers format sizes, reverse extension codes,
 * wrap string encryption and check free space.
 */
package T9

import android.content.Context
import android.util.Base64
import com.fentador.cylaro.BaseApp
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.dialog.WarringSpaceDialog
import com.fentador.cylaro.importfile.ImportNewActivity
import com.fentador.cylaro.tool.ContextUtils
import com.fentador.cylaro.tool.DesUtils
import com.fentador.cylaro.tool.SpUtils
import com.fentador.cylaro.tool.isFileExists
import com.fentador.cylaro.tool.explore.DocTool
import com.fentador.cylaro.tool.explore.SdCardParce
import com.fentador.cylaro.tool.explore.SdTool
import java.io.File
import java.util.ArrayList
import kotlin.jvm.Volatile
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class PictureConstant {


    companion object {


        const val DEFAULT_ALBUM = "Default"

        /**
         * Volatile makes a write from one thread visible to reads on other threads; nothing in
         * this object reads or writes it.
         */
        @Volatile
        var isLoaded: Boolean = false

        // Set when the user cancels a vault import move (VaultImportDialog); the import result reads it.
        var ready: Boolean = false

        const val ACTION_LANGUAGE_LOAD_SUCCEED = "action.language.load.Succeed"
        const val COUNT_COLUMN = "count"
        const val BUCKET_ID_COLUMN = "bucket_id"
        const val BUCKET_NAME_COLUMN = "bucket_display_name"
        const val DURATION_COLUMN = "duration"
        const val PLUS_SIGN = "+"
        const val ACTION_TYPE_KEY = "action_type"
        const val HT_CODE = "HT"
        const val ACTION_MSG_NO_USE = "action_msg_nouse"
        const val CRYPTO_KEY = "imghide*key*"
        const val ACTION_VIDEO = "action_video"
        const val BACK_UP_DIR_NAME = "back_up"

        const val APP_DIR_NAME = ".imghider"
        const val LOCK_BOX_DIR = ".lock_box"
        const val CAMERA_DIR = "Camera"
        internal const val RECYCLE_BIN_DIR = "recyclebin"  // 回收站
        internal const val NO_MEDIA_DIR = ".nomedia"       // 文件隐藏
        internal const val VIDEO_HIDDEN_DIR = ".video"     // 视频隐藏
        internal const val MYBOX_PHOTO_DIR = "mybox/photo"
        internal const val MYBOX_VIDEO_DIR = "mybox/video"
        internal const val MYBOX_OTHER_DIR = "mybox/other"
        /**
         * The two exclusion lists differ: the first holds the mybox/photo relative path, which
         * contains a separator and so is not a single folder name, while the full list holds the
         * app and vault folder names instead.
         */
        val EXCLUDED_DIRS = listOf(NO_MEDIA_DIR, VIDEO_HIDDEN_DIR, MYBOX_PHOTO_DIR)
        val EXCLUDED_DIRS_FULL = listOf(NO_MEDIA_DIR, VIDEO_HIDDEN_DIR, APP_DIR_NAME, LOCK_BOX_DIR)



        /**
         * 外部路径
         */
        val SD_ROOT_PATH = SdTool.getExternalStorageDirectory()       // 外部存储


        /**
         * 私有路径
         */
        val HIDDEN_ROOT_PATH = "$SD_ROOT_PATH${File.separator}$LOCK_BOX_DIR"    // 隐藏根目录 "/storage/emulated/0/.lock_box"
        /**
         * Every path below is a plain string with no trailing separator unless shown, and each is
         * built from SD_ROOT_PATH as it was when the companion object was initialised.
         */
        val CAMERA_PATH = "$HIDDEN_ROOT_PATH${File.separator}$CAMERA_DIR"       // 隐藏相机目录 "/storage/emulated/0/.lock_box/Camera"
        /**
         * RECYCLE_BIN_PATH and RECYCLE_BIN_DIR_PATH build the same string from the same parts.
         */
        val RECYCLE_BIN_PATH = "$HIDDEN_ROOT_PATH${File.separator}$RECYCLE_BIN_DIR"
        val NO_MEDIA_PATH = "$HIDDEN_ROOT_PATH${File.separator}$NO_MEDIA_DIR"
        /**
         * The mybox paths sit directly under the storage root, not under HIDDEN_ROOT_PATH.
         */
        val MYBOX_PHOTO_PATH = "$SD_ROOT_PATH${File.separator}$MYBOX_PHOTO_DIR"
        val MYBOX_VIDEO_PATH = "$SD_ROOT_PATH${File.separator}$MYBOX_VIDEO_DIR"
        val MYBOX_OTHER_PATH = "$SD_ROOT_PATH${File.separator}$MYBOX_OTHER_DIR"
        val PHOTO_PATH = "$HIDDEN_ROOT_PATH${File.separator}photo"  // 隐藏相册目录 "/storage/emulated/0/.lock_box/photo"
        val VIDEO_PATH = "$HIDDEN_ROOT_PATH${File.separator}video"  // 隐藏视频目录 "/storage/emulated/0/.lock_box/video"
        val DOC_PATH = "$HIDDEN_ROOT_PATH${File.separator}doc"      // 隐藏文件目录
        val AUDIO_PATH = "$HIDDEN_ROOT_PATH${File.separator}audios" //隐藏音频目录
        val RECYCLE_BIN_DIR_PATH = "$HIDDEN_ROOT_PATH${File.separator}$RECYCLE_BIN_DIR"  // 隐藏私有回收站目录 "/storage/emulated/0/.lock_box/recyclebin"
        /**
         * HUNTER_PATH, NOTES_PATH and OTHER_PATH are var, so a reassignment changes what
         * getActionPath returns from then on.
         */
        var HUNTER_PATH = "$HIDDEN_ROOT_PATH${File.separator}hunter"   //猎取目录
        var NOTES_PATH = "$HIDDEN_ROOT_PATH${File.separator}notes"     //记录目录
        var OTHER_PATH = "$HIDDEN_ROOT_PATH${File.separator}other"     //其他文件

        val TYPE_CODE_A = "0x4d656d6f"
        val TYPE_CODE_B = "0x546f2d44"
        val TYPE_CODE_C = "0x436f6e74"
        val TYPE_CODE_D = "0x56617269"
        val TYPE_CODE_E = "0x4c696665"
        /**
         * TYPE_CODES keeps the order A to E, so any index-based lookup depends on that order.
         */
        val TYPE_CODES = listOf(TYPE_CODE_A, TYPE_CODE_B, TYPE_CODE_C, TYPE_CODE_D, TYPE_CODE_E)

        val PHOTO_TYPE = "photo"
        val VIDEO_TYPE = "video"
        val FILE_TYPE = "file"
        val AUDIO_TYPE = "audio"
        val DOCS_TYPE = "docs"
        val NOTES_TYPE = "notes"


        /**
         * 备份路径定义
         */
        val IMGHIDER_BACK_UP_PATH = SD_ROOT_PATH + File.separator + APP_DIR_NAME + File.separator + BACK_UP_DIR_NAME
        val BACK_UP_PATH = "$HIDDEN_ROOT_PATH${File.separator}${BACK_UP_DIR_NAME}"  // 备份目录 back_up
        val THUMBNAIL_CACHE_PATH = "$BACK_UP_PATH${File.separator}dl_thumbnail${File.separator}"                  // 文件缩略图 back_up/dl_thumbnail
        /**
         * DB_V1_PATH lives under the .imghider app folder, while BACK_UP_DB_PATH lives under the
         * vault. Both end with a separator, as THUMBNAIL_CACHE_PATH does, so a file name can be
         * appended directly.
         */
        val DB_V1_PATH = "$IMGHIDER_BACK_UP_PATH${File.separator}db_v1${File.separator}"                         // .imghider/back_up/db_v1
        val BACK_UP_DB_PATH = "$BACK_UP_PATH${File.separator}db_v1${File.separator}"                              // .lock_box/back_up/db_v1

        /**
         * Other code picks entries from this list by index: getActionPath, getMyBoxPath,
         * ACTION_ID_MAP, isPhotoOrVideo and isVideo. Reordering it changes all of them. Index 4
         * equals ACTION_MSG_NO_USE.
         */
        val ACTION_TYPES = arrayListOf(
            "action_photo",
            "action_video",
            "action_doc",
            "action_audios",
            "action_msg_nouse",
            "action_recycle",
            "action_note",
            "action_other"
        )
        /**
         * This list contains "action_file", which is not in ACTION_TYPES, so getActionPath sends
         * that key to its PHOTO_PATH fallback.
         */
        val ACTION_TYPES_FILE = arrayListOf(
            "action_photo",
            "action_video",
            "action_file",
            "action_note",
            "action_recycle",
        )
        /**
         * Only the first four action types have keys here, so a lookup for any other type returns
         * null.
         */
        val ACTION_ID_MAP = hashMapOf(
            ACTION_TYPES[0] to listOf(8),
            ACTION_TYPES[1] to listOf(14),
            ACTION_TYPES[2] to listOf(13, 15, 7, 3, 9, 2, 12, 10, 11),
            ACTION_TYPES[3] to listOf(1)                // 音频
        )

        /**
         * Keys are lower-case extensions that include the leading dot. Each maps to a three-letter
         * code, and getExtensionByCode reverses the mapping.
         */
        val EXTENSION_MAP = mapOf(
            ".jpg" to "xYz",
            ".hdri" to "MUt",
            ".bmp" to "jtn",
            ".asx" to "mZy",
            ".vqf" to "NJY",
            ".ogg" to "NcS",
            ".tif" to "cHL",
            ".rec" to "JoQ",
            ".rmvb" to "rIK",
            ".midi" to "QDe",
            ".act" to "WBc",
            ".ico" to "eZa",
            ".mov" to "zrk",
            ".dvf" to "TdY",
            ".dat" to "TSe",
            ".md" to "bAv",
            ".ape" to "bou",
            ".mkv" to "dGa",
            ".html" to "Zng",
            ".png" to "uzS",
            ".eps" to "gRg",
            ".raw" to "hNp",
            ".f4v" to "wof",
            ".webp" to "BoK",
            ".cdr" to "EpO",
            ".pptx" to "DbN",
            ".doc" to "krB",
            ".rm" to "bHv",
            ".wps" to "rNd",
            ".emf" to "eNz",
            ".exif" to "pBi",
            ".psd" to "xDW",
            ".gif" to "lDr",
            ".aiff" to "Hxx",
            ".amr" to "vFq",
            ".flac" to "pYk",
            ".vob" to "lmx",
            ".wma" to "yKg",
            ".ava" to "Oie",
            ".vy2" to "iyJ",
            ".tga" to "LxF",
            ".vy1" to "dKQ",
            ".flic" to "UCS",
            ".pcd" to "DCK",
            ".vy4" to "FWx",
            ".wmf" to "KNB",
            ".vy3" to "mtt",
            ".dxf" to "Uhk",
            ".avi" to "ofi",
            ".jpeg" to "vMd",
            ".3gp" to "JjF",
            ".htm" to "Ffj",
            ".wmv" to "Ynn",
            ".xlsx" to "tot",
            ".pcx" to "lDu",
            ".svg" to "fkn",
            ".rtf" to "dkp",
            ".sc4" to "Eoh",
            ".heic" to "IAC",
            ".wav" to "drH",
            ".m4v" to "Sot",
            ".fpx" to "AWZ",
            ".docx" to "FjD",
            ".mp4" to "yBS",
            ".flv" to "WjO",
            ".txt" to "iAM",
            ".mp3" to "HDl",
            ".pdf" to "liq",
            ".asf" to "ehQ",
            ".ppt" to "Yem",
            ".msc" to "fQi",
            ".xls" to "OQY",
            ".ufo" to "mjw",
            ".ts" to "pbN",
            ".m3u8" to "OiB",
            ".webm" to "csM",
            ".cr2" to "Ojf",
            ".cnt" to "qkI",
            ".avif" to "zZY",
            ".mpg" to "LuO",
            ".mpeg" to "eVz",
            ".jp2" to "FkM",
            ".pnj" to "Inq" )

        /**
         * These entries are lower case with a leading dot, the same form as the EXTENSION_MAP
         * keys.
         */
        val VIDEO_EXTENSIONS = arrayOf(".mp4", ".mkv", ".m3u8", ".3gp", ".webm", ".mov", ".flv", ".avi")

        // 默认文件夹名，首次使用时读取
        @get:JvmName("getDefaultFolderNameCached")
        val defaultFolderName: String by lazy { getDefaultFolderName() }

        /**
         * This reads the resource again on every call, so it follows the current locale.
         * defaultFolderName keeps the first value it read, and its JvmName gives its getter a
         * different JVM name from this function's.
         */
        @JvmStatic
        fun getDefaultFolderName(): String {
            return ContextUtils.getContext().getString(R.string.default_folder_name)
        }

        /**
         * Recognised types get a directory under HIDDEN_ROOT_PATH that is created if missing. For
         * example, "action_video" with isSdCard gives VIDEO_PATH with the storage root swapped for
         * the second volume's root. Unmatched types, such as "action_note", return PHOTO_PATH at
         * once, without creating it and without the SD swap.
         */
        fun getActionPath(actionType: String, isSdCard: Boolean = false): String {
            val basePath = when (actionType) {
                ACTION_TYPES[0] -> PHOTO_PATH
                ACTION_TYPES[1] -> VIDEO_PATH
                ACTION_TYPES[2] -> DOC_PATH
                ACTION_TYPES[3] -> AUDIO_PATH
                ACTION_TYPES[4] -> HUNTER_PATH
                ACTION_TYPES[5] -> RECYCLE_BIN_DIR_PATH
                ACTION_TYPES[7] -> OTHER_PATH
                else -> return PHOTO_PATH
            }
            // 外置 SD 卡时把主存储根路径替换为 SD 卡根路径
            val path = if (isSdCard) basePath.replace(SD_ROOT_PATH, getSdCardPath()) else basePath
            createDirectory(path)
            if (actionType == ACTION_TYPES[0]) {
                getSdCardPath()
            }
            return path
        }

        /**
         * A null or unmatched type gives an empty string, and no directory is created.
         */
        fun getMyBoxPath(actionType: String?): String {
            return when (actionType) {
                ACTION_TYPES[0] -> MYBOX_PHOTO_PATH
                ACTION_TYPES[1] -> MYBOX_VIDEO_PATH
                ACTION_TYPES[7] -> MYBOX_OTHER_PATH
                else -> ""
            }
        }

        /**
         * 取导入目标文件夹：优先指定的（所在文件夹），其次上次保存的，再次默认文件夹，最后第一个文件夹
         */
        fun getImportFolder(type: ImportType, folderPath: String? = null): File {
            val savedPath = SpUtils.getString(ImportNewActivity.folderKeyFor(type), "")
            val savedFile = File(savedPath)
            val rootPath = getActionPath(type.getActionType())
            var folders = File(rootPath).listFiles()
            // listFiles returns null when the root is missing or is not a directory. The default
            // folder is made only in that case or when the root is empty.
            if (folders == null || folders.isEmpty()) {
                File(rootPath + File.separator + defaultFolderName).mkdirs()
                folders = File(rootPath).listFiles()
            }
            var folder: File? = null
            if (!savedPath.isNullOrBlank() && savedFile.exists() && folders != null) {
                folder = folders.firstOrNull { it == savedFile }
            }
            if (!folderPath.isNullOrBlank()) {
                val pathFile = File(folderPath)
                if (pathFile.exists()) {
                    folder = folders?.firstOrNull { it == pathFile } ?: folder
                }
            }
            if (folder == null) {
                if (folders != null) {
                    val defaultFolder = folders.firstOrNull { it.name == defaultFolderName }
                    if (defaultFolder != null) {
                        return defaultFolder
                    }
                }
                folder = folders?.firstOrNull() ?: File(rootPath + File.separator + defaultFolderName)
            }
            return folder
        }

        /**
         * This is a linear scan over the values, so "yBS" gives ".mp4". A code that is not in the
         * map comes back unchanged.
         */
        fun getExtensionByCode(value: String): String {
            for (entry in EXTENSION_MAP.entries) {
                if (entry.value == value) {
                    return entry.key
                }
            }
            return value
        }

        /**
         * A null path gives SD_ROOT_PATH. The result is created through DocTool when it does not
         * exist yet.
         */
        fun toSdCardPath(context: Context, path: String?): String {
            val result = path?.replace(SD_ROOT_PATH, getSdCardPath()) ?: SD_ROOT_PATH
            if (!isFileExists(result)) {
                DocTool.mkdirs(context, File(result))
            }
            return result!!
        }

        /**
         * This is the inverse of toSdCardPath. With no second volume the path is returned as is,
         * and a null path gives getSdCardPath(). A missing result is created only when
         * DocTool.checkWritableRootPath() returns false.
         */
        fun toStoragePath(context: Context, path: String?): String {
            val result = path?.let { if (getSdCardPath().isEmpty()) it else it.replace(getSdCardPath(), SD_ROOT_PATH) } ?: getSdCardPath()
            if (!isFileExists(result)) {
                if (!DocTool.checkWritableRootPath()) {
                    DocTool.mkdirs(context, File(result))
                }
            }
            return result
        }

        /**
         * The KB branch uses > while the others use >=, so exactly 1024 prints "1024 B" and 1536
         * prints "1.5 KB". Values above 100 drop the decimal, so 150 KB prints "150 KB".
         * String.format uses the default locale, so the decimal separator can be a comma.
         */
        fun formatFileSize(size: Long): String {
            val kb = 1024L
            val mb = kb * 1024L
            val gb = kb * mb
            return if (size >= gb) {
                String.format("%.1f GB", size.toFloat() / gb)
            } else if (size >= mb) {
                val value = size.toFloat() / mb
                String.format(if (value > 100.0f) "%.0f MB" else "%.1f MB", value)
            } else if (size > 1024L) {
                val value = size.toFloat() / 1024L
                String.format(if (value > 100.0f) "%.0f KB" else "%.1f KB", value)
            } else {
                String.format("%d B", size)
            }
        }

        /**
         * "Internal" here means outside SD_ROOT_PATH, for example on the second volume. Only there
         * does the writable check decide between mkdirs and DocTool.
         */
        fun createDirectory(dirPath: String) {
            if (isFileExists(dirPath)) return
            val dir = File(dirPath)
            if (isInternalPath(dir)) {
                // 不在主存储根目录下，根路径可写时直接创建
                if (DocTool.checkWritableRootPath(BaseApp.getAppContext(), getSdCardPath())) {
                    dir.mkdirs()
                } else {
                    // 根路径不可写时才通过 DocTool 创建
                    DocTool.mkdirs(BaseApp.instance.applicationContext, dir)
                }
            } else {
                // 主存储目录，直接创建
                dir.mkdirs()
            }
        }

        // 只有两个存储目录时，第二个视为外置 SD 卡
        fun getSdCardPath(): String {
            // Volumes are queried again on every call. One volume, or more than two, gives an
            // empty string.
            val storageDirectories: ArrayList<SdCardParce> = SdTool.getStorageDirectories(BaseApp.getAppContext())
            return if (storageDirectories.size == 2) {
                storageDirectories[1].path!!
            } else {
                ""
            }
        }

        /**
         * AES in ECB mode with PKCS5 padding over Base64 input. The key's UTF-8 bytes must be 16,
         * 24 or 32 long, or init throws. Any exception, including a bad key, bad Base64 or bad
         * padding, is caught and yields an empty string.
         */
        fun aesDecrypt(input: String, key: String): String {
            return try {
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                val secretKey = SecretKeySpec(key.toByteArray(), "AES")
                cipher.init(Cipher.DECRYPT_MODE, secretKey)

                // 解码Base64并解密
                val encryptedBytes = Base64.decode(input, Base64.DEFAULT)
                val decryptedBytes = cipher.doFinal(encryptedBytes)

                // 转换为 UTF-8 字符串
                String(decryptedBytes, Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        /**
         * decryptString and encryptString both wrap DesUtils with the same CRYPTO_KEY, and the
         * encrypted side is hex text.
         */
        fun decryptString(encodeStr: String): String {
            return DesUtils.decryptFromHex(encodeStr, CRYPTO_KEY)
        }
        fun encryptString(data: String): String {
            return DesUtils.encryptToHex(data, CRYPTO_KEY)
        }

        fun isPhotoOrVideo(actionType: String): Boolean {
            return actionType == ACTION_TYPES[0] || actionType == ACTION_TYPES[1]
        }

        /**
         * This is a plain string-prefix test against SD_ROOT_PATH, and it does not check whether
         * the file exists.
         */
        fun isInternalPath(file: File): Boolean {
            return !file.absolutePath.startsWith(SD_ROOT_PATH)
        }

        /**
         * This compares the string with ACTION_TYPES[1] and does not look at file extensions.
         */
        fun isVideo(actionType: String): Boolean {
            return actionType == ACTION_TYPES[1]
        }

        /** Bytes copied by the last database backup (BackupDBWorker). */
        fun recordBackupSize(size: Long) {
            // Each call overwrites the previous value under the same SpUtils key.
            SpUtils.putLong("backup_db_size", size)
        }

        /**
         * This writes under the same per-type key that getImportFolder reads, so the choice is
         * picked up on the next import of that type.
         */
        fun saveImportFolder(type: ImportType, folder: File) {
            SpUtils.putString(ImportNewActivity.folderKeyFor(type), folder.absolutePath)
        }

        /**
         * 无外置 SD 卡且剩余空间不足 10MB 时弹出提示，返回 true
         */
        fun checkLowSpace(context: Context): Boolean {
            // The check runs only when there is no second volume. The vault root is created first,
            // and then space is measured on its path against 10485760 bytes, which is 10 × 1024 ×
            // 1024.
            if (getSdCardPath().isEmpty()) {
                val file = File(HIDDEN_ROOT_PATH)
                if (!file.exists()) {
                    file.mkdirs()
                }
                if (SdTool.getAvailableSizeByPath(HIDDEN_ROOT_PATH) < 10485760L) {
                    WarringSpaceDialog(context).show()
                    return true
                }
            }
            return false
        }


    }


}
