/*
 * Loads a drawable into an ImageView through Glide, from a resource id, a file or a URL string.
 * Each function builds a request on the view's context and attaches the optional placeholder and
 * error drawables. It then registers a listener that forwards failure and success to the caller's
 * callbacks, turns on full disk caching and calls into(this), which starts the load. Both listener
 * methods return false, so the callbacks run alongside Glide's own handling rather than replacing
 * it.
 */
package com.fentador.cylaro.tool

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

/**
 * 加载项目资源图片
 */
fun ImageView.loadResourceImage(
    resId: Int,
    placeholderResId: Int? = null,
    errorResId: Int? = null,
    onSuccess: () -> Unit = {},
    onFail: () -> Unit = {}
) {
    val builder = Glide.with(context)
        .load(resId)

    // A null id leaves that drawable unset. Both drawables must be configured before into() starts
    // the load.
    placeholderResId?.let { builder.placeholder(it) }
    errorResId?.let { builder.error(it) }

    builder
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onFail()
                // Returning false lets Glide go on to show the error drawable, if one is set,
                // after onFail runs.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess()
                // Returning false means Glide still puts the resource into the ImageView itself,
                // so onSuccess only observes the load.
                return false
            }
        })
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

/**
 * 加载文件图片
 */
fun ImageView.loadFileImage(
    file: File,
    placeholderResId: Int? = null,
    errorResId: Int? = placeholderResId,
    onSuccess: () -> Unit = {},
    onFail: () -> Unit = {}
) {
    val builder = Glide.with(context)
        .load(file)

    // Here errorResId defaults to placeholderResId, so passing only a placeholder also shows it on
    // failure. Pass null explicitly to drop the error drawable.
    placeholderResId?.let { builder.placeholder(it) }
    errorResId?.let { builder.error(it) }

    builder
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onFail()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess()
                return false
            }
        })
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

/**
 * 加载网络图片
 */
fun ImageView.loadUrlImage(
    url: String,
    placeholderResId: Int? = null,
    errorResId: Int? = null,
    onSuccess: () -> Unit = {},
    onFail: () -> Unit = {}
) {
    // Unlike loadFileImage, errorResId does not default to the placeholder here, so a failed load
    // shows no error drawable unless one is passed.
    val builder = Glide.with(context)
        .load(url)

    placeholderResId?.let { builder.placeholder(it) }
    errorResId?.let { builder.error(it) }

    builder
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onFail()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess()
                return false
            }
        })
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}
