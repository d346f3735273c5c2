/*
 * Builds the fixed list of 46 languages the app offers, each pairing two localized strings with a
 * java.util.Locale. A caller gets the shared instance from the companion object and calls
 * loadLanguages with a Context. That method resolves two string resources per language through the
 * Context, then packs them with a locale into LanguageItem objects in one fixed order. No state is
 * kept between calls, so each call resolves the strings again and returns a fresh list.
 */
package com.fentador.cylaro.tool

import android.content.Context
import com.fentador.cylaro.R
import com.zeugmasolutions.localehelper.Locales
import java.util.Locale

/**
 * Has no fields, so the shared instance and any separately constructed one return the same content
 * from loadLanguages.
 */
class LanguageList {
    companion object {
        /**
         * Created once when the companion is initialized; the class constructor stays public, so
         * other instances can still be made.
         */
        val instance: LanguageList =
            LanguageList()
    }

    /**
     * Plain class, not a data class, so equality and hashCode are by identity. An item from one
     * loadLanguages call never equals the matching item from another call, so matching a stored
     * choice needs a comparison on a field such as language or locale.
     */
    class LanguageItem(
        val language: String,
        val languageTrans: String,
        val locale: Locale
    )

    /**
     * Takes the Context as its only input, so the strings come from whatever configuration that
     * Context carries, and a Context set to another locale may return different text. Each of the
     * 46 blocks reads the PREFS_LANGUAGE_ resource into lN and the LANGUAGE_ resource into ltN,
     * and the number N is the item's position in the returned list.
     */
    fun loadLanguages(context: Context): List<LanguageItem> {
        /**
         * Position 0: English is first in the list, paired with Locale.ENGLISH, which carries a
         * language but no country.
         */
        val l0 = context.getString(R.string.PREFS_LANGUAGE_ENGLISH)
        val lt0 = context.getString(R.string.LANGUAGE_ENGLISH)

        val l1 = context.getString(R.string.PREFS_LANGUAGE_ARABIC)
        val lt1 = context.getString(R.string.LANGUAGE_ARABIC)

        val l2 = context.getString(R.string.PREFS_LANGUAGE_PERSIAN)
        val lt2 = context.getString(R.string.LANGUAGE_PERSIAN)

        val l3 = context.getString(R.string.PREFS_LANGUAGE_URDU)
        val lt3 = context.getString(R.string.LANGUAGE_URDU)

        val l4 = context.getString(R.string.PREFS_LANGUAGE_SPANISH)
        val lt4 = context.getString(R.string.LANGUAGE_SPANISH)

        val l5 = context.getString(R.string.PREFS_LANGUAGE_PORTUGUESE)
        val lt5 = context.getString(R.string.LANGUAGE_PORTUGUESE)

        val l6 = context.getString(R.string.PREFS_LANGUAGE_FRENCH)
        val lt6 = context.getString(R.string.LANGUAGE_FRENCH)

        val l7 = context.getString(R.string.PREFS_LANGUAGE_GERMAN)
        val lt7 = context.getString(R.string.LANGUAGE_GERMAN)

        val l8 = context.getString(R.string.PREFS_LANGUAGE_RUSSIAN)
        val lt8 = context.getString(R.string.LANGUAGE_RUSSIAN)

        val l9 = context.getString(R.string.PREFS_LANGUAGE_VIETNAMESE)
        val lt9 = context.getString(R.string.LANGUAGE_VIETNAMESE)

        val l10 = context.getString(R.string.PREFS_LANGUAGE_THAI)
        val lt10 = context.getString(R.string.LANGUAGE_THAI)

        val l11 = context.getString(R.string.PREFS_LANGUAGE_FILIPINO)
        val lt11 = context.getString(R.string.LANGUAGE_FILIPINO)

        /**
         * Indonesian is paired with Locale("in", "id"), which uses the legacy code "in"; the
         * Locale constructor upper-cases the country, so its country reads "ID".
         */
        val l12 = context.getString(R.string.PREFS_LANGUAGE_INDONESIAN)
        val lt12 = context.getString(R.string.LANGUAGE_INDONESIAN)

        val l13 = context.getString(R.string.PREFS_LANGUAGE_BURMESE)
        val lt13 = context.getString(R.string.LANGUAGE_BURMESE)

        val l14 = context.getString(R.string.PREFS_LANGUAGE_KHMER)
        val lt14 = context.getString(R.string.LANGUAGE_KHMER)

        val l15 = context.getString(R.string.PREFS_LANGUAGE_BENGALI)
        val lt15 = context.getString(R.string.LANGUAGE_BENGALI)

        val l16 = context.getString(R.string.PREFS_LANGUAGE_MALAY)
        val lt16 = context.getString(R.string.LANGUAGE_MALAY)

        val l17 = context.getString(R.string.PREFS_LANGUAGE_NEPALI)
        val lt17 = context.getString(R.string.LANGUAGE_NEPALI)

        val l18 = context.getString(R.string.PREFS_LANGUAGE_HINDI)
        val lt18 = context.getString(R.string.LANGUAGE_HINDI)

        val l19 = context.getString(R.string.PREFS_LANGUAGE_PUNJABI)
        val lt19 = context.getString(R.string.LANGUAGE_PUNJABI)

        val l20 = context.getString(R.string.PREFS_LANGUAGE_MARATHI)
        val lt20 = context.getString(R.string.LANGUAGE_MARATHI)

        val l21 = context.getString(R.string.PREFS_LANGUAGE_TAMIL)
        val lt21 = context.getString(R.string.LANGUAGE_TAMIL)

        val l22 = context.getString(R.string.PREFS_LANGUAGE_TELUGU)
        val lt22 = context.getString(R.string.LANGUAGE_TELUGU)

        val l23 = context.getString(R.string.PREFS_LANGUAGE_GUJARATI)
        val lt23 = context.getString(R.string.LANGUAGE_GUJARATI)

        val l24 = context.getString(R.string.PREFS_LANGUAGE_MALAYALAM)
        val lt24 = context.getString(R.string.LANGUAGE_MALAYALAM)

        /**
         * The three Chinese entries at positions 25 to 27 differ by region only.
         * Locale.SIMPLIFIED_CHINESE is zh with country CN, the Hong Kong one is built as zh with
         * country HK, and Locale.TAIWAN is zh with country TW, so matching on the language alone
         * cannot tell them apart.
         */
        val l25 = context.getString(R.string.PREFS_LANGUAGE_CHINESE_SIMPLIFIED)
        val lt25 = context.getString(R.string.LANGUAGE_CHINESE_SIMPLIFIED)

        val l26 = context.getString(R.string.PREFS_LANGUAGE_CHINESE_TRADITIONAL_HK)
        val lt26 = context.getString(R.string.LANGUAGE_CHINESE_TRADITIONAL_HK)

        val l27 = context.getString(R.string.PREFS_LANGUAGE_CHINESE_TRADITIONAL_TW)
        val lt27 = context.getString(R.string.LANGUAGE_CHINESE_TRADITIONAL_TW)

        val l28 = context.getString(R.string.PREFS_LANGUAGE_BELARUSIAN)
        val lt28 = context.getString(R.string.LANGUAGE_BELARUSIAN)

        val l29 = context.getString(R.string.PREFS_LANGUAGE_CZECH)
        val lt29 = context.getString(R.string.LANGUAGE_CZECH)

        val l30 = context.getString(R.string.PREFS_LANGUAGE_DANISH)
        val lt30 = context.getString(R.string.LANGUAGE_DANISH)

        val l31 = context.getString(R.string.PREFS_LANGUAGE_DUTCH)
        val lt31 = context.getString(R.string.LANGUAGE_DUTCH)

        val l32 = context.getString(R.string.PREFS_LANGUAGE_FINNISH)
        val lt32 = context.getString(R.string.LANGUAGE_FINNISH)

        val l33 = context.getString(R.string.PREFS_LANGUAGE_GREEK)
        val lt33 = context.getString(R.string.LANGUAGE_GREEK)

        val l34 = context.getString(R.string.PREFS_LANGUAGE_HUNGARIAN)
        val lt34 = context.getString(R.string.LANGUAGE_HUNGARIAN)

        val l35 = context.getString(R.string.PREFS_LANGUAGE_ITALIAN)
        val lt35 = context.getString(R.string.LANGUAGE_ITALIAN)

        val l36 = context.getString(R.string.PREFS_LANGUAGE_JAPANESE)
        val lt36 = context.getString(R.string.LANGUAGE_JAPANESE)

        val l37 = context.getString(R.string.PREFS_LANGUAGE_KOREAN)
        val lt37 = context.getString(R.string.LANGUAGE_KOREAN)

        val l38 = context.getString(R.string.PREFS_LANGUAGE_NORWEGIAN)
        val lt38 = context.getString(R.string.LANGUAGE_NORWEGIAN)

        val l39 = context.getString(R.string.PREFS_LANGUAGE_POLISH)
        val lt39 = context.getString(R.string.LANGUAGE_POLISH)

        val l40 = context.getString(R.string.PREFS_LANGUAGE_SLOVAK)
        val lt40 = context.getString(R.string.LANGUAGE_SLOVAK)

        val l41 = context.getString(R.string.PREFS_LANGUAGE_SWEDISH)
        val lt41 = context.getString(R.string.LANGUAGE_SWEDISH)

        val l42 = context.getString(R.string.PREFS_LANGUAGE_SWAHILI)
        val lt42 = context.getString(R.string.LANGUAGE_SWAHILI)

        val l43 = context.getString(R.string.PREFS_LANGUAGE_KAZAKH)
        val lt43 = context.getString(R.string.LANGUAGE_KAZAKH)

        val l44 = context.getString(R.string.PREFS_LANGUAGE_AZERBAIJANI)
        val lt44 = context.getString(R.string.LANGUAGE_AZERBAIJANI)

        /**
         * Last pair, at position 45; Hebrew is paired with Locale.forLanguageTag("iw"), the legacy
         * code, rather than "he".
         */
        val l45 = context.getString(R.string.PREFS_LANGUAGE_HEBREW)
        val lt45 = context.getString(R.string.LANGUAGE_HEBREW)

        /**
         * The order here fixes each item's index, which must stay in step with the lN suffix: for
         * example l13 and lt13 feed the item at index 13, Burmese with tag "my". Inserting an
         * entry in the middle shifts every later index, so a position saved from an earlier list
         * would then point at a different language. Some locales come from the Locales helper
         * constants and the rest from java.util.Locale constants or forLanguageTag; JAPAN and
         * KOREA include a country, while ITALIAN, FRENCH and GERMAN do not.
         */
        return listOf(
            LanguageItem(l0, lt0, Locale.ENGLISH),
            //RTL
            LanguageItem(l1, lt1, Locales.Arabic),
            LanguageItem(l2, lt2, Locales.Persian),
            LanguageItem(l3, lt3, Locales.Urdu),
            LanguageItem(l4, lt4, Locales.Spanish),
            LanguageItem(l5, lt5, Locales.Portuguese),
            LanguageItem(l6, lt6, Locale.FRENCH),
            LanguageItem(l7, lt7, Locale.GERMAN),
            LanguageItem(l8, lt8, Locales.Russian),
            //seAs
            LanguageItem(l9, lt9, Locale.forLanguageTag("vi")),
            LanguageItem(l10, lt10, Locale.forLanguageTag("th")),
            LanguageItem(l11, lt11, Locales.Filipino),
            LanguageItem(l12, lt12, Locale("in", "id")),
            LanguageItem(l13, lt13, Locale.forLanguageTag("my")),
            LanguageItem(l14, lt14, Locale.forLanguageTag("km")),
            LanguageItem(l15, lt15, Locale.forLanguageTag("bn")),
            LanguageItem(l16, lt16, Locale.forLanguageTag("ms")),
            LanguageItem(l17, lt17, Locale.forLanguageTag("ne")),
            LanguageItem(l18, lt18, Locales.Hindi),
            LanguageItem(l19, lt19, Locale.forLanguageTag("pa")),
            LanguageItem(l20, lt20, Locale.forLanguageTag("mr")),
            LanguageItem(l21, lt21, Locale.forLanguageTag("ta")),
            LanguageItem(l22, lt22, Locale.forLanguageTag("te")),
            LanguageItem(l23, lt23, Locale.forLanguageTag("gu")),
            LanguageItem(l24, lt24, Locale.forLanguageTag("ml")),
            LanguageItem(l25, lt25, Locale.SIMPLIFIED_CHINESE),
            LanguageItem(l26, lt26, Locale("zh", "HK")),
            LanguageItem(l27, lt27, Locale.TAIWAN),
            LanguageItem(l28, lt28, Locale.forLanguageTag("be")),
            LanguageItem(l29, lt29, Locale.forLanguageTag("cs")),
            LanguageItem(l30, lt30, Locale.forLanguageTag("da")),
            LanguageItem(l31, lt31, Locale.forLanguageTag("nl")),
            LanguageItem(l32, lt32, Locale.forLanguageTag("fi")),
            LanguageItem(l33, lt33, Locale.forLanguageTag("el")),
            LanguageItem(l34, lt34, Locale.forLanguageTag("hu")),
            LanguageItem(l35, lt35, Locale.ITALIAN),
            LanguageItem(l36, lt36, Locale.JAPAN),
            LanguageItem(l37, lt37, Locale.KOREA),
            LanguageItem(l38, lt38, Locale.forLanguageTag("no")),
            LanguageItem(l39, lt39, Locale.forLanguageTag("pl")),
            LanguageItem(l40, lt40, Locale.forLanguageTag("sk")),
            LanguageItem(l41, lt41, Locale.forLanguageTag("sv")),
            LanguageItem(l42, lt42, Locale.forLanguageTag("sw")),
            LanguageItem(l43, lt43, Locale.forLanguageTag("kk")),
            LanguageItem(l44, lt44, Locale.forLanguageTag("az")),
            LanguageItem(l45, lt45, Locale.forLanguageTag("iw"))
        )
    }
}
