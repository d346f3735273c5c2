/*
 * A bottom-anchored dialog that the user cannot dismiss by tapping outside or by the back key. Its
 * only user exit is the cancellation button, which closes the dialog and broadcasts a cancel event
 * over the default EventBus so other components can stop the sniffing.
 */
package com.fentador.cylaro.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.context.setClickListenerWithInterval
import com.fentador.cylaro.R
import events.CancelSniffingEvent
import org.greenrobot.eventbus.EventBus

class CuttingBoardSniffingDialog(context: Context) : NormalDialog(context) {

    /**
     * Replaces the content view and window layout on each call but does not show the dialog
     * itself, so show() must still be called afterwards.
     */
    fun showLink(context: Context, linkType: Int, link: String) {
        this.setContentView(R.layout.dialog_ad_after_multi)

        val window = this.window!!
        val attr = window.attributes
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attr
        this.window!!.setGravity(Gravity.BOTTOM)
        // Both cancel paths are switched off, leaving the cancellation button as the only way the
        // user can close the dialog.
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)

        findViewById<TextView>(R.id.btn_cancellation).setClickListenerWithInterval { _ ->
            this.dismiss()
            // Posts CancelSniffingEvent(0) through EventBus.getDefault() after the dialog is dismissed. This
            // button is the only place it is sent.
            EventBus.getDefault().post(CancelSniffingEvent(0))
        }

    }

}
