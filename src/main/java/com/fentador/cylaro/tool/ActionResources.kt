/*
 * Maps an action-type string to the drawables, string resources, dialog options, MIME filter and
 * name strings used for that action. Every function is stateless and independent: it compares
 * actionType by string equality against entries of AppConstants.ACTION_TYPES in a when, and the
 * first matching branch wins. A string that matches no listed entry gets the else value, so
 * callers always receive a result.
 */
package com.fentador.cylaro.tool

import android.content.Context
import com.fentador.cylaro.R
import com.fentador.cylaro.widget.addbutton.AddFloatDialog
import T9.PictureConstant as AppConstants

// Resource lookups keyed by the position of actionType in AppConstants.ACTION_TYPES

fun getPrimaryIcon(actionType: String): Int {
    // Every branch, else included, returns ic_photo_library_red_24dp, so the result is the same
    // for any actionType.
    return when (actionType) {
        AppConstants.ACTION_TYPES[0] -> R.drawable.ic_photo_library_red_24dp
        AppConstants.ACTION_TYPES[1] -> R.drawable.ic_photo_library_red_24dp
        AppConstants.ACTION_TYPES[2] -> R.drawable.ic_photo_library_red_24dp
        AppConstants.ACTION_TYPES[3] -> R.drawable.ic_photo_library_red_24dp
        AppConstants.ACTION_TYPES[4] -> R.drawable.ic_photo_library_red_24dp
        AppConstants.ACTION_TYPES[5] -> R.drawable.ic_photo_library_red_24dp
        else -> R.drawable.ic_photo_library_red_24dp
    }
}

fun getSecondaryIcon(actionType: String): Int {
    // Only types 0 and 1 get their own drawables (folder and orange arrow); all other values,
    // including unmatched ones, get the yellow arrow.
    return when (actionType) {
        AppConstants.ACTION_TYPES[0] -> R.drawable.ic_device_folder_red_24dp
        AppConstants.ACTION_TYPES[1] -> R.drawable.ic_subdirectory_arrow_right_orange_24dp
        else -> R.drawable.ic_subdirectory_arrow_right_yellow_24dp
    }
}

fun getTitleRes(actionType: String): Int {
    // Types 0 and 1 share import_image_desc; every other value gets title_image_setting.
    return when (actionType) {
        AppConstants.ACTION_TYPES[0], AppConstants.ACTION_TYPES[1] -> R.string.import_image_desc
        else -> R.string.title_image_setting
    }
}

/**
 * Builds the list by picking entries of AddFloatDialog.DIALOG_ARRAY_LIST by index, in the order
 * shown, and index 0 always comes first. For example, type 0 gives entries [0, 1, 3], type 1 gives
 * [0, 2, 3], and every other value gets only [0].
 */
fun getDialogOptions(actionType: String): List<String> {
    return when (actionType) {
        AppConstants.ACTION_TYPES[0] -> listOf(
            AddFloatDialog.DIALOG_ARRAY_LIST[0],
            AddFloatDialog.DIALOG_ARRAY_LIST[1],
            AddFloatDialog.DIALOG_ARRAY_LIST[3]

        )

        AppConstants.ACTION_TYPES[1] -> listOf(
            AddFloatDialog.DIALOG_ARRAY_LIST[0],
            AddFloatDialog.DIALOG_ARRAY_LIST[2],
            AddFloatDialog.DIALOG_ARRAY_LIST[3]
        )

        AppConstants.ACTION_TYPES[2] -> listOf(
            AddFloatDialog.DIALOG_ARRAY_LIST[0]
        )

        AppConstants.ACTION_TYPES[3] -> listOf(
            AddFloatDialog.DIALOG_ARRAY_LIST[0]
        )

        AppConstants.ACTION_TYPES[4] -> listOf(
            AddFloatDialog.DIALOG_ARRAY_LIST[0]
        )

        AppConstants.ACTION_TYPES[5] -> listOf(
            AddFloatDialog.DIALOG_ARRAY_LIST[0]
        )

        else -> listOf(
            AddFloatDialog.DIALOG_ARRAY_LIST[0]
        )
    }

}

/**
 * Matches getDialogOptions except for types 2 and 3, which also get index 3. For example, type 2
 * gives [0, 3] here but only [0] there.
 */
