/*
 * Binds one grid cell for a PictureInfo: it sizes the thumbnail square to a third of the screen
 * width and loads it through Glide with center crop, the item's rotation and rounded corners. The
 * progress bar shown during the load is hidden by ImageLoadListener on success or failure. Videos
 * and other non-images get a duration label and a cached thumbnail when one exists, and only the
 * last cell in data shows the divider. onClickItem toggles the item in the shared selection list
 * and reports the new state through the callback, while subclasses add to the cell through
 * onBindTop and onBindBottom, which run after the base binding.
 */
package com.fentador.cylaro.mvp.persenter

import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.context.setGone
import app.context.setInvisible
import app.context.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fentador.cylaro.R
import com.fentador.cylaro.base.IData
import com.fentador.cylaro.base.adapter.IPresenter
import com.fentador.cylaro.images.GlideRoundTransform
import com.fentador.cylaro.mvp.ui.PictureDealUI
import com.fentador.cylaro.tool.DimenUtil
import com.fentador.cylaro.tool.DensityUtils
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.isFileExists
import com.fentador.cylaro.tool.picture.PictureHandleTool
import com.fentador.cylaro.tool.picture.PictureInfo
import T9.PictureConstant
import transform.RotateTransform

/**
 * selectPictureInoList is shared with the caller and changed in place by onClickItem.
 * clickItemListener receives (isD, item, nowSelected), and data is used only to recognise the last
 * position.
 */
