/*
 * Binds the bottom action bar for the selected files through LayoutBottomPresenter. It also
 * rotates a picture by 90 degrees in the list, on screen and in the local files database.
 */
package com.fentador.cylaro.mvp.persenter

import android.view.View
import com.fentador.cylaro.base.BasePresenter
import com.fentador.cylaro.base.BaseUi
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.widget.picture.PictureView
import contract.PictureManageContract

class PictureManagePresenter : BasePresenter<PictureManageContract.View2>(), PictureManageContract.Presenter {

    fun showActionBar(layoutBottom: View, actionType: String, selectPictureInoList: MutableList<LocalFilesInfo>, ui: BaseUi) {
        LayoutBottomPresenter.bindBottomActions(context, actionType, ui, layoutBottom, selectPictureInoList, 2)
    }

    /**
     * The angle wraps, so 270 becomes 0. A null id is stored as 0, and the current time is saved
     * with the new angle.
     */
    fun rotatePicture(targetView: View, position: Int, pictureList: MutableList<LocalFilesInfo>) {
        pictureList[position].rotate = (pictureList[position].rotate + 90) % 360
        var pictureView: PictureView? = targetView as? PictureView
        pictureView?.rotateDegrees(90f)
        appDb.localFilesInfoDao.updateRotate(pictureList[position].id?:0, pictureList[position].rotate, System.currentTimeMillis())
    }
}
