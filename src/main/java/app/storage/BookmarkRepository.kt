/*
 * Stores and queries bookmark rows through the DAO, fetched on every call from the
 * AppDatabaseProvider singleton's session. search and page both sort by topping time, then click
 * count, then last-visit time, all descending, so topped bookmarks come before frequently clicked
 * ones. findByUrl, existsByUrl, saveIfAbsent and incrementClicks all look rows up by exact URL. Of
 * these, only saveIfAbsent checks for an existing row before writing; save always writes through
 * insertOrReplace.
 */
package app.storage

import db.AppDatabaseProvider
import com.fentador.cylaro.dao.BookmarkInfo
import com.fentador.cylaro.gen.BookmarkInfoDao

object BookmarkRepository {

    private val TAG = BookmarkRepository::class.java.simpleName
    fun save(data: BookmarkInfo) {
        AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().insertOrReplace(data)
    }
    fun clearAll() {
        AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().deleteAll()

    }
    /**
     * The query is wrapped as %query% and matched with LIKE against the title or the URL, so
     * "news" matches a title "Daily news" or any URL containing it. An empty query matches every
     * row, and % or _ typed by the user act as LIKE wildcards. At most 10 rows are returned.
     */
    fun search(query: String): MutableList<BookmarkInfo> {
        val reList = AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().queryBuilder()
            .whereOr(
                BookmarkInfoDao.Properties.BookmarkTitle.like("%${query}%"),
                BookmarkInfoDao.Properties.BookmarkUrl.like("%${query}%")
            )
            .orderDesc(BookmarkInfoDao.Properties.BookmarkToppingTime)
            .orderDesc(BookmarkInfoDao.Properties.BookmarkNumberOfClicks)
            .orderDesc(BookmarkInfoDao.Properties.BookmarkLastTime)
            .limit(10).list()
        return reList
    }
    /**
     * Returns true only when it inserted the row. A URL that is already stored leaves the table
     * unchanged and returns false.
     */
    fun saveIfAbsent(data: BookmarkInfo): Boolean {
        if (!existsByUrl(data.bookmarkUrl)) {
            AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().insert(data)
            return true
        }
        return false
    }
    fun saveAll(data: List<BookmarkInfo>) {
        AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().insertInTx(data)
    }
    fun getAll(): List<BookmarkInfo>? {
        return AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().loadAll().toList()
    }


    /**
     * limit(1) plus unique() returns the first matching row, or null when no bookmark has this
     * exact URL.
     */
    fun findByUrl(url: String): BookmarkInfo? {
        return AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().queryBuilder()
            .where(BookmarkInfoDao.Properties.BookmarkUrl.eq(url))
            .limit(1).build().unique()
    }

    /**
     * Counts the rows with this exact URL rather than loading them. Any count above zero means it
     * exists.
     */
    fun existsByUrl(url: String): Boolean {
        val count =  AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().queryBuilder()
            .where(BookmarkInfoDao.Properties.BookmarkUrl.eq(url))
            .count()
        return count>0
    }

    /**
     * offset gets pageIndex * pageSize and limit gets pageSize: with the default size, pageIndex 3 passes
     * 600 and 200. The product is Int arithmetic, so a large pageIndex overflows.
     */
    fun page(pageIndex: Int, pageSize: Int = 200): List<BookmarkInfo> {
        return AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().queryBuilder()
            .orderDesc(BookmarkInfoDao.Properties.BookmarkToppingTime)
            .orderDesc(BookmarkInfoDao.Properties.BookmarkNumberOfClicks)
            .orderDesc(BookmarkInfoDao.Properties.BookmarkLastTime)
            .offset(pageIndex * pageSize).limit(pageSize).list()
    }

    fun findById(id: Long): BookmarkInfo? {
        return AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().queryBuilder()
            .where(BookmarkInfoDao.Properties.Id.eq(id))
            .unique()
    }

    fun count(): Long {
        return AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().queryBuilder()
            .count()
    }

    fun delete(data: BookmarkInfo) {
        AppDatabaseProvider.getInstance().getDaoSession().getBookmarkInfoDao().delete(data)
    }

    /**
     * Read-modify-write by URL: a stored count of 4 with the default amount becomes 5. An unknown
     * URL does nothing.
     */
    fun incrementClicks(url: String, amount: Int = 1) {
        val exist  = findByUrl(url)
        if (exist != null) {
            exist.setBookmarkNumberOfClicks(exist.bookmarkNumberOfClicks +amount)
            save(exist)
        }
    }
}
