package download.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.context.setEndDrawable
import com.chad.library.adapter4.BaseQuickAdapter
import com.fentador.cylaro.R
import com.chad.library.adapter4.viewholder.QuickViewHolder

/**
 * Title row of the downloading section: its label and count, with an arrow that shows whether the
 * section is open.
 */
class DownloadingAdapter2 : BaseQuickAdapter<String, QuickViewHolder>(){
	private var enabledIcon=true
	override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
		return QuickViewHolder(R.layout.downloader_item, parent)
	}

	override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
		(holder.getView<TextView>(R.id.switchTab)).run {
			text=item
			setEndDrawable(if(!enabledIcon)R.drawable.ic_switch_tab_disabled else R.drawable.ic_switch_tab_enabled)
		}
	}

	fun setEnabledIcon(enabled: Boolean) {
		enabledIcon = enabled
	}

	fun isEnabledIcon(): Boolean {
		return enabledIcon
	}
}
