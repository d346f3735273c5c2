/*
 * Lists saved search strings. Each row shows the percent-decoded text with a link or clock icon,
 * depending on whether BrowserHelp judges the raw value to look like a URL. Taps go to one
 * optional HistoryListener: a row tap calls onHistorySelected and the delete icon calls close with
 * the row's position and value. The adapter never edits its own list, so any removal is up to the
 * listener.
 */
package com.fentador.cylaro.ui.browser.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.R
import com.fentador.cylaro.base.adapter.BaseRvAdapter
import com.fentador.cylaro.tool.apphelp.BrowserHelp

class SearchHisRvAdapter(context: Context) : BaseRvAdapter<String>(context) {

    /**
     * Stays null until setListener is called, and taps made while it is null do nothing.
     */
    private var listener: HistoryListener? = null

    fun setListener(listener: HistoryListener) {
        this.listener = listener
    }

    interface HistoryListener {
        fun close(position: Int, value: String)
        fun onHistorySelected(value: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = inflater.inflate(R.layout.item_search_history, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val historyViewHolder = holder as HistoryViewHolder
        val value = mDataList[position]

        historyViewHolder.text.text = Uri.decode(value)

        // The check runs on the raw stored value, not on the decoded text shown to the user.
        if (BrowserHelp.instance.looksLikeUrl(value)) {
            historyViewHolder.leadingIcon.setImageResource(R.mipmap.icon_browser_link)
        } else {
            historyViewHolder.leadingIcon.setImageResource(R.mipmap.icon_browser_clock)
        }

        // Both click handlers are replaced on every bind, so a recycled row reports its current
        // value. The position passed to close is the one this bind received.
        historyViewHolder.deleteIcon.setOnClickListener { v ->
            if (listener != null) {
                listener!!.close(position, value)
            }
        }

        historyViewHolder.itemView.setOnClickListener { v ->
            if (listener != null) {
                listener!!.onHistorySelected(value)
            }
        }
    }

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val leadingIcon: ImageView
        val text: TextView
        val deleteIcon: ImageView

        init {
            leadingIcon = itemView.findViewById(R.id.leadingIcon)
            deleteIcon = itemView.findViewById(R.id.deleteIcon)
            text = itemView.findViewById(R.id.text)
        }
    }
}
