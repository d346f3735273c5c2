/*
 * Binds SearchCandidate rows, picking the icon image, padding, background and which of the URL and
 * status views show from each candidate's integer type. Each bind first hides the optional views
 * and cancels any pending Glide load, and then one branch sets them for the row's type. Types 2
 * and 3 colour the stored keyword inside both the title and the decoded URL, while types 0 and 1
 * show plain text. Type 3 is the only branch that loads a site icon. It uses Glide, or a text
 * placeholder when a local icon file is missing.
 */
package com.fentador.cylaro.ui.browser.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fentador.cylaro.R
import com.fentador.cylaro.base.adapter.BaseRvAdapter
import com.fentador.cylaro.data.SearchCandidate
import com.fentador.cylaro.tool.explore.FileUtils
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import com.fentador.cylaro.tool.apphelp.SpanHelper
import com.fentador.cylaro.widget.banner.util.BannerUtils
import java.io.File

class SearchCandidateAdapter(context: Context) : BaseRvAdapter<SearchCandidate>(context) {
    /**
     * Converted once to pixels: 8dp insets the icon inside the circular background of type 3 rows,
     * 2dp is used for types 0 and 1, and type 2 uses no padding.
     */
    private val largePadding = BannerUtils.dp2px(8f)
    private val smallPadding = BannerUtils.dp2px(2f)
    /**
     * Read only inside onBindViewHolder, so a new keyword shows only on rows bound after
     * setKeyword.
     */
    private var keyword = ""

    /**
     * Removes every candidate whose type matches. The iterator's own remove keeps the loop valid
     * while the list shrinks. No change notification is sent, so rows on screen stay as they are
     * until the caller notifies the adapter.
     */
    fun removeByType(type: Int) {
        val iterator = mDataList.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.type == type) {
                iterator.remove()
            }
        }
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_candidate, parent, false)
        return CandidateViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder as CandidateViewHolder
        val candidate = mDataList[position]

        // 默认隐藏所有
        holder.placeholderLayout.visibility = View.GONE
        holder.statusIcon.visibility = View.GONE
        holder.url.visibility = View.GONE
        // A load still running for the candidate this row showed before must not land on the icon
        // that this bind sets.
        Glide.with(holder.icon.context).clear(holder.icon)

        // Views are recycled, so each branch sets the padding and background again rather than
        // keeping what an earlier row of another type left. A type outside 0–3 gets only the
        // resets above.
        when (candidate.type) {
            1 -> {
                holder.icon.setPadding(smallPadding, smallPadding, smallPadding, smallPadding)
                holder.icon.setBackgroundResource(0)
                holder.icon.setImageResource(R.drawable.icon_browser_search)
                holder.statusIcon.visibility = View.VISIBLE
                holder.title.text = candidate.title
                // The URL view stays hidden for this type because of the reset above, even though
                // its text is set.
                holder.url.text = Uri.decode(candidate.url)
            }
            2 -> {
                holder.icon.setPadding(0, 0, 0, 0)
                holder.icon.setBackgroundResource(0)
                holder.icon.setImageResource(R.drawable.icon_browser_switch)
                holder.statusIcon.visibility = View.VISIBLE
                holder.url.visibility = View.VISIBLE
                holder.title.text =
                    SpanHelper.highlightWithColor(context, candidate.title, keyword, R.color.colorVioletBrowserOnly)
                // Decoding percent-escapes first (for example "%20" becomes a space) lets the
                // keyword match the readable URL.
                val siteUrl = Uri.decode(candidate.url)
                holder.url.text =
                    SpanHelper.highlightWithColor(context, siteUrl, keyword, R.color.colorVioletBrowserOnly)
            }
            0 -> {
                holder.icon.setPadding(smallPadding, smallPadding, smallPadding, smallPadding)
                holder.icon.setBackgroundResource(0)
                holder.icon.setImageResource(R.drawable.icon_browser_clock)
                holder.title.text = candidate.title
                holder.url.text = Uri.decode(candidate.url)
            }
            3 -> {
                holder.icon.setPadding(largePadding, largePadding, largePadding, largePadding)
                holder.icon.setBackgroundResource(R.drawable.shape_background_circle_error_y10b)
                // 网站图标
                val icon = candidate.icon
                // Only paths under this prefix are checked on disk. Any other value, such as a
                // remote address, goes straight to Glide.
                if (icon.startsWith(FileUtils.browser_bitmap_path)) {
                    // 本地网站图标
                    val file = File(candidate.icon)
                    if(file.exists()){
                        Glide.with(holder.icon.context).load(candidate.icon).into(holder.icon)
                    }else{
                        // With no file on disk, the placeholder layout shows the initial that
                        // BrowserHelp derives from the site URL instead of an image.
                        holder.placeholderLayout.visibility = View.VISIBLE
                        holder.placeholderText.text = BrowserHelp.instance.getSiteInitial(candidate.url)
                    }
                } else {
                    // 网络网站图标
                    Glide.with(holder.icon.context).load(candidate.icon).into(holder.icon)
                }
                holder.statusIcon.visibility = View.VISIBLE
                holder.url.visibility = View.VISIBLE
                holder.title.text =
                    SpanHelper.highlightWithColor(context, candidate.title, keyword, R.color.colorVioletBrowserOnly)
                val siteUrl = Uri.decode(candidate.url)
                holder.url.text =
                    SpanHelper.highlightWithColor(context, siteUrl, keyword, R.color.colorVioletBrowserOnly)
            }
        }
    }

    /**
     * Looks up the row's views once per inflated item_search_candidate layout, so binds do not
     * search the view tree again.
     */
    class CandidateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val title: TextView = itemView.findViewById(R.id.title)
        val url: TextView = itemView.findViewById(R.id.url)
        val statusIcon: ImageView = itemView.findViewById(R.id.status_icon)
        val placeholderLayout: RelativeLayout = itemView.findViewById(R.id.placeholderLayout)
        val placeholderText: TextView = itemView.findViewById(R.id.placeholderText)
    }
}
