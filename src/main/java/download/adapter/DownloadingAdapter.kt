/*
 * Drives a RecyclerView of downloading LocalFilesInfo rows. A full bind wires click callbacks to
 * the ClickListener and draws progress, while payload binds redraw only part of a row. Download
 * events arrive through updateItem, which copies fresh fields onto the stored row and notifies
 * with the item as payload. They also arrive through updateTaskState, which removes rows at status
 * 1, ignores status 7 and otherwise re-notifies. A row matches an incoming item by equal id or
 * equal linkageTaskId, and refreshSelectionMode flips inSelectionMode and sends the Int payload
 * STABLE_DEFAULT so only the selection icons change.
 */
package download.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fentador.cylaro.R
import com.arialyy.aria.util.CommonUtil
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.logMessage

import app.context.setClickListenerWithInterval
import app.holders.DownloaderHolder

import com.chad.library.adapter4.BaseQuickAdapter

class DownloadingAdapter : BaseQuickAdapter<LocalFilesInfo, DownloaderHolder>(){

    /**
     * Read on every bind; set it through refreshSelectionMode so that visible rows redraw their
     * icons.
     */
    var inSelectionMode = false

    /**
     * Read only inside the click lambdas, so assignClickEvent must run before the first click or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var clickEvent: ClickListener

    companion object {
         /**
          * Int payload that sends a row to the icon-only branch of the payload bind.
          */
         const val STABLE_DEFAULT = 0
    }

    /**
     * Negative byte counts show as "0"; anything else, including 0, goes to
     * CommonUtil.formatFileSize.
     */
    fun formatBytes(
        byte:Long
    ):String{
     return if (byte < 0L) "0" else CommonUtil.formatFileSize(byte.toDouble())
    }

    /**
     * Listeners are reattached on every bind and capture the item of that bind; the position is
     * read from the holder at click time.
     */
    override fun onBindViewHolder(holder: DownloaderHolder, position: Int, item: LocalFilesInfo?) {
        if (item == null) return
        // Both the footer and the row long-press report holder.actionArea as the anchor view.
        holder.footerView?.setOnLongClickListener {
            clickEvent.onItemLongClick(item,holder.actionArea,holder.bindingAdapterPosition)
            true
        }
        holder.layout?.setClickListenerWithInterval {
            clickEvent.onItemClick(item,holder.bindingAdapterPosition)
        }
        holder.layout?.setOnLongClickListener {
            clickEvent.onItemLongClick(item,holder.actionArea,holder.bindingAdapterPosition)
            return@setOnLongClickListener true
        }
        holder.unselectIcon?.setClickListenerWithInterval {
            clickEvent.onImageClick(item,holder.bindingAdapterPosition)
        }
        holder.bind(context, item,inSelectionMode)
        // 根据下载状态设置相应的显示信息（状态 9 时不更新进度）
        if (item.downloadStatus != 9) {
                when{
                    // For m3u8 items the bar uses item.percent and the text shows only the
                    // downloaded bytes; speedView is not written.
                    item.suffix.contains("m3u8")->{
                        holder.progressBar.progress = item.percent
                        holder.percentView.text = formatBytes(item.downloadProgress)
                    }else->{
                    // 获取已下载的文件大小
                    val currentProgress = item.downloadProgress
                    // 获取文件总大小
                    val totalSize = item.size
                    // 计算下载进度百分比
                    val downloadPercent = if (totalSize != 0L) ((currentProgress * 100) / totalSize).toInt() else 0
                    // 显示下载速度
                    holder.speedView.text =  if (item.convertSpeed.isNullOrEmpty()) "0.0kB/S" else item.convertSpeed
                    // 显示文件大小信息（例如：689.4kB/20.0MB）
                    holder.percentView.text = "${formatBytes(currentProgress)}/${CommonUtil.formatFileSize(totalSize.toDouble())}"
                    // 更新进度条
                    holder.progressBar.progress = downloadPercent
                }
                }

        }
    }

    /**
     * Payloads come from refreshSelectionMode (Int) and from updateItem or updateTaskState
     * (LocalFilesInfo); either way the row's stored item is drawn, not the payload object.
     */
    override fun onBindViewHolder(holder: DownloaderHolder, position: Int, item: LocalFilesInfo?, payloads: List<Any>) {
        if (item == null) return
            // Only the first payload is inspected, so when several are merged the later ones are
            // ignored.
            when (payloads[0]) {
                is Int -> {
                    if (payloads[0] == STABLE_DEFAULT) {
                    // selectIcon and unselectIcon get opposite visibility: selection mode shows
                    // the check or empty circle for item.isSelected, and normal mode shows
                    // unselectIcon.
                    holder.selectIcon.visibility = if (inSelectionMode) View.VISIBLE else View.GONE
                    holder.selectIcon.setImageResource(
                        if (item.isSelected) R.drawable.ic_round_check_circle_24 else R.drawable.ic_baseline_panorama_fish_eye_24
                    )
                    holder.unselectIcon.visibility = if (inSelectionMode) View.GONE else View.VISIBLE
                    }
                }
                is LocalFilesInfo -> {
                    item.downloadStatus
                    item.fileName
                    item.percent
                    holder.updateStatus(item)
                    // Status 9 pins the bar at 99 and writes no text; m3u8 uses item.percent;
                    // other items get downloadProgress*100/size in integer math, e.g. 5,000,000 of
                    // 20,000,000 bytes gives 25, and size 0 gives 0.
                    when{
                        item.downloadStatus == 9 ->   holder.progressBar.progress = 99
                        item.suffix.contains("m3u8")->{
                                holder.progressBar.progress = item.percent
                                holder.percentView.text = formatBytes(item.downloadProgress)
                            }else->{
                            // 获取已下载的文件大小
                            val currentProgress = item.downloadProgress
                            // 获取文件总大小
                            val totalSize = item.size
                            // 计算下载进度百分比
                            val downloadPercent = if (totalSize != 0L) ((currentProgress * 100) / totalSize).toInt() else 0
                            // 显示下载速度
                            holder.speedView.text =  if (item.convertSpeed.isNullOrEmpty()) "0.0kB/S" else item.convertSpeed
                            // 显示文件大小信息（例如：689.4kB/20.0MB）
                            holder.percentView.text = "${formatBytes(currentProgress)}/${CommonUtil.formatFileSize(totalSize.toDouble())}"
                            // 更新进度条
                            holder.progressBar.progress = downloadPercent
                        }
                        }
                }
            }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, layoutResId: Int): DownloaderHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return DownloaderHolder(
            LayoutInflater.from(context).inflate(R.layout.item_downloader_downloading, parent, false)
        )
    }

    fun assignClickEvent(clickEvent: ClickListener){
        this.clickEvent = clickEvent
    }

    fun refreshSelectionMode(bool: Boolean) {
        inSelectionMode = bool
        // The STABLE_DEFAULT payload routes every row to the icon-only branch instead of a full
        // rebind.
        notifyItemRangeChanged(0,itemCount,DownloadingAdapter.STABLE_DEFAULT)
    }
    @Synchronized
    fun updateItem(item: LocalFilesInfo) {
        // 更新下载状态（取最后一个匹配项的位置）
        var index = -1
        items.forEachIndexed { i, info -> if (item.id == info.id || item.linkageTaskId == info.linkageTaskId) index = i }
        if (index == -1) return
        items[index].cover = item.cover
        items[index].downloadStatus = item.downloadStatus
        items[index].size = item.size
        items[index].convertFileSize = item.convertFileSize
        items[index].downloadSize = item.downloadSize
        items[index].downloadProgress = item.downloadProgress
        items[index].currentSize = item.currentSize
        items[index].downloadRate = item.downloadRate
        items[index].percent = item.percent
        items[index].convertSpeed = item.convertSpeed
        items[index].conversionProgress = item.conversionProgress
        items[index].fileName = item.fileName
        items[index].completionTimestamp = item.completionTimestamp
        items[index].downloadCount = item.downloadCount
        items[index].duration = item.duration
        items[index].suffix = item.suffix
        items[index].currentPath = item.currentPath


        // This payload leads to the LocalFilesInfo branch, which reads the stored row that now
        // holds the copied values.
        notifyItemChanged(index, item)
    }

    /**
     * Status 1 removes matching rows, status 7 does nothing, and any other status re-notifies the
     * last matching row without copying fields, so that row redraws from what updateItem last
     * stored.
     */
    @Synchronized
    fun updateTaskState(item:LocalFilesInfo){
        item.downloadStatus
        // 更新Task状态
        when (item.downloadStatus) {
            1 -> {
                val firstTaskE = items.firstOrNull { it.id == item.id||it.linkageTaskId == item.linkageTaskId }
                if (firstTaskE != null){
                    //移除Item
                    remove(firstTaskE)
                    val firstTaskD =item
                    // Both indices are looked up after remove(firstTaskE) and before either
                    // removeAt; any index still found is removed.
                    val indexE = itemIndexOfFirst(firstTaskE)
                    val indexD = itemIndexOfFirst(firstTaskD)
                    logMessage("$indexE,$indexD,"+"updateState:firstOrNull=$firstTaskD")
                    // removeAt runs only for an index that is not -1.
                    if (indexE != -1||indexD != -1) {
                        if (indexE != -1){
                            removeAt(indexE)
                        }
                        if (indexD != -1){
                            removeAt(indexD)
                        }
                    }
                    return
                }
                items.forEach {
                    if (item.id == it.id||it.linkageTaskId == item.linkageTaskId) {
                        remove(it)
                        return
                    }
                }
            }
            // 状态 7 不做处理
            7 -> {}
            else->{
                var index = -1
                items.forEachIndexed { i, info -> if (item.id == info.id || item.linkageTaskId == info.linkageTaskId) index = i }
                if (index == -1) return
                notifyItemChanged(index, item)
            }
        }

    }

    /**
     * Positions passed here are holder.bindingAdapterPosition read at click time, which is
     * RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
     */
    interface ClickListener {
        fun onItemLongClick(item: LocalFilesInfo,layout:View, position: Int)

        fun onItemClick(item: LocalFilesInfo, position: Int)

        fun onImageClick(item: LocalFilesInfo, position: Int)
    }

}
