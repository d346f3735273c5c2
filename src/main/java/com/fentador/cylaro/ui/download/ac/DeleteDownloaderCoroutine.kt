/*
 * Removes the item named by a deletion event from both the in-progress and completed download
 * lists, along with its entry in dataList, and refreshes the counts. Both adapters are searched on
 * their own, so one event can remove a match from each list. When both lists end up empty, the
 * list is hidden and an empty-state view is shown, with content that depends on the current tab.
 */
package com.fentador.cylaro.ui.download.ac

import event.DataDeletedEvent
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setVisible
import app.context.gone as hide
import app.context.visible as show

//删除
fun DownloadManagementActivity.deleteDownloaderCoroutine(eventBus: DataDeletedEvent) {
    val taskId = eventBus.info.taskId
    val mediaIdEventBus=eventBus.info.id
    // Copied image entries match on the event's id, and all other entries match on taskId; if
    // several items share the same key, only the first match is removed.
    val info = downloadingAdapter?.items?.firstOrNull { if(it.fileType==ImportType.IMAGE&&it.isCopy) it.id==mediaIdEventBus else it.taskId==taskId }
    if (info != null) {
        downloadingAdapter?.remove(info)
        dataList.remove(info)
        updateCounts()
        // A null adapter makes this check false, so the empty state is shown only when both
        // adapters exist and both are empty.
        if (downloadingAdapter?.items?.isEmpty() == true) {
            if (downloadCompletedAdapter?.items?.isEmpty() == true) {
                binding.emptyGroup.show()
                // Tab 2 shows the picture tip and hides the line and imageView; any other tab
                // shows the animated video-download hint instead.
                if (tabPosition == 2) {
                    binding.picImage.show()
                    binding.gifImage.hide()
                    binding.howDownloadVideo.text = getString(R.string.GetPicTips)
                    binding.line.setGone()
                    binding.imageView.setGone()
                } else {
                    binding.picImage.hide()
                    binding.gifImage.show()
                    binding.howDownloadVideo.text = getString(R.string.HowDownloadVideo)
                    binding.line.setVisible()
                    binding.imageView.setVisible()
                }
                binding.recyclerList.hide()
            }
        }
    }
    // This lookup runs even when the in-progress list already had a match, so the completed list
    // is always checked as well.
    val info1 = downloadCompletedAdapter?.items?.firstOrNull {  if(it.fileType==ImportType.IMAGE&&it.isCopy) it.id==mediaIdEventBus else it.taskId==taskId }
    if (info1 != null) {
        downloadCompletedAdapter?.remove(info1)
        dataList.remove(info1)
        updateCounts()
        if (downloadingAdapter?.items?.isEmpty() == true) {
            if (downloadCompletedAdapter?.items?.isEmpty() == true) {
                binding.emptyGroup.show()
                if (tabPosition == 2) {
                    binding.picImage.show()
                    binding.gifImage.hide()
                    binding.howDownloadVideo.text = getString(R.string.GetPicTips)//获取图片
                    binding.line.setGone()
                    binding.imageView.setGone()
                } else {
                    binding.picImage.hide()
                    binding.gifImage.show()
                    binding.howDownloadVideo.text = getString(R.string.HowDownloadVideo)//如何下载视频
                    binding.line.setVisible()
                    binding.imageView.setVisible()
                }
                binding.recyclerList.hide()
            }
        }
    }
}
