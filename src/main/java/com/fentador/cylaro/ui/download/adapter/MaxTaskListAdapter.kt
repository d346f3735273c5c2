/*
 * Shows a list of Int options as dialog_check_condition_item rows. Each label is the number, a
 * space, then the max_task_tip string. The row equal to selectedValue gets one drawable and every
 * other row gets another.
 */
package com.fentador.cylaro.ui.download.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.R
import com.fentador.cylaro.base.adapter.BaseRvAdapter

class MaxTaskListAdapter(val mContext: Context) : BaseRvAdapter<Int>(mContext) {

    /**
     * Starts at 3, so the row holding item 3 is marked until a caller changes it. A new value
     * shows only on rows bound after the change.
     */
    var selectedValue=3

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val stringValue = mDataList[position]
        val intValue = stringValue
        // Example: item 5 gives the text "5 " followed by the max_task_tip string.
        val textValue =  intValue.toString() + " "+mContext.getString(R.string.max_task_tip)
        (holder as ViewHolder).apply {
            textView.text = textValue
            if (selectedValue ==stringValue){
                imageView.setImageResource(R.drawable.xuanzhong)
            }else{
                imageView.setImageResource(R.drawable.weixuanzhong)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.dialog_check_condition_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val imageView: ImageView = itemView.findViewById(R.id.img)
        val textView: TextView = itemView.findViewById(R.id.text)
    }

}
