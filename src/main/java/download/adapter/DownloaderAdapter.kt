/*
 * Binds DownloaderInfo rows to R.layout.item_downloader_started through a plain QuickViewHolder;
 * onBindViewHolder writes nothing, so every row looks exactly as the layout defines it.
 */
package download.adapter

import android.content.Context
import android.view.ViewGroup

import com.fentador.cylaro.R
import com.fentador.cylaro.dao.DownloaderInfo

import com.chad.library.adapter4.viewholder.QuickViewHolder

import com.chad.library.adapter4.BaseQuickAdapter

class DownloaderAdapter : BaseQuickAdapter<DownloaderInfo, QuickViewHolder>(){

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DownloaderInfo?) {
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, layoutResId: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_downloader_started, parent)
    }

}
