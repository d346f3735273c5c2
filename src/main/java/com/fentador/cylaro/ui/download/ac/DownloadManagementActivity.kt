package com.fentador.cylaro.ui.download.ac

import androidx.lifecycle.lifecycleScope
import app.context.setGone as setGoneCtx
import app.context.setVisible as setVisibleCtx
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setVisible
import download.adapter.DownloadCompletedAdapter
import download.adapter.DownloadingAdapter
import download.adapter.DownloadingAdapter2
import download.adapter.StringAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadManagementActivity {

    private fun setTitle(loadingSize: Int, loaderSize: Int) {
        // lifecycleScope runs on the main thread, so the view calls below are allowed, and the
        // block is cancelled with the lifecycle.
        lifecycleScope.launch {
            // 1. 获取当前数据数量：loadingSize 为 -1 代表没传参数，直接读取适配器中的数据量
            val currentDownloadingSize = if (loadingSize != -1) loadingSize else downloadingAdapter.items.size
            val currentDownloadedSize = if (loadingSize != -1) loaderSize else downloadCompletedAdapter.items.size

            // 2. 检查当前界面上是否存在目标组件
            var hasDownloadingTitle = false
            var hasDownloading = false
            var hasDownloadedTitle = false
            var hasDownloaded = false

            // Presence is checked by adapter class, so removeAdapter is only called for kinds
            // already attached.
            for (adapter in helper.items) {
                if (adapter is DownloadingAdapter2) {
                    hasDownloadingTitle = true
                }
                if (adapter is DownloadingAdapter) {
                    hasDownloading = true
                }
                if (adapter is StringAdapter) {
                    hasDownloadedTitle = true
                }
                if (adapter is DownloadCompletedAdapter) {
                    hasDownloaded = true
                }
            }

            // 3. 数量为 0 时移除对应的标题和列表组件，否则更新标题中的数量
            if (currentDownloadingSize == 0) {
                if (hasDownloadingTitle) {
                    helper.removeAdapter(downloadingTitleAdapter)
                }
                if (hasDownloading) {
                    helper.removeAdapter(downloadingAdapter)
                }
            } else {
                val newKey = getString(R.string.download_ing_text)
                // With 3 items the title reads as the download_ing_text string followed by " (3)".
                downloadingTitleAdapter.setItems(listOf(newKey + " ($currentDownloadingSize)"))
            }

            if (currentDownloadedSize == 0) {
                if (hasDownloadedTitle) {
                    helper.removeAdapter(downloadCompletedTitleAdapter)
                }
                if (hasDownloaded) {
                    helper.removeAdapter(downloadCompletedAdapter)
                }
            } else {
                val newKey = getString(R.string.downloaded_text)
                downloadCompletedTitleAdapter.setItems(listOf(newKey + " ($currentDownloadedSize)"))
            }

            // 4. 先展示界面空白组
            binding.emptyGroup.setVisibleCtx()

            // 5. 判断当前是否真正处于空数据状态（所有列表都为 0）
            if (currentDownloadingSize == 0 && currentDownloadedSize == 0) {
                // tabPosition 为 2 时显示静态图片，否则显示动图和下载教程入口
                if (tabPosition == 2) {
                    binding.picImg.setVisibleCtx()
                    binding.gifImg.setGoneCtx()
                    binding.howDownloadVideo.text = getString(R.string.no_videos_tow)
                    binding.line.setGone()
                    binding.iv.setGone()
                } else {
                    binding.picImg.setGoneCtx()
                    binding.gifImg.setVisibleCtx()
                    binding.howDownloadVideo.text = getString(R.string.how_to_download)
                    binding.line.setVisible()
                    binding.iv.setVisible()
                }

                // 空状态时隐藏列表
                binding.rvList.setGoneCtx()
            } else {
                // This hides the empty group that was made visible just above whenever any list
                // has data.
                binding.emptyGroup.setGoneCtx()
                // 有数据时显示列表
                binding.rvList.setVisibleCtx()
            }
        }
    }

    private fun updateAllList(data: LocalFilesInfo) {
        lifecycleScope.launch {
            // The list is changed on the IO dispatcher, off the main thread.
            withContext(Dispatchers.IO) {
                // A new entry is appended only when no stored entry shares its linkageTaskId;
                // otherwise the matching entry is updated in place, so each task keeps one row.
                if (dataList.isEmpty() || dataList.none { it2 -> it2.linkageTaskId == data.linkageTaskId }) {
                    dataList.add(data)
                }else{
                    // The first entry matching either id or linkageTaskId wins; the return only
                    // leaves the IO block, so an unmatched update changes nothing.
                    val info3 = dataList.firstOrNull { info -> info.id == data.id || info.linkageTaskId == data.linkageTaskId }?:return@withContext
                    // Fields are copied one by one, so the stored object keeps its identity, and
                    // its id and linkageTaskId are never overwritten.
                    info3.cover = data.cover
                    info3.downloadStatus = data.downloadStatus
                    info3.fileName = data.fileName
                    info3.downloadRate = data.downloadRate
                    info3.convertSpeed = data.convertSpeed
                    info3.downloadProgress = data.downloadProgress
                    info3.completionTimestamp = data.completionTimestamp
                    info3.percent = data.percent
                    info3.size = data.size
                    info3.convertFileSize = data.convertFileSize
                    info3.currentSize = data.currentSize
                    info3.downloadCount = data.downloadCount
                    info3.duration = data.duration
                    info3.suffix = data.suffix
                    info3.currentPath = data.currentPath
                    info3.downloadSize = data.downloadSize
                }
            }
        }
    }
}
