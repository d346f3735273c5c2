/*
 * Shows the tit field of each BrowserHomeBean as a single text row inflated from item_search_hot,
 * after the base adapter's own bind step runs. Nothing here handles clicks, and views are found
 * once per holder.
 */
package com.fentador.cylaro.ui.browser.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.R
import com.fentador.cylaro.base.adapter.BaseRvAdapter
import com.fentador.cylaro.network.data.BrowserHomeBean

class SearchHotRvAdapter(context: Context): BaseRvAdapter<BrowserHomeBean>(context){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = inflater.inflate(R.layout.item_search_hot, parent, false)
        return HotViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder as HotViewHolder
        holder.titleText.text = mDataList[position].tit
    }

    class HotViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val titleText: TextView = itemView.findViewById(R.id.text)
    }

}
