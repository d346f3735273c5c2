/*
 * Shows one of three states over its area and hides itself otherwise: a spinner while loading, an
 * icon with a message on error, or an icon with a message when empty. Each show method sets the
 * icon and text, makes the view visible, then calls showState to pick which children appear. Only
 * showError installs a click handler, which routes clicks to the listener set through
 * setErrorClickListener.
 */
package com.fentador.cylaro.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import app.context.setClickListener
import com.fentador.cylaro.R

public class LoadingView : FrameLayout {
    private val contentView: View
    private val iconView: ImageView
    private val tag: String
    private var errorClickListener: OnErrorClickListener? = null
    /**
     * Icon used by showEmpty. setNullImg changes it only for later calls.
     */
    private var nullImageRes: Int
    private val progressBar: ProgressBar
    private val messageView: TextView

    @JvmOverloads
    public constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        tag = "LoadingView"
        // Inflated without a parent, so the layout's root params are dropped. They are set in
        // addView instead: match parent both ways, centered.
        contentView = LayoutInflater.from(context).inflate(R.layout.loading_view, null)
        nullImageRes = R.drawable.ic_loading_empty
        progressBar = contentView.findViewById(R.id.progress_bar_2)
        iconView = contentView.findViewById(R.id.icon_view_2)
        messageView = contentView.findViewById(R.id.message_view)
        addView(contentView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        // Starts hidden, so hide returns early until one of the show methods has run.
        setVisibility(View.GONE)
        setBackgroundColor(ContextCompat.getColor(context, R.color.list_item_bg))
    }

    /**
     * Returns at once when already gone, so the message is cleared only on a real hide. The icon
     * image is left as it was.
     */
    public fun hide() {
        if (getVisibility() == View.GONE) {
            return
        }
        getVisibility()
        messageView.setText("")
        setVisibility(View.GONE)
        showState(-1, false)
    }

    /**
     * Every child is hidden first, then shown by the flags. A value of 0 with isRotate shows only
     * the progress bar, and 0 without it or 1 shows the icon and message. Any other value, such as
     * hide's -1, leaves all three hidden. isRotate is read only when showFlags is 0.
     */
    public fun showState(showFlags: Int, isRotate: Boolean) {
        iconView.setVisibility(View.GONE)
        messageView.setVisibility(View.GONE)
        progressBar.setVisibility(View.GONE)
        if (showFlags == 0) {
            if (isRotate) {
                progressBar.setVisibility(View.VISIBLE)
                iconView.setVisibility(View.GONE)
                messageView.setVisibility(View.GONE)
            } else {
                progressBar.setVisibility(View.GONE)
                iconView.setVisibility(View.VISIBLE)
                messageView.setVisibility(View.VISIBLE)
            }
        } else if (showFlags == 1) {
            iconView.setVisibility(View.VISIBLE)
            messageView.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Leaves the content's click handler as it is, so a handler set by an earlier showError stays
     * in place while loading.
     */
    public fun showLoading() {
        setVisibility(View.VISIBLE)
        showState(0, true)
    }

    public fun showError(message: String) {
        iconView.setImageResource(R.drawable.ic_loading_error)
        messageView.setText(message)
        setVisibility(View.VISIBLE)
        showState(1, false)
        // The lambda goes to onErrorViewClick, which does nothing if no listener has been set.
        contentView.setClickListener { onErrorViewClick(it) }
    }

    public fun showEmpty(message: String) {
        iconView.setImageResource(nullImageRes)
        messageView.setText(message)
        // Clears any handler left by showError, so the empty state does not report clicks as error
        // clicks.
        contentView.setOnClickListener(null as View.OnClickListener?)
        setVisibility(View.VISIBLE)
        showState(0, false)
    }

    public fun setErrorClickListener(listener: OnErrorClickListener?) {
        this.errorClickListener = listener
    }

    public fun setNullImg(imageRes: Int) {
        this.nullImageRes = imageRes
    }

    private fun onErrorViewClick(view: View) {
        errorClickListener?.onErrorClick()
    }

    public interface OnErrorClickListener {
        public fun onErrorClick()
    }
}
