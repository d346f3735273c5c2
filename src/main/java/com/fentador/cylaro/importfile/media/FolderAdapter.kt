/*
 * Shows media folders behind one fixed leading row whose click runs scanMore. Adapter position 0
 * is always that row, so each folder sits one position after its index in folders. Each folder row
 * is filled from its FolderInfo, sends clicks to onFolderClick, and has its corners shaped by its
 * place in the list.
 */
package com.fentador.cylaro.importfile.media

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.R
import com.fentador.cylaro.importfile.manager.FolderInfo
import com.fentador.cylaro.tool.dpToPx
import com.fentador.cylaro.tool.loadUrlImage
import com.noober.background.drawable.DrawableCreator
import app.ui.binding.FolderItemBinding

class FolderAdapter(
    private val context: Context,
    val folders: MutableList<FolderInfo>,
    private val scanMore:()->Unit,
    private val onFolderClick:(FolderInfo)->Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * The extra 1 is the scan-more row, so an empty folders list still shows that single row.
     */
    override fun getItemCount(): Int = folders.size +1
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FolderViewHolder) {
            // Subtract 1 to skip the scan-more row at position 0: adapter position 3 reads
            // folders[2].
            val folder = folders[position-1]
            holder.binding.nameText.text = folder.name
            holder.binding.countText.text = context.getString(R.string.import_media_format_folder_item, folder.count.toString())
            holder.binding.coverImage.loadUrlImage(folder.coverPath, R.drawable.item_import_ic_folder)
            holder.binding.root.setOnClickListener { onFolderClick.invoke(folder) }
            // The last folder is at adapter position folders.size, not folders.size - 1, because
            // of the leading row. With one folder, position 1 is both first and last.
            holder.updateCorners(position==1,position==folders.size)
        }else if (holder is ScanMoreViewHolder){
            holder.itemView.setOnClickListener { scanMore.invoke() }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType==VIEW_TYPE_VIEW_ALL){
            val view=LayoutInflater.from(parent.context).inflate(R.layout.item_import_folder_header,parent,false)
            return ScanMoreViewHolder(view)
        }else{
            val binding = FolderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FolderViewHolder(binding)
        }
    }
    
    override fun getItemViewType(position: Int): Int {
        // Only position 0 gets the scan-more type, which onCreateViewHolder turns into the header
        // layout.
        return if (position==0)VIEW_TYPE_VIEW_ALL else VIEW_TYPE_FOLDER
    }
    
    // ---------- folders list
    class ScanMoreViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)
    
    class FolderViewHolder(val binding: FolderItemBinding) : RecyclerView.ViewHolder(binding.root){
        /**
         * Builds a fresh white background on every bind, because recycled holders move between
         * first, middle and last places.
         */
        fun updateCorners(isFirst:Boolean,isLast:Boolean){
            // The drawable is configured and applied as the row background.
            val builder = DrawableCreator.Builder()
            val firstRadius = if (isFirst) dpToPx(12) else 0f
            val lastRadius = if (isLast) dpToPx(12) else 0f
            // The first row's 12dp radius goes on the last two arguments and the last row's on the
            // first two. Middle rows get 0 on all four, and a lone folder gets 12dp on all four.
            builder.setCornersRadius(lastRadius, lastRadius, firstRadius, firstRadius)
            builder.setSolidColor(Color.WHITE)
            binding.root.background = builder.build()
            // The divider is hidden under the final folder only, so the rounded bottom edge has no
            // line.
            binding.divider.isVisible=!isLast
        }
    }
    
    companion object{
        private const val VIEW_TYPE_VIEW_ALL=0
        private const val VIEW_TYPE_FOLDER=1
    }
}
