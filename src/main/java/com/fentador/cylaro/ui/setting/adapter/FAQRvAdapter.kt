/*
 * Shows FAQ entries as rows that switch between a collapsed and an expanded layout. Each
 * SettingData item carries the question q, the answer a and a select flag. Binding shows the
 * expanded layout when select is true and the collapsed one otherwise. Tapping the collapsed
 * layout, the arrow icon or questionTitle flips the flag and calls changeOneData for that
 * position, so the row is bound again with the other layout.
 */
package com.fentador.cylaro.ui.setting.adapter

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.context.setClickListenerWithInterval
import com.fentador.cylaro.R
import com.fentador.cylaro.base.adapter.BaseRvAdapter
import com.fentador.cylaro.data.SettingData

class FAQRvAdapter(context: Context) : BaseRvAdapter<SettingData>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mDataList[position]
        val viewHolder = holder as ViewHolder

        // The expansion state is stored only in the data item's select flag, so a recycled view
        // takes on whatever state its new item holds.
        if (data.select) {
            viewHolder.collapsedLayout.visibility = View.GONE
            viewHolder.expandedLayout.visibility = View.VISIBLE
        } else {
            viewHolder.collapsedLayout.visibility = View.VISIBLE
            viewHolder.expandedLayout.visibility = View.GONE
        }

        viewHolder.questionLabel.text = data.q
        viewHolder.questionTitle.text = data.q
        // Lets link spans in the answer respond to taps; an answer with no spans behaves like
        // plain text.
        viewHolder.answerText.movementMethod = LinkMovementMethod.getInstance()
        viewHolder.answerText.text = data.a


        // Each of the three click targets flips the flag instead of setting it, so a second tap
        // collapses the row again.
        viewHolder.collapsedLayout.setClickListenerWithInterval {
            data.select = !data.select
            changeOneData(position)
        }

        viewHolder.arrowIcon.setClickListenerWithInterval {
            data.select = !data.select
            changeOneData(position)
        }

        viewHolder.questionTitle.setClickListenerWithInterval {
            data.select = !data.select
            changeOneData(position)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_faq, parent, false)
        return ViewHolder(view)

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val collapsedLayout: RelativeLayout = itemView.findViewById(R.id.firstLayout)
        val questionLabel: TextView = itemView.findViewById(R.id.question_label)
        val expandedLayout: RelativeLayout = itemView.findViewById(R.id.secondLayout)
        val arrowIcon: ImageView = itemView.findViewById(R.id.arrow_icon)
        val questionTitle: TextView = itemView.findViewById(R.id.question_title)
        val answerText: TextView = itemView.findViewById(R.id.answer_text)
    }
}
