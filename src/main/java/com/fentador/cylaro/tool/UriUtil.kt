/*
 * Queries content URIs through the ContentResolver: one method reports the byte size behind a URI
 * and the other checks whether it can be opened for reading.
 */
package com.fentador.cylaro.tool

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import java.io.FileInputStream
import java.io.FileNotFoundException

object UriUtil {
    fun getUriSize(context: Context, uri: String): Long {
        return try {
            val parsedUri = Uri.parse(uri)
            // The size comes from the FileChannel of a read-only descriptor, and use closes both;
            // a null descriptor and every caught exception yield 0.
            context.contentResolver.openFileDescriptor(parsedUri, "r")?.use { parcelFileDescriptor ->
                FileInputStream(parcelFileDescriptor.fileDescriptor).channel.use { channel ->
                    return channel.size()
                }
            } ?: 0L
        } catch (e: FileNotFoundException) {
            logWarningWithTag("getUriSize", "File not found for URI: $uri, ${e.message}")
            0L
        } catch (e: SecurityException) {
            logWarningWithTag("getUriSize", "No permission to access URI: $uri, ${e.message}")
            0L
        } catch (e: Exception) {
            logWarningWithTag("getUriSize", "Error accessing URI: $uri, ${e.message}")
            0L
        }
    }

    @Throws(FileNotFoundException::class)
    fun canOpenUri(context: Context, uri: String): Boolean {
        val parsedUri = uri.toUri()
        // A FileNotFoundException reaches the caller, and a descriptor that does open is closed at
        // once.
        val fd = context.contentResolver.openFileDescriptor(parsedUri, "r")
        return fd?.use {
            true
        } ?: false
    }
}
