/*
 * Kotlin extensions that set one compound drawable on a TextView and clear the other three slots,
 * and that change a View's visibility only when it differs from the current value.
 */
package com.fentador.cylaro.tool

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes

/* ------------------------------------------
 * 设置TextView的复合图标，isRtl()为true时Start图标在左边
 * ------------------------------------------ */
fun TextView.setDrawableBottom(@DrawableRes resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, resId)
}
fun TextView.setDrawableStart(@DrawableRes resId: Int) {
    // When isRtl() is true the drawable goes in the left slot, otherwise in the right;
    // setDrawableEnd does the opposite.
    if (isRtl()) {
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
    }

}
fun TextView.setDrawableEnd(@DrawableRes resId: Int) {
    if (isRtl()) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
    }
}
fun TextView.setDrawableTop(@DrawableRes resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
}

fun View.setVisible(){
    // The assignment is skipped when the view is already visible.
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

fun View.setInvisible(){
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

fun View.setGone() {
    if (visibility != View.GONE) visibility = View.GONE
}
