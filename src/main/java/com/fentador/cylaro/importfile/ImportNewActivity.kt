/*
 * Routes an import request to the screen that handles its kind of data, and builds per-type
 * storage keys. startImport first posts ImportEvent on the default EventBus, then starts the
 * target activity with the optional path.
 */
package com.fentador.cylaro.importfile

import android.content.Context
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.importfile.media.ImportMediaActivity
import com.fentador.cylaro.importfile.other.ImportFromFileActivity
import event.ImportEvent
import org.greenrobot.eventbus.EventBus

/**
 * 导入数据
 */
open class ImportNewActivity : TopBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
    }

    companion object {
        
        /**
         * Builds the key from the enum constant's name, so ImportType.IMAGE gives
         * "IMAGE_import_folder".
         */
        fun folderKeyFor(type: ImportType) = "${type.name}_import_folder"

        fun startImport(context: Context, type: ImportType, path: String? = null) {
            EventBus.getDefault().post(ImportEvent)
            // IMAGE and VIDEO share ImportMediaActivity, with the boolean set to false for images
            // and true for videos; every other type goes to ImportFromFileActivity.
            when (type) {
                ImportType.IMAGE -> ImportMediaActivity.start(context, false, path)
                ImportType.VIDEO -> ImportMediaActivity.start(context, true, path)
                else -> ImportFromFileActivity.start(context, type, path)
            }
        }
    }
}
