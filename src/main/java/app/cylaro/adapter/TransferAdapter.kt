/*
 * Binds two row kinds in one list: DownloadRecord rows get a TransferItemPresenter, and AppendData
 * rows get a MoreFilePresenter built on an AddMaskBinding view. Every transfer presenter receives
 * this adapter's items list, isMoveMode and the move callback, which takes a File.
 */
package app.cylaro.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.download.model.DownloadRecord
import app.ui.binding.AddMaskBinding
import com.fentador.cylaro.base.IData
import com.fentador.cylaro.base.adapter.BaseAdapter
import com.fentador.cylaro.base.adapter.IPresenter
import com.fentador.cylaro.data.AppendData
import com.fentador.cylaro.mvp.persenter.MoreFilePresenter
import com.fentador.cylaro.mvp.persenter.TransferItemPresenter
import com.fentador.cylaro.mvp.ui.MoreFileUI
import com.fentador.cylaro.mvp.ui.TransferUI
import java.io.File

class TransferAdapter(private val isMoveMode: Boolean = false,val actionType: String,
                      private val clickItemMoveListener: (File) -> Unit,
                      private val clickItemAddListener: () -> Unit
) : BaseAdapter<IData>() {
    /**
     * Filled by the caller, and handed to each TransferItemPresenter when that presenter is
     * created.
     */
    val items: MutableList<DownloadRecord> = ArrayList()
    override fun bindMvpMode() {
        bindPresenter(DownloadRecord::class.java, { createTransferUi(it) }, { createTransferPresenter(it) })
        bindPresenter(AppendData::class.java, { createMoreFileUi(it) }, { createMoreFilePresenter(it) })
    }

    private fun createTransferPresenter(ui: TransferUI?): IPresenter<*, *> {
        return TransferItemPresenter(ui!!, isMoveMode, items, clickItemMoveListener)
    }

    private fun createTransferUi(parent: ViewGroup?): TransferUI {
        return TransferUI.inflate8(parent!!)
    }

    private fun createMoreFilePresenter(ui: MoreFileUI?): IPresenter<*, *> {
        // The "new folder" row at the end of the list opens the create-folder dialog.
        return MoreFilePresenter(ui!!, actionType, clickItemAddListener)
    }

    private fun createMoreFileUi(parent: ViewGroup?): MoreFileUI {
        // The binding is inflated with attachToRoot false, and its root view is returned as the
        // MoreFileUI; a null parent throws at the !!.
        return AddMaskBinding.inflate(LayoutInflater.from(parent!!.context), parent, false).root
    }
}
