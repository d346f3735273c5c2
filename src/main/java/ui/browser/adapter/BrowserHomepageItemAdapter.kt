/*
 * Binds the site tiles of one homepage section. Layout and styling depend on whether titleString
 * equals the portal or the collect string. Each bind first sets the tile's start margin, then
 * hides filler entries. For other entries it picks the background and padding, clears any earlier
 * image load, and fills the icon from one of four sources: the fixed "more" drawable, a resource
 * id, a local file, or any other string passed to Glide. When a local file is missing, the site
 * initial is shown in a separate container instead. Every visual property is set on each bind,
 * because holders are reused across positions.
 */
package ui.browser.adapter

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.tool.isFileExists
import com.bumptech.glide.Glide
import com.fentador.cylaro.R
import com.fentador.cylaro.base.adapter.BaseRvAdapter
import com.fentador.cylaro.data.BrowserWebPortalBean
import com.fentador.cylaro.tool.DensityUtils
import com.fentador.cylaro.tool.explore.FileUtils
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import com.fentador.cylaro.widget.banner.util.BannerUtils

class BrowserHomepageItemAdapter(
    val mContext: Context,
    val titleString: String
) :
    BaseRvAdapter<BrowserWebPortalBean>(mContext) {

    /**
     * Icon padding is 12dp for portal and collect tiles and 10dp for the others. Both are
     * converted once, when the adapter is created.
     */
    private val largePadding = BannerUtils.dp2px(12F)
    private val smallPadding = BannerUtils.dp2px(10F)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = mDataList[position] as BrowserWebPortalBean
        val itemHolder = holder as BrowserItemViewHolder
        if (titleString == context.getString(R.string.browser_set_portal)||titleString == context.getString(R.string.browser_web_collect)) {
            // In horizontal sections only the first tile gets a 14dp start margin. The row itself
            // has zero margins, so this insets the start of the row.
            if (position == 0) {
                val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
                lp.marginStart = DensityUtils.dpToPx(context,14F)
                holder.itemView.layoutParams = lp
            }else{
                // Set back to 0 because a reused holder that was once at position 0 would
                // otherwise keep the 14dp margin.
                val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
                lp.marginStart = DensityUtils.dpToPx(context,0F)
                holder.itemView.layoutParams = lp
            }
        } else {
            // Grid tiles get no start margin of their own, since BrowserHomepageAdapter insets the
            // whole grid.
            val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
            lp.marginStart = DensityUtils.dpToPx(context, 0F)
            holder.itemView.layoutParams = lp
        }
        // An entry with id -1 and an empty URL is filler. INVISIBLE keeps its space in the layout
        // but draws nothing, and clicks on it are ignored by BrowserHomepageAdapter.
        if (bean.id == -1L && bean.url.isEmpty())
            holder.itemView.visibility = INVISIBLE
        else {
            // Restored explicitly because a reused holder may have been a hidden filler tile
            // before.
            holder.itemView.visibility = VISIBLE
            if (titleString == context.getString(R.string.browser_set_portal)||titleString == context.getString(R.string.browser_web_collect)) {
                itemHolder.bgContainer.setBackgroundResource(R.drawable.item_rectangle_yellow_bg)
            }else{
                itemHolder.bgContainer.setBackgroundResource(R.drawable.custom_combo_bg)
            }
            // Hidden by default. Only the missing-file branch below shows the site-initial
            // container.
            itemHolder.iconContainer.visibility = GONE
            // A load still running for the site this holder showed before must not land on a
            // tile drawn from a resource or from the site initial.
            Glide.with(context).clear(itemHolder.iconView)
            // The "more" tile ignores bean.icon and bean.title. It shows a fixed drawable with no
            // padding and an empty label.
            if (bean.isMore) {
                itemHolder.iconView.setPadding(0,0,0,0)
                itemHolder.titleView.text = ""
                itemHolder.iconView.setImageResource(R.drawable.home_portal_more)
            } else {
                if (titleString == context.getString(R.string.browser_set_portal)||titleString == context.getString(R.string.browser_web_collect)) {
                   itemHolder.iconView.setPadding(largePadding,largePadding,largePadding,largePadding)
                }else{
                    itemHolder.iconView.setPadding(smallPadding,smallPadding,smallPadding,smallPadding)
                }
                itemHolder.titleView.text = bean.title
                // An Int icon is a drawable resource. Anything else is turned into a string. Under
                // the browser bitmap path it must pass isFileExists, or the site initial is shown
                // instead. Other strings go straight to Glide.
                when (val icon = bean.icon) {
                    is Int-> itemHolder.iconView.setImageResource(icon)
                    else -> {
                        // Any non-Int icon is turned into a string with toString before the path
                        // check.
                        val iconStr = icon.toString()
                        if (iconStr.startsWith(FileUtils.browser_bitmap_path)) {
                            if (isFileExists(iconStr)) {
                                Glide.with(context).load(iconStr)
                                    .into(itemHolder.iconView)
                            } else {
                                itemHolder.iconContainer.visibility = VISIBLE
                                itemHolder.urlView.text = BrowserHelp.instance.getSiteInitial(bean.url)
                            }
                        } else
                        Glide.with(context).load(iconStr)
                            .into(itemHolder.iconView)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BrowserItemViewHolder(
            inflater.inflate(R.layout.browser_item_homepage_item, parent, false)
        )
    }

    class BrowserItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.item_app_icon)
        val titleView: TextView = itemView.findViewById(R.id.item_app_name)
        val iconContainer: RelativeLayout = itemView.findViewById(R.id.portal_icon_container)
        val urlView: TextView = itemView.findViewById(R.id.portal_icon_url)
        val bgContainer: RelativeLayout = itemView.findViewById(R.id.custom_portal_bg)
    }
}
