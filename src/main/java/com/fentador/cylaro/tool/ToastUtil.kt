/*
 * Shows toast messages through the single Toast stored in currentToast, which every function here
 * shares. Public functions on Context, Fragment and the application hand the work to private *Now
 * helpers inside runOnMainThread. On later calls the helpers keep the toast they made first and
 * only change its text and duration. Text functions return early on null or empty text, but
 * resource functions and the replacing variant do not. The Fragment functions throw if the
 * fragment is not attached, because requireActivity and requireContext do.
 */
package com.fentador.cylaro.tool

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.fentador.cylaro.BaseApp

/**
 * Convenience wrapper around Android's [Toast] system.
 */

private var currentToast: Toast? = null // box to display toast messages

// Activity Context

fun Context.showShortToastMessageReplacing(text: CharSequence?) {
    // This function has no empty check, so a null text reaches toString() and shows the literal
    // "null".
    runOnMainThread {
        showShortMessageReplacingNow(this, text)
    }
}

fun Context.showShortToastResource(textResId: Int) {
    runOnMainThread {
        showShortResourceNow(this, textResId)
    }
}

fun Context.showShortToastMessage(text: CharSequence?) {
    // A null text gives null != true and an empty text gives false != true, so only non-empty text
    // goes on.
    if (text?.isNotEmpty() != true) return

    runOnMainThread {
        showShortMessageNow(this, text)
    }
}

fun Context.showLongToastResource(textResId: Int) {
    runOnMainThread {
        showLongResourceNow(this, textResId)
    }
}

fun Context.showLongToastMessage(text: CharSequence?) {
    if (text?.isNotEmpty() != true) return

    runOnMainThread {
        showLongMessageNow(this, text)
    }
}

// Does nothing
fun Context.dismissContextToast(text: CharSequence?) {
}

// Fragment Context

fun Fragment.showFragmentShortToast(textResId: Int) {
    // The short Fragment functions go through the activity and the long ones through
    // requireContext, so both need an attached fragment.
    requireActivity().showShortToastResource(textResId)
}

fun Fragment.showFragmentShortMessage(text: CharSequence) {
    requireActivity().showShortToastMessage(text)
}

fun Fragment.showFragmentLongToast(textResId: Int) {
    requireContext().showLongToastResource(textResId)
}

fun Fragment.showFragmentLongMessage(text: CharSequence) {
    requireContext().showLongToastMessage(text)
}

// Application Context

fun showLongAppToastResource(textResId: Int) {
    runOnMainThread {
        showLongAppResourceNow(textResId)
    }
}

fun showLongAppToastMessage(text: CharSequence?) {
    if (text?.isNotEmpty() != true) return

    runOnMainThread {
        showLongAppMessageNow(text)
    }
}

// private Context

// Cancels the current toast before showing the new text
private fun showShortMessageReplacingNow(context: Context, text: CharSequence?) {
    // Any Throwable raised while building or showing is swallowed, and the caller gets no sign of
    // failure.
    try {
        // The visible toast is cancelled before it is reused; on the first call currentToast is
        // null and the safe call skips this step.
        currentToast?.cancel()

        if (currentToast == null) {
            // The stored toast holds the application context rather than the calling activity,
            // since it outlives this call.
            currentToast = Toast.makeText(context.applicationContext, text.toString(), Toast.LENGTH_SHORT)
        } else {
            currentToast?.setText(text.toString())
            currentToast?.duration = Toast.LENGTH_SHORT
        }

        currentToast?.show()
    } catch (ex: Throwable) {
        // failures are ignored
    }
}

private fun showShortResourceNow(context: Context, textResId: Int) {
    try {
        // One shared toast serves every call: it is created with the application context of the
        // first context seen, and later
        // calls only change its text and duration.
        if (currentToast == null) {
            currentToast = Toast.makeText(context.applicationContext, textResId, Toast.LENGTH_SHORT)
        } else {
            currentToast?.setText(textResId)
            currentToast?.duration = Toast.LENGTH_SHORT
        }

        currentToast?.show()
    } catch (ex: Throwable) {
        // failures are ignored
    }
}

private fun showLongResourceNow(context: Context, textResId: Int) {
    try {
        if (currentToast == null) {
            // Duration belongs to the shared instance: a short call followed by this one switches
            // the same toast to LENGTH_LONG, and the next short call switches it back.
            currentToast = Toast.makeText(context.applicationContext, textResId, Toast.LENGTH_LONG)
        } else {
            currentToast?.setText(textResId)
            currentToast?.duration = Toast.LENGTH_LONG
        }

        currentToast?.show()
    } catch (ex: Throwable) {
        // failures are ignored
    }
}

private fun showShortMessageNow(context: Context, text: CharSequence?) {
    try {
        // Unlike the replacing variant, this helper does not cancel first, so show() runs on an
        // instance that may still be on screen.
        if (currentToast == null) {
            currentToast = Toast.makeText(context.applicationContext, text.toString(), Toast.LENGTH_SHORT)
        } else {
            currentToast?.setText(text.toString())
            currentToast?.duration = Toast.LENGTH_SHORT
        }

        currentToast?.show()
    } catch (ex: Throwable) {
        // failures are ignored
    }
}

private fun showLongMessageNow(context: Context, text: CharSequence?) {
    try {
        if (currentToast == null) {
            currentToast = Toast.makeText(context.applicationContext, text.toString(), Toast.LENGTH_LONG)
        } else {
            currentToast?.setText(text.toString())
            currentToast?.duration = Toast.LENGTH_LONG
        }

        currentToast?.show()
    } catch (ex: Throwable) {
        // failures are ignored
    }
}

// Does nothing
fun dismissToast(text: CharSequence?) {
}

// private Application Context

private fun showLongAppResourceNow(textResId: Int) {
    try {
        // BaseApp.getApplicationInstance() is used only if no toast exists yet; otherwise the
        // context that first created currentToast stays in use.
        if (currentToast == null) {
            currentToast = Toast.makeText(
                BaseApp.getApplicationInstance(), textResId, Toast.LENGTH_LONG
            )
        } else {
            currentToast?.setText(textResId)
            currentToast?.duration = Toast.LENGTH_LONG
        }

        currentToast?.show()
    } catch (ex: Throwable) {
        // failures are ignored
    }
}

private fun showLongAppMessageNow(text: CharSequence?) {
    try {
        if (currentToast == null) {
            currentToast = Toast.makeText(
                BaseApp.getApplicationInstance(), text.toString(), Toast.LENGTH_LONG
            )
        } else {
            // Text and duration overwrite whatever the last caller set, whichever function that
            // was.
            currentToast?.setText(text.toString())
            currentToast?.duration = Toast.LENGTH_LONG
        }

        currentToast?.show()
    } catch (ex: Throwable) {
        // failures are ignored
    }
}
