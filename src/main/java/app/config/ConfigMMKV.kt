/*
 * ConfigMMKV keeps app settings as Kotlin properties delegated to key-value stores from KvStore,
 * so reading a property reads the store and assigning it writes it. Most properties live in
 * storeAc; newVersion lives in storeBc. Simple flags, counters, strings and timestamps each map to
 * one key. List values are kept as JSON strings and turned back into lists with Gson on every get
 * and set. The export, delete and transfer queues share one pattern: decode the whole list, insert
 * the new item at index 0, then encode it again; clearing writes an empty string, which the
 * getters read as an empty list.
 */
package app.config

import T9.PictureConstant
import app.context.mmkvBooleanProperty
import app.context.mmkvIntProperty
import app.context.mmkvLongProperty
import app.context.mmkvStringProperty
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.fentador.cylaro.data.CompensateBean
import com.fentador.cylaro.data.ThemeBean
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.apphelp.KvStore
import java.io.StringReader

/**
 * Because this is a Kotlin object, every delegate below is created on first access, so
 * KvStore.getInstance() must be usable before ConfigMMKV is first touched.
 */
object ConfigMMKV {
    /**
     * This shared instance is used only by themeBeans and whiteList; the other JSON properties
     * build a new Gson on each call.
     */
    val gson = Gson()

    var firstImportDTip by KvStore.getInstance().storeAc.mmkvIntProperty("first_import_d_tip", 0)

    /**
     * 是否是第一次 分享
     */
    var firstShareFileByDownload by KvStore.getInstance().storeAc.mmkvIntProperty(
        "first_share_file_by_download",
        0
    )

    /**
     * guide版本
     */
    var guideHome by KvStore.getInstance().storeAc.mmkvIntProperty("guide_home_23110101", 0)

    /**
     * 是否是js
     */
    var isJs by KvStore.getInstance().storeAc.mmkvBooleanProperty("is_js_20240321", false)


    /////////////////////////////////////////////////////////////////////////
    //////////////     数据迁移    ///////////////////////////////////////////////////////
    /**
     * 是否进行了文件迁移
     */
    var isFileMigration by KvStore.getInstance().storeAc.mmkvBooleanProperty("isFileMigration_20240517", true)

    /**
     * 文件迁移的批次号
     */
    var fileMigrationUUID by KvStore.getInstance().storeAc.mmkvStringProperty("fileMigrationUUID_20240517", "")

    /**
     * 文件迁移总数量
     */
    var fileMigrationTotal by KvStore.getInstance().storeAc.mmkvIntProperty("fileMigrationTotal_20240517", 0)

    /**
     * 文件迁移当前的第几个
     */
    var fileMigrationIndex by KvStore.getInstance().storeAc.mmkvIntProperty("fileMigrationIndex_20240517", 0)


    /**
     * Backing JSON for transferFiles. It is written only by addTransferFile and clearTransferList.
     */
    private var transferList by KvStore.getInstance().storeAc.mmkvStringProperty("transferList_20240520", "")

    /**
     * 是否是新版本
     */
    var newVersion by KvStore.getInstance().storeBc.mmkvBooleanProperty("newVersion_20240523", false)

    /**
     * 移动文件的taskuuid
     */
    var moveTaskUUid by KvStore.getInstance().storeAc.mmkvStringProperty("moveTaskUUid_20240522", "")

    /**
     * 删除文件的taskuuid
     */
    var deleteTaskUUid by KvStore.getInstance().storeAc.mmkvStringProperty("deleteTaskUUid_20240522", "")

    /**
     * 导入普通文件的taskuuid
     */
    var importTaskUUid by KvStore.getInstance().storeAc.mmkvStringProperty("importTaskUUid_20240522", "")

    /**
     * 导出普通文件的taskuuid
     */
    var exportTaskUUid by KvStore.getInstance().storeAc.mmkvStringProperty("exportTaskUUid_20240522", "")

    /**
     * 导入公有文件的taskuuid
     */
    var importUriTaskUUid by KvStore.getInstance().storeAc.mmkvStringProperty("importUriTaskUUid_20240522", "")

    /**
     * Backing JSON for deleteFiles. It is written only by addDeleteFile and clearDeleteList.
     */
    private var deleteList by KvStore.getInstance().storeAc.mmkvStringProperty("deleteList_20240522", "")
    /**
     * Holds the JSON array of CompensateBean records read by compensateBeans and extended by
     * addCompensateBean.
     */
    var mExportList by KvStore.getInstance().storeAc.mmkvStringProperty("exportList_20240522", "")

        /**
         * 视频播放时，是否关闭了静音
         */
        var isClosedVideoVolume by KvStore.getInstance().storeAc.mmkvBooleanProperty("isClosedVideoVolume_20240522", false)

