/*
 * Lists search engines as rows of icon and name, marking the row whose name equals query with a
 * check icon and a selection background. onCreateViewHolder inflates item_engine into an
 * EngineViewHolder that looks up its three views once, and onBindViewHolder fills them from the
 * base adapter's mDataList.
 */
package com.fentador.cylaro.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.R
import com.fentador.cylaro.base.adapter.BaseRvAdapter
import com.fentador.cylaro.data.SearchEngineData

class EngineListAdapter(mContext: Context) :
    BaseRvAdapter<SearchEngineData>(mContext) {
    /**
     * Matched by exact equality with item names; assigning it redraws nothing until rows are bound
     * again.
     */
    var query: String = ""
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = mDataList[position]
        // The cast holds because onCreateViewHolder only ever creates EngineViewHolder.
        val h = holder as EngineViewHolder
        h.iconView.setImageResource(item.icon)
        h.nameView.text = item.name
        if (query == item.name) {
            h.checkView.setImageResource(R.drawable.ic_check)
            h.itemView.setBackgroundResource(R.drawable.bg_item_select)
        } else {
            h.checkView.setImageResource(R.drawable.ic_check_off)
            // Resource 0 removes the background, so a recycled row that was highlighted does not
            // keep it.
            h.itemView.setBackgroundResource(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = inflater.inflate(R.layout.item_engine, parent, false)
        return EngineViewHolder(v)
    }

    class EngineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.engine_logo)
        val checkView: ImageView = itemView.findViewById(R.id.engine_check)
        val nameView: TextView = itemView.findViewById(R.id.engine_title)
    }
}
