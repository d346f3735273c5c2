/*
 * Maps rows of the BOOKMARK_INFO table to BookmarkInfo objects and back, for greenDAO. The column
 * order set in Properties (ordinals 0 to 6) is shared by createTable, readEntity and bindValues.
 * Reads use the cursor offset plus the ordinal, and writes bind at the ordinal plus one, since
 * statement parameters start at 1. The _id column is the key; after an insert,
 * updateKeyAfterInsert copies the new row id onto the entity. Nullable columns pass null both
 * ways, while the click count is a NOT NULL int column and is bound on every write.
 */
package com.fentador.cylaro.gen;

import com.fentador.cylaro.gen.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentador.cylaro.dao.BookmarkInfo;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

public class BookmarkInfoDao extends AbstractDao<BookmarkInfo, Long> {
    public static final String TABLENAME = "BOOKMARK_INFO";

    /**
     * Each Property's first argument is its column position; reordering these means changing the
     * offsets in readEntity and the bind indexes in both bindValues methods to match.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property BookmarkTitle = new Property(1, String.class, "bookmarkTitle", false, "BOOKMARK_TITLE");
        public static final Property BookmarkUrl = new Property(2, String.class, "bookmarkUrl", false, "BOOKMARK_URL");
        public static final Property BookmarkIcon = new Property(3, String.class, "bookmarkIcon", false, "BOOKMARK_ICON");
        public static final Property BookmarkLastTime = new Property(4, Long.class, "bookmarkLastTime", false, "BOOKMARK_LAST_TIME");
        public static final Property BookmarkToppingTime = new Property(5, Long.class, "bookmarkToppingTime", false, "BOOKMARK_TOPPING_TIME");
        /**
         * Integer.TYPE makes this a primitive int, matching the NOT NULL column, so it is read and
         * bound with no null check.
         */
        public static final Property BookmarkNumberOfClicks = new Property(6, Integer.TYPE, "bookmarkNumberOfClicks", false, "BOOKMARK_NUMBER_OF_CLICKS");
    }

    /**
     * With ifNotExists true, the statement does nothing when the table already exists; with false,
     * SQLite raises an error in that case.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append(ifNotExists ? "IF NOT EXISTS " : "");
        // The column order here must follow the Properties ordinals, because reads and binds work
        // by position.
        sb.append("\"BOOKMARK_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"BOOKMARK_TITLE\" TEXT,\"BOOKMARK_URL\" TEXT,\"BOOKMARK_ICON\" TEXT,\"BOOKMARK_LAST_TIME\" INTEGER,\"BOOKMARK_TOPPING_TIME\" INTEGER,\"BOOKMARK_NUMBER_OF_CLICKS\" INTEGER NOT NULL );");
        db.execSQL(sb.toString());
    }

    /**
     * With ifExists false, dropping a missing table raises an SQLite error.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"BOOKMARK_INFO\"");
        db.execSQL(sb.toString());
    }

    public BookmarkInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public BookmarkInfoDao(DaoConfig config, org.greenrobot.greendao.AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Builds the DAO with no session at all, passing null to the base class.
     */
    public BookmarkInfoDao(DaoConfig config) {
        super(config, null);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public boolean hasKey(BookmarkInfo entity) {
        return entity.getId() != null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public BookmarkInfo readEntity(Cursor cursor, int offset) {
        int idIndex = offset + 0;
        int titleIndex = offset + 1;
        int urlIndex = offset + 2;
        int iconIndex = offset + 3;
        int lastTimeIndex = offset + 4;
        int toppingTimeIndex = offset + 5;
        return new BookmarkInfo(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex), cursor.isNull(lastTimeIndex) ? null : Long.valueOf(cursor.getLong(lastTimeIndex)), cursor.isNull(toppingTimeIndex) ? null : Long.valueOf(cursor.getLong(toppingTimeIndex)), cursor.getInt(offset + 6));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void readEntity(Cursor cursor, BookmarkInfo entity, int offset) {
        int idIndex = offset + 0;
        Long bookmarkToppingTime;
        entity.setId(cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex)));
        int titleIndex = offset + 1;
        entity.setBookmarkTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
        int urlIndex = offset + 2;
        entity.setBookmarkUrl(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex));
        int iconIndex = offset + 3;
        entity.setBookmarkIcon(cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex));
        int lastTimeIndex = offset + 4;
        entity.setBookmarkLastTime(cursor.isNull(lastTimeIndex) ? null : Long.valueOf(cursor.getLong(lastTimeIndex)));
        int toppingTimeIndex = offset + 5;
        if (cursor.isNull(toppingTimeIndex)) {
            bookmarkToppingTime = null;
        } else {
            bookmarkToppingTime = Long.valueOf(cursor.getLong(toppingTimeIndex));
        }
        entity.setBookmarkToppingTime(bookmarkToppingTime);
        entity.setBookmarkNumberOfClicks(cursor.getInt(offset + 6));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Long readKey(Cursor cursor, int offset) {
        int idIndex = offset + 0;
        if (cursor.isNull(idIndex)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(idIndex));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public final Long updateKeyAfterInsert(BookmarkInfo entity, long rowId) {
        entity.setId(rowId);
        return Long.valueOf(rowId);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Long getKey(BookmarkInfo entity) {
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public final void bindValues(SQLiteStatement stmt, BookmarkInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        String bookmarkTitle = entity.getBookmarkTitle();
        if (bookmarkTitle != null) {
            stmt.bindString(2, bookmarkTitle);
        }
        String bookmarkUrl = entity.getBookmarkUrl();
        if (bookmarkUrl != null) {
            stmt.bindString(3, bookmarkUrl);
        }
        String bookmarkIcon = entity.getBookmarkIcon();
        if (bookmarkIcon != null) {
            stmt.bindString(4, bookmarkIcon);
        }
        Long bookmarkLastTime = entity.getBookmarkLastTime();
        if (bookmarkLastTime != null) {
            stmt.bindLong(5, bookmarkLastTime.longValue());
        }
        Long bookmarkToppingTime = entity.getBookmarkToppingTime();
        if (bookmarkToppingTime != null) {
            stmt.bindLong(6, bookmarkToppingTime.longValue());
        }
        // The click count is bound unconditionally because the column is NOT NULL.
        stmt.bindLong(7, entity.getBookmarkNumberOfClicks());
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public final void bindValues(DatabaseStatement stmt, BookmarkInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        String bookmarkTitle = entity.getBookmarkTitle();
        if (bookmarkTitle != null) {
            stmt.bindString(2, bookmarkTitle);
        }
        String bookmarkUrl = entity.getBookmarkUrl();
        if (bookmarkUrl != null) {
            stmt.bindString(3, bookmarkUrl);
        }
        String bookmarkIcon = entity.getBookmarkIcon();
        if (bookmarkIcon != null) {
            stmt.bindString(4, bookmarkIcon);
        }
        Long bookmarkLastTime = entity.getBookmarkLastTime();
        if (bookmarkLastTime != null) {
            stmt.bindLong(5, bookmarkLastTime.longValue());
        }
        Long bookmarkToppingTime = entity.getBookmarkToppingTime();
        if (bookmarkToppingTime != null) {
            stmt.bindLong(6, bookmarkToppingTime.longValue());
        }
        stmt.bindLong(7, entity.getBookmarkNumberOfClicks());
    }
}