        /**
         * 视频播放时，记录一下静音前的音量
         */
        var lastVolume by KvStore.getInstance().storeAc.mmkvIntProperty("lastVolume_20240522", -1)

        /**
         * 是否显示过引导弹窗
         */
        var isShowedVideoPlayGuide by KvStore.getInstance().storeAc.mmkvBooleanProperty("isShowedVideoPlayGuide_20240522", false)


        /**
         * 文件名校验结果
         */
        var validFileName by KvStore.getInstance().storeAc.mmkvStringProperty("validFileName_20240522", "valid")


        /**
         * 语言
         */
        var language by KvStore.getInstance().storeAc.mmkvStringProperty("language_20240806", "")

        /////////////////////////////////////// 权限引导重设逻辑


        /**
         * 是否在系统的权限设置页面申请权限
         */
        var isAppPermissionSettings by KvStore.getInstance().storeAc.mmkvBooleanProperty("isAppPermissionSettings_20240813", false)

        /**
         *  是否显示过EnterDialog
         */
        var isEnterDialogShow by KvStore.getInstance().storeAc.mmkvBooleanProperty("isEnterDialogShow_20240813", false)


        var isShowOldFileRecovery by KvStore.getInstance().storeAc.mmkvBooleanProperty("isShowOldFileRecovery_20240921", false)

        var isShowUnlockPrompt by KvStore.getInstance().storeAc.mmkvBooleanProperty("isShowUnlockPrompt_20240921", false)

        /**
         * 主题背景
         */
        var themeBackground by KvStore.getInstance().storeAc.mmkvStringProperty("themeBackground", "simple-1")

        /**
         * 文件夹名称主题
         */
        var folderNameTheme by KvStore.getInstance().storeAc.mmkvStringProperty("folderNameTheme", "simple-1")

        /**
         * 获取主题的时间
         */
        var hasGetThemeTime by KvStore.getInstance().storeAc.mmkvLongProperty("hasGetThemeTime", 0L)

        /**
         * 获取白名单的时间
         */
        var whiteListConfigTime by KvStore.getInstance().storeAc.mmkvLongProperty("whiteListConfigTime", 0L)

        /**
         * 主题颜色类型
         */
        var colorMode by KvStore.getInstance().storeAc.mmkvIntProperty("colorMode_20240522", 2)

        // 是否有后台权限
        var hasBackgroundPermission by KvStore.getInstance().storeAc.mmkvBooleanProperty("hasBackgroundPermission", true)


        /**
         * 默认的桌面包名
         */
        var launcherPackageName by KvStore.getInstance().storeAc.mmkvStringProperty("launcherPackageName", "")

        /**
         * 默认的多任务包名
         */
        var multiTaskingPackageName by KvStore.getInstance().storeAc.mmkvStringProperty("multiTaskingPackageName", "com.android.systemui")


        /**
         * 上次后台监听所有发现的时间
         */
        var recentAppsTime by KvStore.getInstance().storeAc.mmkvLongProperty("recentAppsTime", 0L)


        var hasNotificationPermission by KvStore.getInstance().storeAc.mmkvBooleanProperty("hasNotificationPermission", false)


        var referrerTime by KvStore.getInstance().storeAc.mmkvLongProperty("referrerTime", 0L)

        /**
         * 被分享的渠道
         */
        var installReferrer by KvStore.getInstance().storeAc.mmkvStringProperty("installReferrer", "")

        var tradPlusInitialized by KvStore.getInstance().storeAc.mmkvBooleanProperty("tradPlusInitialized", false)


        var isNeverAskCameraPermission by KvStore.getInstance().storeAc.mmkvBooleanProperty("isNeverAskCameraPermission", false)
        var isNeverAskFilePermission by KvStore.getInstance().storeAc.mmkvBooleanProperty("isNeverAskFilePermission", false)