open class PictureItemPresenter(
    view: PictureDealUI,
    val selectPictureInoList: MutableList<PictureInfo>,
    private val clickItemListener: (Boolean, PictureInfo, Boolean) -> Unit,
    private val data: List<IData>
) : IPresenter<PictureDealUI, PictureInfo>(view) {

    companion object {
        private val TAG: String = "A0"

        fun getTag(): String {
            return TAG
        }
    }

    /**
     * The base cell is bound first, so the subclass hooks can change views that bindPictureInfo
     * has already set.
     */
    override fun currentlyBind(pictureInfo: PictureInfo) {
        bindPictureInfo(pictureInfo)
        onBindTop(pictureInfo)
        onBindBottom(pictureInfo)
    }

    fun bindPictureInfo(pictureInfo: PictureInfo) {
        // Three columns: screen width minus the outer and inner 3dp gaps
        val width: Int = (DimenUtil.getScreenWidth(view.context) - DensityUtils.dpToPx(view.context, 3f) * 2 - DensityUtils.dpToPx(view.context, 3f) * 3) / 3
        // For example, on a 1080 px screen at density 3, each 3 dp gap is 9 px, so (1080 - 18 -
        // 27) / 3 = 345 px for both sides.
        val ivPicture = view.findViewById<ImageView>(R.id.iv_picture)
        ivPicture.layoutParams.height = width
        ivPicture.layoutParams.width = width

        // The bar is made visible before every load, because a recycled cell may still have it
        // hidden from an earlier load.
        val mPicProgressBar = view.findViewById<View>(R.id.progress_bar)
        setVisible(mPicProgressBar)
        val loadListener: ImageLoadListener = ImageLoadListener(mPicProgressBar)
        if (pictureInfo.isImage) {
            // Images with size above 50000000 skip the memory cache. GIFs load with the default
            // type, and other images are forced to a Drawable. Every branch decodes at 180x180 and
            // disables animation.
            if (pictureInfo.size > 50000000) {
                if (pictureInfo.mimeType.contains("gif", false)) {
                    Glide.with(view.context)
                            .load(pictureInfo.path)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(180, 180)
                            .transform(CenterCrop(), RotateTransform(view.context, pictureInfo.rotate), GlideRoundTransform(view.context))
                            .dontAnimate()
                            .listener(loadListener)
                            .into(ivPicture)
                } else {
                    Glide.with(view.context)
                            .asDrawable()
                            .load(pictureInfo.path)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(180, 180)
                            .transform(CenterCrop(), RotateTransform(view.context, pictureInfo.rotate), GlideRoundTransform(view.context))
                            .dontAnimate()
                            .listener(loadListener)
                            .into(ivPicture)
                }
            } else {
                // Smaller images keep the memory cache.
                Glide.with(view.context)
                        .load(pictureInfo.path)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(180, 180)
                        .transform(CenterCrop(), RotateTransform(view.context, pictureInfo.rotate), GlideRoundTransform(view.context))
                        .dontAnimate()
                        .listener(loadListener)
                        .into(ivPicture)
            }

        } else {
            // Non-image items use a cached thumbnail file named after the SHA-256 hex of
            // originalPath. If that file does not exist, the media at pictureInfo.path is loaded
            // directly.
            var path: String = PictureConstant.THUMBNAIL_CACHE_PATH + AppHelp.sha256Hex(pictureInfo.originalPath) + "+" + PictureConstant.EXTENSION_MAP.get(".png")
            // Unlike the image branches, both requests here apply centerCrop as well as the
            // CenterCrop transform, and set no disk cache strategy or dontAnimate.
            if (isFileExists(path)) {
                Glide.with(view.context)
                        .load(path)
                        .centerCrop()
                        .override(180, 180)
                        .transform(CenterCrop(), RotateTransform(view.context, pictureInfo.rotate), GlideRoundTransform(view.context))
                        .listener(loadListener)
                        .into(ivPicture)
            } else {
                Glide.with(view.context)
                        .load(pictureInfo.path)
                        .centerCrop()
                        .override(180, 180)
                        .transform(CenterCrop(), RotateTransform(view.context, pictureInfo.rotate), GlideRoundTransform(view.context))
                        .listener(loadListener)
                        .into(ivPicture)
            }
        }

        val llDuration = view.findViewById<View>(R.id.ll_duration)
        if (pictureInfo.isImage) {
            setGone(llDuration)
        } else {
            setVisible(llDuration)
            val tvDuration = view.findViewById<TextView>(R.id.tv_duration)
            // duration is divided by 1000 before formatting as elapsed seconds. For example,
            // 125000 becomes 125 and shows as "02:05".
            tvDuration.text = DateUtils.formatElapsedTime(pictureInfo.duration / 1000)
        }

        val itemDivider = view.findViewById<View>(R.id.item_divider)
        // The divider shows only at the final index. With 10 items in data, only position 9 shows
        // it.
        if (adapterPosition == data.size - 1) {
            itemDivider.visibility = View.VISIBLE
        } else {
            itemDivider.visibility = View.GONE
        }
    }

    /**
     * Selection is a toggle decided by contains, so it follows PictureInfo equality. A selected
     * item is removed, its check box shows unchecked or is hidden when displayCheckerImage is
     * false, and the listener gets false. An unselected item is added, shows checked, and the
     * listener gets true.
     */
    fun onClickItem(pictureInfo: PictureInfo, isD: Boolean, displayCheckerImage: Boolean = true) {
        var ivCheck = view.findViewById<ImageView>(R.id.iv_check)
        if (selectPictureInoList.contains(pictureInfo)) {
            selectPictureInoList.remove(pictureInfo)
            if (displayCheckerImage) {
                setVisible(ivCheck)
                ivCheck.setImageResource(R.drawable.ic_checkbox_unchecked)
            } else {
                setInvisible(ivCheck)
            }
            clickItemListener.invoke(isD, pictureInfo, false)
        } else {
            if (!displayCheckerImage && !isD) {
                Log.d(TAG, "select picture " + PictureHandleTool.totalImageVideoCount + selectPictureInoList.size);
                PictureHandleTool.totalImageVideoCount
                selectPictureInoList.size
            }
            selectPictureInoList.add(pictureInfo)
            ivCheck.setImageResource(R.drawable.ic_checkbox_checked)
            setVisible(ivCheck)
            clickItemListener.invoke(isD, pictureInfo, true)
        }
    }

    /**
     * Both callbacks return false, so Glide still delivers the image or the error to the target
     * after the bar is hidden.
     */
    class ImageLoadListener(private val progressBar: View) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            setGone(progressBar)
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            setGone(progressBar)
            return false
        }
    }

    open fun onBindTop(pictureInfo: PictureInfo) {}
    open fun onBindBottom(pictureInfo: PictureInfo) {}
}
