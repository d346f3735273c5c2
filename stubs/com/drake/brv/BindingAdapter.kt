// Stand-in for drake BRV (com.github.liangjingkanji:BRV), which no registry serves: a plain
// RecyclerView adapter with only the members this app calls, written from its callers.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows are the models; each model class is given its layout through addType, and the layout id
 * is used as the view type.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    private var onBindBlock: (BindingViewHolder.() -> Unit)? = null
    private var onPayloadBlock: (BindingViewHolder.(List<Any>) -> Unit)? = null
    private var rows: MutableList<Any?> = ArrayList()

    /** Setting the rows copies them and redraws the list. */
    var models: List<Any?>?
        get() = rows
        set(value) {
            rows = ArrayList(value.orEmpty())
            notifyDataSetChanged()
        }

    /** The rows themselves; changes need a notify call to show. */
    val mutable: MutableList<Any?> get() = rows

    inline fun <reified M> addType(noinline layout: Any.(Int) -> Int) {
        typePool[M::class.java] = layout
    }

    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = { layout }
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBindBlock = block
    }

    fun onPayload(block: BindingViewHolder.(List<Any>) -> Unit) {
        onPayloadBlock = block
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int {
        val model = rows[position] ?: throw NullPointerException("model at $position is null")
        val layout = typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("no addType for ${model.javaClass.name}")
        return model.layout(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = rows[position]
        onBindBlock?.invoke(holder)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        val payload = onPayloadBlock
        if (payloads.isEmpty() || payload == null) {
            onBindViewHolder(holder, position)
        } else {
            holder._data = rows[position]
            payload.invoke(holder, payloads)
        }
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var _data: Any? = null
        val context: Context get() = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M
    }
}
