/*
 * DiffUtil callback for WebsiteImageInfo lists. Items with the same image_url count as the same
 * item, and that item is redrawn only when its height or select value changes, so changes to other
 * fields do not refresh the row.
 */
package com.fentador.cylaro.tool

import androidx.recyclerview.widget.DiffUtil
import com.fentador.cylaro.data.WebsiteImageInfo

class WebsiteImageDiffCallback : DiffUtil.ItemCallback<WebsiteImageInfo>() {

    override fun areItemsTheSame(oldItem: WebsiteImageInfo, newItem: WebsiteImageInfo): Boolean {
        // 判断是否是同一个逻辑项（比如唯一ID）
        return oldItem.image_url == newItem.image_url
    }

    override fun areContentsTheSame(oldItem: WebsiteImageInfo, newItem: WebsiteImageInfo): Boolean {
        // 判断内容是否完全一致，只有内容变化才刷新UI
        return oldItem.height == newItem.height && oldItem.select == newItem.select
    }

    // 可选：用于做局部刷新，比如只改 selected 状态
    override fun getChangePayload(oldItem: WebsiteImageInfo, newItem: WebsiteImageInfo): Any? {
        return super.getChangePayload(oldItem, newItem)
    }
}
