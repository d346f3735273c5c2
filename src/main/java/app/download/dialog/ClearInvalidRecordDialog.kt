/*
 * Bottom sheet that offers fixed day counts for clearing invalid records, with the stored
 * preference preselected. Tapping a row only changes the adapter's selectedValue and redraws the
 * list. Nothing is saved until confirm, which writes the selection to
 * AppPreferences.clearInvalidRecordDays, runs callback and dismisses. Close dismisses without
 * saving or calling back.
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
import com.fentador.cylaro.ui.download.adapter.ClearInvalidRecordAdapter

class ClearInvalidRecordDialog(
    val activity: Activity,
    val callback: () -> Unit,
) : Dialog(activity, R.style.bottomDialog) {

    /**
     * Assigned in initView during init, so it is set before any click handler can read
     * selectedValue.
     */
    lateinit var adapter: ClearInvalidRecordAdapter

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
        AppPreferences.clearInvalidRecordDays = adapter.selectedValue
        callback()
        dismiss()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        setContentView(R.layout.layout_clear_invalid_record)
        adapter = ClearInvalidRecordAdapter(context)
        val items = arrayListOf<Int>().apply {
            add(7)
            add(14)
            add(30)
        }
        // Set before the data and the RecyclerView are attached, so the first bind already
        // reflects the stored value.
        adapter.selectedValue = AppPreferences.clearInvalidRecordDays
        adapter.mDataList = items
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setOnItemClickListener(object : BaseRvAdapter.OnItemClickListener<Int> {
            fun onItemSelected(position: Int, value: Int) {
                adapter.selectedValue = value
                // A full refresh, so the previously selected row is redrawn as well as the new
                // one; the list has only three rows.
                adapter.notifyDataSetChanged()
            }

            override fun baseRvItemClick(position: Int, item: Int) {
                // Example: tapping the 14 row sets selectedValue to 14, and confirm then stores
                // 14.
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
