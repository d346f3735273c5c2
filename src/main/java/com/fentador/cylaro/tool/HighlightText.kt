/*
 * Builds display text from formatted string resources and, in most functions, colors one or more
 * substrings of the result. Each substring is located with indexOf and covered with a
 * ForegroundColorSpan. isOutOfRange is the shared guard: most highlights are applied only after it
 * confirms the located start and computed end fit inside the text, and otherwise the uncolored
 * SpannableString is returned. The two count builders chain three highlights and stop at the first
 * one that cannot be placed. buildSelectedHideSummary reads its count from an Intent extra, while
 * formatCountText and buildPlainCount only format.
 */
package com.fentador.cylaro.tool

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.fentador.cylaro.R
import com.fentador.cylaro.dialog.ResourceTextHelper

/**
 * Treats start == -1, the indexOf result for a missing substring, as out of range, along with any
 * start or end past the text length. For text "abc" (length 3), start 1 and end 3 pass, while
 * start 2 and end 4 fail.
 */
fun isOutOfRange(start: Int, text: String, end: Int): Boolean {
    return (start == -1 || start > text.length || end > text.length)
}

fun formatSpaceSize(context: Context, spaceSize: String): SpannableString? {
    val sourceString = context.getString(R.string.allocatedSpace)
    val fullText = java.lang.String.format(sourceString, spaceSize)
    val tempText = context.resources.getString(R.string.unlimitedSpace)
    // Only the first occurrence of the unlimitedSpace text is colored. If formatting spaceSize
    // does not produce it, start is -1 and the text is returned plain.
    val start = fullText.indexOf(tempText)
    val builder = SpannableString(fullText)

    // colorStyledStart is the exclusive end of the span: a match at index 5 of a 9-character word
    // gives 14.
    val colorStyledStart = start + tempText.length

    if (isOutOfRange(start, fullText, colorStyledStart)) {
        return builder
    }

    // 设置部分字体变色
    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)), start, colorStyledStart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    return builder
}

/**
 * 隐藏数和显示数颜色区分
 */
