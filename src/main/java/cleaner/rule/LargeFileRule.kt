/*
 * Flags files over a size threshold and creates their entries unchecked.
 */
package cleaner.rule

import app.junk.JunkInfo
import java.io.File

class LargeFileRule : AbstractFileRule() {

    override fun getChildCount(): Int {
        return 5
    }

    /**
     * The comparison is strictly greater, so a file of exactly 10485760 bytes is rejected.
     */
    override fun accepts(file: File): Boolean {

        // larger than 10 MB
        return file.length() > 10485760L
    }

    override fun getChild(file: File): JunkInfo? {

        if (!accepts(file)) return null

        val item = createItem(5, file)
        item.isCheck = false

        return item
    }
}
