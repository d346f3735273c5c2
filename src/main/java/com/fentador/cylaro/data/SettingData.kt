/*
 * Mutable record of a selection flag, a plain string q and styled text a, defaulting to unselected
 * and empty.
 */
package com.fentador.cylaro.data

import android.text.SpannableStringBuilder
import android.text.SpannedString

data class SettingData(
    var select: Boolean = false,
    var q: String = "",
    var a: SpannedString = SpannedString(SpannableStringBuilder())
)
