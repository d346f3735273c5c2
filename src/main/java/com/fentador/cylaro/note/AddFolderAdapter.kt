/*
 * Shows a list with exactly one row, a single "add folder" entry, and calls onClick whenever that
 * row's root view is tapped.
 */
package com.fentador.cylaro.note

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearRootBinding

/**
 * Only view type this adapter creates; getItemViewType always returns it, so the else branch below
 * is reached only if another type is requested.
 */
private const val VIEW_TYPE_ADD_FOLDER = 3

class AddFolderAdapter(
    val onClick: () -> Unit
) : RecyclerView.Adapter<AddFolderAdapter.AddFolderViewHolder>() {

    /**
     * The listener is set again on each bind, so a recycled holder still calls the current
     * onClick.
     */
    override fun onBindViewHolder(holder: AddFolderViewHolder, position: Int) {
        holder.binding.rootView.setOnClickListener {
            onClick()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_ADD_FOLDER -> AddFolderViewHolder(
            LinearRootBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        else -> throw IllegalArgumentException("Invalid view type")
    }

    override fun getItemViewType(position: Int): Int = VIEW_TYPE_ADD_FOLDER

    override fun getItemCount(): Int = 1

    class AddFolderViewHolder(val binding: LinearRootBinding) :
        RecyclerView.ViewHolder(binding.rootView)
}
