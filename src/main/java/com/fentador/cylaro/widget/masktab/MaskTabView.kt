package com.fentador.cylaro.widget.masktab

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The page tabs above a ViewPager; disabling it disables each tab too, so no tab can be picked. */
class MaskTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until tabCount) getTabAt(i)?.view?.isEnabled = enabled
    }
}
