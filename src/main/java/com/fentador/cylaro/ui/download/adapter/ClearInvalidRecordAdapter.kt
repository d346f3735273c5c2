/*
 * Shows a list of Int options as rows of dialog_check_condition_item, each with a text label and
 * an image that marks whether the row's value equals selectedValue. Values 7 and 14 get their own
 * string resources, and every other value shares one general string.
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

class ClearInvalidRecordAdapter(val mContext: Context) : BaseRvAdapter<Int>(mContext) {

    /**
     * The row whose item equals this value shows the first drawable, and every other row shows the
     * second. The value is read only while a row is bound, so rows already on screen keep their
     * old image until they are bound again.
     */
    var selectedValue=7

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val stringValue = mDataList[position]
        val intValue = stringValue
        // Example: item 14 shows clear_invalid_record_14, and item 30 falls through to
        // clear_invalid_record.
        val textValue = when {
            intValue == 7 -> mContext.getString(R.string.clear_invalid_record_7)
            intValue == 14 -> mContext.getString(R.string.clear_invalid_record_14)
            else -> mContext.getString(R.string.clear_invalid_record)
        }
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
