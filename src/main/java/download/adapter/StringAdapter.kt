/*
 * Shows each string in the switchTab TextView with an end drawable that reflects enabledIcon, the
 * disabled drawable when it is false.
 */
package download.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.context.setEndDrawable
import com.chad.library.adapter4.BaseQuickAdapter as FileScheduleUtils
import com.fentador.cylaro.R
import com.chad.library.adapter4.viewholder.QuickViewHolder as BaseViewHolder

class StringAdapter : FileScheduleUtils<String, BaseViewHolder>(){
	/**
	 * setEnabledIcon only stores the flag; rows show the new icon when they are rebound.
	 */
	private var enabledIcon=true
	override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder {
		return BaseViewHolder(R.layout.downloader_item, parent)
	}
	
	
	override fun onBindViewHolder(holder: BaseViewHolder, position: Int, info: String?) {
		(holder.getView<TextView>(R.id.switchTab)).run {
			text=info
			setEndDrawable(if(!enabledIcon)R.drawable.ic_switch_tab_disabled else R.drawable.ic_switch_tab_enabled)
		}
	}
	
	fun setEnabledIcon(enabled: Boolean) {
		enabledIcon = enabled
	}
	
	
	fun isEnabledIcon(): Boolean {
		return enabledIcon
	}
	
	override fun onBindViewHolder(holder: BaseViewHolder, position: Int, info: String?, payloads: List<Any>) {
		// With an empty payload list this override binds nothing itself.
		if(payloads.isNotEmpty()){
			(holder.getView<TextView>(R.id.switchTab)).run {
				text=info
				setEndDrawable(if(!enabledIcon)R.drawable.ic_switch_tab_disabled else R.drawable.ic_switch_tab_enabled)
			}
		}
	}
}
