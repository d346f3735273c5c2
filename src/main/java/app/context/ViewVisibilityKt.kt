/*
 * Sets View visibility and TextView left or right compound drawables. The @JvmName top-level
 * wrappers give Java callers distinct static names, since each would otherwise share its
 * extension's JVM signature.
 */
package app.context

import android.view.View
import android.widget.TextView

fun View.setGone() {
  visibility = View.GONE
}

fun View.setInvisible() {
  visibility = View.INVISIBLE
}

fun TextView.setStartDrawable(resId: Int) {
  setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
}

fun TextView.setEndDrawable(resId: Int) {
  setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
}

fun View.setVisible() {
  visibility = View.VISIBLE
}

@JvmName("setVisibleOn")
fun setVisible(view: View) = view.setVisible()

@JvmName("setGoneOn")
fun setGone(view: View) = view.setGone()

@JvmName("setInvisibleOn")
fun setInvisible(view: View) = view.setInvisible()
