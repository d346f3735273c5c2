/*
 * Flags known Alibaba SDK data folders on shared storage and everything beneath them. getChild
 * checks accepts again, builds an entry with createItem and labels it with a string resolved in
 * the app's current locale.
 */
package cleaner.rule

import app.junk.JunkInfo
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.LocaleStrings
import com.zeugmasolutions.localehelper.LocaleHelper
import java.io.File

class AlibabaSdkRule : AbstractFileRule() {

    private val alibabaPaths: List<String> = listOf(
        "/storage/emulated/0/.com.taobao.dp",
        "/storage/emulated/0/.datastorage",
        "/storage/emulated/0/.gs_file",
        "/storage/emulated/0/.gs_fs0",
        "/storage/emulated/0/.utsystemconfig",
        "/storage/emulated/0/ucgamesdk",
        "/storage/emulated/0/.betautsystemconfig",
        "/storage/emulated/0/.betadatastorage",
        "/storage/emulated/0/backups/.adiu",
        "/storage/emulated/0/amap/openamaplocationsdk"
    )

    override fun getChildCount(): Int {
        return 11
    }

    override fun accepts(file: File): Boolean {
        // The path is lowercased before matching, and every listed path is already lowercase. The
        // "/" suffix limits prefix hits to real descendants, so ".gs_file2" does not match
        // ".gs_file".
        return alibabaPaths.any { file.absolutePath.lowercase().let { p -> p == it || p.startsWith("$it/") } }
    }

    override fun getChild(file: File): JunkInfo? {

        if (!accepts(file)) return null
        val item = createItem(11, file)

        // Requires AppContextHolder.appContext to be set first; the !! throws when it is null.
        val appContext = AppContextHolder.appContext!!
        val currentLocale = LocaleHelper.getLocale(appContext)

        val name = LocaleStrings
            .getLocalizedString(
                appContext,
                currentLocale,
                R.string.ali_sdk

            )

        item.title = name

        // The resource id is stored along with the title already resolved from it.
        item.res = R.string.ali_sdk

        return item
    }
}
