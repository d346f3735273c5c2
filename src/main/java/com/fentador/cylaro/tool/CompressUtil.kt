/*
 * Wraps zip4j to pack a list of files into one archive, unpack an archive into a directory, test
 * whether a file is a zip, and build an in-memory tree of an archive's entries. compressFiles and
 * extractFiles catch every exception into a Result and send only its message to Sentry. isZipFile
 * and getFileTree let zip4j exceptions reach the caller. No state is kept between calls, and each
 * method opens its own ZipFile on the given file with no password.
 */
package com.fentador.cylaro.tool

import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.CompressionLevel
import net.lingala.zip4j.model.enums.CompressionMethod
import androidx.compose.runtime.internal.StabilityInferred
import io.sentry.Sentry
import java.io.File

@StabilityInferred(parameters = 1)
object CompressUtil {
    // Compress multiple files to a zip file
    fun compressFiles(files: List<File>, target: File): Result<Unit> {
        // Any exception from opening the archive or adding an entry ends the block, and the Result
        // holds it; a null exception message is reported as the text "null".
        return runCatching {
            // The null password means entries are written without encryption.
            val zipModel = ZipFile(target, null)

            // Set zip parameters
            val zipParameters = ZipParameters().apply {
                // The same DEFLATE method at NORMAL level applies to every entry.
                compressionMethod = CompressionMethod.DEFLATE
                compressionLevel = CompressionLevel.NORMAL
            }

            // Add files to zip
            files.forEach { file ->
                zipModel.addFile(file, zipParameters)
            }
        }.onFailure { ex ->
            Sentry.captureMessage("Compress files failed: ${ex.message}")
        }
    }

    // Extract files from a zip file to the specified directory
    fun extractFiles(file: File, target: File): Result<Unit> {
        // Failures are handled as in compressFiles: caught into the Result and reported to Sentry
        // by message only.
        return runCatching {
            // Open the zip file without a password
            val zipModel = ZipFile(file, null)

            // Extract files to the target directory
            zipModel.extractAll(target.absolutePath)
        }.onFailure { ex ->
            Sentry.captureMessage("Extract files failed: ${ex.message}")
        }
    }

    // Detect if the file is a zip file
    @Throws(ZipException::class)
    fun isZipFile(file: File): Boolean {
        // The extension check is case-sensitive, so "data.ZIP" returns false without the file ever
        // being opened.
        if (file.extension != "zip") return false
        val zipModel = ZipFile(file, null)
        return zipModel.isValidZipFile
    }

    // Generate file structure information
    @Throws(ZipException::class)
    fun getFileTree(file: File, password: String? = null): DirectoryNode? {
        val zipModel = ZipFile(file, null)
        zipModel.isValidZipFile

        // The root has an empty name and size 0 and collects the top-level entries.
        val root = DirectoryNode(name = "", size = 0, isDirectory = true, parent = null, children = ArrayList())
        val fileHeaders = ZipFile(file, null).fileHeaders

        fileHeaders.forEach { header ->
            val fileName = header.fileName
            // Entry names use "/" separators: "docs/a/b.txt" splits into ["docs","a","b.txt"], and
            // the directory entry "docs/" splits into ["docs",""].
            val parts = fileName.split("/")
            var currentNode = root

            // Every part but the last is a folder, found or created under currentNode, so entries
            // that share a prefix share folder nodes; empty parts from a leading slash or "//" are
            // skipped.
            for (i in 0 until parts.size - 1) {
                val folderName = parts[i]
                if (folderName.isEmpty()) continue

                var child = currentNode.children.find { it.name == folderName }
                if (child == null) {
                    child = DirectoryNode(name = folderName, size = 0, isDirectory = true, parent = currentNode, children = ArrayList())
                    currentNode.children.add(child)
                }
                currentNode = child
            }

            // An empty last part marks a directory entry, whose folders the loop has already made,
            // so no leaf is added; repeated file names each add their own leaf.
            val fileNameLast = parts.last()
            if (fileNameLast.isNotEmpty()) {
                val fileNode = DirectoryNode(name = fileNameLast, size = header.uncompressedSize, isDirectory = false, parent = currentNode, children = ArrayList())
                currentNode.children.add(fileNode)
            }
        }

        // The root is always a directory, so null is returned only when no header produced a node,
        // such as for an empty archive.
        return if (root.isDirectory && root.children.isEmpty()) { null } else root
    }
}
