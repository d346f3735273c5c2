/*
 * Holds app-wide settings and state flags on a singleton object. Each property is delegated to its
 * own key in the storeBc store from KvStore.getInstance(), so reading or assigning it goes through
 * that delegate instead of a backing field. String, Int and Boolean properties use the matching
 * delegate factory, which is given the store, a key string and an initial value.
 */
package app.config

import com.fentador.cylaro.tool.apphelp.KvStore
import app.context.mmkvBooleanProperty
import app.context.mmkvIntProperty
import app.context.mmkvStringProperty

object AppPreferences {
    /**
     * The key string, not the property name, identifies the stored entry. Renaming the property
     * keeps old data, but changing the key leaves earlier values under the old key unread.
     */
    var searchEngine: String? by mmkvStringProperty(KvStore.getInstance().storeBc, "searchEngine230926", "Google")// 搜索引擎
    var searchHistory: String? by mmkvStringProperty(KvStore.getInstance().storeBc, "searchHistory", "")// 搜索历史
    var hotSearch: String? by mmkvStringProperty(KvStore.getInstance().storeBc, "hotSearch100901", "")// 热搜
    /**
     * Stored under its own key, separate from hotSearch, so the two are read and written
     * independently.
     */
    var hotSearchIndex: Int by mmkvIntProperty(KvStore.getInstance().storeBc, "hotSearch100902", 0)// 热搜索引
    var homeRecommend: String? by mmkvStringProperty(KvStore.getInstance().storeBc, "recommendHome", "")//首页推荐
    var downLoadIconTip: Int by mmkvIntProperty(KvStore.getInstance().storeBc, "downLoadIconTip2", 0)//下载图标提示
    var lastDownVideoFold: String? by mmkvStringProperty(KvStore.getInstance().storeBc, "lastDownVideoFold", "")//上次下载视频目录
    var lastDownImageFold: String? by mmkvStringProperty(KvStore.getInstance().storeBc, "lastDownImageFold", "")//上次下载图片目录
    /**
     * The initial value here is 3, the same as downLoadNumberOfNotifications, but the two use
     * different keys and change independently.
     */
    var downLoadMaxTask: Int by mmkvIntProperty(KvStore.getInstance().storeBc, "downLoadMaxTask", 3)//最大任务
    var isDownloadOnlyThroughWiFi: Boolean by mmkvBooleanProperty(KvStore.getInstance().storeBc, "isDownloadOnlyThroughWiFi", false)
    var isDownloadSetting: Boolean by mmkvBooleanProperty(KvStore.getInstance().storeBc, "isDownloadSetting", false)
    var downLoadNumberOfNotifications: Int by mmkvIntProperty(KvStore.getInstance().storeBc, "downLoadNumberOfNotifications", 3)
    var restoreDB: Boolean by mmkvBooleanProperty(KvStore.getInstance().storeBc, "restoreDB", false)//是否恢复数据库
    var canBackupDB: Boolean by mmkvBooleanProperty(KvStore.getInstance().storeBc, "canBackupDB", false)//是否可以备份数据库
    /**
     * The _NEW pair uses different keys from restoreDB and canBackupDB, so the two pairs hold
     * independent flags.
     */
    var restoreDB_NEW: Boolean by mmkvBooleanProperty(KvStore.getInstance().storeBc, "restoreDB_NEW", false)//是否恢复数据库
    var canBackupDB_NEW: Boolean by mmkvBooleanProperty(KvStore.getInstance().storeBc, "canBackupDB_NEW", false)//是否可以备份数据库
    var sniffWhitelist: String? by mmkvStringProperty(KvStore.getInstance().storeBc, "sniffWhitelist", "")//嗅探白名单
    var sniffIsSucByJs: Boolean by mmkvBooleanProperty(KvStore.getInstance().storeBc, "sniffIsSucByJs23110801", false)//是否通过JS嗅探成功
    var isDownloadImageExistence: Boolean by mmkvBooleanProperty(KvStore.getInstance().storeBc, "isDownloadImageExistence", false)//是否已存在下载封面
    var isDownloadCopyrightExistence: Boolean by mmkvBooleanProperty(KvStore.getInstance().storeBc, "isDownloadCopyrightExistence", false)//是否已存在下载版权信息
    /**
     * The initial value is 7; the existing comment reads it as a number of days.
     */
    var clearInvalidRecordDays: Int by mmkvIntProperty(KvStore.getInstance().storeBc, "clearInvalidRecordDays", 7)//保留几天内的无效记录
    var repetitiveCompensationDB: Boolean by mmkvBooleanProperty(KvStore.getInstance().storeBc, "repetitiveCompensationDB", false)
    var operateDatabaseDB: Boolean by mmkvBooleanProperty(KvStore.getInstance().storeBc, "operateDatabaseDB", false)
    var isDownloadGuide: Boolean by mmkvBooleanProperty(KvStore.getInstance().storeBc, "isDownloadGuide_20240531", false)// 是否显示下载引导
}
