/*
 * Flags log and crash files by name suffix and makes one createItem entry for each match.
 */
package cleaner.rule

import app.junk.JunkInfo
import java.io.File

class LogRule : AbstractFileRule() {

    private val logExtensions = setOf(
        ".log", ".xlog", ".trace", ".crash"
    )

    override fun getChildCount(): Int {
        return 4
    }

    override fun accepts(file: File): Boolean {
        // The name is lowercased first, so "App.LOG" matches. Any file ending in a listed suffix
        // counts.
        return logExtensions.any { file.name.lowercase().endsWith(it) }
    }

    override fun getChild(file: File): JunkInfo? {

        if (!accepts(file)) return null

        return createItem(
            4,
            file
        )
    }
}
