/*
 * Builds highlighted text. The span helpers wrap a string in a SpannableStringBuilder and color or
 * bold only the first occurrence of a keyword. The HTML helpers return a string with every
 * occurrence wrapped in a font tag. Each public function passes its input through local functions
 * down to one matching step, and a keyword that is not found leaves the text unstyled.
 */
package com.fentador.cylaro.tool.apphelp

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fentador.cylaro.R

object SpanHelper {

    /**
     * Colors the first "Ali" and the first "Express" with main_1 and then sets the text. Offsets
     * come from the same string the builder holds, so "AliExpress" gives the ranges 0..3 and
     * 3..10.
     */
    fun highlightKeywords(numtext: TextView, string: String) {
        fun highlightKeyword(ss: SpannableStringBuilder, keyword: String) {
            val start = string.indexOf(keyword)
            val end = start + keyword.length

            // An empty keyword makes indexOf return 0 and end 0, so it is skipped. A missing
            // keyword gives start -1. EXCLUSIVE_INCLUSIVE also colors text later inserted right at
            // the end of the range.
            if (end != 0 && start != -1) {
                ss.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(numtext.context, R.color.main_1)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }

        val ss = SpannableStringBuilder(string)

        highlightKeyword(ss, "Ali")
        highlightKeyword(ss, "Express")

        numtext.text = ss
    }

    /**
     * Bolds the first text2 inside text1. For example, "Save 20% now" with "20%" bolds offsets
     * 5..8.
     */
    fun highlightSubstring(text1: String, text2: String): SpannableStringBuilder {
        fun highlightOne(source: String, keyword: String): SpannableStringBuilder {
            val ss = SpannableStringBuilder(source)
            val start = source.indexOf(keyword)
            val end = start + keyword.length
            if (end != 0 && start != -1) {
                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return ss
        }

        fun buildInner(source: String): SpannableStringBuilder {
            return highlightOne(source, text2)
        }

        return buildInner(text1)
    }

    /**
     * Bolds the first match of text2 and the first match of text3 separately. Overlapping matches
     * each get a span, and equal keywords put two spans on one range.
     */
    fun highlightTwoSubstrings(
        text1: String,
        text2: String,
        text3: String
    ): SpannableStringBuilder {

        fun highlightTwoParts(source: String): SpannableStringBuilder {
            val ss = SpannableStringBuilder(source)

            fun applyBold(keyword: String) {
                val start = source.indexOf(keyword)
                val end = start + keyword.length
                if (end != 0 && start != -1) {
                    ss.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            applyBold(text2)
            applyBold(text3)

            return ss
        }

        fun buildInner(source1: String): SpannableStringBuilder {
            return highlightTwoParts(source1)
        }

        return buildInner(text1)
    }

    /**
     * colorId goes through ContextCompat.getColor, so it must be a color resource id. A raw ARGB
     * value would throw Resources.NotFoundException.
     */
    fun highlightWithColor(
        context: Context,
        all: String,
        text2: String,
        colorId: Int
    ): SpannableStringBuilder {

        fun highlightFor(source: String, target: String): SpannableStringBuilder {
            val ss = SpannableStringBuilder(source)
            val start = source.indexOf(target)
            val end = start + target.length
            if (end != 0 && start != -1) {
                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(context, colorId)
                    ),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            return ss
        }

        fun buildInner(source: String): SpannableStringBuilder {
            return highlightFor(source, text2)
        }

        return buildInner(all)
    }

    /**
     * Returns all unchanged when either string is empty or the keyword is absent. Otherwise
     * replace wraps every occurrence, so "a b a" with "a" gets two tags, and the result must be
     * parsed as HTML to show the color.
     */
    fun wrapHtmlHighlight(
        all: String,
        s: String
    ): String {

        fun highlightHtml(full: String, keyword: String): String {
            if (TextUtils.isEmpty(full) || TextUtils.isEmpty(keyword) || !full.contains(keyword)) {
                return full
            }
            return full.replace(keyword, "<font color=\"#FFAD6D\">$keyword</font>")
        }

        fun wrapInner(text: String): String {
            return highlightHtml(text, s)
        }

        return wrapInner(all)
    }

    /**
     * Puts the main_1 color and bold on the same first match, so a missing or empty text2 gets
     * neither.
     */
    fun highlightStyled(
        context: Context,
        text1: String,
        text2: String
    ): SpannableStringBuilder {

        fun highlightStyledInternal(source: String): SpannableStringBuilder {
            val ss = SpannableStringBuilder(source)
            val start = source.indexOf(text2)
            val end = start + text2.length

            if (end != 0 && start != -1) {

                ss.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.main_1)
                    ),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )

                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return ss
        }

        fun buildInner(warp: String): SpannableStringBuilder {
            return highlightStyledInternal(warp)
        }

        return buildInner(text1)
    }

    /**
     * warp is an Int interpolated as decimal text, so 16711680 yields color="16711680". The same
     * empty and absent checks as wrapHtmlHighlight apply.
     */
    fun wrapHtmlColor(
        context: Context,
        all: String,
        s: String,
        warp: Int
    ): String {

        fun highlightHtml(full: String, keyword: String): String {
            if (TextUtils.isEmpty(full) ||
                TextUtils.isEmpty(keyword) ||
                !full.contains(keyword)
            ) return full

            return full.replace(keyword, "<font color=\"$warp\">$keyword</font>")
        }

        fun wrapInner(text: String): String {
            return highlightHtml(text, s)
        }

        return wrapInner(all)
    }
}
