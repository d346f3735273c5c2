/*
 * Holds a package's name, version, display label and icon.
 */
package app.junk

import android.graphics.drawable.Drawable

public data class ApkInfo(
    var packageName: String,
    var versionName: String,
    var versionCode: Int,
    val appName: String,
    val appIcon: Drawable,
)
