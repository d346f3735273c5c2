/*
 * Shows file migration progress as "index/ total" in a dialog that fills the screen width and sits
 * at the bottom edge. The mask-cancel button is the only way to close it, because show turns off
 * back-press and outside-touch cancelling.
 */
package com.fentador.cylaro.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import app.config.ConfigMMKV
import app.ui.binding.RecoveryResultBinding
import app.context.setDebouncedClickListener

class FileMigrationScheduleDialog(context: Context) : NormalDialog(context) {
    companion object {
        private fun FileMigrationScheduleDialog.createBinding(): RecoveryResultBinding {
            return RecoveryResultBinding.inflate(layoutInflater, null, false)
        }
    }

    var total = 0
    /**
     * Declared above init so the lazy delegate already exists when init first reads binding.
     */
    val binding by lazy { createBinding() }

    init {
        setContentView(binding.root)

        binding.tvMaskCancel.setDebouncedClickListener {
            dismiss()
        }

        // The starting text comes from the stored index and total, e.g. 3 and 10 give "3/ 10";
        // when both are 0 the text is left empty.
        var t = "${ConfigMMKV.fileMigrationIndex}/ ${ConfigMMKV.fileMigrationTotal}"
        if (t == "0/ 0") {
            t = ""
        }
        binding.scheduleTv.text = t
    }

    /**
     * Uses total, which stays 0 until a caller assigns it.
     */
    fun updateProgress(index: Int) {
        binding.scheduleTv.text = "$index/ $total"
    }

    override fun show() {
        super.show()

        // 设置窗口属性
        window?.run {
            attributes = attributes.apply {
                // 让对话框宽度匹配父容器
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            // 从底部弹出
            setGravity(Gravity.BOTTOM)
        }

        // 按返回键不可取消
        setCancelable(false)
        // 点击外部不可取消
        setCanceledOnTouchOutside(false)
    }
}
