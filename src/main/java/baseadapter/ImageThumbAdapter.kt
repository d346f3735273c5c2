package baseadapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseDifferAdapter

/**
 * A differ-backed list adapter: subclasses bind an item in full, or only for a payload change.
 */
abstract class ImageThumbAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    BaseDifferAdapter<T, VH>(diffCallback) {

    val currentList: List<T> get() = items

    abstract fun bindItem(holder: VH, position: Int, item: T?)

    abstract fun bindItemPartial(holder: VH, position: Int, item: T?, payloads: List<Any>)

    override fun onBindViewHolder(holder: VH, position: Int, item: T?) = bindItem(holder, position, item)

    override fun onBindViewHolder(holder: VH, position: Int, item: T?, payloads: List<Any>) {
        if (payloads.isEmpty()) bindItem(holder, position, item) else bindItemPartial(holder, position, item, payloads)
    }
}
