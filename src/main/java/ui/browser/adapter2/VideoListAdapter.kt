/*
 * Drives a RecyclerView list of sniffed videos. Each row shows a checkbox, thumbnail, name,
 * duration and a summary of its selected sources, and can expand into a sub-list of sources.
 * Selection state lives on the WebsiteVideoInfo and UrlList items themselves (select, expandUi),
 * so binding reads it and click handlers change it and then ask the base adapter to redraw the
 * row. The host should call bind before the user interacts, so the listener and Activity exist;
 * until then the row redraws in toggleSelect do not run. Downloaded status is worked out again on
 * each bind by scanning BrowserHelp's local files, and selecting an already downloaded video waits
 * for a confirmation dialog.
 */
package ui.browser.adapter2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import app.cylaro.adapter.Analytics
import app.context.setClickListenerWithInterval
import com.bumptech.glide.Glide
import com.fentador.cylaro.R
import com.fentador.cylaro.base.adapter.BaseRvAdapter
import com.fentador.cylaro.data.UrlList
import com.fentador.cylaro.data.WebsiteVideoInfo
import com.fentador.cylaro.dialog.browser.BrowserDialog
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import com.fentador.cylaro.tool.event.EventHelp

class VideoListAdapter(activity: Activity) : BaseRvAdapter<WebsiteVideoInfo>(activity) {

    /**
     * Callbacks to the host: onSelectChanged fires after any change to a video's or a source's
     * selection, and onEditName fires when the edit icon is tapped; both pass the adapter position
     * captured at bind time.
     */
    interface OnItemActionListener {
        fun onSelectChanged(position: Int, data: WebsiteVideoInfo)
        fun onEditName(positiion: Int, data: WebsiteVideoInfo)
    }

    var listener: OnItemActionListener? = null
    /**
     * Used only for runOnUiThread; it stays null until bind is called, and while it is null those
     * row redraws are skipped.
     */
    var activity: Activity? = null
    /**
     * Inside this initializer, activity resolves to the constructor parameter, not to the property
     * above, so the dialog uses the constructor's Activity; it is created on first access and then
     * reused for every confirmation.
     */
    private val dialogLazy = lazy { BrowserDialog(activity) }

    private val dialog: BrowserDialog
        get() = dialogLazy.value

    /**
     * Scans every local file record and compares downloadLink by exact string equality; an empty
     * URL returns false at once, so sources without a link never count as downloaded.
     */
    private fun isUrlDownloaded(url: String): Boolean {
        if (url.isEmpty()) return false

        var isDownloaded = false
        BrowserHelp.instance.getLocalFiles().forEach {
            if (it.downloadLink == url) {
                isDownloaded = true
            }
        }

        return isDownloaded
    }

    /**
     * Flips the video's own selection, logs an event only when it becomes selected, redraws the
     * row on the UI thread and then notifies the listener; the per-source selections inside
     * video_url_list are left as they are.
     */
    fun toggleSelect(position: Int, data: WebsiteVideoInfo) {
        data.select = !data.select
        // track
        if (data.select) {
            Analytics.track("type", "check_video", EventHelp, context, "browser_sniff_video_click")
        }
        activity?.runOnUiThread {
            changeOneData(position, duration = 0L)
        }
        // callback
        listener?.onSelectChanged(position, data)
    }

    fun bind(l: OnItemActionListener, ac: Activity) {
        this.listener = l
        this.activity = ac
    }

