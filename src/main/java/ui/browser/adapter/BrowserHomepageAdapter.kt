/*
 * Shows browser homepage sections, each one a title above a nested RecyclerView of site tiles. On
 * every bind the nested list is rebuilt. Its old decoration is removed, then its margins and
 * layout manager are chosen by comparing the section title with the portal and collect strings. A
 * new BrowserHomepageItemAdapter then receives the section's entries. Tile clicks are forwarded to
 * BrowserItemClickListener with the section position, the section title and the tile index.
 * removeByTitle and indexOfTitle look entries up in mDataList by exact title.
 */
package ui.browser.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.R
import com.fentador.cylaro.base.adapter.BaseRvAdapter
import com.fentador.cylaro.data.BrowserHomepageBean
import com.fentador.cylaro.data.BrowserWebPortalBean
import com.fentador.cylaro.tool.DensityUtils
import decoration.SpacingItemDecoration2

class BrowserHomepageAdapter(
    val mContext: Context,
    val click: BrowserItemClickListener
) :
    BaseRvAdapter<BrowserHomepageBean>(mContext) {

    interface BrowserItemClickListener {
        fun onItemClick(sectionPosition:Int,sectionTitle:String,itemIndex: Int)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = mDataList[position] as BrowserHomepageBean
        val sectionHolder = holder as SectionViewHolder
        sectionHolder.titleView.text = bean.title
        // Only the horizontal branch adds a decoration. Removing index 0 first keeps a reused
        // holder from stacking spacing on every rebind.
        if (sectionHolder.recyclerView.itemDecorationCount>0)
            sectionHolder.recyclerView.removeItemDecorationAt(0)
        // The section kind is decided by matching the localized title strings, so a bean's title
        // must equal one of them exactly to get the horizontal layout.
        val adapter: BrowserHomepageItemAdapter = when (bean.title) {
            context.getString(R.string.browser_set_portal)
                ,context.getString(R.string.browser_web_collect)->{

                val linearLayoutParams = sectionHolder.recyclerView.layoutParams as LinearLayout.LayoutParams
                // Horizontal rows span the full width. The inset for the first tile is applied per
                // item by BrowserHomepageItemAdapter.
                linearLayoutParams.marginStart = 0
                linearLayoutParams.marginEnd = 0
                sectionHolder.recyclerView.layoutParams= linearLayoutParams

                sectionHolder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                sectionHolder.recyclerView.addItemDecoration(
                    SpacingItemDecoration2(
                        DensityUtils.dpToPx(
                            context,
                            15f
                        )
                    )
                )

                BrowserHomepageItemAdapter(mContext,bean.title)
            }
            else -> {
                val linearLayoutParams = sectionHolder.recyclerView.layoutParams as LinearLayout.LayoutParams
                // Grid sections are inset 14dp at the start. marginEnd is not set in this branch.
                linearLayoutParams.marginStart = DensityUtils.dpToPx(
                    context,
                    14f
                )
                sectionHolder.recyclerView.layoutParams= linearLayoutParams

                // Four columns per row, so for example 10 tiles fill 3 rows.
                sectionHolder.recyclerView.layoutManager = GridLayoutManager(mContext, 4)
                BrowserHomepageItemAdapter(mContext,bean.title)
            }
        }
        // A new adapter is made on every bind, so no tile state carries over from an earlier bind
        // of this holder.
        sectionHolder.recyclerView.adapter = adapter
        adapter.addData(bean.list)
        adapter.setOnItemClickListener(object : BaseRvAdapter.OnItemClickListener<BrowserWebPortalBean>{
            override fun baseRvItemClick(position: Int, data: BrowserWebPortalBean) {
                // Clicks on entries whose id is -1 are dropped and never reach the listener.
                if (data.id!=-1L)
                    // layoutPosition is read when the click happens, not captured at bind time.
                    click.onItemClick(sectionHolder.layoutPosition,bean.title,position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SectionViewHolder(inflater.inflate(R.layout.browser_item_homepage, parent, false))
    }

    // Every entry is examined.
    fun removeByTitle(title:String){
        // An iterator is used so every matching entry can be removed during the walk without a
        // concurrent-modification error.
        val iterator = mDataList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.title == title) {
                iterator.remove()
            }
        }
    }

    fun indexOfTitle(title:String):Int{
        // Returns the index of the first match, or -1 when no title matches.
        return mDataList.indexOfFirst { bean -> bean.title == title }
    }

    class SectionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.item_title)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.item_recyclerview)
    }
}
