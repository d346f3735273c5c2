/*
 * Keeps browsing-history rows through the DAO. upsert first deletes rows for the same URL stamped
 * after TimeUtil.todayStart(), then inserts the new row, and updateTitle edits only such a
 * same-day row. search looks back a set number of days, and deleteOlderThanYear prunes by date.
 * page and findByUrl put the newest rows first.
 */
package app.storage

import db.AppDatabaseProvider
import com.fentador.cylaro.dao.History
import com.fentador.cylaro.gen.HistoryDao
import java.util.Calendar

object HistoryRepository {
    private val TAG = HistoryRepository::class.java.simpleName

    fun save(data: History) {
        AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao().insertOrReplace(data)
    }

    fun clearAll() {
        AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao().deleteAll()
    }
    /**
     * The cutoff is midnight, local time, on the same calendar date one year back: run at 15:20,
     * it becomes 00:00:00.000 of that date a year earlier. Rows whose last time is at or before it
     * are deleted in SQL, without detaching entity objects already loaded in the session.
     */
    fun deleteOlderThanYear() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -1)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        val lastTimeStamp = calendar.timeInMillis
        AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao().queryBuilder()
            .where(HistoryDao.Properties.HistoryLastTime.le(lastTimeStamp))
            .buildDelete().executeDeleteWithoutDetachingEntities()
    }
    /**
     * Only rows whose last time is after TimeUtil.addDays(day) are considered, with day defaulting
     * to -90. The builder ANDs that condition with the title-or-URL LIKE match. Results come
     * newest first, at most 10 rows.
     */
    fun search(query: String,day:Int=-90): MutableList<History> {

        val startTime = day
        val dbTime = com.fentador.cylaro.tool.apphelp.TimeUtil.addDays(startTime)

        val reList = AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao().queryBuilder()
            .where(HistoryDao.Properties.HistoryLastTime.gt(dbTime))
            .whereOr(
                HistoryDao.Properties.HistoryTitle.like("%${query}%"),
                HistoryDao.Properties.HistoryUrl.like("%${query}%")
            )
            .orderDesc(HistoryDao.Properties.HistoryLastTime)
            .limit(10).list()
        return reList

    }
    fun upsert(data: History) {
        // A row with an empty URL is never written. An empty title is replaced by the URL, so rows
        // inserted here always have a non-empty title.
        if (data.historyUrl.isEmpty()) return
        if (data.historyTitle.isEmpty()) {
            data.historyTitle = data.historyUrl
        }
        data.historyTitle
        data.historyUrl

        val dbTime = com.fentador.cylaro.tool.apphelp.TimeUtil.todayStart()

        val dsl = AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao().queryBuilder()
            .where(HistoryDao.Properties.HistoryUrl.eq(data.historyUrl))
            .where(HistoryDao.Properties.HistoryLastTime.gt(dbTime))
            .build().list()
        // All same-day rows for this URL are deleted in one transaction before the insert, so the
        // new row takes their place.
        if (!dsl.isNullOrEmpty()) {
            dsl.size
            data.historyUrl
            AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao().deleteInTx(dsl)
        }
        AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao().insert(data)
    }

    fun saveAll(data: List<History>) {
        // An empty list returns early without opening a transaction.
        if (data.isEmpty())return
        AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao().insertInTx(data)
    }

    fun getAll(): List<History>? {
        return AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao().loadAll().toList()
    }

    /**
     * Several rows can share a URL, so they are sorted newest first and limited to one. Returns
     * null when none match.
     */
    fun findByUrl(url: String): History? {
        return AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao().queryBuilder()
            .where(HistoryDao.Properties.HistoryUrl.eq(url))
            .orderDesc(HistoryDao.Properties.HistoryLastTime)
            .limit(1)
            .build().unique()
    }

    /**
     * offset is pageIndex * pageSize in Int arithmetic, so pageIndex 2 with the default size skips
     * 400 rows and returns up to 200.
     */
    fun page(pageIndex: Int, pageSize: Int = 200): List<History>? {
        return AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao()
            .queryBuilder().
            orderDesc(HistoryDao.Properties.HistoryLastTime)
            .offset(pageIndex * pageSize).limit(pageSize).list()
    }
    fun findById(id: Long): History? {
        return AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao().queryBuilder()
            .where(HistoryDao.Properties.Id.eq(id))
            .unique()
    }

    fun count(): Long {
        return AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao().queryBuilder()
            .count()
    }

    fun delete(data: History) {
        AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao().delete(data)
    }

    /**
     * An empty title is ignored. Only a row for this URL from today is renamed. unique() expects
     * at most one such row, which upsert's same-day deletion keeps true.
     */
    fun updateTitle(url: String, title: String) {
        if (title.isEmpty())return

        val dbTime = com.fentador.cylaro.tool.apphelp.TimeUtil.todayStart()

        val exist  = AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao().queryBuilder()
            .where(HistoryDao.Properties.HistoryLastTime.gt(dbTime))
            .where(HistoryDao.Properties.HistoryUrl.eq(url))
            .build().unique()

        if (exist != null) {
            exist.setHistoryTitle(title)
            AppDatabaseProvider.getInstance().getDaoSession().getHistoryDao().update(exist)
        }
    }
}
