package com.fentador.cylaro.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The folder picker's list: a RecyclerView; its callers use only RecyclerView's own members. */
class MaxRecycler @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs)
