/*
 * Marks APK-style package files and names them from the parsed package. The entry is checked when
 * that package is installed at the same or a higher version code.
 */
package cleaner.rule

import android.content.pm.PackageManager
import app.junk.JunkInfo
import com.fentador.cylaro.tool.parseApkInfo
import com.fentador.cylaro.tool.ContextUtils
import java.io.File

class ApkFileRule : AbstractFileRule() {

    private val apkExtensions = setOf(".apk", ".xapk", ".apks")

    override fun getChildCount(): Int {
        return 2
    }

    override fun accepts(file: File): Boolean {
        // The suffix test is case-insensitive, so "App.APKS" matches.
        return apkExtensions.any { file.name.lowercase().endsWith(it) }
    }

    override fun getChild(file: File): JunkInfo? {
        if (!accepts(file)) return null

        val item = createItem(2, file)
        val apkInfo = parseApkInfo(file.absolutePath)

        // If parsing fails, the title stays the file name and isCheck keeps the value createItem
        // set.
        if (apkInfo != null) {
            item.title = apkInfo.appName
            item.iconDrawable = apkInfo.appIcon

            val pkg = apkInfo.packageName
            if (!pkg.isNullOrEmpty()) {
                item.isCheck = isVersionAtLeast(apkInfo.versionCode, pkg)
            }
        }

        return item
    }

    /**
     * Returns true if installed app version >= apk version
     */
    private fun isVersionAtLeast(
        apkVersion: Int,
        packageName: String
    ): Boolean {
        return try {
            val pm = ContextUtils.getApplicationContext().packageManager
            val info = pm.getPackageInfo(packageName, 0)

            // Example: an APK at version 5 with version 7 installed gives true, while an APK at
            // version 9 gives false.
            apkVersion <= info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            // app not installed → false
            false
        }
    }
}
