/*
 * Keeps a label row's title text view and action view, found once per holder.
 */
package app.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.R

class LabelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var titleView: TextView = itemView.findViewById<TextView>(R.id.txt_label_name)
    var actionView: View = itemView.findViewById<View>(R.id.action_label)
}
