/*
 * Shows a fixed list of prebuilt views as pager pages, each view serving as its own page key.
 */
package app.pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ViewPagerAdapter(
    private val views: List<View>,
    val titles: List<String>
) : PagerAdapter() {

    /**
     * Matches because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, key: Any) = view == key

    override fun getCount() = views.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, key: Any) {
        container.removeView(views[position])
    }

    /**
     * Titles need at least as many entries as views, or later positions throw.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
