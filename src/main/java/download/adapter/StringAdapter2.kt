/*
 * Lists strings in item_download_batch rows, and the single selected flag picks each row's look:
 * false shows the check-circle end drawable and btn_delete, while true shows the order drawable
 * and hides btn_delete. Full binds and non-empty payload binds apply the same three writes.
 */
package download.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.fentador.cylaro.R

import app.context.setEndDrawable

import com.chad.library.adapter4.viewholder.QuickViewHolder

import com.chad.library.adapter4.BaseQuickAdapter

class StringAdapter2 : BaseQuickAdapter<String, QuickViewHolder>(){

    /**
     * Changing this does not redraw any rows; the caller must notify, e.g. with a payload so the
     * payload bind runs.
     */
    var selected = true
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        layoutResId: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_download_batch, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        val view = holder.getView<TextView>(R.id.item_text) as TextView
        view.text = item
        view.setEndDrawable(if (!selected) R.drawable.ic_check_circle else R.drawable.ic_order)
        holder.setVisible(R.id.btn_delete, !selected)

    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: String?,
        payloads: List<Any>
    ) {
        // A payload bind also updates btn_delete with !selected, as a full bind does.
        if (payloads.isNotEmpty()) {
            val view = holder.getView<TextView>(R.id.item_text) as TextView
            view.text = item
            view.setEndDrawable(if (!selected) R.drawable.ic_check_circle else R.drawable.ic_order)
            holder.setVisible(R.id.btn_delete, !selected)
        }
    }
}
