/*
 * Shows a screen-wide drop-down with four sort choices and reports the chosen one through a
 * callback. Companion helpers store a SortFileInfo as JSON in SpUtils and read it back. A choice's
 * position in viewList is the sortType stored in SortFileInfo. updateSelection marks that view as
 * selected and rebuilds selectedSortInfo. Each option click selects the choice, dismisses the
 * popup and then passes that info to clickItemListener.
 */
package com.fentador.cylaro.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.ui.binding.SortPopupBinding2
import com.google.gson.Gson
import com.fentador.cylaro.tool.SpUtils
import java.util.Objects

class SortPopup(
    context: Context,
    sortFileInfo: SortFileInfo?,
    val actionType: String,
    private val clickItemListener: (SortFileInfo) -> Unit
) : PopupWindow(context) {
    /**
     * Assigned in initView, which runs from init, so it is set before any other member is used.
     */
    private lateinit var binding: SortPopupBinding2
    /**
     * Fixed order that defines sortType: 0 time up, 1 time down, 2 size up, 3 size down.
     */
    val viewList = mutableListOf<View>()
    private var selectedSortInfo: SortFileInfo? = null
    /**
     * -1 matches no index in updateSelection, so no view is selected.
     */
    private var selectedIndex: Int = -1

    data class SortFileInfo(
        val sortModel: SortModel,
        val sortType: Int,
        var from: Int = 0,
    )
    enum class SortModel(val value: String) {
        TOP("top") ,
        DOWN("down"),
    }

    init {
        initView(context, sortFileInfo)
    }

    private fun initView(context: Context, sortFileInfo: SortFileInfo?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = SortPopupBinding2.inflate(inflater, null, false)
        // The context must be an Activity or this cast throws; the popup is as wide as the display
        // in pixels.
        val maxWidth = (context as Activity).windowManager.defaultDisplay.width

        contentView = binding.root
        width = maxWidth
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        update()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        viewList.add(binding.sort.timeUpView)
        viewList.add(binding.sort.timeDownView)
        viewList.add(binding.sort.sizeUpView)
        viewList.add(binding.sort.sizeDownView)

        selectedSortInfo = sortFileInfo
        binding.sort.timeUpView.setOnClickListener { onTimeUpClick(it) }
        binding.sort.sizeUpView.setOnClickListener { onSizeUpClick(it) }
        binding.sort.timeDownView.setOnClickListener { onTimeDownClick(it) }
        binding.sort.sizeDownView.setOnClickListener { onSizeDownClick(it) }
        binding.bgOfPopup.setOnClickListener { onCancelClick(it) }
        // A stored sortType outside 0..3 selects no view, and selectedSortInfo stays the object
        // that was passed in.
        if (sortFileInfo != null) {
            selectedIndex = sortFileInfo.sortType
        }
        updateSelection(selectedIndex)
    }

    private fun onCancelClick(it: View?) {
        dismiss()
    }

    private fun onTimeUpClick(view: View) {
        updateSelection(0)
        dismiss()
        // updateSelection(0) has just assigned selectedSortInfo, so the callback always runs, and
        // it runs after dismiss.
        selectedSortInfo?.let { clickItemListener.invoke(it) }
    }

    private fun onSizeUpClick(it: View?) {
        updateSelection(2)
        dismiss()
        selectedSortInfo?.let { clickItemListener.invoke(it) }
    }


    private fun onTimeDownClick(view: View) {
        updateSelection(1)
        dismiss()
        selectedSortInfo?.let { clickItemListener.invoke(it) }
    }

    private fun onSizeDownClick(it: View?) {
        updateSelection(3)
        dismiss()
        selectedSortInfo?.let { clickItemListener.invoke(it) }
    }


    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Shows the popup directly under the anchor with no offset when hidden; otherwise closes it.
     */
    fun togglePopup(anchorView: View?) {
        if (isShowing.not()) {
            showAsDropDown(anchorView, 0, 0)
        }else{
            dismiss()
        }
    }

    /**
     * Example: position 2 selects only sizeUpView and sets SortFileInfo(TOP, 2) with from back at
     * 0. The model is always TOP, whichever option is chosen.
     */
    private fun updateSelection(position: Int) {
        viewList.forEachIndexed { index, view ->
            view.isSelected = index == position
            if (index == position) selectedSortInfo = SortFileInfo(SortModel.TOP, index)
        }
    }



    companion object {
        /**
         * Suffix appended to the preference key when isVideo is true.
         */
        const val SORT_INFO_TYPE="SortInfoType"
        // When isVideo is false the key gets the literal suffix "null".
        fun saveSortInfo(
            actionType: String,
            sortFileInfo: SortFileInfo,
            isVideo: Boolean = false
        ) {
            // Gson writes the enum by its constant name, for example "DOWN", not by its value
            // string.
            val json: String = Gson().toJson(sortFileInfo)
            // Save and load build the key the same way, so they find the same entry only when
            // actionType and isVideo match.
            SpUtils.putString(actionType + if(isVideo) SORT_INFO_TYPE else null, json)
        }

        fun loadSortInfo(actionType: String, isVideo: Boolean = false): SortFileInfo? {
            val json: String? = SpUtils.getString(actionType + if(isVideo) SORT_INFO_TYPE else null)
            val sortFileInfo = json?.let { Gson().fromJson(it, SortFileInfo::class.java) }
            Objects.toString(sortFileInfo)
            // With nothing stored, the default is time-down: SortFileInfo(DOWN, 1).
            return sortFileInfo ?: SortFileInfo(SortModel.DOWN, 1)
        }
    }
}
