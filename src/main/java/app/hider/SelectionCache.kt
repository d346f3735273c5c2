package app.hider

import android.app.Activity
import com.fentador.cylaro.dao.FileMaskInfo
import com.fentador.cylaro.data.FolderCheckData
import java.lang.ref.WeakReference

/**
 * Multi-select state shared between screens: the screens opened for an action (by action type),
 * the items picked in the folder picker, and the files handed to FileHandleService.
 */
object SelectionCache {
    class Selection(val path: String, val activityRef: WeakReference<Activity>)

    var selections: MutableList<Selection> = ArrayList()
        private set

    val selected: MutableSet<FolderCheckData> = LinkedHashSet()

    var files: MutableList<FileMaskInfo> = ArrayList()
        private set

    fun replaceFiles(list: MutableList<FileMaskInfo>) {
        files = list
    }

    /** Starts a new list of opened screens; a caller holding the old list keeps it. */
    fun refresh() {
        selections = ArrayList()
    }
}
