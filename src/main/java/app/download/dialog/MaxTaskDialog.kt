/*
 * Bottom sheet for choosing the concurrent download task limit from fixed values, with the stored
 * AppPreferences.downLoadMaxTask preselected. A row tap updates only the adapter's selectedValue
 * and redraws the list. Confirm saves that value, runs callback and dismisses. Close dismisses
 * without saving anything.
 */
package app.download.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.AppPreferences
import app.context.setClickListenerWithInterval
import com.fentador.cylaro.R
import com.fentador.cylaro.base.adapter.BaseRvAdapter
import com.fentador.cylaro.ui.download.adapter.MaxTaskListAdapter

class MaxTaskDialog(
    val activity: Activity,
    val callback: () -> Unit,
) : Dialog(activity, R.style.bottomDialog) {

    /**
     * Assigned in initView during init, so confirm can always read selectedValue.
     */
    lateinit var adapter: MaxTaskListAdapter

    init {
        initView()
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onConfirmClicked(v: View) {
        AppPreferences.downLoadMaxTask = adapter.selectedValue
        callback()
        dismiss()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        setContentView(R.layout.layout_concurrent_download_limit)
        adapter = MaxTaskListAdapter(context)
        // The offered limits skip 4, so the list reads 1, 2, 3 and 5.
        val items = arrayListOf<Int>().apply {
            add(1)
            add(2)
            add(3)
            add(5)
        }
        // Preselected before the data and adapter are attached, so the first bind already marks
        // the stored limit.
        adapter.selectedValue = AppPreferences.downLoadMaxTask
        adapter.mDataList = items
        findViewById<RecyclerView>(R.id.rv_max_task).adapter = adapter
        adapter.setOnItemClickListener(object : BaseRvAdapter.OnItemClickListener<Int> {
            fun onItemSelected(position: Int, value: Int) {
                adapter.selectedValue = value
                // A full refresh redraws both the old and the new selection; with four rows the
                // cost is small.
                adapter.notifyDataSetChanged()
            }

            override fun baseRvItemClick(position: Int, item: Int) {
                // Example: tapping the 5 row makes selectedValue 5, which confirm then writes to
                // the preference.
                onItemSelected(position, (item as Number).toInt())
            }
        })
        setClickListenerWithInterval(findViewById<View>(R.id.btn_close)) { v -> onCloseClicked(v) }
        setClickListenerWithInterval(findViewById<View>(R.id.tv_confirm)) { v -> onConfirmClicked(v) }
        val window = window
        if (window != null) {
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
        }
    }
}
