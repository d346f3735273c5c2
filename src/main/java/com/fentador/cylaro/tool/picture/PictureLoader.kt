/*
 * Lists the pictures or videos of one media bucket from the device's media store, keeping only
 * rows whose file still exists on disk. getPicture picks the arguments, getPictureInter runs the
 * query, and cursorWithNext turns the cursor into PictureInfo items.
 */
package com.fentador.cylaro.tool.picture

import T9.PictureConstant
import androidx.core.content.ContentResolverCompat
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.CancellationSignal
import java.io.File

class PictureLoader(
    private val context: Context
) {

    /**
     * Reads rows with moveToNext and skips any row whose path has no file; a null cursor gives an
     * empty list, and use closes the cursor.
     */
    private fun cursorWithNext(cursor: Cursor?): List<PictureInfo> = mutableListOf<PictureInfo>().also {
        if (cursor!=null) cursor.use {cursor->
            if (cursor.position > 0) cursor.moveToFirst()
            while (cursor.moveToNext()) {
                val item = PictureInfo.valueOf(cursor)
                if (File(item.path).exists()) it.add(item)
            }
        }
    }

    /**
     * Passes a fresh CancellationSignal and returns whatever cursor the resolver gives, possibly
     * null.
     */
    private fun getPictureInter(
        uri: Uri,
        projection: Array<String>,
        selection: String,
        selectionArgs: Array<String>,
        sortOrder: String
    ): Cursor? =ContentResolverCompat.query(
        context.contentResolver, uri, projection, selection,
        selectionArgs, sortOrder, CancellationSignal()
    )

    fun getPicture(pictureBean: PictureBean, actionType: String): List<PictureInfo> = cursorWithNext(
        when (actionType) {
            // The first action type queries images and any other value queries videos; mId is
            // appended so the two arguments fill SELECTION_TYPE's two placeholders in order.
            PictureConstant.ACTION_TYPES[0] -> getPictureInter(
                VideoDataLoader.QUERY_URL,
                VideoDataLoader.PROJECTION,
                VideoDataLoader.SELECTION_TYPE,
                VideoDataLoader.SELECTION_ARGS_IMAGES + pictureBean.mId,
                VideoDataLoader.ORDER_BY
            )
            else -> getPictureInter(
                VideoDataLoader.QUERY_URL,
                VideoDataLoader.PROJECTION,
                VideoDataLoader.SELECTION_TYPE,
                VideoDataLoader.SELECTION_ARGS_VIDEOS + pictureBean.mId,
                VideoDataLoader.ORDER_BY
            )
        }
    )
}