        /**
         * No key is passed here, unlike the properties above, so the key is chosen inside the
         * mmkv*Property helpers.
         */
        var isExampleNoteCreated by KvStore.getInstance().storeAc.mmkvBooleanProperty(defaultValue = false)
        // 默认值为带引号的类型列表 JSON 数组
        private var _noteFolder by KvStore.getInstance().storeAc.mmkvStringProperty(defaultValue = PictureConstant.TYPE_CODES.joinToString(",", prefix = "[", postfix = "]", transform = { "\"$it\"" }))
        /**
         * The empty default makes unusedCloudFileIdList return an empty list until a list is first
         * stored.
         */
        private var _unusedCloudFileIds by KvStore.getInstance().storeAc.mmkvStringProperty(defaultValue = "")
        var txtPreviewFontSize by KvStore.getInstance().storeAc.mmkvIntProperty(defaultValue = 16)
        var gdEmail by KvStore.getInstance().storeAc.mmkvStringProperty(defaultValue = "")
        var gdPhotoUrl by KvStore.getInstance().storeAc.mmkvStringProperty(defaultValue = "")
        var gdTotalSize by KvStore.getInstance().storeAc.mmkvLongProperty(defaultValue = 0L)
        var gdAppUsedSize by KvStore.getInstance().storeAc.mmkvLongProperty(defaultValue = 0L)
        var gdUsedSize by KvStore.getInstance().storeAc.mmkvLongProperty(defaultValue = 0L)
        var gdFileId by KvStore.getInstance().storeAc.mmkvStringProperty(defaultValue = "")
        var gdLastSyncTime by KvStore.getInstance().storeAc.mmkvLongProperty(defaultValue = 0L)
        var isAutomaticSync by KvStore.getInstance().storeAc.mmkvBooleanProperty(defaultValue = true)
        var isSyncOnlyWiFi by KvStore.getInstance().storeAc.mmkvBooleanProperty(defaultValue = true)
        var singleFileSize by KvStore.getInstance().storeAc.mmkvIntProperty(defaultValue = 1)
        var driveTokenTime by KvStore.getInstance().storeAc.mmkvLongProperty(defaultValue = 0L)
        var drivePicSync by KvStore.getInstance().storeAc.mmkvBooleanProperty(defaultValue = true)
        var driveVideoSync by KvStore.getInstance().storeAc.mmkvBooleanProperty(defaultValue = true)
        var driveAudioSync by KvStore.getInstance().storeAc.mmkvBooleanProperty(defaultValue = true)
        var driveDocSync by KvStore.getInstance().storeAc.mmkvBooleanProperty(defaultValue = true)
        var driveFileSync by KvStore.getInstance().storeAc.mmkvBooleanProperty(defaultValue = true)
        var driveNoteSync by KvStore.getInstance().storeAc.mmkvBooleanProperty(defaultValue = true)
        var closedImportAudioTips by KvStore.getInstance().storeAc.mmkvBooleanProperty(defaultValue = false)


    /**
     * Stored under a fixed key through decodeString and encode directly rather than through a
     * delegate. Each get parses a new list, so changes to the returned list are not saved unless
     * the list is assigned back.
     */
    var themeBeans: List<ThemeBean>
        get() {
            val mThemeBeans = KvStore.getInstance().storeAc.decodeString("20250310_theme", "")
            // The null-safe check covers decodeString returning null as well as an empty string;
            // both give a new empty list.
            if (mThemeBeans?.isNotEmpty() == true) {
                // Gson returns null for a stored JSON literal null, and the elvis operator turns
                // that into an empty list.
                return gson.fromJson<List<ThemeBean>>(
                    mThemeBeans, object : TypeToken<List<ThemeBean>>() {}.type
                ) ?: mutableListOf()
            } else {
                return mutableListOf()
            }
        }
        set(mThemeBeans) {
            // 存储操作
            val type = gson.toJson(mThemeBeans)
            // The whole list is written again on each assignment; assigning an empty list stores
            // "[]", which reads back as an empty list.
            KvStore.getInstance().storeAc.encode("20250310_theme", type)
        }