fun buildCountsSpan(context: Context, hiddenImageCount: Int, shownImageCount: Int): SpannableString? {
    val label = context.getString(R.string.selectedStatusLabel)
    // Formatting happens outside the try block, so a format mismatch in the resource propagates to
    // the caller.
    val text = String.format(label, hiddenImageCount.toString(), shownImageCount.toString())
    val target = context.resources.getString(R.string.whereTo)
    val targetStart = text.indexOf(target)
    val builder = SpannableString(text)

    val lightBlue = ForegroundColorSpan(ContextCompat.getColor(context, R.color.lightBlue))

    // Each run block is inline, so its return exits the whole function: if the whereTo text is
    // missing, neither count gets colored. Exceptions from setSpan or the color lookups are
    // swallowed, and the partly colored text is returned.
    try {
        run {
            val end = targetStart + target.length
            if (isOutOfRange(targetStart, text, end)) return builder
            builder.setSpan(lightBlue, targetStart, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        run {
            // indexOf returns the first occurrence of these digits anywhere in the text. With
            // equal counts, say 3 and 3, this block and the next find the same position, so both
            // spans cover the same characters.
            val start = text.indexOf(hiddenImageCount.toString())
            val end = start + hiddenImageCount.toString().length
            if (isOutOfRange(start, text, end)) return builder
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        run {
            val start = text.indexOf(shownImageCount.toString())
            val end = start + shownImageCount.toString().length
            if (isOutOfRange(start, text, end)) return builder
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.lightBlue)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    } catch (_: Exception) {}

    return builder
}

/**
 * 处理文件夹名称高亮显示
 */
fun highlightFolderName(context: Context, folder: String): SpannableString? {
    val text = context.getString(R.string.folderCreateDescription)
    val message = java.lang.String.format(text, folder)
    // The folder name is searched in the formatted message, so if the template itself contains the
    // same characters earlier, that earlier occurrence is the one colored.
    val start = message.indexOf(folder)

    val builder = SpannableString(message)

    val colorStyledStart = start + folder.length

    if (isOutOfRange(start, message, colorStyledStart)) {
        return builder
    }

    // 设置部分字体变色
    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)), start, colorStyledStart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    return builder
}

fun formatCountText(context: Context, selectedHideImageVideoCount: Int, isHide: Boolean): String? {
    var sourceString: String
    // Both branches format the count the same way. They differ only in the resource:
    // mediaSelectedMultiple when isHide is true, mediaSelectedSingle otherwise.
    if (isHide) {
        sourceString = context.getString(R.string.mediaSelectedMultiple)
        sourceString = java.lang.String.format(sourceString, selectedHideImageVideoCount.toString())
    } else {
        sourceString = context.getString(R.string.mediaSelectedSingle)
        sourceString = java.lang.String.format(sourceString, selectedHideImageVideoCount.toString())
    }
    return sourceString
}

/**
 * 隐藏数和显示数颜色区分
 */
fun buildCountsSpanSafe(context: Context, hiddenImageCount: Int, shownImageCount: Int): SpannableString? {
    val label = context.getString(R.string.selectHideSummary)
    // Starting from an empty SpannableString means an exception before the next assignment,
    // including a format mismatch, yields empty text rather than propagating.
    var builder = SpannableString("")
    try {
        val text = String.format(label, hiddenImageCount.toString(), shownImageCount.toString())
        val target = context.resources.getString(R.string.selectedFolderButton)
        val targetStart = text.indexOf(target)
        // From here on builder holds the full text, so later exceptions or early returns give back
        // the formatted string with whatever spans were already set.
        builder = SpannableString(text)

        val lightBlue = ForegroundColorSpan(ContextCompat.getColor(context, R.color.lightBlue))

        run {
            val end = targetStart + target.length
            // As in buildCountsSpan, the inline run's return ends the function and skips both
            // count highlights.
            if (isOutOfRange(targetStart, text, end)) return builder
            builder.setSpan(lightBlue, targetStart, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        run {
            val start = text.indexOf(hiddenImageCount.toString())
            val end = start + hiddenImageCount.toString().length
            if (isOutOfRange(start, text, end)) return builder
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        run {
            val start = text.indexOf(shownImageCount.toString())
            val end = start + shownImageCount.toString().length
            if (isOutOfRange(start, text, end)) return builder
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.lightBlue)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    } catch (_: Exception) {}

    return builder
}

/**
 *
 *    selectedPhotoCount
 */
fun buildPlainCount(context: Context, count: Int): SpannableString? {
    val fiHideMedia = context.getString(R.string.selectedPhotoCount)
    val text = String.format(fiHideMedia, count.toString())
    // No span is attached. Wrapping the text only gives callers the same return type as the other
    // builders.
    return  SpannableString(text)
}

/**
 * Add Items Description Text
 */
fun buildHighlightedHint(context: Context): SpannableString? {
    val fullText = context.getString(R.string.addItemsDescription)

    val highlight = context.getString(R.string.add)
    // The highlighted word comes from its own resource, so both resources must keep matching
    // wording in every locale. Otherwise indexOf returns -1 and the hint stays uncolored.
    val start = fullText.indexOf(highlight)

    val builder = SpannableString(fullText)
    val color = ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor))
    val end = start + highlight.length
    if (isOutOfRange(start, fullText, end)) {
        return builder
    }

    builder.setSpan(color, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return builder
}

fun buildHighlightedNote(context: Context): SpannableString? {
    val fullText = context.getString(R.string.unhideItemNote)

    val highlight = context.getString(R.string.unhide)
    // Same pattern as buildHighlightedHint, with the unhide word colored inside unhideItemNote.
    val start = fullText.indexOf(highlight)

    val builder = SpannableString(fullText)
    val color = ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor))
    val end = start + highlight.length
    if (isOutOfRange(start, fullText, end)) {
        return builder
    }

    builder.setSpan(color, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return builder
}

/**
 * 处理存储空间大小文本颜色
 *
 *    spaceAllocatedWithSize
 */
fun buildSecondarySpaceSize(context: Context, spaceSize: String): SpannableString? {
    val sourceString = context.getString(R.string.spaceAllocatedWithSize)
    val fullText = java.lang.String.format(sourceString, spaceSize)
    val tempText = context.resources.getString(R.string.spaceSizeGB)
    // The spaceSizeGB text, not the spaceSize argument, is what gets colored, and in light blue
    // rather than the theme color.
    val start = fullText.indexOf(tempText)
    val builder = SpannableString(fullText)

    val colorStyledStart = start + tempText.length

    if (isOutOfRange(start, fullText, colorStyledStart)) {
        return builder
    }

    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.lightBlue)), start, colorStyledStart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    return builder
}

