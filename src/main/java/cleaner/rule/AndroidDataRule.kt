/*
 * Collects cache-like files under each app's folder in Android/data and groups them into one entry
 * per package name. accepts pulls the package out of the path, skips protected packages and checks
 * the rest of the path against cacheSubdirs. getChild then adds the file as a child of that
 * package's entry, creating the entry when the package is first seen. Entries stay in
 * itemsByPackage for the life of the instance, and getItems reads them out.
 */
package cleaner.rule

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.junk.JunkInfo
import com.fentador.cylaro.tool.ContextUtils
import java.io.File

class AndroidDataRule : AbstractFileRule() {

    private companion object {

        private const val ANDROID_DATA_DIR =
            "/storage/emulated/0/Android/data"

        private val protectedPackages = setOf(
            "com.android.systemui",
            "com.android.settings",
            "com.google.android.gms"
        )

        private val cacheSubdirs = setOf(
            "cache",
            "files/cache",
            "files/temp",
            "files/tmp",
            "files/logs",
            "files/crash",
            "files/analytics"
        )
    }

    /**
     * This map keeps insertion order, so getItems lists packages in the order their first file
     * arrived. Nothing in this class clears it.
     */
    private val itemsByPackage =
        LinkedHashMap<String, JunkInfo>()

    /**
     * Returns a new list holding the current entries.
     */
    fun getItems(): List<JunkInfo> =
        itemsByPackage.values.toList()

    override fun getChildCount(): Int = 12

    override fun accepts(file: File): Boolean {

        val path = file.absolutePath

        if (!path.startsWith(ANDROID_DATA_DIR)) return false

        val pkg = path
            .substringAfter("$ANDROID_DATA_DIR/")
            .substringBefore("/")

        if (pkg in protectedPackages) return false

        // Example: ".../Android/data/com.foo/cache/a.txt" gives pkg "com.foo" and relative
        // "cache/a.txt", which starts with "cache". Matching here is case-sensitive.
        val relative = path.substringAfter("$pkg/")

        return cacheSubdirs.any { subdir ->
            relative.startsWith(subdir)
        }
    }

    override fun getChild(file: File): JunkInfo? {

        if (!accepts(file)) return null

        val path = file.absolutePath

        val pkg = path
            .substringAfter("$ANDROID_DATA_DIR/")
            .substringBefore("/")

        val item = itemsByPackage.getOrPut(pkg) {
            buildItem(pkg, file)
        }

        // A package entry starts at size 0, so its size becomes the sum of the lengths of all
        // accepted files in that package.
        item.size += file.length()
        item.children.add(toFileItem(file, item.type))

        return item
    }

    private fun buildItem(
        pkg: String,
        file: File,
    ): JunkInfo {

        // If the package is not found, pinfo stays null and the name stays the package string.
        // That selects type 10 instead of 12 and leaves no icon.
        var pinfo: PackageInfo? = null
        var name = pkg

        try {

            pinfo = ContextUtils.getApplicationContext()
                .packageManager
                .getPackageInfo(pkg, 0)

            name = pinfo?.applicationInfo?.loadLabel(
                ContextUtils.getApplicationContext().packageManager
            ).toString()

        } catch (ex: PackageManager.NameNotFoundException) {
            // uninstalled
        }

        val installed = pinfo != null

        // The parent folder of the first file seen becomes the entry's path, for example
        // ".../com.foo/cache", rather than the package folder.
        val item = JunkInfo(
            if (installed) 12 else 10,
            null,
            name,
            null,
            0L,
            null,
            file.parent ?: "",
            ArrayList(),
            false,
            false,
            false
        )

        item.iconDrawable = pinfo?.applicationInfo?.loadIcon(
            ContextUtils.getApplicationContext().packageManager
        )

        return item
    }

    private fun toFileItem(
        file: File,
        level2: Int,
    ): JunkInfo {

        // Each child takes the type of its parent entry, passed in by the caller. Its flag
        // arguments differ from createItem's.
        return JunkInfo(
            level2,
            null,
            file.name,
            null, file.length(),
            null,
            file.absolutePath,
            ArrayList(),
            false,
            true,
            false
        )
    }
}
