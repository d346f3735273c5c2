/*
 * Shows a full-width, bottom-anchored prompt asking the user to allow background running and,
 * optionally, to exempt the app from battery optimization, showing a row only for a permission
 * that is still missing. The constructor inflates the layout and sets which rows start visible.
 * updateVisibility repeats that check, closes the dialog once both rows are hidden and swaps in
 * the cleaning text. The caller-set from field picks between the clean and app-lock event tags in
 * show() and in the confirm handler, so it should be set before show().
 */
package com.fentador.cylaro.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.context.setClickListenerWithInterval
import app.ui.binding.PowerSavingDialogBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.BackgroundPermissionUtil
import com.fentador.cylaro.tool.isBatteryOptimizationIgnored
import com.fentador.cylaro.tool.event.EventHelp

class EnhancePermissionsDialog(
    context: Context,
    val showOptimizationOption: Boolean = false,
    val clickListener: EnableListener
) : Dialog(context, R.style.transAlphaDialogStyle) {
    /**
     * Source label sent as the "from" event parameter; only "deep" and "fast" count as the
     * cleaning flow.
     */
    var from: String =""
    /**
     * Lazy, but first read by setContentView in init, so the layout is inflated during
     * construction.
     */
    val binding: PowerSavingDialogBinding by lazy {
        PowerSavingDialogBinding.inflate(layoutInflater,null,false)
    }

    init {
        setContentView(binding.root)


        binding.run {
            // When showOptimizationOption is true, the optimization row keeps the visibility its
            // layout declares; only when false is it tied to whether battery optimization is still
            // applied.
            if(!showOptimizationOption){
                val showOptimization = !context.isBatteryOptimizationIgnored()
                powerSavingOptimizationCl.isVisible = showOptimization
            }
            val showBackground = !BackgroundPermissionUtil.hasBackgroundPermission(context)
            backgroundPopUpCl.isVisible = showBackground

            closeIcon.setClickListenerWithInterval {
                dismiss()
            }
            // Sends the enable event before calling the listener, then always dismisses, whether
            // or not anything was granted.
            btnConform.setClickListenerWithInterval {
                val enableTag = if(isCleanFrom()){
                    "clean_auth_sup_enable"
                } else {
                    "applock_auth_sup_enable"
                }
                EventHelp.uploadWithAppContext(enableTag,mapOf(Pair("from",from)))
                clickListener.onEnable()
                dismiss()
            }
        }
    }

    /**
     * Exact matches only, so the empty default and any other label select the app-lock tags.
     */
    fun isCleanFrom():Boolean {
        return from=="deep" || from=="fast"
    }

    /**
     * Re-reads the current permission state, for example after the user comes back from settings.
     * The description is only ever replaced, never restored.
     */
    fun updateVisibility() {
        binding.run {
            if(!showOptimizationOption){
                val showOptimization = !context.isBatteryOptimizationIgnored()
                powerSavingOptimizationCl.isVisible = showOptimization
            }
            val showBackground = !BackgroundPermissionUtil.hasBackgroundPermission(context)
            backgroundPopUpCl.isVisible = showBackground

            if(!powerSavingOptimizationCl.isVisible && !backgroundPopUpCl.isVisible){
                dismiss()
            }
            if(isCleanFrom()){
                dialogContent.text = context.getString(R.string.clean_enable_desc)
            }
        }
    }
    
    /**
     * Width and gravity are set after super.show(). One show event goes out per visible row, so
     * with both rows visible the same tag is sent twice, with type power_save and back_run.
     */
    override fun show() {
        super.show()
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        window?.setGravity(Gravity.BOTTOM)
        if(binding.powerSavingOptimizationCl.isVisible){
            val showTag = if(isCleanFrom()){
                "clean_auth_sup_show"
            } else {
                "applock_auth_sup_show"
            }
            EventHelp.uploadWithAppContext(showTag,mapOf(Pair("type","power_save"),Pair("from",from)))

        }
        if(binding.backgroundPopUpCl.isVisible){
            val showTag = if(isCleanFrom()){
                "clean_auth_sup_show"
            } else {
                "applock_auth_sup_show"
            }
            EventHelp.uploadWithAppContext(showTag,mapOf(Pair("type","back_run"),Pair("from",from)))
        }
    }

    interface EnableListener{
        fun onEnable()
    }
}
