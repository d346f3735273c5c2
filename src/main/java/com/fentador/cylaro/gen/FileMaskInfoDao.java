package com.fentador.cylaro.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentador.cylaro.dao.FileMaskInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the FILE_MASK_INFO table (hidden files before the Room local_files table), in the form of
 * BookmarkInfoDao. Columns follow the FileMaskInfo constructor order.
 */
public class FileMaskInfoDao extends AbstractDao<FileMaskInfo, Long> {
    public static final String TABLENAME = "FILE_MASK_INFO";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property FileName = new Property(1, String.class, "fileName", false, "FILE_NAME");
        public static final Property OriginalPath = new Property(2, String.class, "originalPath", false, "ORIGINAL_PATH");
        public static final Property CurrentPath = new Property(3, String.class, "currentPath", false, "CURRENT_PATH");
        public static final Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
        public static final Property Suffix = new Property(5, String.class, "suffix", false, "SUFFIX");
        public static final Property OriginalDir = new Property(6, String.class, "originalDir", false, "ORIGINAL_DIR");
        public static final Property CurrentDir = new Property(7, String.class, "currentDir", false, "CURRENT_DIR");
        public static final Property Rotate = new Property(8, Float.class, "rotate", false, "ROTATE");
        public static final Property DeletePath = new Property(9, String.class, "deletePath", false, "DELETE_PATH");
        public static final Property MimeType = new Property(10, String.class, "mimeType", false, "MIME_TYPE");
        public static final Property Size = new Property(11, long.class, "size", false, "SIZE");
        public static final Property Duration = new Property(12, long.class, "duration", false, "DURATION");
        public static final Property Width = new Property(13, int.class, "width", false, "WIDTH");
        public static final Property Height = new Property(14, int.class, "height", false, "HEIGHT");
        public static final Property CropPath = new Property(15, String.class, "cropPath", false, "CROP_PATH");
        public static final Property IconRes = new Property(16, int.class, "iconRes", false, "ICON_RES");
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"FILE_MASK_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"FILE_NAME\" TEXT,\"ORIGINAL_PATH\" TEXT,\"CURRENT_PATH\" TEXT,\"UPDATE_TIME\" INTEGER NOT NULL,\"SUFFIX\" TEXT,\"ORIGINAL_DIR\" TEXT,\"CURRENT_DIR\" TEXT,\"ROTATE\" REAL,\"DELETE_PATH\" TEXT,\"MIME_TYPE\" TEXT,\"SIZE\" INTEGER NOT NULL,\"DURATION\" INTEGER NOT NULL,\"WIDTH\" INTEGER NOT NULL,\"HEIGHT\" INTEGER NOT NULL,\"CROP_PATH\" TEXT,\"ICON_RES\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_MASK_INFO\"");
    }

    public FileMaskInfoDao(DaoConfig config) {
        super(config);
    }

    public FileMaskInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected FileMaskInfo readEntity(Cursor cursor, int offset) {
        return new FileMaskInfo(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getLong(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.getLong(offset + 11),
                cursor.getLong(offset + 12),
                cursor.getInt(offset + 13),
                cursor.getInt(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.getInt(offset + 16));
    }

    @Override
    protected void readEntity(Cursor cursor, FileMaskInfo entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOriginalPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCurrentPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
        entity.setSuffix(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOriginalDir(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCurrentDir(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRotate(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setDeletePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMimeType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSize(cursor.getLong(offset + 11));
        entity.setDuration(cursor.getLong(offset + 12));
        entity.setWidth(cursor.getInt(offset + 13));
        entity.setHeight(cursor.getInt(offset + 14));
        entity.setCropPath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIconRes(cursor.getInt(offset + 16));
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected final Long updateKeyAfterInsert(FileMaskInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(FileMaskInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(FileMaskInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileMaskInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
        String originalPath = entity.getOriginalPath();
        if (originalPath != null) {
            stmt.bindString(3, originalPath);
        }
        String currentPath = entity.getCurrentPath();
        if (currentPath != null) {
            stmt.bindString(4, currentPath);
        }
        stmt.bindLong(5, entity.getUpdateTime());
        String suffix = entity.getSuffix();
        if (suffix != null) {
            stmt.bindString(6, suffix);
        }
        String originalDir = entity.getOriginalDir();
        if (originalDir != null) {
            stmt.bindString(7, originalDir);
        }
        String currentDir = entity.getCurrentDir();
        if (currentDir != null) {
            stmt.bindString(8, currentDir);
        }
        Float rotate = entity.getRotate();
        if (rotate != null) {
            stmt.bindDouble(9, rotate);
        }
        String deletePath = entity.getDeletePath();
        if (deletePath != null) {
            stmt.bindString(10, deletePath);
        }
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(11, mimeType);
        }
        stmt.bindLong(12, entity.getSize());
        stmt.bindLong(13, entity.getDuration());
        stmt.bindLong(14, entity.getWidth());
        stmt.bindLong(15, entity.getHeight());
        String cropPath = entity.getCropPath();
        if (cropPath != null) {
            stmt.bindString(16, cropPath);
        }
        stmt.bindLong(17, entity.getIconRes());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileMaskInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(2, fileName);
        }
        String originalPath = entity.getOriginalPath();
        if (originalPath != null) {
            stmt.bindString(3, originalPath);
        }
        String currentPath = entity.getCurrentPath();
        if (currentPath != null) {
            stmt.bindString(4, currentPath);
        }
        stmt.bindLong(5, entity.getUpdateTime());
        String suffix = entity.getSuffix();
        if (suffix != null) {
            stmt.bindString(6, suffix);
        }
        String originalDir = entity.getOriginalDir();
        if (originalDir != null) {
            stmt.bindString(7, originalDir);
        }
        String currentDir = entity.getCurrentDir();
        if (currentDir != null) {
            stmt.bindString(8, currentDir);
        }
        Float rotate = entity.getRotate();
        if (rotate != null) {
            stmt.bindDouble(9, rotate);
        }
        String deletePath = entity.getDeletePath();
        if (deletePath != null) {
            stmt.bindString(10, deletePath);
        }
        String mimeType = entity.getMimeType();
        if (mimeType != null) {
            stmt.bindString(11, mimeType);
        }
        stmt.bindLong(12, entity.getSize());
        stmt.bindLong(13, entity.getDuration());
        stmt.bindLong(14, entity.getWidth());
        stmt.bindLong(15, entity.getHeight());
        String cropPath = entity.getCropPath();
        if (cropPath != null) {
            stmt.bindString(16, cropPath);
        }
        stmt.bindLong(17, entity.getIconRes());
    }
}
