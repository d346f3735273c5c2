/*
 * Turns a list of picked content URIs into import tasks grouped by import type. Each URI is
 * checked for readability, then given a display name, an extension-based MIME type and a size. The
 * resulting infos are bucketed by ImportType, and each bucket becomes an ImportUriTask aimed at a
 * directory from AppConstants. The tasks go into the shared importTasks list, which each call
 * clears, refills and returns.
 */
package com.fentador.cylaro.tool

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.runtime.internal.StabilityInferred
import com.fentador.cylaro.data.ImportUriTask
import com.fentador.cylaro.data.UriInfo
import com.fentador.cylaro.data.room.bean.ImportType
import T9.PictureConstant as AppConstants
import java.io.File
import java.io.FileNotFoundException
import kotlin.time.TimeSource

@StabilityInferred(parameters = 0)
object ImportUtils {

    /**
     * The returned list is importTasks itself, so a list a caller keeps is emptied and refilled by
     * the next call. defaultMimeType is used only when the extension yields no MIME type.
     */
    fun convertUriToTasks(defaultMimeType: String?, uris: List<Uri>): List<ImportUriTask> {
        log("convertUriToTask: $defaultMimeType, ${uris.joinToString("\n")}" )
        val startAt = TimeSource.Monotonic.markNow()
        importTasks.clear()
        val validUris = uris.map { it.toString() }
            .filter{isUriReadable(ContextUtils.getApplicationContext(), Uri.parse(it))}
        val uriInfos = validUris.map { uri ->
            val lastSegment = uri.substringAfterLast("/")
            var displayName = lastSegment.substringAfterLast("%2F")
            // No encoded path in the uri: ask the content provider for the name
            if (displayName == lastSegment) {
                displayName = queryDisplayName(uri) ?: displayName
            }
            // safeName holds only the extension, pdf in the example, and that extension is what
            // picks the MIME type below.
            val safeName = toSafeFileName(displayName)
            val size = UriUtil.getUriSize(
                context = ContextUtils.getApplicationContext(),
                uri = uri
            )
            log("convertUriToTask: $uri, $displayName, $safeName, $size" )
            val mimeType = FileTypes.getMimeType(safeName)?: defaultMimeType
            UriInfo(uri, displayName, safeName, size, mimeType)
        }

        // LinkedHashMap keeps groups in the order each type first appears. OTHER, AUDIO and
        // DOCUMENT share one OTHER group, so an audio file, a document and an unknown file give a
        // single task with three infos.
        val grouped: MutableMap<ImportType, MutableList<UriInfo>> = LinkedHashMap()
        for (info in uriInfos) {
            var type =FileTypes.getImportType(info.mimeType)
            when(type){
                ImportType.OTHER,ImportType.AUDIO,ImportType.DOCUMENT->{
                    type = ImportType.OTHER
                }
                else ->{}
            }
            grouped.getOrPut(type) { mutableListOf() }.add(info)
        }

        val tasks = grouped.map { (type, infos) ->
            val dir=AppConstants.getActionDirPath(type.actionType) + File.separator + "Default"
            ImportUriTask(
                type = type,
                targetDirectory = dir,
                uri = infos
            )
        }
        val tmpList=tasks.toMutableList()
        // When there is only one group, the target becomes that type's own directory instead of
        // the action directory plus Default, as happens in the three-file example above.
        if(tmpList.size==1){
            val tk=tmpList[0]
            val path=AppConstants.getTypeDir(tk.type)
            tk.targetDirectory=path.absolutePath
        }
         log("convertUriToTask: $tmpList")
        importTasks.addAll(tmpList)
        val costTime= startAt.elapsedNow()
        log("convertUriToTask cost: $costTime" )
        return importTasks
    }

    // Extension of the last path segment, ignoring a leading dot; empty when there is none
    fun toSafeFileName(fullPath: String): String {
        return fullPath
            .substringAfterLast("/")
            .removePrefix(".")
            .substringAfterLast(".", "")
    }

    @SuppressLint("Range")
    private fun queryDisplayName(
        source: String
    ): String? {
        var displayName: String? = null
        // Any exception from the query or the column lookup is swallowed, and the name read so far
        // is returned (null if none), so the caller keeps the segment name.
        return runCatching {
            ContextUtils.getApplicationContext()
                .contentResolver.query(Uri.parse(source), null, null, null, null)
                ?.use { cursor ->
                    cursor.moveToFirst()
                    displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            displayName
        }.getOrDefault(displayName)
    }
    /**
     * Opening the descriptor for reading and closing it at once tests access. A missing file or a
     * denied permission is logged and gives false.
     */
    fun isUriReadable(context: Context, uri: Uri): Boolean {
        return try {
            context.contentResolver.openFileDescriptor(uri, "r")?.close()
            true
        } catch (e: FileNotFoundException) {
            logW("Error", "Invalid URI: $uri, ${e.message}")
            false
        } catch (e: SecurityException) {
            logW("Error", "No permission for URI: $uri, ${e.message}")
            false
        }
    }
    var importTasks = mutableListOf<ImportUriTask>()
}
