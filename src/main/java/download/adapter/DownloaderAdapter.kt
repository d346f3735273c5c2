package download.adapter

import android.content.Context
import android.view.ViewGroup

import com.fentador.cylaro.R
import com.fentador.cylaro.dao.DownloaderInfo

import G5.b_2

import x5.i_2

class DownloaderAdapter : i_2<DownloaderInfo, b_2>(){

    /**
     * Binds nothing per item; every row shows the item_downloader_started layout exactly as
     * inflated.
     */
    override fun T(holder: b_2, position: Int, item: DownloaderInfo?) {
    }

    override fun V(context: Context, parent: ViewGroup, layoutResId: Int): b_2 {
        return b_2(R.layout.item_downloader_started, parent)
    }

}
