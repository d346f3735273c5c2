/*
 * Gathers WhatsApp media files under the shared Android media directory into a single JunkInfo
 * entry for com.whatsapp. getChild counts a file only if it lies under that directory, is outside
 * any scanned root, and its path after the package folder starts with a listed prefix. The first
 * match creates the package entry. If the app is not installed, creating it walks the whole
 * directory and records it as scanned, which shuts out later files. Other matches are appended as
 * visible children once per path, and each adds its length.
 */
package cleaner.rule

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import app.junk.JunkInfo
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.ContextUtils
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.LocaleStrings
import com.fentador.cylaro.tool.LogUtils2
import com.zeugmasolutions.localehelper.LocaleHelper
import files.FileWalker
import java.io.File

class WhatsAppRule : AbstractFileRule() {

    /**
     * Holds the package entry under WHATSAPP_PACKAGE; no other key is used here.
     */
    private val items = mutableMapOf<String, JunkInfo>()

    /** 记录所有已扫描过的目录，用于跳过已处理路径的判断 */
    private val scannedRoots = mutableSetOf<String>()

    companion object {
        const val WHATSAPP_PACKAGE      = "com.whatsapp"
        const val WHATSAPP_MEDIA_DIR            = "/storage/emulated/0/Android/media/$WHATSAPP_PACKAGE"

        /** 相对路径以这些前缀开头的文件才会被计入 */
        private val SKIP_SUBPATHS = setOf(
            "WhatsApp/Media/.Statuses",
            "WhatsApp/Media/.Thumbs",
            "WhatsApp/Media/WhatsApp Animated Gifs",
            "WhatsApp/Media/WhatsApp Images/Sent",
            "WhatsApp/Media/WhatsApp Video/Sent",
            "WhatsApp/Media/WhatsApp Documents/Sent",
            "WhatsApp/Media/WhatsApp Audio/Sent",
            "WhatsApp/Backups",
            "WhatsApp/.Shared",
            "WhatsApp/.StickerThumbs",
            "WhatsApp/.Cache"
        )
    }

    override fun getChildCount() = 13

    /**
     * Stays true after one failed lookup, since nothing in this class resets it.
     */
    var packageNotFound = false

    override fun accepts(file: File): Boolean {
        if (scannedRoots.any { file.absolutePath.startsWith(it) }) return false
        // The prefix has no trailing slash, so com.whatsapp.w4b paths pass too. getChild then
        // finds no /media/com.whatsapp/ marker, keeps the full absolute path, matches no prefix
        // and returns null.
        return file.absolutePath.startsWith(WHATSAPP_MEDIA_DIR)
    }

    override fun getChild(file: File): JunkInfo? {
        if (!accepts(file)) return null

        val relativePath = file.absolutePath.substringAfter("/media/$WHATSAPP_PACKAGE/")

        for (skip in SKIP_SUBPATHS) {
            if (relativePath.startsWith(skip)) {
                LogUtils2.logMessage("Processing file: " + file.absolutePath)
                // created shows whether getOrPut just built the entry, which then already counts
                // this file.
                var created = false
                val package_item = items.getOrPut(WHATSAPP_PACKAGE) {
                    created = true
                    buildPackageItem(WHATSAPP_PACKAGE, file)
                }

                // 类型 10：应用未安装，按整个媒体目录计算大小
                if (package_item.type == 10) {
                    // An uninstalled-app entry covers the whole directory, so its size is read
                    // from disk again.
                    package_item.size = FileUtil.getDirSize(File(WHATSAPP_MEDIA_DIR))
                } else if (!created && package_item.children.none { it.path == file.absolutePath }) {
                    package_item.size = package_item.size + file.length()
                }

                if (package_item.children.isNotEmpty()){
                    for (child in package_item.children) {
                        if (child.path == file.absolutePath)
                            return package_item
                    }
                }

                // For example, WhatsApp/Media/WhatsApp Video/Sent/v.mp4 contains Sent and becomes
                // category 16.
                val info = buildFileItem(file, categoryFor(relativePath), package_item)
                package_item.children += info

                return package_item
            }
        }
        return null
    }

