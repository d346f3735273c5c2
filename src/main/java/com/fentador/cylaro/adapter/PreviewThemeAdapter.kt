/*
 * Shows theme previews as rows of a cover, a fixed background drawable and two thumbnails, all
 * images loaded through Coil from each theme's previewUrls. Callers fill the public themes list
 * directly and must notify the adapter themselves, since it only reports the list's size.
 * LockSettings.lockType is read on every bind and picks the one row that shows a single thumbnail:
 * position 0 when it is 1, position 1 otherwise.
 */
package com.fentador.cylaro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.fentador.cylaro.R
import com.fentador.cylaro.data.ThemeBean
import com.fentador.cylaro.tool.setInvisible
import com.fentador.cylaro.tool.setVisible
import settings.LockSettings

class PreviewThemeAdapter(mContext: Context) : RecyclerView.Adapter<PreviewThemeAdapter.ThemeViewHolder>() {
    val context: Context
    val themes: MutableList<ThemeBean>

    init {
        themes = ArrayList<ThemeBean>()
        context = mContext
    }

    override fun getItemCount(): Int {
        return themes.size
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val bean = themes[position]
        // Index 5 is the highest one read, so every previewUrls needs at least six entries or get
        // throws; the single-thumbnail row also reads index 2, the others 3 and 4.
        holder.cover.load(bean.previewUrls.get(5))
        holder.background.setImageResource(R.drawable.pre_bg)

        // The item without a first thumbnail is position 0 in mode 1, otherwise position 1
        if (LockSettings.lockType == 1) {
            // Example: with lockType 1, position 0 puts previewUrls[2] in secondThumb, while
            // positions 1, 2 and on show [3] and [4].
            if (position == 0) {
                holder.firstThumb.setInvisible()
                holder.secondThumb.load(bean.previewUrls.get(2))
            } else {
                // setVisible is needed because a recycled holder may come from the
                // single-thumbnail row, where firstThumb was made invisible and not reloaded.
                holder.firstThumb.setVisible()
                holder.firstThumb.load(bean.previewUrls.get(3))
                holder.secondThumb.load(bean.previewUrls.get(4))
            }
        } else {
            // Same layout as above, moved to position 1 for every lockType other than 1.
            if (position == 1) {
                holder.firstThumb.setInvisible()
                holder.secondThumb.load(bean.previewUrls.get(2))
            } else {
                holder.firstThumb.setVisible()
                holder.firstThumb.load(bean.previewUrls.get(3))
                holder.secondThumb.load(bean.previewUrls.get(4))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_pre_theme, parent, false)
        return ThemeViewHolder(v)
    }

    class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cover: ImageView
        var background: ImageView
        var firstThumb: ImageView
        var secondThumb: ImageView

        init {
            cover = itemView.findViewById(R.id.theme_cover)
            background = itemView.findViewById(R.id.theme_bg)
            firstThumb = itemView.findViewById(R.id.first_icon)
            secondThumb = itemView.findViewById(R.id.second_icon)
        }
    }
}
