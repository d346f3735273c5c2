package T9

import com.fentador.cylaro.BaseApp
import com.fentador.cylaro.R
import com.fentador.cylaro.data.SearchEngineData
import java.io.File
import java.util.Locale

/**
 * Shared settings of the app's look and hints: where downloaded lock themes are kept, the
 * browser's search engines, the language in use, and how many times each one-time hint shows.
 */
class ThemeStorage {

    companion object {
        /** Line break between the paragraphs of a built hint text. */
        const val STORE_SEPARATOR = "\n"
        val separator = STORE_SEPARATOR

        /** Each hint below is shown while its shown-count stays under its limit. */
        const val MAX_THEME_COUNT = 1
        const val VOLUME_LIMIT = 1
        val maxTipCount = 1
        val firstImportTipLimit = 1
        val importTipLimit = 1
        val guideHomeMax = 1

        /** Language code of the app's locale ("ar" lays some rows out right to left). */
        @JvmField
        var language: String = Locale.getDefault().language

        /** Folder of downloaded lock theme images, ending with a separator. */
        val themeDir: String
            get() = BaseApp.getAppContext().filesDir.absolutePath + File.separator + "theme" + File.separator

        /** The browser's search engines; the first one is the default. */
        val searchEngines: List<SearchEngineData> = listOf(
            SearchEngineData("Google", R.drawable.icon_browser_search, "https://www.google.com/search?q="),
            SearchEngineData("Bing", R.drawable.icon_browser_search, "https://www.bing.com/search?q="),
            SearchEngineData("DuckDuckGo", R.drawable.icon_browser_search, "https://duckduckgo.com/?q="),
            SearchEngineData("Yahoo", R.drawable.icon_browser_search, "https://search.yahoo.com/search?p=")
        )
    }
}
