/*
 * Binds one AppendData item into a MoreFileUI row: the folder text goes into tv_name, and tapping
 * the row calls the supplied listener.
 */
package com.fentador.cylaro.mvp.persenter

import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.fentador.cylaro.R
import com.fentador.cylaro.base.adapter.IPresenter
import com.fentador.cylaro.data.AppendData
import com.fentador.cylaro.mvp.ui.MoreFileUI

@StabilityInferred(parameters = 1)
class MoreFilePresenter(
    addView: MoreFileUI, actionType: String,
    private val clickItemListener: () -> Unit
) : IPresenter<MoreFileUI, AppendData>(addView) {

    override fun currentlyBind(model: AppendData) {
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        tvName.text = model.folder
        // The listener takes no arguments, so it is not told which row was tapped.
        view.setOnClickListener {
            clickItemListener.invoke()
        }
    }

}
