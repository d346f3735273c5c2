/*
 * Tells DiffUtil that items match by id but never have equal contents. Every item that stays in
 * the list is therefore reported as changed and rebound on each diff.
 */
package com.fentador.cylaro.tool

import androidx.recyclerview.widget.DiffUtil
import com.fentador.cylaro.dao.DownloaderInfo

class DownloaderInfoDiffCallback : DiffUtil.ItemCallback<DownloaderInfo>() {
    override fun areItemsTheSame(oldItem: DownloaderInfo, newItem: DownloaderInfo): Boolean {
        // 同一个id，则为已存在
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DownloaderInfo, newItem: DownloaderInfo): Boolean {
        // 始终视为内容已变化，已存在的 Item 每次都刷新
        return false
    }
}
