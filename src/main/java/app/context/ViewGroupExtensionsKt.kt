/*
 * Inflates a layout with this ViewGroup as parent so its layout params apply, then casts the root
 * to T unchecked.
 */
package app.context

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

inline fun <reified T : View> ViewGroup.inflateView(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): T =
  LayoutInflater.from(context).inflate(layoutId, this, attachToRoot) as T
