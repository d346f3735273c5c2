package com.fentador.cylaro.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentador.cylaro.dao.History;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the HISTORY table of the browser history, in the form of BookmarkInfoDao.
 */
public class HistoryDao extends AbstractDao<History, Long> {
    public static final String TABLENAME = "HISTORY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property HistoryTitle = new Property(1, String.class, "historyTitle", false, "HISTORY_TITLE");
        public static final Property HistoryUrl = new Property(2, String.class, "historyUrl", false, "HISTORY_URL");
        public static final Property HistoryIcon = new Property(3, String.class, "historyIcon", false, "HISTORY_ICON");
        public static final Property HistoryLastTime = new Property(4, Long.class, "historyLastTime", false, "HISTORY_LAST_TIME");
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"HISTORY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"HISTORY_TITLE\" TEXT,\"HISTORY_URL\" TEXT,\"HISTORY_ICON\" TEXT,\"HISTORY_LAST_TIME\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY\"");
    }

    public HistoryDao(DaoConfig config) {
        super(config);
    }

    public HistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected History readEntity(Cursor cursor, int offset) {
        return new History(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected void readEntity(Cursor cursor, History entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setHistoryTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHistoryUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHistoryIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHistoryLastTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected final Long updateKeyAfterInsert(History entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(History entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(History entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, History entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String historyTitle = entity.getHistoryTitle();
        if (historyTitle != null) {
            stmt.bindString(2, historyTitle);
        }
        String historyUrl = entity.getHistoryUrl();
        if (historyUrl != null) {
            stmt.bindString(3, historyUrl);
        }
        String historyIcon = entity.getHistoryIcon();
        if (historyIcon != null) {
            stmt.bindString(4, historyIcon);
        }
        Long historyLastTime = entity.getHistoryLastTime();
        if (historyLastTime != null) {
            stmt.bindLong(5, historyLastTime);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, History entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String historyTitle = entity.getHistoryTitle();
        if (historyTitle != null) {
            stmt.bindString(2, historyTitle);
        }
        String historyUrl = entity.getHistoryUrl();
        if (historyUrl != null) {
            stmt.bindString(3, historyUrl);
        }
        String historyIcon = entity.getHistoryIcon();
        if (historyIcon != null) {
            stmt.bindString(4, historyIcon);
        }
        Long historyLastTime = entity.getHistoryLastTime();
        if (historyLastTime != null) {
            stmt.bindLong(5, historyLastTime);
        }
    }
}
