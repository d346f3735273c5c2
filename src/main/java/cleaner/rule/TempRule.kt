/*
 * Flags temporary and backup files by name suffix and makes one createItem entry for each.
 */
package cleaner.rule

import app.junk.JunkInfo
import java.io.File

class TempRule : AbstractFileRule() {

    private val tempExtensions = setOf(
        ".tmp", ".temp", ".swp", ".bak", "~"
    )

    override fun getChildCount(): Int {
        return 3
    }

    override fun accepts(file: File): Boolean {

        // The "~" entry has no dot, so editor backups such as "notes.txt~" match. Names are
        // lowercased first.
        return tempExtensions.any { file.name.lowercase().endsWith(it) }
    }

    override fun getChild(file: File): JunkInfo? {

        if (!accepts(file)) return null

        return createItem(
            3,
            file
        )
    }
}
