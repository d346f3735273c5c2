/*
 * Shows a list of website images with a thumbnail, pixel size and selection check icon for each,
 * and tracks which items the user has picked. submitList keeps the raw list in sourceList, then
 * sorts and filters it by the current mode and size filter before handing it to the base adapter,
 * so setMode and resubmit can re-sort from the unfiltered data. bindItem loads each thumbnail with
 * Glide and wires a click that flips the item's select flag, first asking for confirmation through
 * RepeatTipDialog for already-downloaded items. Every flip updates the icon and reports the item
 * through the SelectionListener registered with setListener.
 */
package ui.browser.adapter2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import baseadapter.ImageThumbAdapter
import com.bumptech.glide.Glide
import com.fentador.cylaro.R
import com.fentador.cylaro.data.WebsiteImageInfo
import com.fentador.cylaro.tool.WebsiteImageDiffCallback
import app.config.AppPreferences
import app.download.dialog.RepeatTipDialog
import app.context.setClickListenerWithInterval
import java.io.File

class ImageListAdapter : ImageThumbAdapter<WebsiteImageInfo, ImageListAdapter.ImageViewHolder>(WebsiteImageDiffCallback()) {

    /**
     * Modes and size filters are separate fields, so their values only need to be distinct within
     * each group; any mode other than MODE_SORT takes the time-ordered branch of submitList.
     */
    companion object {
        const val MODE_NONE = 0
        const val MODE_SORT = 1

        const val FILTER_ALL = 2
        const val FILTER_SIZE_1000 = 3
        const val FILTER_SIZE_500 = 4

        /**
         * 处理图片点击事件
         */
        private fun handleImageClick(photo: WebsiteImageInfo, listAdapter: ImageListAdapter, holder: ImageViewHolder, it: ImageFilterView) {
            // For an item already downloaded, while AppPreferences.isDownloadImageExistence is
            // false, the toggle runs only from the dialog's confirm action; the cancel action does
            // nothing.
            if (photo.haveYouDownloadedIt && !AppPreferences.isDownloadImageExistence) {
                RepeatTipDialog(listAdapter.context, RepeatTipDialog.TYPE_IMAGES, { toggleSelection(photo, holder, listAdapter) }, {}).show()
            } else {
                photo.select = !photo.select
                // Selection takes priority over the downloaded marker, matching the icon choice in
                // bindItem and bindItemPartial.
                if (photo.select) {
                    holder.checkIcon.setImageResource(R.mipmap.ic_selected)
                } else if (photo.haveYouDownloadedIt) {
                    holder.checkIcon.setImageResource(R.drawable.hold_image_ic)
                } else {
                    holder.checkIcon.setImageResource(R.mipmap.ic_select_not)
                }

                // The listener is told after the flag has flipped, so it reads the new select
                // value.
                listAdapter.notifyListener(photo)
            }
        }

        /**
         * 切换选中状态
         */
        private fun toggleSelection(photo: WebsiteImageInfo, holder: ImageViewHolder, listAdapter: ImageListAdapter) {
            // Runs the same steps as the direct-click branch of handleImageClick, for the case
            // confirmed in the dialog.
            photo.select = !photo.select
            if (photo.select) {
                holder.checkIcon.setImageResource(R.mipmap.ic_selected)
            } else if (photo.haveYouDownloadedIt) {
                holder.checkIcon.setImageResource(R.drawable.hold_image_ic)
            } else {
                holder.checkIcon.setImageResource(R.mipmap.ic_select_not)
            }

            listAdapter.notifyListener(photo)
        }
    }

    /**
     * Null until setListener is called; until then notifyListener does nothing.
     */
    private var listener: SelectionListener? = null

    private var activity: Activity? = null

    private var mode: Int = MODE_SORT

    private var sizeFilter: Int = FILTER_ALL

    /**
     * Raw list from the last submitList call, before sorting and filtering; null before the first
     * call, so resubmit and setMode fall back to currentList.
     */
    private var sourceList: List<WebsiteImageInfo>? = null

    /**
     * 刷新全部条目
     */
    fun refreshAll() {
        // The non-null payload goes to RecyclerView with the rebind; for an empty list the range
        // is zero and nothing is rebound.
        this.notifyItemRangeChanged(0, this.currentList.size, 0)
    }

    /**
     * 设置全部条目的选中状态
     */
    fun setAllSelected(select: Boolean) {
        // Items are changed in place, so the list's diff finds no change, and refreshAll has to
        // force the rebind.
        this.currentList.forEach {
            it.select = select
        }

        this.refreshAll()
    }

    /**
     * 重新提交列表，用于刷新数据
     */
    fun resubmit() {
        // Reapplies the current mode and size filter, which is needed after setSizeFilter or
        // setModeSilently.
        this.submitList(this.sourceList ?: this.currentList)
    }

    /**
     * 选择监听器
     */
    fun setListener(selectionListener: SelectionListener, activity: Activity) {
        this.listener = selectionListener
        this.activity = activity
    }

    /**
     * 模式
     */
    fun getMode(): Int = this.mode

    /**
     * 设置模式
     */
    fun setMode(mode: Int) {
        this.mode = mode
        this.submitList(this.sourceList ?: this.currentList)
    }

