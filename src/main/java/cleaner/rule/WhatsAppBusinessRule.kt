/*
 * Groups WhatsApp Business media files under the shared Android media directory into one JunkInfo
 * entry for the package. A file is counted only if accepts passes and its path after the package
 * folder starts with one of the listed prefixes. The first such file builds the package entry.
 * When the package lookup fails, that build walks the whole media directory and marks it scanned,
 * so later files are refused. Later files become visible children and add their length, and a path
 * that is already listed is ignored.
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

class WhatsAppBusinessRule : AbstractFileRule() {

    /**
     * Keyed by package name; only WA_BUSINESS_PACKAGE is used as a key, so the map holds at most
     * one entry.
     */
    private val items = mutableMapOf<String, JunkInfo>()

    /** 记录所有已扫描过的目录，用于跳过已处理路径的判断 */
    private val scannedRoots = mutableSetOf<String>()

    companion object {
        const val WA_BUSINESS_PACKAGE      = "com.whatsapp.w4b"
        const val WA_BUSINESS_MEDIA_DIR            = "/storage/emulated/0/Android/media/$WA_BUSINESS_PACKAGE"

        /** 相对路径以这些前缀开头的文件才会被计入 */
        private val SKIP_SUBPATHS = setOf(
            "WhatsApp Business/Media/.Statuses",
            "WhatsApp Business/Media/.Thumbs",
            "WhatsApp Business/Media/WhatsApp Business Animated Gifs",
            "WhatsApp Business/Media/WhatsApp Business Images/Sent",
            "WhatsApp Business/Media/WhatsApp Business Video/Sent",
            "WhatsApp Business/Media/WhatsApp Business Documents/Sent",
            "WhatsApp Business/Media/WhatsApp Business Audio/Sent",
            "WhatsApp Business/Backups",
            "WhatsApp Business/.Shared",
            "WhatsApp Business/.StickerThumbs",
            "WhatsApp Business/.Cache"
        )
    }

    override fun getChildCount() = 18

    /**
     * Set only when the package lookup fails and never cleared in this class, so every later call
     * of buildPackageItem returns the type 10 form.
     */
    var packageNotFound = false

    override fun accepts(file: File): Boolean {
        // Once the media directory is in scannedRoots, every file under it is refused here, and
        // getChild then returns null for it.
        if (scannedRoots.any { file.absolutePath.startsWith(it) }) return false
        return file.absolutePath.startsWith(WA_BUSINESS_MEDIA_DIR)
    }

    override fun getChild(file: File): JunkInfo? {
        if (!accepts(file)) return null

        // For example, .../media/com.whatsapp.w4b/WhatsApp Business/Backups/msgstore.db gives
        // WhatsApp Business/Backups/msgstore.db, which is then matched against the prefixes.
        val relativePath = file.absolutePath.substringAfter("/media/$WA_BUSINESS_PACKAGE/")

        for (skip in SKIP_SUBPATHS) {
            if (relativePath.startsWith(skip)) {
                LogUtils2.logMessage("Processing file: " + file.absolutePath)
                var isNewItem = false
                // isNewItem marks that this call built the entry; the installed-app form of a new
                // entry already carries this file's length.
                val package_item = items.getOrPut(WA_BUSINESS_PACKAGE) {
                    isNewItem = true
                    buildPackageItem(WA_BUSINESS_PACKAGE, file)
                }

                // 类型 10：应用未安装，按整个媒体目录计算大小
                if (package_item.type == 10) {
                    // Recomputed from disk on each call, because this entry stands for the whole
                    // directory rather than a sum of children.
                    package_item.size = FileUtil.getDirSize(File(WA_BUSINESS_MEDIA_DIR))
                } else if (!isNewItem && package_item.children.none { it.path == file.absolutePath }) {
                    package_item.size = package_item.size + file.length()
                }

                if (package_item.children.isNotEmpty()){
                    // A path that is already listed, for example one added by the directory walk,
                    // returns here without a second child.
                    for (child in package_item.children) {
                        if (child.path == file.absolutePath)
                            return package_item
                    }
                }

                val info = buildFileItem(file, categoryFor(relativePath), package_item)
                package_item.children += info

                return package_item
            }
        }
        return null
    }

    fun clearScannedRoots() = scannedRoots.clear()

    /**
     * Builds a visible per-file entry titled with the category label in the current app locale;
     * AppContextHolder.appContext must be set or the !! throws.
     */
    fun buildFileItem(file: File, level2Type: Int, parent: JunkInfo) : JunkInfo {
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
     * If getPackageInfo throws NameNotFoundException, label stays the package name, icon stays
     * null, and the type 10 branch below is taken.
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
                path = WA_BUSINESS_MEDIA_DIR,
                isVisible = false
            ).apply { iconDrawable = icon }
            for (child_file in FileWalker.walk(File(WA_BUSINESS_MEDIA_DIR))){
                if (child_file.isFile) {
                    val child_item = buildFileItem(child_file, categoryFor(child_file.absolutePath), info)
                    info.children += child_item
                    info.size += child_item.size
                }
            }
            // Makes accepts refuse later files under this directory, so the files the walk already
            // added are not counted a second time.
            scannedRoots.add(WA_BUSINESS_MEDIA_DIR)
            info
        } else {
            // Installed case: the entry takes this file's category and length and points at the
            // file's parent directory.
            val level2Type = categoryFor(file.absolutePath)
            val nameId = AppContextHolder.appContext!!.let {
                LocaleStrings.getLocalizedString(
                    it, LocaleHelper.getLocale(it), getLabelResId(level2Type))
            }
            val nameIntId = getLabelResId(level2Type)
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
     * The first match wins, so a path containing both .Statuses and Sent gives 19, and Sent
     * anywhere, even inside a file name, gives 21.
     */
    fun categoryFor(relPath: String): Int = when {
        relPath.contains(".Statuses") -> 19
        relPath.contains("Sent") -> 21
        relPath.contains(".Thumbs") -> 20
        relPath.contains("Backups") -> 22
        else -> 18
    }

    fun getLabelResId(level2Type: Int): Int = when (level2Type) {
        19 -> R.string.junk_wa_business_statuses
        21 -> R.string.junk_wa_business_media_sent
        22 -> R.string.junk_wa_business_backups
        20 -> R.string.junk_wa_business_thumbs
        else -> R.string.junk_wa_business
    }

    fun getItems(): List<JunkInfo> = items.values.toList()
}
