package manager

import com.fentador.cylaro.tool.picture.PictureInfo

/** Holds the pictures handed to PictureListActivity.start until the screen reads them. */
object SelectDataHolder {
    private var pictureList: ArrayList<PictureInfo> = ArrayList()

    fun getPictureList(): ArrayList<PictureInfo> = pictureList

    fun setPictureList(list: ArrayList<PictureInfo>) {
        pictureList = list
    }
}
