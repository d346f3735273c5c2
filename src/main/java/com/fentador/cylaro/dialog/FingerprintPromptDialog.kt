/*
 * Shows a dialog with SliderDialogTheme that fills the screen width and sits at the bottom edge.
 * The OK button is its only way out, because each show turns off back-press and outside-touch
 * cancelling.
 */
package com.fentador.cylaro.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import app.ui.binding.DialogTitleBinding
import app.context.setDebouncedClickListener
import com.fentador.cylaro.R

class FingerprintPromptDialog(context: Context) : Dialog(
    context,
    R.style.SliderDialogTheme
) {
    companion object {
        private fun FingerprintPromptDialog.createBinding(): DialogTitleBinding {
            return DialogTitleBinding.inflate(layoutInflater, null, false)
        }
    }

    /**
     * Must stay above init, because property initializers and init blocks run in declaration order
     * and init reads binding to set the content view.
     */
    val binding by lazy { createBinding() }

    init {
        setContentView(binding.root)
        binding.okButton.setDebouncedClickListener {
            dismiss()
        }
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
