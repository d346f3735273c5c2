/*
 * Base for the file rules below, which test files in accepts and build entries with createItem.
 */
package cleaner.rule

import app.filescan.ScanItem
import app.junk.JunkInfo
import java.io.File

abstract class AbstractFileRule : ScanItem {

    protected fun createItem(
        level2: Int,
        file: File,
    ): JunkInfo {

        // The size comes from file.length() at the moment of the call.
        return JunkInfo(
            level2,
            null, file.name,
            null, file.length(), null,
            file.absolutePath, ArrayList(),
         true,
            false, true
        )
    }
}