    /**
     * Repaints every part of the row from the item's current state, so state left over from a
     * recycled holder is overwritten; click handlers are attached again on each bind and capture
     * this position and data.
     */
    override fun onBindViewHolder(holder0: RecyclerView.ViewHolder, position: Int) {
        val data: WebsiteVideoInfo = mDataList[position]
        val holder = holder0 as MyHolder

        // INVISIBLE rather than GONE hides the last row's divider while keeping its space in the
        // layout.
        if (position == mDataList.size - 1) {
            holder.divider.visibility = INVISIBLE
        } else {
            holder.divider.visibility = VISIBLE
        }

        holder.selectIcon.also {
            if (data.select) {
                it.setImageResource(R.drawable.check_select)
            } else {
                it.setImageResource(R.drawable.check_unselect)
            }
        }

        // The duration view collapses entirely when the item has no duration text, so neighbouring
        // views can take the space.
        holder.durationText.text = data.video_duration
        holder.durationText.visibility =
            if (!data.video_duration.isNullOrEmpty()) VISIBLE else GONE

        // Thumbnails are loaded at 200x200, and the same drawable serves as both the loading
        // placeholder and the error image.
        Glide.with(context).load(data.thumbnail_url)
            .override(200, 200)
            .placeholder(R.drawable.ic_clip_broken)
            .error(R.drawable.ic_clip_broken)
            .into(holder.thumbnail)


        holder.nameText.text = data.name

        // Collects quality and then size for each selected source, skipping empty strings; for one
        // selected source with quality "720p" and size "5MB" the joined text is "720p | 5MB", and
        // with only "5MB" it is just "5MB".
        val sizeList = mutableListOf<String>()
        data.video_url_list?.forEach {
            if (it.select) {
                // quality
                if (it.quality.isNotEmpty()) {
                    sizeList.add(it.quality)
                }
                // size
                if (it.size.isNotEmpty()) {
                    sizeList.add(it.size)
                }
            }
        }

        val source = buildString {
            sizeList.forEachIndexed { index, s ->
                append(s)
                if (sizeList.size > 1 && index != sizeList.size - 1) {
                    append(" | ")
                }
            }
        }

        // The downloaded label replaces the quality/size summary entirely rather than being added
        // to it.
        holder.infoText.also { tv ->
            // has downloaded
            if (isDownloaded(data)) {
                tv.text = buildSpannedString {
                    color(ContextCompat.getColor(context, R.color.colorJoke)) {
                        append(context.getString(R.string.downloaded))
                    }
                }

            } else {
                tv.text = source
            }

        }

        // The expand arrow appears only when there is more than one source to choose from for web
        // URLs that pass this substring test, and more than two otherwise; a null source list
        // counts as zero and hides it.
        if (data.web_url.contains("tiktok")) {
            if ((data.video_url_list?.size ?: 0) > 1) {
                holder.expandIcon.visibility = VISIBLE
            } else {
                holder.expandIcon.visibility = INVISIBLE
            }
        } else {
            if ((data.video_url_list?.size ?: 0) > 2) {
                holder.expandIcon.visibility = VISIBLE
            } else {
                holder.expandIcon.visibility = INVISIBLE
            }
        }

        // expandUi is stored on the item, so an expanded row stays expanded after scrolling away
        // and back; collapsing removes the inflated source rows instead of only hiding them.
        if (data.expandUi) {
            holder.expandIcon.setImageResource(R.drawable.navigation_up)
            holder.sourceContainer.visibility = VISIBLE
            holder.bindSources(position, data)
        } else {
            holder.expandIcon.setImageResource(R.drawable.navigation_down)
            holder.sourceContainer.visibility = GONE
            holder.sourceContainer.removeAllViews()
        }

        // event
        holder.expandIcon.setClickListenerWithInterval { view ->
            data.expandUi = !data.expandUi
            // Makes the same state change as the bind-time branch above, but applies it directly
            // to the holder without a full row redraw, and logs an analytics event for each
            // direction.
            if (data.expandUi) {
                holder.expandIcon.setImageResource(R.drawable.navigation_up)
                holder.sourceContainer.visibility = VISIBLE
                holder.bindSources(position, data)
                Analytics.track("type", "source_expand", EventHelp, context, "browser_sniff_video_click")
            } else {
                holder.expandIcon.setImageResource(R.drawable.navigation_down)
                holder.sourceContainer.visibility = GONE
                holder.sourceContainer.removeAllViews()
                Analytics.track("type", "source_fold", EventHelp, context, "browser_sniff_video_click")
            }
        }

        holder.editIcon.setClickListenerWithInterval { view ->
            listener?.onEditName(position, data)
            Analytics.track("type", "edit_name", EventHelp, context, "browser_sniff_video_click")
        }

        // Deselecting never asks; selecting a video whose selected source is already downloaded
        // waits for the dialog's confirm, and cancel leaves the video unselected.
        holder.selectArea.setClickListenerWithInterval { view ->
            if (data.select) {
                toggleSelect(position, data)
            } else {
                if (isDownloaded(data)) {
                    data.let {
                        dialog.show()

                        dialog.setListener(object : BrowserDialog.SslWarningCallback {
                            override fun onConfirm() {
                                toggleSelect(position, data)
                            }

                            override fun onCancel() {

                            }

                        })
                    }
                } else {
                    toggleSelect(position, data)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(
            R.layout.widget_browser_video_item,
            parent,
            false
        )

        return MyHolder(rootView)
    }

    /**
     * Sets every item to the same state without touching their sources and without calling the
     * listener.
     */
    fun selectAll(isSelected: Boolean) {
        for (i in mDataList.indices) {
            mDataList[i].select = isSelected
        }

        refreshData(0)
    }

    /**
     * Matches only on the first source's `video_url`. A null or empty source list compares as an
     * empty string.
     */
    fun refreshItemByUrl(url: String) {
        // For example, refreshItemByUrl("") redraws every item whose source list is null or empty,
        // and also any item whose first source has an empty video_url.
        for (i in mDataList.indices) {
            val item = mDataList[i]
            val u = item.video_url_list?.firstOrNull()?.video_url ?: ""
            if (u == url) {
                activity?.runOnUiThread {
                    changeOneData(i, duration = 0L)
                }
            }
        }
    }


    /**
     * Uses the last selected source in list order, taking its video_url or, when that is empty,
     * its m3u8_url; having no selected source, or both links empty, gives false.
     */
    fun isDownloaded(data: WebsiteVideoInfo): Boolean {
        var urlSelected = ""

        data.video_url_list?.forEach {
            if (it.select) {
                urlSelected = it.video_url
                if (urlSelected.isEmpty()) {
                    urlSelected = it.m3u8_url
                }
            }
        }

        if (urlSelected.isEmpty()) return false

        return isUrlDownloaded(urlSelected)
    }

    /**
     * Declared inner so the per-source handlers can reach the adapter's context, dialog, listener
     * and change methods.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectIcon: ImageView = itemView.findViewById(R.id.icon_video_select)
        val thumbnail: ImageView = itemView.findViewById(R.id.image_view_video)
        val nameText: TextView = itemView.findViewById(R.id.text_view_video_name)
        val editIcon: ImageView = itemView.findViewById(R.id.icon_video_edit)
        val infoText: TextView = itemView.findViewById(R.id.text_view_selected_source)
        val expandIcon: ImageView = itemView.findViewById(R.id.icon_expand)
        val sourceContainer: LinearLayout = itemView.findViewById(R.id.layout_sources)
        val selectArea: View = itemView.findViewById(R.id.layout_video_item)
        val divider: View = itemView.findViewById(R.id.view_divider)
        val durationText: TextView = itemView.findViewById(R.id.text_view_duration)

        fun bindSources(position: Int, data: WebsiteVideoInfo) {
            // Clearing first stops repeated expands and rebinds from stacking duplicate source
            // rows.
            sourceContainer.removeAllViews()
            data.video_url_list?.forEachIndexed { index, urlList ->
                val rootView =
                    LayoutInflater.from(itemView.context).inflate(
                        R.layout.widget_browser_source_video_item,
                        sourceContainer,
                        false
                    )

                val selectIcon: ImageView = rootView.findViewById(R.id.icon_source_select)
                val sizeText: TextView = rootView.findViewById(R.id.text_view_source_name)
                val qualityText: TextView = rootView.findViewById(R.id.text_view_source_quality)
                // This writes into the shared UrlList, so once a row has been expanded the
                // placeholder also appears in the collapsed summary that onBindViewHolder builds
                // for a selected source.
                if (urlList.size.isEmpty()) {
                    urlList.size = "xMB"  // Đảm bảo không bị trống khi không có dung lượng
                }

                // In this branch the size goes in the name view and the quality view shows the
                // watermark label, tinted by selection and downloaded state; in the other branch
                // the quality view carries the downloaded label or the size.
                if (data.web_url.contains("tiktok")) {
                    sizeText.text = urlList.size
                    if (urlList.select) {
                        var url = urlList.video_url
                        if (url.isEmpty()) {
                            url = urlList.m3u8_url
                        }

                        // Only the selected source is checked against local files, with the same
                        // m3u8_url fallback that isDownloaded uses.
                        if (isUrlDownloaded(url)) {
                            qualityText.setTextColor(
                                ContextCompat.getColor(
                                    this@VideoListAdapter.context,
                                    R.color.colorJoke
                                )
                            )
                        } else {
                            qualityText.setTextColor(
                                ContextCompat.getColor(
                                    this@VideoListAdapter.context,
                                    R.color.md_theme_light_primary
                                )
                            )
                        }

                        qualityText.text = if (urlList.no_watermark) context.getString(R.string.tiktok_no_wattermark) else context.getString(
                            R.string.tiktok_wattermark
                        )
                        selectIcon.setImageResource(R.drawable.ic_check_circle_blue)

                    } else {
                        selectIcon.setImageResource(R.drawable.ic_check_circle)
                        qualityText.text = if (urlList.no_watermark) context.getString(R.string.tiktok_no_wattermark) else context.getString(
                            R.string.tiktok_wattermark
                        )
                        qualityText.setTextColor(
                            ContextCompat.getColor(
                                this@VideoListAdapter.context,
                                R.color.grey_01
                            )
                        )
                    }
                } else {
                    if (urlList.select) {
                        var url = urlList.video_url
                        if (url.isEmpty()) {
                            url = urlList.m3u8_url
                        }

                        if (isUrlDownloaded(url)) {
                            qualityText.text = context.getString(R.string.downloaded)
                            qualityText.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorJoke
                                )
                            )
                        } else {

                            qualityText.text = urlList.size
                            qualityText.setTextColor(
                                ContextCompat.getColor(
                                    this@VideoListAdapter.context,
                                    R.color.grey_01
                                )
                            )
                        }

                        selectIcon.setImageResource(R.drawable.ic_check_circle_blue)

                    } else {
                        selectIcon.setImageResource(R.drawable.ic_check_circle)
                        qualityText.text = urlList.size
                        qualityText.setTextColor(
                            ContextCompat.getColor(
                                this@VideoListAdapter.context,
                                R.color.grey_01
                            )
                        )
                    }
                }

                // event
                rootView.setClickListenerWithInterval {
                    // The check looks at the video's currently selected source, not at the tapped
                    // one, so tapping any source of a video whose current choice is downloaded
                    // prompts first.
                    if (isDownloaded(data)) {
                        // dialog to show choose download again
                        dialog.show()
                        dialog.setListener(object : BrowserDialog.SslWarningCallback {
                            override fun onConfirm() {
                                // After confirm, the same three steps as the direct path run in
                                // order: update the selection, redraw the row, then notify the
                                // listener so it sees the new state.
                                selectSource(index, data)
                                changeOneData(position, duration = 0L)
                                listener?.onSelectChanged(position, data)

                            }

                            override fun onCancel() {

                            }
                        })
                    } else {
                        // available to select up difference source
                        selectSource(index, data)
                        changeOneData(position, duration = 0L)
                        listener?.onSelectChanged(position, data)
                    }
                }

                sourceContainer.addView(rootView)
            }
        }

        /**
         * Makes the source list single-choice: only the entry at index ends up selected, every
         * other entry is cleared, and the video itself is forced to selected.
         */
        fun selectSource(index: Int, data: WebsiteVideoInfo) {
            var urlList: UrlList? = null
            data.video_url_list?.forEachIndexed { i, url ->
                if (index == i) {
                    urlList = url
                }
                url.select = index == i
            }
            // If index is out of range, every source ends up deselected while the video stays
            // selected, and the event reports an empty quality.
            data.select = true

            // report
            Analytics.track(
                "replace_source",
                urlList?.quality ?: "", EventHelp, context, "browser_sniff_video_click"
            )
        }
    }
}