    var noteFolderList: List<String>
        get() {
            // An empty stored string gives an empty list. The default is a JSON array of the
            // quoted TYPE_CODES, so codes A and B give ["A","B"] and the getter returns [A, B].
            return if (_noteFolder!!.isEmpty()) emptyList() else JsonReader(
                StringReader(_noteFolder)
            ).also {
                // Lenient mode lets Gson's JsonReader accept input that strict JSON would reject,
                // such as unquoted strings.
                it.isLenient = true
            }.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }
        }
        set(value) {
            // Assigning an empty list stores "[]", not "", so later reads return an empty list
            // rather than the TYPE_CODES default.
            _noteFolder = Gson().toJson(value)
        }

    /**
     * 白名单list
     */
    var whiteList: MutableList<String>
        /**
         * 获取白名单
         */
        get() {
            // Same pattern as themeBeans under its own key, but it returns a MutableList. Edits
            // still persist only when the list is assigned back.
            val mWhiteList = KvStore.getInstance().storeAc.decodeString("20250310_whiteList", "")
            return if (mWhiteList?.isNotEmpty() == true) {
                gson.fromJson<MutableList<String>>(
                    mWhiteList, object : TypeToken<List<String>>() {}.type
                ) ?: mutableListOf()
            } else {
                mutableListOf()
            }
        }
        /**
         * 保存最新的白名单
         */
        set(whiteList) {
            // 存储操作
            val type = gson.toJson(whiteList)
            // The whole white list replaces the previous JSON in one write.
            KvStore.getInstance().storeAc.encode("20250310_whiteList", type)
        }




    var unusedCloudFileIdList: List<String>
        get() {
            // This uses strict parsing, unlike noteFolderList, and there is no catch, so malformed
            // stored JSON throws to the caller.
            return if (_unusedCloudFileIds!!.isEmpty()) emptyList() else Gson().fromJson(_unusedCloudFileIds, object : TypeToken<List<String>>() {}.type)
        }
        set(value) {
            // Assigning an empty list stores "[]", which reads back as an empty list.
            _unusedCloudFileIds = Gson().toJson(value)
        }

    var adSources: List<String>
        get() {
            // decodeString is called without a default, so a missing key yields null and the three
            // built-in source names are returned.
            val raw = KvStore.getInstance().storeAc.decodeString("adSource")
                ?: return listOf("google-play", "google", "googleplay")
            return try {
                // If the stored text is the JSON literal null, fromJson returns null and the
                // non-null assertion throws. The catch below then returns the built-in list.
                Gson().fromJson<List<String>>(raw, object : TypeToken<List<String>>() {}.type)!!
            } catch (e: Exception) {
                // Parse failures are logged and never propagated, so callers always receive a
                // non-null list.
                LogUtils2.logWarningWithTag("ConfigMMKV","Error parsing adSource: ${e.message}")
                listOf("google-play", "google", "googleplay")
            }
        }
        set(value) {
            // Each entry is lowercased before storing, so "Google-Play" is saved as "google-play".
            KvStore.getInstance().storeAc.encode(
                "adSource",
                Gson().toJson(value.map { it.lowercase() })
            )
        }

        /**
         * 存储参数配置数据
         */
        fun addCompensateBean(compensateBean: CompensateBean) {
            // compensateBeans decodes a new list each time, so this local copy is changed and then
            // written back in full.
            val compensateBeans = compensateBeans
            // Index 0 keeps the newest item first: stored [A, B] plus C becomes [C, A, B].
            compensateBeans.add(0, compensateBean)
            mExportList = Gson().toJson(compensateBeans)
        }

        /**
         * 清理导出列表
         */
        fun clearMExportList() {
            // The empty string is the state compensateBeans reads as an empty list.
            mExportList = ""
        }

        val compensateBeans: ArrayList<CompensateBean>
            get() = if (mExportList.isNullOrEmpty()) {
                arrayListOf()
            } else {
                // Gson returns null when the stored JSON is the literal null, and the elvis
                // operator falls back to an empty list.
                Gson().fromJson<ArrayList<CompensateBean>?>(
                    mExportList, object : TypeToken<java.util.ArrayList<CompensateBean?>?>() {}.type
                ) ?: arrayListOf()
            }

        /**
         * 存储临时文件配置数据
         */
        fun addDeleteFile(localFilesInfo: LocalFilesInfo) {
            // This local value shadows the private deleteList property, which is why the write
            // below uses this.deleteList.
            val deleteList = deleteFiles
            // The newest file goes first: stored [A, B] plus C becomes [C, A, B].
            deleteList.add(0, localFilesInfo)
            // The whole queue is written again as JSON on each add.
            this.deleteList = Gson().toJson(deleteList)
        }

        /**
         * 清理删除队列
         */
        fun clearDeleteList() {
            // deleteFiles reads the empty string as an empty list.
            deleteList = ""
        }


        val deleteFiles: ArrayList<LocalFilesInfo>
            get() = if (deleteList.isNullOrEmpty()) {
                arrayListOf()
            } else {
                // A stored JSON null decodes to null and falls back to an empty list.
                Gson().fromJson<ArrayList<LocalFilesInfo>?>(
                    deleteList, object : TypeToken<java.util.ArrayList<LocalFilesInfo?>?>() {}.type
                ) ?: arrayListOf()
            }


        /**
         * 清理传输队列
         */
        fun clearTransferList() {
            // transferFiles reads the empty string as an empty list.
            transferList = ""
        }

        /**
         * 存储临时文件配置数据
         */
        fun addTransferFile(localFilesInfo: LocalFilesInfo) {
            // Despite its name, this local value holds the decoded transfer queue, not the delete
            // queue.
            val deleteList = transferFiles
            // The newest file goes first, the same as in the other queues.
            deleteList.add(0, localFilesInfo)
            // The whole transfer queue is written again as JSON on each add.
            transferList = Gson().toJson(deleteList)
        }


        /**
         * 获取待移动的文件信息列表
         */
        val transferFiles: ArrayList<LocalFilesInfo>
            get() = if (transferList.isNullOrEmpty()) {
                // Both null and an empty string give a new empty list.
                arrayListOf()
            } else {
                // Each read parses a new list, so changes to the result are saved only through
                // addTransferFile.
                Gson().fromJson<ArrayList<LocalFilesInfo>?>(
                    transferList,
                    object : TypeToken<java.util.ArrayList<LocalFilesInfo?>?>() {}.type
                ) ?: arrayListOf()
            }


}
