/*
 * Shows one local image per row by loading its currentPath through Glide, with a rotation
 * transform built from the item's rotate value. A Glide listener reports a vault_browse_img_show
 * event for every load outcome. The picture view's scale and click listeners both forward to
 * ActionListener.updateTitleBottomUI. Rows are read from the public items list, which the caller
 * fills.
 */
package app.cylaro.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import transform.RotateTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.widget.picture.PictureView
import java.io.File

class PictureAdapter(
    val mContext: Context, val source: String,
    val clickListener: ActionListener
) : RecyclerView.Adapter<PictureAdapter.PictureHolder>() {

    val items: MutableList<LocalFilesInfo> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PictureHolder, position: Int) {
        val info = items[position]
        val url = info.currentPath
        Glide.with(mContext).load(url).transform(RotateTransform(mContext,info.rotate)).listener(object :
            RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?,
                target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean {
                // When the load fails but the file is still on disk, it is reported as no_support
                // with the file suffix; when the file is missing, it is reported as no_file.
                if (File(info.currentPath).exists()) {
                    EventHelp.uploadWithAppContext("vault_browse_img_show", mapOf(
                        "from" to source, "result" to "no_support", "file_type" to info.suffix))
                } else{
                    EventHelp.uploadWithAppContext("vault_browse_img_show", mapOf(
                        "from" to source, "result" to "no_file"))
                }
                // Returning false leaves the failure to Glide itself, so the error drawable is
                // still applied to the view.
                return false
            }

            override fun onResourceReady(
                resource: Drawable, model: Any,
                target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
            ): Boolean {
                EventHelp.uploadWithAppContext("vault_browse_img_show", mapOf("from" to source, "result" to "suc"))
                //记得返回 false
                return false
            }
        }).skipMemoryCache(true).error(R.drawable.bg_gif_failed).into(holder.picture)
        holder.picture.enable()
        // These listeners are set on each bind, which replaces any that a recycled holder kept
        // from its previous item. Scaling passes isScale true, while a plain click uses the
        // default false.
        holder.picture.setScaleListener {
            clickListener.updateTitleBottomUI(true)
        }
        holder.picture.setOnClickListener {
            clickListener.updateTitleBottomUI()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureHolder {
        return PictureHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_vp_picture,
                parent, false
            )
        )
    }


    class PictureHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var picture: PictureView = itemView.findViewById(R.id.pic)
    }

    interface ActionListener {
        fun updateTitleBottomUI(isScale: Boolean = false)
    }
}
