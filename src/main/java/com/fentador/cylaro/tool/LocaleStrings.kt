/*
 * Reads a string resource in a chosen locale by copying the context's configuration, setting the
 * locale on the copy and resolving through a context built from it.
 */
package com.fentador.cylaro.tool

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.internal.StabilityInferred
import java.util.Locale

@StabilityInferred(parameters = 1)
object LocaleStrings {
    fun getLocalizedString(context: Context, locale: Locale, resId: Int): String =
        context.createConfigurationContext(Configuration(context.resources.configuration).apply {
            setLocale(locale)
        }).resources.getString(resId)
}
