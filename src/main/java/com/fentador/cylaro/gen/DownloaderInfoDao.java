/*
 * Maps DownloaderInfo objects to rows of the SQLite table download_records and back, using
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues copies an
 * entity's fields into a prepared statement, and readEntity and readKey rebuild an entity or its
 * key from a cursor row. updateKeyAfterInsert then copies the new row id back into the entity.
 * Every method shares one column order: Property ordinals, the CREATE TABLE column list and cursor
 * offsets all use it, and statement indices are the same numbers plus one, so adding or moving a
 * field means changing all of these together.
 */
package com.fentador.cylaro.gen;

import com.fentador.cylaro.gen.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fentador.cylaro.dao.DownloaderInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "download_records".
*/
public class DownloaderInfoDao extends AbstractDao<DownloaderInfo, Long> {

    /**
     * Table name used by the DAO; createTable and dropTable repeat the same name literally inside
     * their SQL, so renaming the table means editing those strings as well.
     */
    public static final String TABLENAME = "download_records";

    /**
     * Properties of entity DownloaderInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property whose fourth argument is true, marking it as the primary key,
         * and it maps to column _id. Its ordinal 0 is the cursor offset used by readKey and
         * readEntity, and bind index 1 in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column behind taskId is NOT NULL UNIQUE, so a second row with a taskId that is
         * already stored breaks the constraint and that insert fails.
         */
        public final static Property TaskId = new Property(1, long.class, "taskId", false, "TASK_ID");
        public final static Property Download_link = new Property(2, String.class, "download_link", false, "DOWNLOAD_LINK");
        public final static Property Cover = new Property(3, String.class, "cover", false, "COVER");
        public final static Property Website_links = new Property(4, String.class, "website_links", false, "WEBSITE_LINKS");
        public final static Property Show_name = new Property(5, String.class, "show_name", false, "SHOW_NAME");
        public final static Property Current_dir = new Property(6, String.class, "current_dir", false, "CURRENT_DIR");
        public final static Property Original_name = new Property(7, String.class, "original_name", false, "ORIGINAL_NAME");
        public final static Property Original_dir = new Property(8, String.class, "original_dir", false, "ORIGINAL_DIR");
        /**
         * Properties with primitive Java types such as long, int, boolean and float become NOT
         * NULL columns. Those with object types such as String, Long and Boolean become nullable
         * columns.
         */
        public final static Property File_size = new Property(9, long.class, "file_size", false, "FILE_SIZE");
        public final static Property Convert_file_size = new Property(10, String.class, "convert_file_size", false, "CONVERT_FILE_SIZE");
        public final static Property Download_size = new Property(11, long.class, "download_size", false, "DOWNLOAD_SIZE");
        public final static Property Download_progress = new Property(12, long.class, "download_progress", false, "DOWNLOAD_PROGRESS");
        public final static Property Current_size = new Property(13, String.class, "current_size", false, "CURRENT_SIZE");
        public final static Property Download_rate = new Property(14, long.class, "download_rate", false, "DOWNLOAD_RATE");
        public final static Property Percent = new Property(15, int.class, "percent", false, "PERCENT");
        public final static Property Convert_speed = new Property(16, String.class, "convert_speed", false, "CONVERT_SPEED");
        /**
         * Both timestamps are plain longs written and read unchanged; this class does not
         * interpret their units.
         */
        public final static Property Create_timestamp = new Property(17, long.class, "create_timestamp", false, "CREATE_TIMESTAMP");
        public final static Property Completion_timestamp = new Property(18, long.class, "completion_timestamp", false, "COMPLETION_TIMESTAMP");
        public final static Property File_suffix = new Property(19, String.class, "file_suffix", false, "FILE_SUFFIX");
        public final static Property Duration = new Property(20, String.class, "duration", false, "DURATION");
        public final static Property Download_status = new Property(21, int.class, "download_status", false, "DOWNLOAD_STATUS");
        public final static Property Download_count = new Property(22, int.class, "download_count", false, "DOWNLOAD_COUNT");
        public final static Property Definition = new Property(23, String.class, "definition", false, "DEFINITION");
        /**
         * Boolean flags are stored as INTEGER, written as 1 or 0 and read back as true for any
         * nonzero value.
         */
        public final static Property Is_selected = new Property(24, boolean.class, "is_selected", false, "IS_SELECTED");
        public final static Property Is_delete = new Property(25, boolean.class, "is_delete", false, "IS_DELETE");
        public final static Property Is_export = new Property(26, boolean.class, "is_export", false, "IS_EXPORT");
        public final static Property ReqHeaders = new Property(27, String.class, "reqHeaders", false, "REQ_HEADERS");
        public final static Property Is_re_down = new Property(28, boolean.class, "is_re_down", false, "IS_RE_DOWN");
        /**
         * The only float property; it is stored in a REAL column, bound with bindDouble and read
         * with getFloat.
         */
        public final static Property Conversion_progress = new Property(29, float.class, "conversion_progress", false, "CONVERSION_PROGRESS");
        /**
         * Is_image and Is_copy use the boxed Boolean type, so their columns allow NULL and the
         * readEntity methods turn a NULL back into a null Boolean.
         */
        public final static Property Is_image = new Property(30, Boolean.class, "is_image", false, "IS_IMAGE");
        public final static Property Cache_url = new Property(31, String.class, "cache_url", false, "CACHE_URL");
        public final static Property Is_copy = new Property(32, Boolean.class, "is_copy", false, "IS_COPY");
    }


    /**
     * Builds the DAO with no session by passing null as the session to AbstractDao.
     */
    public DownloaderInfoDao(DaoConfig config) {
        super(config, null);
    }
    
    /**
     * Builds the DAO tied to this package's DaoSession, which AbstractDao receives as its session.
     */
    public DownloaderInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Accepts any AbstractDaoSession and passes it unchanged to AbstractDao.
     */
    public DownloaderInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running this against a database that already has the table does
        // nothing. Without it, SQLite reports an error because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order, matching Properties. Declaring _id as INTEGER
        // PRIMARY KEY AUTOINCREMENT lets SQLite choose the id when none is bound, and in SQLite
        // AUTOINCREMENT keeps ids of deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"download_records\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ID\" INTEGER NOT NULL UNIQUE ," + // 1: taskId
                "\"DOWNLOAD_LINK\" TEXT," + // 2: download_link
                "\"COVER\" TEXT," + // 3: cover
                "\"WEBSITE_LINKS\" TEXT," + // 4: website_links
                "\"SHOW_NAME\" TEXT," + // 5: show_name
                "\"CURRENT_DIR\" TEXT," + // 6: current_dir
                "\"ORIGINAL_NAME\" TEXT," + // 7: original_name
                "\"ORIGINAL_DIR\" TEXT," + // 8: original_dir
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 9: file_size
                "\"CONVERT_FILE_SIZE\" TEXT," + // 10: convert_file_size
                "\"DOWNLOAD_SIZE\" INTEGER NOT NULL ," + // 11: download_size
                "\"DOWNLOAD_PROGRESS\" INTEGER NOT NULL ," + // 12: download_progress
                "\"CURRENT_SIZE\" TEXT," + // 13: current_size
                "\"DOWNLOAD_RATE\" INTEGER NOT NULL ," + // 14: download_rate
                "\"PERCENT\" INTEGER NOT NULL ," + // 15: percent
                "\"CONVERT_SPEED\" TEXT," + // 16: convert_speed
                "\"CREATE_TIMESTAMP\" INTEGER NOT NULL ," + // 17: create_timestamp
                "\"COMPLETION_TIMESTAMP\" INTEGER NOT NULL ," + // 18: completion_timestamp
                "\"FILE_SUFFIX\" TEXT," + // 19: file_suffix
                "\"DURATION\" TEXT," + // 20: duration
                "\"DOWNLOAD_STATUS\" INTEGER NOT NULL ," + // 21: download_status
                "\"DOWNLOAD_COUNT\" INTEGER NOT NULL ," + // 22: download_count
                "\"DEFINITION\" TEXT," + // 23: definition
                "\"IS_SELECTED\" INTEGER NOT NULL ," + // 24: is_selected
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 25: is_delete
                "\"IS_EXPORT\" INTEGER NOT NULL ," + // 26: is_export
                "\"REQ_HEADERS\" TEXT," + // 27: reqHeaders
                "\"IS_RE_DOWN\" INTEGER NOT NULL ," + // 28: is_re_down
                "\"CONVERSION_PROGRESS\" REAL NOT NULL ," + // 29: conversion_progress
                "\"IS_IMAGE\" INTEGER," + // 30: is_image
                "\"CACHE_URL\" TEXT," + // 31: cache_url
                "\"IS_COPY\" INTEGER);"); // 32: is_copy
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is missing, SQLite reports an error; when it is
        // true, the statement has no effect.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"download_records\"";
        // Dropping the table removes every stored download record along with it.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, DownloaderInfo entity) {
        // Statements are reused between entities and null fields below are skipped, not bound.
        // Clearing first resets every parameter to NULL, so a null field becomes NULL and does not
        // keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns a new key on insert, which
        // updateKeyAfterInsert then copies into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Each bind index is the property ordinal plus one, because statement parameters start at
        // 1. For example taskId, ordinal 1, is bound at index 2.
        stmt.bindLong(2, entity.getTaskId());
 
        // For String fields, null means no bind call at all, so the cleared parameter stays NULL
        // in the nullable TEXT column.
        String download_link = entity.getDownload_link();
        if (download_link != null) {
            stmt.bindString(3, download_link);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(4, cover);
        }
 
        String website_links = entity.getWebsite_links();
        if (website_links != null) {
            stmt.bindString(5, website_links);
        }
 
        String show_name = entity.getShow_name();
        if (show_name != null) {
            stmt.bindString(6, show_name);
        }
 
        String current_dir = entity.getCurrent_dir();
        if (current_dir != null) {
            stmt.bindString(7, current_dir);
        }
 
        String original_name = entity.getOriginal_name();
        if (original_name != null) {
            stmt.bindString(8, original_name);
        }
 
        String original_dir = entity.getOriginal_dir();
        if (original_dir != null) {
            stmt.bindString(9, original_dir);
        }
        // Primitive fields are always bound because their columns are NOT NULL; an unset long
        // field is stored as 0.
        stmt.bindLong(10, entity.getFile_size());
 
        String convert_file_size = entity.getConvert_file_size();
        if (convert_file_size != null) {
            stmt.bindString(11, convert_file_size);
        }
        stmt.bindLong(12, entity.getDownload_size());
        stmt.bindLong(13, entity.getDownload_progress());
 
        String current_size = entity.getCurrent_size();
        if (current_size != null) {
            stmt.bindString(14, current_size);
        }
        stmt.bindLong(15, entity.getDownload_rate());
        // percent is an int widened to long for bindLong, and readEntity reads it back with
        // getInt.
        stmt.bindLong(16, entity.getPercent());
 
        String convert_speed = entity.getConvert_speed();
        if (convert_speed != null) {
            stmt.bindString(17, convert_speed);
        }
        stmt.bindLong(18, entity.getCreate_timestamp());
        stmt.bindLong(19, entity.getCompletion_timestamp());
 
        String file_suffix = entity.getFile_suffix();
        if (file_suffix != null) {
            stmt.bindString(20, file_suffix);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(21, duration);
        }
        // download_status and download_count are ints bound as longs; their meaning is not
        // interpreted here.
        stmt.bindLong(22, entity.getDownload_status());
        stmt.bindLong(23, entity.getDownload_count());
 
        String definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindString(24, definition);
        }
        // Booleans are written as 1L or 0L. For example, a selected entity stores 1 in
        // IS_SELECTED.
        stmt.bindLong(25, entity.getIs_selected() ? 1L: 0L);
        stmt.bindLong(26, entity.getIs_delete() ? 1L: 0L);
        stmt.bindLong(27, entity.getIs_export() ? 1L: 0L);
 
        String reqHeaders = entity.getReqHeaders();
        if (reqHeaders != null) {
            stmt.bindString(28, reqHeaders);
        }
        stmt.bindLong(29, entity.getIs_re_down() ? 1L: 0L);
        // The float is widened to double for bindDouble, and readEntity narrows it back with
        // getFloat, so the stored REAL holds the float's exact value.
        stmt.bindDouble(30, entity.getConversion_progress());
        stmt.bindLong(31, entity.getIs_image() ? 1L: 0L);
 
        String cache_url = entity.getCache_url();
        if (cache_url != null) {
            stmt.bindString(32, cache_url);
        }
 
        // is_copy is bound only when it is non-null. A null leaves IS_COPY NULL, and readEntity
        // maps that back to null rather than false.
        Boolean is_copy = entity.getIs_copy();
        if (is_copy != null) {
            stmt.bindLong(33, is_copy ? 1L: 0L);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for Android's SQLiteStatement. Both methods
     * must use identical indices and the same null handling, or rows written through the two paths
     * would differ.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DownloaderInfo entity) {
        // Reset for the same reason as in the other overload: skipped nulls must not inherit
        // values bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTaskId());
 
        String download_link = entity.getDownload_link();
        if (download_link != null) {
            stmt.bindString(3, download_link);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(4, cover);
        }
 
        String website_links = entity.getWebsite_links();
        if (website_links != null) {
            stmt.bindString(5, website_links);
        }
 
        String show_name = entity.getShow_name();
        if (show_name != null) {
            stmt.bindString(6, show_name);
        }
 
        String current_dir = entity.getCurrent_dir();
        if (current_dir != null) {
            stmt.bindString(7, current_dir);
        }
 
        String original_name = entity.getOriginal_name();
        if (original_name != null) {
            stmt.bindString(8, original_name);
        }
 
        String original_dir = entity.getOriginal_dir();
        if (original_dir != null) {
            stmt.bindString(9, original_dir);
        }
        stmt.bindLong(10, entity.getFile_size());
 
        String convert_file_size = entity.getConvert_file_size();
        if (convert_file_size != null) {
            stmt.bindString(11, convert_file_size);
        }
        stmt.bindLong(12, entity.getDownload_size());
        stmt.bindLong(13, entity.getDownload_progress());
 
        String current_size = entity.getCurrent_size();
        if (current_size != null) {
            stmt.bindString(14, current_size);
        }
        stmt.bindLong(15, entity.getDownload_rate());
        stmt.bindLong(16, entity.getPercent());
 
        String convert_speed = entity.getConvert_speed();
        if (convert_speed != null) {
            stmt.bindString(17, convert_speed);
        }
        stmt.bindLong(18, entity.getCreate_timestamp());
        stmt.bindLong(19, entity.getCompletion_timestamp());
 
        String file_suffix = entity.getFile_suffix();
        if (file_suffix != null) {
            stmt.bindString(20, file_suffix);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(21, duration);
        }
        stmt.bindLong(22, entity.getDownload_status());
        stmt.bindLong(23, entity.getDownload_count());
 
        String definition = entity.getDefinition();
        if (definition != null) {
            stmt.bindString(24, definition);
        }
        stmt.bindLong(25, entity.getIs_selected() ? 1L: 0L);
        stmt.bindLong(26, entity.getIs_delete() ? 1L: 0L);
        stmt.bindLong(27, entity.getIs_export() ? 1L: 0L);
 
        String reqHeaders = entity.getReqHeaders();
        if (reqHeaders != null) {
            stmt.bindString(28, reqHeaders);
        }
        stmt.bindLong(29, entity.getIs_re_down() ? 1L: 0L);
        stmt.bindDouble(30, entity.getConversion_progress());
        stmt.bindLong(31, entity.getIs_image() ? 1L: 0L);
 
        String cache_url = entity.getCache_url();
        if (cache_url != null) {
            stmt.bindString(32, cache_url);
        }
 
        Boolean is_copy = entity.getIs_copy();
        if (is_copy != null) {
            stmt.bindLong(33, is_copy ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownloaderInfo readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's first column lies, and each field is
        // read from offset plus its ordinal. With offset 0, taskId comes from column 1; with
        // offset 5, it comes from column 6. The constructor arguments must follow the same order
        // as the columns.
        DownloaderInfo entity = new DownloaderInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // taskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // download_link
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cover
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // website_links
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // show_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // current_dir
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // original_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // original_dir
            cursor.getLong(offset + 9), // file_size
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // convert_file_size
            cursor.getLong(offset + 11), // download_size
            cursor.getLong(offset + 12), // download_progress
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // current_size
            cursor.getLong(offset + 14), // download_rate
            cursor.getInt(offset + 15), // percent
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // convert_speed
            cursor.getLong(offset + 17), // create_timestamp
            cursor.getLong(offset + 18), // completion_timestamp
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // file_suffix
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // duration
            cursor.getInt(offset + 21), // download_status
            cursor.getInt(offset + 22), // download_count
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // definition
            cursor.getShort(offset + 24) != 0, // is_selected
            cursor.getShort(offset + 25) != 0, // is_delete
            cursor.getShort(offset + 26) != 0, // is_export
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // reqHeaders
            cursor.getShort(offset + 28) != 0, // is_re_down
            cursor.getFloat(offset + 29), // conversion_progress
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // is_image
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // cache_url
            cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0 // is_copy
        );
        // Returns a new instance each time; the refill overload below updates an existing instance
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloaderInfo entity, int offset) {
        // Refills an existing instance in place, using the same column mapping and null rules as
        // the constructor version, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.getLong(offset + 1));
        entity.setDownload_link(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWebsite_links(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShow_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCurrent_dir(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOriginal_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOriginal_dir(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Primitive setters read NOT NULL columns directly with no null check.
        entity.setFile_size(cursor.getLong(offset + 9));
        entity.setConvert_file_size(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDownload_size(cursor.getLong(offset + 11));
        entity.setDownload_progress(cursor.getLong(offset + 12));
        entity.setCurrent_size(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDownload_rate(cursor.getLong(offset + 14));
        entity.setPercent(cursor.getInt(offset + 15));
        entity.setConvert_speed(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCreate_timestamp(cursor.getLong(offset + 17));
        entity.setCompletion_timestamp(cursor.getLong(offset + 18));
        entity.setFile_suffix(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDuration(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDownload_status(cursor.getInt(offset + 21));
        entity.setDownload_count(cursor.getInt(offset + 22));
        entity.setDefinition(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // getShort(...) != 0 turns any nonzero stored value into true, not only 1.
        entity.setIs_selected(cursor.getShort(offset + 24) != 0);
        entity.setIs_delete(cursor.getShort(offset + 25) != 0);
        entity.setIs_export(cursor.getShort(offset + 26) != 0);
        entity.setReqHeaders(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIs_re_down(cursor.getShort(offset + 28) != 0);
        // Read as float to match the field type, even though bindValues stored it through
        // bindDouble.
        entity.setConversion_progress(cursor.getFloat(offset + 29));
        // A NULL IS_IMAGE becomes null and a stored value becomes true or false.
        entity.setIs_image(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        entity.setCache_url(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // Last column, ordinal 32, so an entity read through this DAO spans 33 cursor columns
        // starting at offset.
        entity.setIs_copy(cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DownloaderInfo entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row. Storing it on the entity lets later
        // updates and deletes by key find that row, and the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DownloaderInfo entity) {
        // A null entity yields a null key; otherwise the current id, which may itself be null
        // before the first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DownloaderInfo entity) {
        // Unlike getKey, this requires a non-null entity. It returns false for an entity whose id
        // has not yet been set, for example one built with a null id and not yet inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true marks entities of this DAO as updateable, so their rows can be changed
        // through the DAO, and the refill form of readEntity reloads existing instances.
        return true;
    }
    
}
