package com.fentador.cylaro.tool.picture

import android.content.Context
import app.media.PictureFolderLoader
import T9.PictureConstant

// todo:放弃它
@Deprecated("废弃")
class AllPictureLoader constructor(
    private val context: Context,
) {
    /**
     * Index 0 of ACTION_TYPES selects the non-private load; actionType itself is also forwarded to
     * the loader.
     */
    fun getPictures(actionType: String): List<PictureBean> {
        // any action type other than the first one is treated as private content
        val isPrivacy = actionType != PictureConstant.ACTION_TYPES[0]
        return PictureFolderLoader().getPictureFolders(context, false, isPrivacy, actionType)
    }
}
