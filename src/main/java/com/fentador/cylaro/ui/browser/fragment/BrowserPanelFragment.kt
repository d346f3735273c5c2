/*
 * Abstract base for the panels shown inside BrowserAc. It reaches the host activity through a
 * cached cast, makes every panel supply a tab key and activation and deactivation callbacks, and
 * offers helpers that rewrite a view's layout params.
 */
package com.fentador.cylaro.ui.browser.fragment

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.fentador.cylaro.base.BaseFragment
import com.fentador.cylaro.ui.browser.BrowserAc

/**
 * Base class of the panels hosted by [BrowserAc].
 */
@StabilityInferred(parameters = 0)
abstract class BrowserPanelFragment : BaseFragment() {
    /**
     * The cast runs on first access and is then cached, so a fragment that is not attached to a
     * BrowserAc fails here.
     */
    val browser: BrowserAc by lazy {
        activity as BrowserAc
    }

    abstract val tabKey: String
    abstract fun onActivated()
    abstract fun onDeactivate()

    /**
     * Writing the params back makes the view lay itself out again, so the change in height takes
     * effect.
     */
    fun setViewHeight(view: View, height: Int) {
        val lp = view.layoutParams
        lp.height = height
        view.layoutParams = lp
    }

    fun setViewMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val lp = view.layoutParams
        // Margins are set only for these four param types; any other type keeps its margins, but
        // its params are still written back.
        when (lp) {
            is android.widget.LinearLayout.LayoutParams -> lp.setMargins(left, top, right, bottom)
            is android.widget.FrameLayout.LayoutParams -> lp.setMargins(left, top, right, bottom)
            is android.widget.RelativeLayout.LayoutParams -> lp.setMargins(left, top, right, bottom)
            is androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ->
                lp.setMargins(left, top, right, bottom)
        }
        view.layoutParams = lp
    }
}
