package com.fentador.cylaro.tool.explore

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import com.fentador.cylaro.BaseApp
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * File work on a removable volume whose root java.io cannot write: such paths go through the
 * document tree that the user granted (Storage Access Framework).
 */
object DocTool {

    /** True when files under [rootPath] can be written directly. */
    fun checkWritableRootPath(context: Context, rootPath: String): Boolean {
        return rootPath.isNotEmpty() && File(rootPath).canWrite()
    }

    /** The same check for the first removable volume, if there is one. */
    fun checkWritableRootPath(): Boolean {
        val context = BaseApp.getAppContext()
        val root = SdTool.getExtSdCardPathsForActivity(context).drop(1).firstOrNull() ?: return true
        return checkWritableRootPath(context, root)
    }

    fun mkdirs(context: Context, dir: File): Boolean {
        if (dir.isDirectory || dir.mkdirs()) return true
        return findDocument(context, dir, create = true, isDirectory = true)?.isDirectory == true
    }

    fun delete(context: Context, file: File): Boolean {
        if (!file.exists()) return true
        if (file.delete()) return true
        return findDocument(context, file, create = false, isDirectory = false)?.delete() == true
    }

    /** Moves [source] to [target], copying through the document tree when a rename cannot. */
    fun renameTo1(context: Context, source: File, target: File?): Boolean {
        if (target == null) return false
        if (source.renameTo(target)) return true
        val output: OutputStream = if (target.parentFile?.canWrite() == true) {
            FileOutputStream(target)
        } else {
            val document = findDocument(context, target, create = true, isDirectory = false) ?: return false
            context.contentResolver.openOutputStream(document.uri) ?: return false
        }
        output.use { out -> FileInputStream(source).use { it.copyTo(out) } }
        return true
    }

    /** The document for [file] under a granted tree, made (with its parents) when [create]. */
    private fun findDocument(context: Context, file: File, create: Boolean, isDirectory: Boolean): DocumentFile? {
        val path = file.absolutePath
        val root = SdTool.getExtSdCardPathsForActivity(context).firstOrNull { path.startsWith(it) } ?: return null
        val tree = context.contentResolver.persistedUriPermissions.firstOrNull { it.isWritePermission }?.uri ?: return null
        var document = DocumentFile.fromTreeUri(context, tree) ?: return null
        val names = path.removePrefix(root).split(File.separatorChar).filter { it.isNotEmpty() }
        names.forEachIndexed { index, name ->
            val found = document.findFile(name)
            document = when {
                found != null -> found
                !create -> return null
                index == names.lastIndex && !isDirectory -> document.createFile("application/octet-stream", name)
                else -> document.createDirectory(name)
            } ?: return null
        }
        return document
    }
}
