/*
 * Binds the add-folder list item so that clicking its button runs the addFolder callback given to
 * the constructor; the bound model is not read.
 */
package com.fentador.cylaro.mvp.persenter

import android.view.View
import com.fentador.cylaro.R
import com.fentador.cylaro.base.adapter.IPresenter
import com.fentador.cylaro.data.AddFolderData
import com.fentador.cylaro.mvp.ui.AddFolderUI

/**
 * @description 新建相册Item点击逻辑
 */
class AddFolderPresenter(view: AddFolderUI,private val addFolder: () -> Unit) :
    IPresenter<AddFolderUI, AddFolderData>(view) {
    val addButton: View = view.findViewById(R.id.btn_add_folder)

    override fun currentlyBind(model: AddFolderData) {
        // The listener is set again on every bind and replaces the previous one, so a reused view
        // never stacks callbacks.
        addButton.setOnClickListener {onAddClick(it)}
    }

    private fun onAddClick(view:View){
        addFolder()
    }
}
