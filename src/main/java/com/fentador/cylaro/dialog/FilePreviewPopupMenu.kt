/*
 * Shows a popup menu with rename and details actions for one LocalFilesInfo. Each action first
 * dismisses the popup, then opens a dialog fragment through the activity's supportFragmentManager.
 * It then asks InterstitialAdManager for an ad whose placement key depends on whether the host is
 * PreviewActivity or PlayerMediaActivityVer2; any other host gets no ad request. A path submitted
 * in the rename dialog reaches the caller through modifyDataListener. Callers place the popup with
 * showAtAnchor.
 */
package com.fentador.cylaro.dialog

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.TextViewCompat
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.findActivity
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.dpToPx
import com.fentador.cylaro.tool.isRtl
import com.fentador.cylaro.tool.putArgsToFragment
import com.fentador.cylaro.ui.activity.PlayerMediaActivityVer2
import com.fentador.cylaro.ui.activity.PreviewActivity
import app.ui.binding.RenameItemBinding
import app.context.getColor as getColorCompat
import app.context.setClickListenerWithInterval

/**
 * The popup's content is binding.root, sized to wrap its content, and it is focusable. By default
 * the binding is inflated from the activity's own layoutInflater.
 */
class FilePreviewPopupMenu @JvmOverloads constructor(
    private val context: AppCompatActivity,
    private val file: LocalFilesInfo,
    private val darkMode: Boolean = false,
    val binding: RenameItemBinding = RenameItemBinding.inflate(context.layoutInflater, null, false),
    val modifyDataListener: (filePath: String) -> Unit
) : PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    init {
        elevation = 100f
        animationStyle = R.style.PopMenuAnimationStyle

        // 设置透明背景
        setBackgroundDrawable(ColorDrawable())

        // 设置暗色模式
        if (darkMode) {
            // Dark mode turns the card black_90 and tints both labels and their compound icons
            // white, so text and icons match.
            binding.container.setCardBackgroundColor(context.getColorCompat(R.color.black_90))
            binding.rename.setTextColor(context.getColorCompat(R.color.white))
            TextViewCompat.setCompoundDrawableTintList(binding.rename, ColorStateList.valueOf(context.getColorCompat(R.color.white)))
            binding.detail.setTextColor(context.getColorCompat(R.color.white))
            TextViewCompat.setCompoundDrawableTintList(binding.detail, ColorStateList.valueOf(context.getColorCompat(R.color.white)))
        }

        // 设置点击事件
        binding.rename.setClickListenerWithInterval { onRenameClicked() }
        binding.detail.setClickListenerWithInterval { onDetailsClicked() }
    }

    private fun onRenameClicked() {
        dismiss()
        // The rename dialog gets onNameSubmitted as its callback, so a submitted path is passed on
        // to modifyDataListener.
        RenameFileDialog(file, ::onNameSubmitted).show(context.supportFragmentManager, "FileRenamingDialog")
        if (context is PreviewActivity) InterstitialAdManager.getInstance().showAd(context.findActivity(), "ad_insert_preview_edit_show")
        else if (context is PlayerMediaActivityVer2) InterstitialAdManager.getInstance().showAd(context.findActivity(), "ad_insert_player_edit_show")
    }

    private fun onNameSubmitted(filePath: String) {
        modifyDataListener(filePath)
    }

    private fun onDetailsClicked() {
        dismiss()
        // The file is attached as fragment arguments before the dialog is shown.
        FileDetailsDialog().putArgsToFragment(FileDetailsDialog.Args(file))
            .show(context.supportFragmentManager, "FileDetailsDialog")
        if (context is PreviewActivity) InterstitialAdManager.getInstance().showAd(context.findActivity(), "ad_insert_preview_edit_show")
        else if (context is PlayerMediaActivityVer2) InterstitialAdManager.getInstance().showAd(context.findActivity(), "ad_insert_player_edit_show")

    }

    fun showAtAnchor(aAnchor: View) {
        val location = IntArray(2)
        // Fills [x, y] with the anchor's position in its window; only y is used below.
        aAnchor.getLocationInWindow(location)

        // 计算位置：在 anchor 的右下角
        val anchorY = location[1]

        // 在底部下方显示，增加一些间距
        val yOffset = anchorY + 36.dpToPx().toInt()

        // With END gravity, the margin is measured from the window's end edge, not from the
        // anchor's x. RTL layouts use START instead, so the popup sits at the reading-end side.
        val gravity = if (aAnchor.isRtl()) Gravity.TOP or Gravity.START else Gravity.TOP or Gravity.END
        val margin = 10.dpToPx().toInt()
        // 显示 popup
        showAtLocation(aAnchor, gravity, margin, yOffset)
    }
}
