package files

import java.io.File

/**
 * Walks a folder tree top-down, the folder itself first.
 */
object FileWalker {

    fun walk(root: File): Sequence<File> = root.walk()

    /** Only the files of the tree, without the folders. */
    fun walkFiles(root: File): Sequence<File> = root.walk().filter { it.isFile }
}