    /**
     * 仅设置模式，不刷新列表
     */
    fun setModeSilently(mode: Int) {
        this.mode = mode
    }

    /**
     * 设置尺寸过滤模式
     */
    fun setSizeFilter(mode: Int) {
        // Does not re-sort or re-filter; call resubmit or setMode afterwards for the list to
        // change.
        this.sizeFilter = mode
    }

    /**
     * 尺寸过滤模式
     */
    fun getSizeFilter(): Int = this.sizeFilter

    override fun bindItem(holder: ImageViewHolder, position: Int, photo: WebsiteImageInfo?) {
        photo?.let {
            if (photo.select) {
                holder.checkIcon.setImageResource(R.mipmap.ic_selected)
            } else if (photo.haveYouDownloadedIt) {
                holder.checkIcon.setImageResource(R.drawable.hold_image_ic)
            } else {
                holder.checkIcon.setImageResource(R.mipmap.ic_select_not)
            }

            // Tries the in-memory bitmap first, then the cached file when its path is non-empty
            // and the file exists, and otherwise the remote image_url, always at 200x200 with the
            // failure drawable on error.
            if (photo.bitmap != null) {
                Glide.with(context)
                    .load(photo.bitmap)
                    .override(200, 200)
                    .error(R.drawable.image_list_failure)
                    .into(holder.image)
            } else {
                if (photo.cache_url.isNotEmpty() && File(photo.cache_url).exists()) {
                    Glide.with(context)
                        .load(photo.cache_url)
                        .override(200, 200)
                        .error(R.drawable.image_list_failure)
                        .into(holder.image)
                } else {
                    Glide.with(context)
                        .load(photo.image_url)
                        .override(200, 200)
                        .error(R.drawable.image_list_failure)
                        .into(holder.image)
                }
            }

            // A 1024 by 768 image shows as "1024 x 768".
            holder.sizeText.text = "${photo.width} x ${photo.height}"

            // Set again on every bind, so the click acts on the photo and holder currently bound
            // to this view.
            holder.image.setClickListenerWithInterval {
                handleImageClick(photo, this, holder, it)
            }
        }
    }

    /**
     * Only the check icon is redrawn; thumbnail and size text stay as they are.
     */
    override fun bindItemPartial(holder: ImageViewHolder, position: Int, photo: WebsiteImageInfo?, payloads: List<Any>) {
        photo?.let {
            if (photo.select) {
                holder.checkIcon.setImageResource(R.mipmap.ic_selected)
            } else if (photo.haveYouDownloadedIt) {
                holder.checkIcon.setImageResource(R.drawable.hold_image_ic)
            } else {
                holder.checkIcon.setImageResource(R.mipmap.ic_select_not)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_image_view, parent, false)
        return ImageViewHolder(view)
    }

    override fun submitList(list: List<WebsiteImageInfo>?) {
        // Stored before filtering, so items hidden by one size filter come back when the filter
        // changes.
        this.sourceList = list
        val newList = if (mode == MODE_SORT) {
            // Sorts by overallSize, largest first, then stable-sorts not-downloaded items ahead of
            // downloaded ones, keeping size order within each group. For example, A (500,
            // downloaded), B (300), C (800) become C, A, B and then C, B, A.
            list?.sortedWith { o1, o2 ->
                // 按大小排序后再按下载状态排序
                compareValues(o2.overallSize, o1.overallSize)
            }?.sortedWith { o1, o2 ->
                compareValues(o2.haveYouDownloadedIt.not(), o1.haveYouDownloadedIt.not())
            }?.filter {
                // Filtering runs after sorting; FILTER_ALL or any unknown value keeps every item.
                when (sizeFilter) {
                    FILTER_SIZE_1000 -> it.size1000
                    FILTER_SIZE_500 -> it.size500
                    else -> true
                }
            }
        } else {
            // Same two-step order as above, but by sniffing_time, largest first, before grouping
            // by download state.
            list?.sortedWith { o1, o2 ->
                // 按添加时间排序后再按下载状态排序
                compareValues(o2.sniffing_time, o1.sniffing_time)
            }?.sortedWith { o1, o2 ->
                compareValues(o2.haveYouDownloadedIt.not(), o1.haveYouDownloadedIt.not())
            }?.filter {
                when (sizeFilter) {
                    FILTER_SIZE_1000 -> it.size1000
                    FILTER_SIZE_500 -> it.size500
                    else -> true
                }
            }
        }

        // A null list stays null and is passed on as null.
        super.submitList(newList)
    }

    /**
     * 选择回调接口
     */
    interface SelectionListener {
        fun onSelected(photo: WebsiteImageInfo)
    }

    /**
     * 发送监听事件
     */
    private fun notifyListener(photo: WebsiteImageInfo) {
        listener?.onSelected(photo)
    }

    /**
     * 内部类：图片项的视图持有者
     */
    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageFilterView = itemView.findViewById(R.id.image_url)
        val checkIcon: ImageView = itemView.findViewById(R.id.ic_check)
        val sizeText: TextView = itemView.findViewById(R.id.ic_size)
    }
}
