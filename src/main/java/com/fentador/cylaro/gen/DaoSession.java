package com.fentador.cylaro.gen;

import com.fentador.cylaro.dao.BookmarkInfo;
import com.fentador.cylaro.dao.DownloaderInfo;
import com.fentador.cylaro.dao.FileMaskInfo;
import com.fentador.cylaro.dao.History;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the DaoMaster's database, holding a DAO for each table.
 */
public class DaoSession extends AbstractDaoSession {
    private final BookmarkInfoDao bookmarkInfoDao;
    private final DownloaderInfoDao downloaderInfoDao;
    private final FileMaskInfoDao fileMaskInfoDao;
    private final HistoryDao historyDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig bookmarkConfig = daoConfigMap.get(BookmarkInfoDao.class).clone();
        bookmarkConfig.initIdentityScope(type);
        DaoConfig downloaderConfig = daoConfigMap.get(DownloaderInfoDao.class).clone();
        downloaderConfig.initIdentityScope(type);
        DaoConfig fileMaskConfig = daoConfigMap.get(FileMaskInfoDao.class).clone();
        fileMaskConfig.initIdentityScope(type);
        DaoConfig historyConfig = daoConfigMap.get(HistoryDao.class).clone();
        historyConfig.initIdentityScope(type);

        bookmarkInfoDao = new BookmarkInfoDao(bookmarkConfig, this);
        downloaderInfoDao = new DownloaderInfoDao(downloaderConfig, this);
        fileMaskInfoDao = new FileMaskInfoDao(fileMaskConfig, this);
        historyDao = new HistoryDao(historyConfig, this);

        registerDao(BookmarkInfo.class, bookmarkInfoDao);
        registerDao(DownloaderInfo.class, downloaderInfoDao);
        registerDao(FileMaskInfo.class, fileMaskInfoDao);
        registerDao(History.class, historyDao);
    }

    public BookmarkInfoDao getBookmarkInfoDao() {
        return bookmarkInfoDao;
    }

    public DownloaderInfoDao getDownloaderInfoDao() {
        return downloaderInfoDao;
    }

    public FileMaskInfoDao getFileMaskInfoDao() {
        return fileMaskInfoDao;
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }
}
