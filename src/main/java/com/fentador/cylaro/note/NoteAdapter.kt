/*
 * Shows a list of LocalFilesInfo entries in a RecyclerView under one header row that can fold the
 * list down to its first few entries. Adapter position 0 is always the header, and position p from
 * 1 upward shows currentList[p - 1], so every lookup subtracts one. Three observable properties
 * drive refreshes: replacing currentList redraws everything, toggling isExpanded inserts or
 * removes the tail rows, and changing isSelectMode redraws the rows to show their selectors.
 * Clicks and long presses are passed to the constructor callbacks, and isSelected is asked at bind
 * time how to mark each selector.
 */
package com.fentador.cylaro.note

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.fentador.cylaro.BaseApp
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.drive.GoogleDriveServiceHelper
import com.fentador.cylaro.tool.DateHelper
import com.fentador.cylaro.tool.tag
import app.brirenor.TimeUtil
import com.zeugmasolutions.localehelper.LocaleHelper
import app.ui.binding.BackupItemBinding
import app.ui.binding.FoldHeaderBinding
import java.text.SimpleDateFormat
import kotlin.properties.Delegates

class NoteAdapter(
    val header: String,
    private val showHeader: Boolean,
    /*可伸缩*/
    val collapsible: Boolean = false,

    private val isSelected: (LocalFilesInfo) -> Boolean,
    private val onClickListener: (LocalFilesInfo) -> Unit,
    private val onLongClickListener: (LocalFilesInfo) -> Boolean,
    // 默认可见数量
    private val collapsedCount: Int = 2,

    private val googleDriveServiceHelper: GoogleDriveServiceHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment, including one from submitList, triggers a full redraw with no diffing.
     */
    var currentList: List<LocalFilesInfo> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }
    /**
     * Runs on every assignment. With 5 entries and collapsedCount 2, expanding changes position 2,
     * which stops being the bottom row, and inserts positions 3 to 5; collapsing changes position
     * 2 and removes those same three rows. With collapsedCount entries or fewer, the visible rows
     * are the same in both states, so only the header is refreshed.
     */
    var isExpanded: Boolean by Delegates.observable(true) { _, _, isExpanded ->
        if (isExpanded) {
            if (currentList.size > collapsedCount) {
                notifyItemChanged(collapsedCount)
                notifyItemRangeInserted(
                    collapsedCount + 1, currentList.size - collapsedCount
                )
            }
            } else {
                if (currentList.size > collapsedCount) {
                    notifyItemChanged(collapsedCount)
                    notifyItemRangeRemoved(
                        collapsedCount + 1, currentList.size - collapsedCount
                    )
                }
            }
        // The header is always rebound so that its arrow rotation follows the new state.
        notifyItemChanged(0)
    }
    var isSelectMode: Boolean by Delegates.observable(false) { prop, old, new ->
        if (old != new) notifyDataSetChanged()
    }
    private val headerClickListener = View.OnClickListener { handleHeaderClick(it) }

    /**
     * Takes the first entry's updateTime, or 0 when the list is empty.
     */
    fun getLastUpdateTime(): Long = currentList.firstOrNull()?.updateTime ?: 0

    fun getItem(position: Int): LocalFilesInfo {
        return currentList[position]
    }

    /**
     * Adds one row for the header. With 5 entries and collapsedCount 2, the folded list gives 3
     * rows and the expanded list gives 6.
     */
    override fun getItemCount(): Int {
        val actualCount = if (isExpanded) {
            currentList.size
        } else {
            minOf(currentList.size, collapsedCount)
        }
        return actualCount + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NoteHeaderViewHolder -> holder.bind(
                header,
                showHeader,
                isExpanded,
                currentList.size,
                collapsedCount,
                headerClickListener
            )

            is NoteItemViewHolder -> {
                val binding = holder.binding
                // Shifted by one because position 0 is the header.
                val fileInfo = getItem(position - 1)

                // 设置可见性
                binding.selector.visibility = if (isSelectMode) View.VISIBLE else View.GONE
                binding.backupStatus.visibility = if (isSelectMode) View.VISIBLE else View.GONE
                // 设置文件名
                binding.title.text = fileInfo.fileName.removePrefix(tag)
                val plainText = fileInfo.plainText.trim()
                binding.content.text = plainText
                // 设置日期
                binding.date.text = TimeUtil.formatDateTime(fileInfo.updateTime)
                // Overrides the visibility set above: the backup status appears only in select
                // mode while a Google account is signed in for the helper's context.
                binding.backupStatus.visibility =
                    if (isSelectMode && GoogleSignIn.getLastSignedInAccount(googleDriveServiceHelper.context) != null) View.VISIBLE else View.GONE

                // Picks the row shape from its place among the visible rows. itemCount 2 means a
                // single entry, and position 1 is the top. The bottom row is itemCount - 1 when
                // expanded or collapsedCount when folded, so with 5 entries folded at 2, row 2 of
                // 3 gets the bottom shape.
                binding.rootView.setBackgroundResource(
                    when {
                        // 当只有一条数据时（位置1）
                        itemCount == 2 -> R.drawable.backup_item_alone

                        // 第一条数据（位置1）
                        position == 1 -> R.drawable.backup_item_first

                        // 最后一条数据
                        isExpanded && position == itemCount - 1 ||
                                !isExpanded && position == collapsedCount -> R.drawable.backup_item_last

                        // 中间数据
                        else -> R.drawable.backup_item_mid
                    }
                )

                // 设置分隔线可见性（最后一项隐藏）
                binding.divider.visibility =
                    if (itemCount > 2 && position != itemCount - 1) View.VISIBLE else View.GONE

                // 更新选择状态
                if (isSelectMode) {
                    // Selection is only queried in select mode; otherwise the selector is hidden
                    // anyway.
                    binding.selector.isSelected = isSelected(fileInfo)
                }
                // 设置点击监听器
                binding.rootView.setOnClickListener {
                    // position is captured at bind time and reused to refresh this row after the
                    // click.
                    handleItemClick(fileInfo, position, it)
                }
                binding.rootView.setOnLongClickListener {
                    handleItemLongClick(fileInfo, it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types come from getItemViewType: 0 for the header and 1 for entries.
        return when (viewType) {
            0 -> {
                val binding = FoldHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NoteHeaderViewHolder(binding)
            }

            1 -> {
                val binding = BackupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NoteItemViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    fun submitList(new: List<LocalFilesInfo>) {
        currentList = new
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    class NoteHeaderViewHolder(
        val binding: FoldHeaderBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * The arrow, the count and header clicks are enabled only when the header is shown and the
         * list holds more than collapsedCount entries, so a short list cannot be folded. The count
         * shows the full list size, not the number of visible rows, and the arrow turns 180
         * degrees while expanded.
         */
        fun bind(
            header: String,
            showHeader: Boolean,
            expanded: Boolean,
            count: Int,
            collapsedCount: Int,
            onHeaderClickListener: View.OnClickListener
        ) {
            binding.titleText.text = header.removePrefix(tag)
            binding.arrowIcon.visibility =
                if (showHeader && count > collapsedCount) View.VISIBLE else View.GONE
            binding.countText.visibility =
                if (showHeader && count > collapsedCount) View.VISIBLE else View.GONE
            binding.arrowIcon.rotation = if (expanded) 180f else 0f
            binding.countText.text = count.toString()

            if (showHeader && count > collapsedCount) {
                binding.rootLayout.setOnClickListener(onHeaderClickListener)
            } else {
                // Clears any listener left from an earlier bind of a recycled holder.
                binding.rootLayout.setOnClickListener(null)
            }
        }
    }

    class NoteItemViewHolder(
        val binding: BackupItemBinding
    ) : RecyclerView.ViewHolder(binding.rootView)


    // 处理 Item 点击事件
    private fun handleItemClick(item: LocalFilesInfo, position: Int, view: View) {
        onClickListener(item)
        if (isSelectMode) {
            // Rebinds the row so that the selector shows the state changed by the callback.
            notifyItemChanged(position)
        }
    }

    // 处理长按事件
    private fun handleItemLongClick(item: LocalFilesInfo, view: View): Boolean {
        return onLongClickListener(item)
    }

    // 处理头部点击事件
    private fun handleHeaderClick(view: View) {
        // Goes through the isExpanded observer, which issues the insert or remove notifications.
        isExpanded = !isExpanded
    }

    companion object {
        /**
         * Today and yesterday get localized strings. Other dates in this year show the month
         * abbreviation, and older ones show the year and month, formatted in the locale
         * LocaleHelper reports for the application.
         */
        fun formatMonthLabel(context: Context, timestamp: Long): String {
            return when {
                DateHelper.INSTANCE.isToday(timestamp) ->
                    context.getString(R.string.note_month_today)

                DateHelper.INSTANCE.isYesterday(timestamp) ->
                    context.getString(R.string.note_month_yesterday)

                DateHelper.INSTANCE.isThisYear(timestamp) ->
                    SimpleDateFormat("MMM", LocaleHelper.getLocale(BaseApp.instance))
                        .format(timestamp)

                else ->
                    SimpleDateFormat("yyyy MMM", LocaleHelper.getLocale(BaseApp.instance))
                        .format(timestamp)
            }
        }
    }
}
