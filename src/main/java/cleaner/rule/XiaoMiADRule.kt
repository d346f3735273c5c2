/*
 * Reports ad files under /storage/emulated/0/miad one directory at a time. getChild marks each
 * directory it reports, so accepts turns away later files below it, and it sizes the entry from
 * the whole directory.
 */
package cleaner.rule

import app.junk.JunkInfo
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.LocaleStrings
import com.zeugmasolutions.localehelper.LocaleHelper
import java.io.File

class XiaoMiADRule : AbstractFileRule() {

    val rootDirs = listOf(
        "/storage/emulated/0/miad"
    )

    /** 已处理过的目录，其下的文件不再重复计入 */
    private val scannedDirs = mutableSetOf<String>()

    override fun getChildCount(): Int = 11

    override fun accepts(file: File): Boolean {
        if (scannedDirs.any { file.absolutePath.startsWith(it) })
            return false
        return rootDirs.any {
            file.absolutePath.lowercase().let { p -> p == it || p.startsWith("$it/") }
        }
    }

    override fun getChild(file: File): JunkInfo? {
        if (!accepts(file)) return null
        // A file stands for its parent directory. For example, miad/a/b.dat reports and blocks
        // miad/a, while files in miad/c are still accepted; parentFile!! throws if there is no
        // parent.
        val markDir = if (file.isDirectory) file else file.parentFile!!
        scannedDirs.add(markDir.absolutePath)

        return createItem(11, markDir).apply {
            title = AppContextHolder.appContext!!.let {
                LocaleStrings.getLocalizedString(it, LocaleHelper.getLocale(it),R.string.junk_xiaomi_ad)
            }
            size = FileUtil.getDirSize(markDir)
        }
    }
}
