/*
 * Binds LocalFilesInfo records to DownloaderHolder rows of a downloaded-files list with selection
 * support. The full bind wires click, long-press and thumbnail callbacks to ItemClickListener,
 * loads the cover through Glide and fills the name and info line, while the payload bind refreshes
 * only the selection icons. setSelectionModeAndNotify flips selectionMode and notifies every row
 * with a payload.
 */
package download.adapter

import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.context.setClickListenerWithInterval
import app.context.setGone
import app.context.setVisible
import app.holders.DownloaderHolder
import com.chad.library.adapter4.BaseQuickAdapter as FileScheduleUtils
import com.bumptech.glide.Glide
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/*
* 下载的适配器
* */
class DownloadCompletedAdapter (mContext: Context,clickEvent: ItemClickListener) :
	FileScheduleUtils<LocalFilesInfo,DownloaderHolder>() {
	val mContext=mContext
	val clickListener=clickEvent
	/**
	 * When true selectIcon is shown, when false unselectIcon; setSelectionMode alone does not
	 * redraw rows.
	 */
	private var selectionMode = false

	override fun onBindViewHolder(holder: DownloaderHolder, position: Int, info: LocalFilesInfo?) {
		info?.run {
				// Positions are read when the event fires, so callbacks get the row's current
				// adapter position.
				holder.footerView?.setOnLongClickListener {
					clickListener.onItemLongClick(this,holder.infoView,holder.bindingAdapterPosition)
					true
				}
				holder.layout?.setClickListenerWithInterval {
					clickListener.onItemClick(this@run,holder.bindingAdapterPosition)
				}
				holder.layout?.setOnLongClickListener {
					clickListener.onItemLongClick(this@run,holder.infoView,holder.bindingAdapterPosition)
					true
				}
				holder.unselectIcon?.setClickListenerWithInterval {
					clickListener.onThumbClick(this@run,holder.bindingAdapterPosition)
				}
				
				holder.selectIcon.visibility=if(selectionMode)View.VISIBLE else View.GONE
				holder.selectIcon.setImageResource(if(isSelected)R.mipmap.ic_item_selected else R.mipmap.ic_item_unselected)
				holder.unselectIcon.visibility=if(!selectionMode)View.VISIBLE else View.GONE
				holder.layout.setBackgroundResource(if(isSelected)R.color.list_item_selected_bg else R.color.list_item_bg)
			
				// Images load from currentPath when that file exists; otherwise the LocalFilesInfo
				// object itself is given to Glide as the model.
				if(fileType == ImportType.IMAGE){
						if(File(currentPath).exists()){
							Glide.with(context)
								.load(currentPath)
								.error(R.drawable.ic_download_image_default)
								.into(holder.coverView)
						}else{
							Glide.with(context).load(this)
								.error(R.drawable.ic_download_image_default)
								.into(holder.coverView)
						}
						
				}else{
						// 有封面时优先加载封面，否则显示默认图标
						if(!cover.isNullOrEmpty()){
							// Covers under that path are checked on disk first and replaced by the
							// default video icon if missing; fileType is never IMAGE in this
							// branch, so every error fallback here is the video default.
							if(cover.contains("files/browser/bitmap_video_cover")){
								if(File(cover).exists()){
									Glide.with(context).load(cover)
										.error(if (fileType == ImportType.IMAGE) R.drawable.ic_download_image_default else R.drawable.ic_download_video_default)
										.into(holder.coverView)
								}else{
									Glide.with(context).load(R.drawable.ic_download_video_default).into(holder.coverView )
								}
								
							}else{
								Glide.with(context).load(cover)
									.error(if (fileType == ImportType.IMAGE) R.drawable.ic_download_image_default else R.drawable.ic_download_video_default)
									.into(holder.coverView)
							}
						}else{
							Glide.with(context).load(if (fileType == ImportType.IMAGE) R.drawable.ic_download_image_default else R.drawable.ic_download_video_default)
								.into(holder.coverView)
						}
				}
			
			if (fileType !=ImportType.IMAGE){
					// View.foreground is only available from API 23, so older devices get no
					// shade.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						holder.coverView.foreground = context.getDrawable(R.color.video_cover_shade)
					}
					// duration is in seconds, e.g. 75 shows as 01:15.
					holder.durationView.text = DateUtils.formatElapsedTime(duration)
					holder.statusIcon.setImageResource(if((downloadStatus==1)) R.drawable.ic_download_complete else R.drawable.ic_download_incomplete)
			} else {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						holder.coverView.foreground = context.getDrawable(R.color.cover_no_shade)
					}
					holder.durationView.text=""
					
					// Resource 0 clears any status icon left on the recycled holder.
					holder.statusIcon.setImageResource(0)
			}
			holder.nameView.text = fileName
			// Visibilities are reset on every bind because holders are recycled.
			setGone(holder.statusText)
			setGone(holder.speedView)
			setGone(holder.percentView)
			setGone(holder.progressGroup)
			setGone(holder.progressBar)
			setVisible(holder.infoView)
			// Example: a suffix ".mp4" yields size | mp4 | date; with no suffix the middle part is
			// dropped.
			if (!suffix.isNullOrEmpty()) {
				// A suffix is shown as is unless its first character is '.', in which case that
				// leading dot is removed.
				holder.infoView.text = "$convertFileSize | "+ (if (suffix.first().toString()==".")suffix.removeRange(0, 1)else suffix) + " | ${formatCreateTime(createTimestamp)}"
			} else {
				holder.infoView.text = "$convertFileSize | "+ formatCreateTime(createTimestamp)
			}
		}
	}
	/**
	 * Ignores the payload contents and leaves listeners, cover and text from the last full bind in
	 * place.
	 */
	override fun onBindViewHolder(holder: DownloaderHolder, position: Int, info: LocalFilesInfo?, payloads: List<Any>) {
		info?.run {
			holder.selectIcon.visibility=if(selectionMode)View.VISIBLE else View.GONE
			holder.selectIcon.setImageResource(if(isSelected)R.mipmap.ic_item_selected else R.mipmap.ic_item_unselected)
			holder.unselectIcon.visibility=if(!selectionMode)View.VISIBLE else View.GONE
			}
	
	}
	override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DownloaderHolder {
		// Inflates with the constructor's mContext rather than the context argument.
		val inflater = LayoutInflater.from(mContext)
		val view = inflater.inflate(R.layout.media_item2, parent, false)
		return DownloaderHolder(view)
	}
	/**
	 * timestamp is in milliseconds; the pattern uses the default locale, giving an abbreviated
	 * month, day and year.
	 */
	fun formatCreateTime(timestamp: Long): String
		= SimpleDateFormat("MMM d, yyyy") .format(Date(timestamp))
			
	fun formatDuration(duration: Long): String {
		// Minutes are not capped at an hour, so 3725 seconds gives 62:05.
		val minutes = TimeUnit.SECONDS.toMinutes(duration)
		val seconds = duration % TimeUnit.MINUTES.toSeconds(1)
		return "%02d:%02d".format(minutes, seconds)
	}

	interface ItemClickListener {
		fun onItemClick(info: LocalFilesInfo, position: Int)
		fun onItemLongClick(info: LocalFilesInfo, view: View, position: Int)
		fun onThumbClick(info: LocalFilesInfo, position: Int)
	}
	
	fun isSelectionMode(): Boolean = selectionMode
	
	fun setSelectionMode(mode: Boolean) {
		selectionMode = mode
	}
	
	fun setSelectionModeAndNotify(mode: Boolean) {
		selectionMode = mode
		// Passes payload 0 so rows can be rebound through the payload overload instead of a full
		// bind.
		notifyItemRangeChanged(0, itemCount,0)
	}
	
	
}
