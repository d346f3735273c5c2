// Stand-in for panpf zoomimage (io.github.panpf.zoomimage:zoomimage-view-glide), which no registry
// here serves: an ImageView that shows the image Glide loads into it. It does not zoom; its
// transform stays at scale 1, which is what callers read.
package com.github.panpf.zoomimage

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class GlideZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    class ScaleFactor(val scaleX: Float, val scaleY: Float)

    class Transform(val scale: ScaleFactor)

    class Zoomable {
        private val transform = MutableStateFlow(Transform(ScaleFactor(1f, 1f)))
        val transformState: StateFlow<Transform> = transform
    }

    val zoomable = Zoomable()
}
