/*
 * Binds one folder row: it shows the folder name and a rounded cover, which is either a stock
 * folder image or the path of the folder's data item, plus a play badge for video folders. The
 * init block builds the popup menu once from the action type. Each bind then repoints the menu
 * handler to the current model. Tapping the row opens the folder's picture list, and a long press
 * shows the menu, so showMenu must run before currentlyBind dereferences popupMenu.
 */
package com.fentador.cylaro.mvp.persenter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.cylaro.adapter.FolderAdapter
import app.context.setClickListenerWithInterval
import app.context.setGone
import app.context.setVisible
import com.fentador.cylaro.R
import com.fentador.cylaro.data.FolderData
import com.fentador.cylaro.images.GlideRoundTransform
import com.fentador.cylaro.base.adapter.IPresenter
import com.fentador.cylaro.mvp.ui.FolderUI
import com.fentador.cylaro.tool.getPrimaryIcon
import com.fentador.cylaro.ui.activity.MaskPictureListActivity
import T9.PictureConstant

class FolderPresenter(view: FolderUI,
                      val actionType: String,
                      val adapter: FolderAdapter,
                      private val clickAddItemListener: (FolderData, PopupMenu) -> Unit,
                      private val clickDeleteItemListener: (FolderData, PopupMenu) -> Unit
) : IPresenter<FolderUI, FolderData>(view) {

    val coverView = view.findViewById<ImageView>(R.id.iv_image)
    val nameView = view.findViewById<TextView>(R.id.tv_name)
    val ivVideoPlay = view.findViewById<ImageView>(R.id.iv_play)
    val anchorView = view.findViewById<View>(R.id.anchor)

    /**
     * Created in showMenu during init and reused across binds; only its item handler changes per
     * model.
     */
    var popupMenu: PopupMenu? = null

    init {
        // Photo or video action types get context_private; any other type gets the audio menu.
        if (PictureConstant.isPhotoOrVideo(actionType)) {
            showMenu(view, R.menu.context_private)
        } else {
            showMenu(view, R.menu.context_private_audio)
        }
    }

    override fun currentlyBind(model: FolderData) {

        // Set again on every bind so delete and add receive the model now shown in this row; any
        // other item id is still reported as handled.
        popupMenu!!.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.inner_menu_delete) {
                clickDeleteItemListener.invoke(model, popupMenu!!)
            } else if (menuItem.itemId == R.id.inner_menu_add) {
                clickAddItemListener.invoke(model, popupMenu!!)
            }
            true
        }

        nameView.text = model.file.name
        // With null data there is no item to show, so the stock folder icon loads and the badge is
        // hidden.
        if (model.data == null) {

            setGone(ivVideoPlay)

            Glide.with(view.context)
                .load(R.mipmap.ic_folder)
                .transform(CenterCrop(), GlideRoundTransform(view.context, 2))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(getPrimaryIcon(model.actionType))
                .into(coverView)

        } else {
            Glide.with(view.context)
                .load(model.data.currentPath)
                .transform(CenterCrop(), GlideRoundTransform(view.context, 2))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(getPrimaryIcon(model.actionType))
                .into(coverView)

            // The badge appears only for video types whose path is non-empty.
            if (PictureConstant.isVideo(model.actionType)) {
                if (model.data.currentPath.isEmpty()) {
                    setGone(ivVideoPlay)
                } else {
                    setVisible(ivVideoPlay)
                }
            } else {
                setGone(ivVideoPlay)
            }
        }

        view.setClickListenerWithInterval {
            MaskPictureListActivity.start(view.context,model.file.absolutePath,model.file.name,model.actionType, 2, true)
        }

        // Returning true consumes the long press so the click listener does not also fire.
        view.setOnLongClickListener {
            popupMenu!!.show()
            true
        }
    }

    fun release() {

    }

    // Makes the popup menu show item icons via its private MenuPopupHelper
    @SuppressLint("RestrictedApi")
    fun forceShowIcons(context: Context) {

        // PopupMenu keeps its MenuPopupHelper in the private field mPopup, and reflection reaches
        // it to force icons; if the field is missing or the cast fails, the exception is printed
        // and the menu shows without icons.
        try {
            val cls: Class<*>? = if (popupMenu != null) popupMenu!!.javaClass else null
            val mFieldP = cls!!.getDeclaredField("mPopup")
            mFieldP.isAccessible = true
            val mPopup = mFieldP[popupMenu]
            (mPopup as MenuPopupHelper).setForceShowIcon(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun showMenu(view: View, resId: Int) {
        // Anchored to the cover image, not to the whole row.
        popupMenu = PopupMenu(view.context, coverView, Gravity.NO_GRAVITY)
        popupMenu!!.menuInflater.inflate(resId, popupMenu!!.menu)
        forceShowIcons(view.context)
    }
}
