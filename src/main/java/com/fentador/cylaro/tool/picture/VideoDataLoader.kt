/*
 * Holds the media store query parts that PictureLoader reuses: the external files URI, the
 * columns, a filter by media type and bucket, and newest-first ordering.
 */
package com.fentador.cylaro.tool.picture

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.loader.content.CursorLoader

class VideoDataLoader private constructor (
    context: Context,
    selection:String,
    selectionArgs:Array<String>
): CursorLoader(
    context,
    QUERY_URL,
    PROJECTION,
    selection,
    selectionArgs,
    ORDER_BY
) {
    companion object {
        const val ORDER_BY = "${MediaStore.MediaColumns.DATE_TAKEN} DESC"
        /**
         * The placeholders take media type, then bucket id; rows of size 0 are dropped.
         */
        const val SELECTION_TYPE = "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=?) AND ${MediaStore.Files.FileColumns.BUCKET_ID}=? AND ${MediaStore.Files.FileColumns.SIZE}>0"
        @Suppress("DEPRECATION")
        val QUERY_URL: Uri = MediaStore.Files.getContentUri("external")
        val PROJECTION = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT
        )
        /**
         * Each array holds only the media type; callers append the bucket id as the second
         * argument.
         */
        val SELECTION_ARGS_IMAGES = arrayOf("${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}")
        val SELECTION_ARGS_VIDEOS = arrayOf("${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}")
    }

}
