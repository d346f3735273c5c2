package app.cylaro.adapter

import android.view.ViewGroup
import app.download.model.DownloadRecord
import com.fentador.cylaro.base.IData
import com.fentador.cylaro.base.adapter.BaseAdapter
import com.fentador.cylaro.base.adapter.IPresenter
import com.fentador.cylaro.mvp.persenter.TransferItemPresenter
import com.fentador.cylaro.mvp.ui.TransferUI
import java.io.File

class TransferAdapter(private val isMoveMode: Boolean = false,val actionType: String,
                      private val clickItemMoveListener: (File) -> Unit,
                      private val clickItemAddListener: () -> Unit
) : BaseAdapter<IData>() {
    val items: MutableList<DownloadRecord> = ArrayList()
    override fun bindMvpMode() {
        bindPresenter(DownloadRecord::class.java, { createTransferUi(it) }, { createTransferPresenter(it) })
    }

    private fun createTransferPresenter(ui: TransferUI?): IPresenter<*, *> {
        // Every transfer presenter is handed this same items list along with the move mode and
        // move listener.
        return TransferItemPresenter(ui!!, isMoveMode, items, clickItemMoveListener)
    }

    private fun createTransferUi(parent: ViewGroup?): TransferUI {
        // Throws NullPointerException if no parent is supplied.
        return TransferUI.inflate8(parent!!)
    }
}
