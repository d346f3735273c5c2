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
    private val clickBlocks = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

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

    /** Clicks on the child views with these ids run block (with the clicked id). */
    fun onClick(vararg id: Int, block: BindingViewHolder.(Int) -> Unit) {
        id.forEach { clickBlocks[it] = block }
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clickBlocks.forEach { (id, block) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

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
        private var viewBinding: Any? = null
        val context: Context get() = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _data as M

        /** The row's view binding, made once through the binding class's static bind(View). */
        @Suppress("UNCHECKED_CAST")
        fun <B : androidx.viewbinding.ViewBinding> getBinding(type: Class<B>): B {
            val cached = viewBinding
            if (type.isInstance(cached)) return cached as B
            val binding = type.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }

        inline fun <reified B : androidx.viewbinding.ViewBinding> getBinding(): B = getBinding(B::class.java)
    }
}
