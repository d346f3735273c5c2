package dialog

/** Titles of the sample bookmarks and history rows the debug panel (T1Ac) generates. */
object NewFolderDialog {
    /** "<count> <text>", e.g. 3 and "abc" give "3 abc". */
    fun buildTitle(count: Int, text: String): String = "$count $text"
}
