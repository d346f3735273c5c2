package com.fentador.cylaro.ui.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigMMKV
import app.ui.binding.ContentTextBinding

class TextItemAdapter(
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<TextItemAdapter.ItemViewHolder>() {
    
    val items = arrayListOf<String>()
    
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<String>) {
        items.clear()
        // The items are copied, so later changes to the caller's list only show after another
        // setData.
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<String>) {
        items.addAll(list)
        // The start index is the old size: 10 items plus 5 new ones gives the inserted range
        // 10..14.
        notifyItemRangeInserted(items.size - list.size, list.size)
    }
    
    override fun getItemCount(): Int {
        return items.size
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun increaseTextSize() {
        // Each step changes the size by 1 sp. The value lives in ConfigMMKV, so every adapter
        // reads the same size.
        setTextSizeValue(getTextSize() + 1)
        // A full rebind is needed because every visible row must pick up the new size.
        notifyDataSetChanged()
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun decreaseTextSize() {
        setTextSizeValue(getTextSize() - 1)
        notifyDataSetChanged()
    }
    
    fun getTextSize(): Int {
        return ConfigMMKV.txtPreviewFontSize
    }
    
    fun setTextSizeValue(value: Int) {
        ConfigMMKV.txtPreviewFontSize = value
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflate = ContentTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(inflate)
    }
    
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The size is read on every bind, which is what lets a rebind apply a change.
        holder.binding.contentTextView.setTextSize(getTextSize().toFloat())
        holder.binding.contentTextView.text = items[position]
        holder.binding.rootTextView.setOnClickListener {
            onClick(items[position])
        }
    }
    
    class ItemViewHolder(val binding: ContentTextBinding) :
        RecyclerView.ViewHolder(binding.rootTextView)
}