fun getExtendedDialogOptions(actionType: String): List<String> {
    return when (actionType) {
        AppConstants.ACTION_TYPES[0] -> listOf(
            AddFloatDialog.DIALOG_ARRAY_LIST[0],
            AddFloatDialog.DIALOG_ARRAY_LIST[1],
            AddFloatDialog.DIALOG_ARRAY_LIST[3]

        )

        AppConstants.ACTION_TYPES[1] -> listOf(
            AddFloatDialog.DIALOG_ARRAY_LIST[0],
            AddFloatDialog.DIALOG_ARRAY_LIST[2],
            AddFloatDialog.DIALOG_ARRAY_LIST[3]
        )

        AppConstants.ACTION_TYPES[2] -> listOf(
            AddFloatDialog.DIALOG_ARRAY_LIST[0],
            AddFloatDialog.DIALOG_ARRAY_LIST[3]
        )

        AppConstants.ACTION_TYPES[3] -> listOf(
            AddFloatDialog.DIALOG_ARRAY_LIST[0],
            AddFloatDialog.DIALOG_ARRAY_LIST[3]
        )

        AppConstants.ACTION_TYPES[4] -> listOf(
            AddFloatDialog.DIALOG_ARRAY_LIST[0]
        )

        AppConstants.ACTION_TYPES[5] -> listOf(
            AddFloatDialog.DIALOG_ARRAY_LIST[0]
        )

        else -> listOf(
            AddFloatDialog.DIALOG_ARRAY_LIST[0]
        )
    }
}

/**
 * Only type 1 gets the video-folder badge; all other values get the red device folder.
 */
fun getBadgeIcon(actionType: String): Int {
    return when (actionType) {
        AppConstants.ACTION_TYPES[0] -> R.drawable.ic_device_folder_red_24dp
        AppConstants.ACTION_TYPES[1] -> R.drawable.ic_badge_video_folder
        else -> R.drawable.ic_device_folder_red_24dp
    }
}

/**
 * Only type 1 gets select_folder; every other value gets hide_import_title.
 */
fun getNameRes(actionType: String): Int {
    return when (actionType) {
        AppConstants.ACTION_TYPES[0] -> R.string.hide_import_title
        AppConstants.ACTION_TYPES[1] -> R.string.select_folder
        AppConstants.ACTION_TYPES[2] -> R.string.hide_import_title
        AppConstants.ACTION_TYPES[3] -> R.string.hide_import_title
        else -> R.string.hide_import_title
    }
}

fun getMimeType(actionType: String): String {
    return when (actionType) {
        AppConstants.ACTION_TYPES[0] -> "image/*"

        AppConstants.ACTION_TYPES[1] -> "video/*"
        AppConstants.ACTION_TYPES[2] -> "*/*"
        AppConstants.ACTION_TYPES[3] -> "*/*"

        else -> "*/*"
    }
}

/**
 * All branches return "newfolder_pic", so the result does not depend on actionType.
 */
fun getFolderIconName(actionType: String): String {
    return when (actionType) {
        AppConstants.ACTION_TYPES[0],
        AppConstants.ACTION_TYPES[1],
        AppConstants.ACTION_TYPES[2],
        AppConstants.ACTION_TYPES[3] -> "newfolder_pic"

        else -> "newfolder_pic"
    }
}

/**
 * An unmatched value falls back to "import_pic", the same name as type 0.
 */
fun getImportName(actionType: String): String {
    return when (actionType) {
        AppConstants.ACTION_TYPES[0] -> "import_pic"

        AppConstants.ACTION_TYPES[1] -> "import_video"
        AppConstants.ACTION_TYPES[2] -> "import_doc"
        AppConstants.ACTION_TYPES[3] -> "import_audio"

        else -> "import_pic"
    }
}

fun getThumbnailIcon(actionType: String): Int {
    return when (actionType) {
        AppConstants.ACTION_TYPES[0] -> R.drawable.ic_subdirectory_arrow_right_24dp
        AppConstants.ACTION_TYPES[1] -> R.drawable.ic_subdirectory_arrow_right_orange_24dp
        else -> R.drawable.ic_subdirectory_arrow_right_24dp
    }
}

fun getSummaryRes(actionType: String): Int {
    return when (actionType) {
        AppConstants.ACTION_TYPES[0] -> R.string.browse_gallery_desc
        AppConstants.ACTION_TYPES[1] -> R.string.browse_video_desc
        else -> R.string.browse_gallery_desc
    }
}

/**
 * Resolves the text through the supplied context. Types 2 and 4 share start_auto_hide. No branch
 * tests ACTION_TYPES[6], so that value, like any unmatched one, returns an empty string.
 */
fun getLabel(context: Context, actionType: String): String {
    return when (actionType) {
        AppConstants.ACTION_TYPES[0] -> context.resources.getString(R.string.import_page_title_photo)
        AppConstants.ACTION_TYPES[1] -> context.resources.getString(R.string.import_page_title_video)
        AppConstants.ACTION_TYPES[2] -> context.resources.getString(R.string.start_auto_hide)
        AppConstants.ACTION_TYPES[3] -> context.resources.getString(R.string.appinventor_title_10178)
        AppConstants.ACTION_TYPES[4] -> context.resources.getString(R.string.start_auto_hide)
        AppConstants.ACTION_TYPES[5] -> context.resources.getString(R.string.recycle_bin_title)
        AppConstants.ACTION_TYPES[7] -> context.getString(R.string.external_file)
        else -> ""
    }
}
