package com.fentador.cylaro.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter of the MVP rows: a subclass registers, in bindMvpMode, one view factory and one
 * presenter factory per model class; each row gets the view of its item's class and a presenter
 * (or none) that binds the item.
 */
abstract class BaseAdapter<T : Any> : RecyclerView.Adapter<BaseAdapter.MvpHolder>() {

    private val data: MutableList<T> = ArrayList()

    private class Binder(
        val type: Class<*>,
        val createUi: (ViewGroup?) -> IFakeUI,
        val createPresenter: (IFakeUI?) -> IPresenter<*, *>?
    )

    private val binders = ArrayList<Binder>()
    private var bound = false

    /** Registers the row kinds with bindPresenter. Runs once, before the first row is made. */
    abstract fun bindMvpMode()

    @Suppress("UNCHECKED_CAST")
    fun <U : IFakeUI> bindPresenter(
        type: Class<*>,
        createUi: (ViewGroup?) -> U,
        createPresenter: (U?) -> IPresenter<*, *>?
    ) {
        binders.add(Binder(type, createUi, { ui -> createPresenter(ui as U?) }))
    }

    fun setData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun getData(): MutableList<T> = data

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        if (!bound) {
            bound = true
            bindMvpMode()
        }
        val item = data[position]
        val index = binders.indexOfFirst { it.type.isInstance(item) }
        check(index != -1) { "No row kind registered for ${item.javaClass.name}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MvpHolder {
        val binder = binders[viewType]
        val ui = binder.createUi(parent)
        val holder = MvpHolder(ui.realUI, binder.createPresenter(ui))
        holder.presenter?.setBaseHolder(holder)
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: MvpHolder, position: Int) {
        val presenter = holder.presenter as IPresenter<*, Any>? ?: return
        presenter.previousBind()
        presenter.currentlyBind(data[position])
    }

    override fun onViewRecycled(holder: MvpHolder) {
        super.onViewRecycled(holder)
        holder.presenter?.destoryBind()
    }

    class MvpHolder(view: View, val presenter: IPresenter<*, *>?) : RecyclerView.ViewHolder(view)
}
