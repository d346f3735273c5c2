package com.fentador.cylaro.tool

import Fd.a_2
import Nd.s_2
import Od.c_2
import Od.d_2
import androidx.compose.runtime.internal.StabilityInferred
import io.sentry.Q1_2
import java.io.File

@StabilityInferred(parameters = 1)
object CompressUtil {
    // Compress multiple files to a zip file
    fun compressFiles(files: List<File>, target: File): Result<Unit> {
        // Errors come back as a failed Result after logging; nothing is thrown to the caller.
        return runCatching {
            val zipModel = a_2(target, null)

            // Set zip parameters
            val zipParameters = s_2().apply {
                a = d_2.DEFLATE
                b = c_2.NORMAL
            }

            // Add files to zip
            files.forEach { file ->
                zipModel.e(file, zipParameters)
            }
        }.onFailure { ex ->
            Q1_2.v("Compress files failed: ${ex.message}")
        }
    }

    // Extract files from a zip file to the specified directory
    fun extractFiles(file: File, target: File): Result<Unit> {
        return runCatching {
            // Open the zip file without a password
            val zipModel = a_2(file, null)

            // Extract files to the target directory
            zipModel.o0(target.absolutePath)
        }.onFailure { ex ->
            Q1_2.v("Extract files failed: ${ex.message}")
        }
    }

    // Detect if the file is a zip file
    @Throws(Jd.a_2::class)
    fun isZipFile(file: File): Boolean {
        // Only the exact lowercase extension "zip" is accepted; other files return false without
        // being opened.
        if (file.extension != "zip") return false
        val zipModel = a_2(file, null)
        return zipModel.u1()
    }

    // Generate file structure information
    @Throws(Jd.a_2::class)
    fun getFileTree(file: File, password: String? = null): DirectoryNode? {
        val zipModel = a_2(file, null)
        zipModel.u1()

        val root = DirectoryNode(name = "", size = 0, isDirectory = true, parent = null, children = ArrayList())
        val fileHeaders = a_2(file, null).c1()

        fileHeaders.forEach { header ->
            val fileName = header.j()
            // For example, "a/b/c.txt" gives folders a and b, reused by name, and a file node
            // c.txt. An entry ending in "/" has an empty last part, so it creates folders only.
            val parts = fileName.split("/")
            var currentNode = root

            for (i in 0 until parts.size - 1) {
                val folderName = parts[i]
                // Empty parts from a leading or doubled slash are skipped.
                if (folderName.isEmpty()) continue

                var child = currentNode.children.find { it.name == folderName }
                if (child == null) {
                    child = DirectoryNode(name = folderName, size = 0, isDirectory = true, parent = currentNode, children = ArrayList())
                    currentNode.children.add(child)
                }
                currentNode = child
            }

            val fileNameLast = parts.last()
            if (fileNameLast.isNotEmpty()) {
                // File nodes are not deduplicated by name; each entry adds its own node.
                val fileNode = DirectoryNode(name = fileNameLast, size = header.o(), isDirectory = false, parent = currentNode, children = ArrayList())
                currentNode.children.add(fileNode)
            }
        }

        // Returns null when no entry produced any node.
        return if (root.isDirectory && root.children.isEmpty()) { null } else root
    }
}
