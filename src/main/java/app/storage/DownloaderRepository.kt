/*
 * Persists download records through the DAO from the AppDatabaseProvider session. redownload can
 * clear out a file that was downloaded earlier before the record is stored again. findActive and
 * findByLink filter records by status and by exact link.
 */
package app.storage

import db.AppDatabaseProvider
import com.fentador.cylaro.dao.DownloaderInfo
import com.fentador.cylaro.dao.FileMaskInfo
import com.fentador.cylaro.gen.DownloaderInfoDao
import com.fentador.cylaro.service.FileHandleService
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.DownloadUtil
import T9.PictureConstant

object DownloaderRepository {

    fun clearAll() {
        AppDatabaseProvider.getInstance().getDaoSession().getDownloaderInfoDao().deleteAll()
    }


    fun deleteById(id: Long){
        AppDatabaseProvider.getInstance().getDaoSession().getDownloaderInfoDao().deleteByKey(id)
    }
    fun save(data: DownloaderInfo) {
        AppDatabaseProvider.getInstance().getDaoSession().getDownloaderInfoDao().insertOrReplace(data)
    }

    /**
     * With check true, the file path is built by joining current_dir and original_name. When
     * DownloadUtil finds mask info for that path, three steps run in this order: the record is
     * saved, the old file is queued for deletion through FileHandleService, and the callback
     * receives the mask info. The action type is ACTION_TYPES[0] for images and [1] otherwise, and
     * !! throws if that entry is null. In every case the record is finally written with
     * insertOrReplace, so with check false that write is the only step.
     */
    fun redownload(data: DownloaderInfo, check: Boolean = false, repeatDownloadCallback: (FileMaskInfo) -> Unit) {
        if (check) {
            val file_path = DownloadUtil.joinPath(
                data.getCurrent_dir(),
                data.getOriginal_name()
            )
            val nowMaskInfo: FileMaskInfo? = DownloadUtil.queryMaskByPath(file_path)
            if (nowMaskInfo != null) {
                AppDatabaseProvider.getInstance().getDaoSession().getDownloaderInfoDao().insertOrReplace(data)
                FileHandleService.enqueueDelete(AppContextHolder.getContext(),
                    (if (data.getIs_image()) PictureConstant.ACTION_TYPES[0] else PictureConstant.ACTION_TYPES[1])!!,
                    false,
                    false,
                    listOf(nowMaskInfo),
                    true)
                repeatDownloadCallback(nowMaskInfo)
            }
        }
        AppDatabaseProvider.getInstance().getDaoSession().getDownloaderInfoDao().insertOrReplace(data)
    }

    fun getAll(): List<DownloaderInfo>? {
        return AppDatabaseProvider.getInstance().getDaoSession().getDownloaderInfoDao().loadAll().toList()
    }
    /**
     * Selects records whose Download_status is not 1. Under SQL comparison rules, rows with a null
     * status are excluded as well.
     */
    fun findActive(): List<DownloaderInfo>?{
        return AppDatabaseProvider.getInstance().getDaoSession().getDownloaderInfoDao().queryBuilder()
            .where(DownloaderInfoDao.Properties.Download_status.notEq(1))
            .list()
    }

    /**
     * Returns every record with this exact link, and there can be several.
     */
    fun findByLink(url: String): List<DownloaderInfo>?{
        return AppDatabaseProvider.getInstance().getDaoSession().getDownloaderInfoDao().queryBuilder()
            .where(DownloaderInfoDao.Properties.Download_link.eq(url))
            .list()
    }
}