/**
 *
 *    cameraMediaCount
 */
fun buildCameraCountSpan(context: Context, imageVideoCount: Int, cameraName: String): SpannableString? {
    val sourceString = context.getString(R.string.cameraMediaCount)
    val fullText = java.lang.String.format(sourceString, imageVideoCount.toString(), cameraName)
    // The count is formatted as the first argument and the camera name as the second, and only the
    // name is colored.
    val start = fullText.indexOf(cameraName)
    val builder = SpannableString(fullText)

    val colorStyledStart = start + cameraName.length

    if (isOutOfRange(start, fullText, colorStyledStart)) {
        return builder
    }

    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)), start, colorStyledStart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    return builder
}

/**
 *
 *    select_restore_media
 */
fun buildSelectedHideSummary(data: Intent, context: Context, cameraName: String) : SpannableString {
    // A missing selectHideCount extra reads as 0, which is then formatted and highlighted like any
    // other count.
    val totalCount = data.getIntExtra("selectHideCount", 0)
    val selectedHideFormat = context.resources.getString(R.string.select_restore_media, totalCount.toString(), cameraName)
    // selectedString is used only as search text within selectedHideFormat. The literal
    // "getString(...)" arguments are passed through as given.
    val selectedString = ResourceTextHelper.getResourceString(selectedHideFormat, "getString(...)", context, R.string.selected, "getString(...)")

    val selectedIndex = selectedHideFormat.indexOf(totalCount.toString())
    val librarySuffixIndex = selectedHideFormat.indexOf(cameraName)
    val countSuffixText = selectedHideFormat.indexOf(selectedString)

    val builder = SpannableString(selectedHideFormat)
    val highlightColor = ContextCompat.getColor(context, R.color.highlightColor)

    // The count and camera-name spans use their indexOf results directly. The third span is added
    // only when selectedString is found inside the formatted text.
    builder.setSpan(ForegroundColorSpan(highlightColor), selectedIndex, selectedIndex + totalCount.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.setSpan(ForegroundColorSpan(highlightColor), librarySuffixIndex, librarySuffixIndex + cameraName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    if (!isOutOfRange(countSuffixText, selectedHideFormat, countSuffixText + selectedString.length)) {
        builder.setSpan(ForegroundColorSpan(highlightColor), countSuffixText, countSuffixText + selectedString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    return builder
}

fun buildCameraCountHint(context: Context, imageVideoCount: Int, cameraName: String): SpannableString? {
    val sourceString = context.getString(R.string.hiddenItemsCount)
    // Same as buildCameraCountSpan, but built from the hiddenItemsCount resource.
    val fullText = java.lang.String.format(sourceString, imageVideoCount.toString(), cameraName)
    val start = fullText.indexOf(cameraName)
    val builder = SpannableString(fullText)

    val colorStyledStart = start + cameraName.length

    if (isOutOfRange(start, fullText, colorStyledStart)) {
        return builder
    }

    builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)), start, colorStyledStart, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    return builder
}
