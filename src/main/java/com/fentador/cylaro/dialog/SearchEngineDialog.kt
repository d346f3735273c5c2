/*
 * Lists the search engines from ThemeStorage in a bottom sheet and saves the chosen one through
 * BrowserHelp when the user confirms. The adapter's query field holds the selected engine name. It
 * starts as the current engine, changes on each item click and is read on confirm.
 */
package com.fentador.cylaro.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.R
import com.fentador.cylaro.adapter.EngineListAdapter
import com.fentador.cylaro.base.adapter.BaseRvAdapter
import com.fentador.cylaro.data.SearchEngineData
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import app.context.setClickListenerWithInterval
import T9.ThemeStorage

class SearchEngineDialog(
    val activity: Activity,
    val callback: () -> Unit
) : Dialog(activity, R.style.SliderDialogTheme) {
    lateinit var adapter: EngineListAdapter

    init { initViews() }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onDismissClicked(v: View?) {
        dismiss()
    }

    private fun onConfirmClicked(v: View) {
        // Saves the selected name, runs the callback, and then closes the dialog.
        BrowserHelp.instance.setSearchEngine(adapter.query)
        callback()
        dismiss()
    }

    private fun initViews() {
        setContentView(R.layout.search_engine_layout)

        adapter = EngineListAdapter(context)
        // toMutableList gives the adapter its own copy, so edits to mDataList do not touch
        // ThemeStorage's collection.
        adapter.mDataList = (ThemeStorage.searchEngines).toMutableList()
        adapter.query = BrowserHelp.instance.getSearchEngine().name
        val rv = findViewById<RecyclerView>(R.id.rv_list_engine)
        rv.adapter = adapter
        adapter.mOnItemClickListener = object : BaseRvAdapter.OnItemClickListener<SearchEngineData> {
            override fun baseRvItemClick(position: Int, data: SearchEngineData) {
                // Selecting a row only changes query and redraws the list. Nothing is saved until
                // the user confirms.
                adapter.query = data.name
                adapter.notifyDataSetChanged()
            }
        }

        findViewById<View>(R.id.iv_close).setClickListenerWithInterval(block =::onCancelClicked)
        findViewById<View>(R.id.tv_ok).setClickListenerWithInterval(block =::onConfirmClicked)

        window?.run {
            val attr: WindowManager.LayoutParams = attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = attr
            setGravity(Gravity.BOTTOM)
        }
    }
}
