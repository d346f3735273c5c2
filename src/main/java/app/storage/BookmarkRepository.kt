package app.storage

import db.AppDatabaseProvider
import com.fentador.cylaro.dao.BookmarkInfo
import com.fentador.cylaro.gen.BookmarkInfoDao

object BookmarkRepository {

    private val TAG = BookmarkRepository::class.java.simpleName
    fun save(data: BookmarkInfo) {
        AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().g(data)
    }
    fun clearAll() {
        AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().h()

    }
    /**
     * Title and URL are both matched with the query wrapped in %, so "news" is passed as "%news%".
     */
    fun search(query: String): MutableList<BookmarkInfo> {
        val reList = AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().b0()
            .N(
                BookmarkInfoDao.Properties.BookmarkTitle.j("%${query}%"),
                BookmarkInfoDao.Properties.BookmarkUrl.j("%${query}%")
            )
            .E(BookmarkInfoDao.Properties.BookmarkToppingTime)
            .E(BookmarkInfoDao.Properties.BookmarkNumberOfClicks)
            .E(BookmarkInfoDao.Properties.BookmarkLastTime)
            .u(10).v()
        return reList
    }
    /**
     * Returns true only when no bookmark had this URL at the time of the check; an existing one is
     * left untouched.
     */
    fun saveIfAbsent(data: BookmarkInfo): Boolean {
        if (!existsByUrl(data.bookmarkUrl)) {
            AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().F(data)
            return true
        }
        return false
    }
    fun saveAll(data: List<BookmarkInfo>) {
        AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().G(data)
    }
    fun getAll(): List<BookmarkInfo>? {
        return AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().R().toList()
    }


    fun findByUrl(url: String): BookmarkInfo? {
        return AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().b0()
            .M(BookmarkInfoDao.Properties.BookmarkUrl.b(url))
            .e().u()
    }

    /**
     * True when at least one row has this exact URL; several matching rows still give true.
     */
    fun existsByUrl(url: String): Boolean {
        val count =  AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().b0()
            .M(BookmarkInfoDao.Properties.BookmarkUrl.b(url))
            .m()
        return count>0
    }

    /**
     * z gets pageIndex * pageSize and u gets pageSize: with the default size, pageIndex 3 passes
     * 600 and 200. The product is Int arithmetic, so a large pageIndex overflows.
     */
    fun page(pageIndex: Int, pageSize: Int = 200): List<BookmarkInfo> {
        return AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().b0()
            .E(BookmarkInfoDao.Properties.BookmarkToppingTime)
            .E(BookmarkInfoDao.Properties.BookmarkNumberOfClicks)
            .E(BookmarkInfoDao.Properties.BookmarkLastTime)
            .z(pageIndex * pageSize).u(pageSize).v()
    }

    fun findById(id: Long): BookmarkInfo {
        return AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().b0()
            .M(BookmarkInfoDao.Properties.Id.b(id))
            .K()
    }

    fun count(): Long {
        return AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().b0()
            .m()
    }

    fun delete(data: BookmarkInfo) {
        AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().K(data)
    }

    /**
     * Nothing happens when no bookmark has this URL; otherwise the count on the found copy is
     * raised by amount, e.g. 4 becomes 5 with the default.
     */
    fun incrementClicks(url: String, amount: Int = 1) {
        val exist  = findByUrl(url)
        if (exist != null) {
            exist.setBookmarkNumberOfClicks(exist.bookmarkNumberOfClicks +amount)
            delete(exist)
        }
    }
}