    fun clearScannedRoots() = scannedRoots.clear()

    /**
     * Gives a visible entry for one file, sized by the file's length and titled in the locale that
     * LocaleHelper reports for the app context.
     */
    private fun buildFileItem(file: File, level2Type: Int, parent: JunkInfo) : JunkInfo {
        val nameID = AppContextHolder.appContext!!.let {
            LocaleStrings.getLocalizedString(
                it, LocaleHelper.getLocale(it), getLabelResId(level2Type))
        }
        val nameIntId = getLabelResId(level2Type)
        return JunkInfo(
            level2Type,
            title = nameID,
            res = nameIntId,
            size = file.length(),
            path = file.absolutePath,
            isVisible = true
        )
    }

    /**
     * Builds the package entry from one file. If the package manager lookup fails, the package
     * name stays as the title and the type 10 form is chosen.
     */
    fun buildPackageItem(packageName: String, file: File) : JunkInfo {
        var label = packageName
        var icon: Drawable? = null
        try {
            val pm = ContextUtils.getApplicationContext().packageManager
            val pi = pm.getPackageInfo(packageName, 0)
            val appInfo = pi.applicationInfo
            label = appInfo?.loadLabel(ContextUtils.getApplicationContext().packageManager).toString()
            if (appInfo != null) icon = appInfo.loadIcon(ContextUtils.getApplicationContext().packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            packageNotFound = true
        }

        // 应用未安装时，把媒体目录下的所有文件归到同一项中
        return if (packageNotFound) {
            val info = JunkInfo(
                10,
                title = label,
                res = null,
                size = 0L,
                path = WHATSAPP_MEDIA_DIR,
                isVisible = false
            ).apply { iconDrawable = icon }
            for (child_file in FileWalker.walk(File(WHATSAPP_MEDIA_DIR))){
                if (child_file.isFile) {
                    // Categorised by absolute path; for example, a file under WhatsApp/Backups
                    // gives 17.
                    val child_item = buildFileItem(child_file, categoryFor(child_file.absolutePath), info)
                    info.children += child_item
                    info.size += child_item.size
                }
            }
            // From here on, accepts rejects everything below the media directory until
            // clearScannedRoots runs.
            scannedRoots.add(WHATSAPP_MEDIA_DIR)
            info
        } else {
            val level2Type = categoryFor(file.absolutePath)
            val nameId = AppContextHolder.appContext!!.let {
                LocaleStrings.getLocalizedString(
                    it, LocaleHelper.getLocale(it), getLabelResId(level2Type))
            }
            val nameIntId = getLabelResId(level2Type)
            // A hidden entry seeded with this file's length and pointing at the file's parent
            // directory.
            JunkInfo(
                level2Type,
                title = nameId,
                res = nameIntId,
                size = file.length(),
                path = file.parent ?: "",
                isVisible = false
            ).apply {
                iconDrawable = icon
            }
        }
    }


    /**
     * The first match wins: .Statuses beats Sent, and a path with none of these words, such as
     * WhatsApp/.Cache/x, gives 13.
     */
    private fun categoryFor(relPath: String): Int = when {
        relPath.contains(".Statuses") -> 14
        relPath.contains("Sent") -> 16
        relPath.contains(".Thumbs") -> 15
        relPath.contains("Backups") -> 17
        else -> 13
    }

    fun getLabelResId(level2Type: Int): Int = when (level2Type) {
        14 -> R.string.junk_wa_statuses
        16 -> R.string.junk_wa_media_sent
        17 -> R.string.junk_wa_backups
        15 -> R.string.junk_wa_thumbs
        else -> R.string.junk_wa
    }

    fun getItems(): List<JunkInfo> = items.values.toList()
}
