/*
 * Holds the clean-push and float-window settings as delegated properties, each bound to a key and
 * a default value in the storeCm store of KvStore. The size thresholds are kept in megabytes, and
 * the getters turn them into bytes. The push and float-window timestamps are read and written by
 * the gate checks in JunkScanHelper. The lang value picks the language that CleanNotifier uses for
 * its text.
 */
package app.push

import app.context.mmkvBooleanProperty
import app.context.mmkvIntProperty
import app.context.mmkvLongProperty
import app.context.mmkvStringProperty
import com.fentador.cylaro.tool.apphelp.KvStore

/**
 * Every property reads and writes its own key in the same store, so changing a default only
 * matters for installs that have never written that key.
 */
object CleanConfig {
//    清理检查通知
    var _minJunkSize by mmkvLongProperty(KvStore.getInstance().storeCm,"minJunkSize", 20) // 最小垃圾大小（MB）
    var _minFloatAppSize by mmkvLongProperty(KvStore.getInstance().storeCm,"minFloatAppSize", 0) // 最小浮动待机大小（MB）
    /**
     * The default of 360 minutes is 6 hours between clean push checks.
     */
    var cleanPushTimeInterval by mmkvIntProperty(KvStore.getInstance().storeCm,"cleanPushTimeInterval",360) //检查通知时间间隔（分钟）
    var lastCleanPushTime by mmkvLongProperty(KvStore.getInstance().storeCm,"lastCleanPushTime",0)
//    悬浮窗
    var isCleanFloatWindow by mmkvBooleanProperty(KvStore.getInstance().storeCm,"isCleanFloatWindow",true)//是否开启悬浮窗
    /**
     * The default of 60*2*24 is 2880 minutes, which is two days.
     */
    var cleanFloatWindowNewUserInterval by mmkvIntProperty(KvStore.getInstance().storeCm,"cleanFloatWindowNewUserInterval",60*2*24)//新手保护期时长
    /**
     * The default of 60*12 is 720 minutes, which is 12 hours.
     */
    var cleanFloatWindowTimeInterval by mmkvIntProperty(KvStore.getInstance().storeCm,"cleanFloatWindowTimeInterval",60*12) //悬浮窗显示时间间隔（分钟）
    var lastCleanFloatWindowTime by mmkvLongProperty(KvStore.getInstance().storeCm,"lastCleanFloatWindowTime",0)
//    公用数据
    var sysTotalMem by mmkvLongProperty(KvStore.getInstance().storeCm,"sysTotalMem", 0)
    var cleanTime by mmkvLongProperty(KvStore.getInstance().storeCm,"cleanTime", 0)
    var cleanSysTotalMem by mmkvLongProperty(KvStore.getInstance().storeCm,"cleanSysTotalMem", 0)
//    语言
    var appLang by mmkvStringProperty(KvStore.getInstance().storeCm,"appLang","")
    var lang by mmkvStringProperty(KvStore.getInstance().storeCm,"lang","")//用于记录通知的语言
    /**
     * 设置垃圾清理阈值（自动覆盖本地存储）
     * @param bytes 垃圾阈值（MB 单位）
     */
    fun setJunkThreshold(bytes: Long) {
        // The value is taken in megabytes even though the parameter is named bytes, because
        // getMinJunkSizeBytes scales the stored number by 1024*1024.
        _minJunkSize = bytes
    }

    fun getMinFloatAppSizeBytes(): Long {
        return _minFloatAppSize * 1024 * 1024
    }
    fun getMinJunkSizeBytes(): Long {
        // The default of 20 MB gives 20*1024*1024 = 20,971,520 bytes.
        return _minJunkSize * 1024 * 1024
    }

    /**
     * 设置浮动待机阈值（自动覆盖本地存储）
     * @param bytes 浮动待机阈值（MB 单位）
     */
    fun setFloatThreshold(bytes: Long) {
        // As with the junk threshold, the stored number is in megabytes, and
        // getMinFloatAppSizeBytes multiplies it by 1024*1024.
        _minFloatAppSize = bytes
    }
}
