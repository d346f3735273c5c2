package com.fentador.cylaro.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.arialyy.aria.util.CommonUtil
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 查看文件的预览页面
 */
abstract class SimplePreviewActivity : TopBaseActivity() {

    companion object {

        const val VAULT_TYPE = "vault"
        const val IMPORT_TYPE = "import"

        // 按文件后缀选择预览页面，不支持的类型返回 null
        fun createIntent(
            context: Context,
            fileName: String,
            path: String,
            fileMd5: String,
            id: Long? = null,
            showSelect: Boolean = true,
            isSelected: Boolean = false,
            fromType: String = "",
            showEdit: Boolean = true
        ): Intent? {

            // Matching is by case-insensitive suffix with no dot check, so "a.TXT" and also
            // "notes_txt" both open the text preview. Any other name yields null and nothing is
            // started.
            val clazz = if (fileName.endsWith("txt", true)) {
                TxtPreviewActivity::class.java
            } else if (fileName.endsWith("pdf", true)) {
                PdfPreviewActivity::class.java
            } else if (fileName.endsWith("zip", true)) {
                ZipPreviewActivity::class.java
            } else {
                null
            }
            if (clazz != null) {
                return Intent(context, clazz).apply {
                    putExtra("fileName", fileName)
                    putExtra("path", path)
                    putExtra("showSelect", showSelect)
                    putExtra("isSelected", isSelected)
                    putExtra("fromType", fromType)
                    putExtra("fileMd5", fileMd5)
                    putExtra("showEdit", showEdit)
                    // The id extra is only put when one is given; the reader then falls back to
                    // -1.
                    id?.let {
                        putExtra("id", it)
                    }
                }
            }
            return null
        }

        /**
         * This starts whichever preview createIntent picks, not only text. Unlike createIntent,
         * showSelect defaults to false here.
         */
        fun startTxtFile(
            context: Context,
            fileName: String,
            path: String,
            fileMd5: String,
            id: Long? = null,
            showSelect: Boolean = false,
            isSelected: Boolean = false,
            fromType: String = "",
            showEdit: Boolean = true
        ) {
            createIntent(
                context,
                fileName,
                path,
                fileMd5,
                id,
                showSelect,
                isSelected,
                fromType,
                showEdit
            )?.let {
                context.startActivity(it)
            }
        }

    }

    /**
     * This is -1 when the caller passed no id, so fileInfo then looks up id -1.
     */
    private val fileId by lazy { intent.getLongExtra("id", -1) }

    val fromType by lazy {
        // Unlike fileName and path, this stays null when the extra is missing.
        intent.getStringExtra("fromType")
    }

    val showEdit by lazy {
        intent.getBooleanExtra("showEdit", true)
    }

    val fileName by lazy {
        intent.getStringExtra("fileName") ?: ""
    }

    val path by lazy {
        intent.getStringExtra("path") ?: ""
    }

    var fileMd5 = ""

    val md5LiveData = MutableLiveData<String>()

    /**
     * The query runs on whichever thread first reads fileInfo.
     */
    val fileInfo by lazy {
        appDb.localFilesInfoDao
            .queryDataById(fileId)
    }

    // 判断是否有选中
    abstract fun isSelected(): Boolean

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("isSelected", isSelected())
        intent.putExtra("path", path)
        // The result must be set before super finishes the activity, or the caller receives no
        // data.
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获得文件MD5的值,如果没有，则实时计算
        fileMd5 = intent.getStringExtra("fileMd5") ?: ""
        // An empty extra means the hash is computed on the IO dispatcher. A read failure gives ""
        // rather than an exception, and so does a missing file (Aria gives null for it).
        if (fileMd5.isEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                fileMd5 = runCatching { CommonUtil.getFileMD5(File(path)) }.getOrNull() ?: ""
                // postValue is used because this runs off the main thread; the other branch sets
                // the value directly.
                md5LiveData.postValue(fileMd5)
            }
        } else {
            md5LiveData.value = fileMd5
        }
    }

}
