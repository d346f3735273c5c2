/*
 * Registers, for each data class a row may hold, one factory that builds its view and one that
 * builds its presenter, so a mixed list of folders, an empty placeholder and an add-folder row can
 * share one adapter. Folder presenters receive actionType, this adapter and the add and delete
 * callbacks. The add-folder presenter receives only addFolder.
 */
package app.cylaro.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.fentador.cylaro.base.IData
import com.fentador.cylaro.base.adapter.BaseAdapter
import com.fentador.cylaro.base.adapter.IPresenter
import com.fentador.cylaro.data.AddFolderData
import com.fentador.cylaro.data.EmptyModel
import com.fentador.cylaro.data.FolderData
import com.fentador.cylaro.dialog.SortPopup
import com.fentador.cylaro.mvp.persenter.AddFolderPresenter
import com.fentador.cylaro.mvp.persenter.FolderPresenter
import com.fentador.cylaro.mvp.ui.AddFolderUI
import com.fentador.cylaro.mvp.ui.EmptyUI
import com.fentador.cylaro.mvp.ui.FolderUI

class FolderAdapter(
    val actionType: String,
    private val clickAddItemListener: (item: FolderData, view: PopupMenu) -> Unit,
    private val clickDeleteItemListener: (item: FolderData, view: PopupMenu) -> Unit,
    private val addFolder: () -> Unit
) : BaseAdapter<IData>() {
    /**
     * Set through bindDialogCallback; passing null clears it.
     */
    var dialogCallback: SortPopup.SortFileInfo? = null

    override fun bindMvpMode() {
        bindPresenter(FolderData::class.java, { createFolderUi(it) }, { createFolderPresenter(it) })
        bindPresenter(EmptyModel::class.java, { createEmptyUi(it) }, { createEmptyPresenter(it) })
        bindPresenter(AddFolderData::class.java, { createAddFolderUi(it) }, { createAddFolderPresenter(it) })
    }

    fun bindDialogCallback(callback: SortPopup.SortFileInfo?) {
        dialogCallback = callback
    }

    private fun createFolderUi(parent: ViewGroup?): FolderUI {
        // The parent must be non-null, because the !! throws NullPointerException otherwise; the
        // same holds for each factory below.
        return FolderUI.inflate5(parent!!)
    }

    private fun createFolderPresenter(ui: FolderUI?): IPresenter<*, *> {
        // Passes this adapter itself, along with both popup-menu callbacks, to each folder row's
        // presenter.
        return FolderPresenter(ui!!, actionType, this, clickAddItemListener, clickDeleteItemListener)
    }

    private fun createEmptyUi(parent: ViewGroup?): EmptyUI {
        return EmptyUI.inflate3(parent!!)
    }

    private fun createAddFolderPresenter(ui: AddFolderUI?): IPresenter<*, *> {
        return AddFolderPresenter(ui!!, addFolder)
    }

    private fun createAddFolderUi(parent: ViewGroup?): AddFolderUI {
        return AddFolderUI.inflate2(parent!!)
    }

    /**
     * Empty placeholder rows get a view but no presenter.
     */
    private fun createEmptyPresenter(ui: EmptyUI?): IPresenter<*, *>? {
        return null
    }

}
