/*
 * Reads and writes box-message settings kept in the SharedPreferences file PREF_FILE. Each typed
 * put or get helper first checks ProcessUtils2.isLivingProcess(). When that check is true, the
 * helper uses the preferences directly through SpUtils; otherwise it goes through the nested
 * BoxMessSPContentProvider. Through that provider, a read is sent as an insert() whose returned
 * Uri carries the answer as text after CONTENT_URI and a '/', and a write is sent as an update().
 * On the provider side, insert() calls back into getBoolean2 and its siblings. The feature getters
 * and setters at the top sit on these typed helpers, and setSystemAppShowList also sets the
 * clean-config dirty marker to 1.
 */
package com.fentador.cylaro.boxmess;

import com.fentador.cylaro.tool.SpUtils;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.tool.AppContextHolder;
import com.fentador.cylaro.tool.ProcessUtils2;

import io.sentry.android.core.performance.AppStartMetrics;

public class BoxMessServiceManager {

    /**
     * Defaults to false when the key was never written or when the provider read fails.
     */
    public static boolean isPrivateMsgEnabled() {
        return getBoolean2(KEY_PRIVATE_MSG_ENABLE, false);
    }

    /**
     * Goes through putBoolean, so it takes the same direct-or-provider route as the read.
     */
    public static void setPrivateMsgEnabled(boolean enabled) {
        putBoolean(KEY_PRIVATE_MSG_ENABLE, enabled);
    }

    /**
     * Stored as an int; setSystemAppShowList writes 1 here after saving the list, and a read gives
     * 0 until something has written it.
     */
    public static void setCleanConfigDirty(int notificationCleanDirty) {
        putInt(KEY_CLEAN_CONFIG_DIRTY, notificationCleanDirty);
    }

    public static int getCleanConfigDirty() {
        return getInt2(KEY_CLEAN_CONFIG_DIRTY, 0);
    }

    /**
     * Two separate writes, the list first and then the dirty marker, each taking its own route;
     * they are not applied as one unit.
     */
    public static void setSystemAppShowList(String data) {
        putString(KEY_SYSTEM_APP_SHOW_LIST, data);
        setCleanConfigDirty(1);
    }
    /**
     * Empty string when unset or when the provider read fails.
     */
    public static String getSystemAppShowList() {
        return getString2(KEY_SYSTEM_APP_SHOW_LIST, "");
    }

    public static void setSystemAppManuallyEnabled(boolean enabled) {
        putBoolean(KEY_SYSTEM_APP_MANUAL_ENABLED, enabled);
    }

    public static boolean isSystemAppManuallyEnabled() {
        return getBoolean2(KEY_SYSTEM_APP_MANUAL_ENABLED, false);
    }

    /**
     * The automatic flag and the manual system-app flag are separate keys, and both default to
     * false.
     */
    public static void setAutoEnabled(boolean enabled) {
        putBoolean(KEY_AUTO_ENABLE, enabled);
    }

    public static boolean isAutoEnabled() {
        return getBoolean2(KEY_AUTO_ENABLE, false);
    }

    /**
     * File name that every helper in the outer class passes to SpUtils or sends as
     * COLUMN_FILE_NAME.
     */
    public static final String PREF_FILE = "boxmess_config";

    public static final String KEY_SYSTEM_APP_MANUAL_ENABLED = "boxmess_systemapp_pmess_enabled_manually";
    public static final String KEY_AUTO_ENABLE = "boxmess_pmess_enable_automatic";
    public static final String KEY_SYSTEM_APP_SHOW_LIST = "boxmess_syste_app_show_list";
    public static final String KEY_CLEAN_CONFIG_DIRTY = "boxmess_clean_config_dirty";
    public static final String KEY_PRIVATE_MSG_ENABLE = "boxmess_private_msg_enable";


    /**
     * Direct writes use apply(), so the new value is visible in memory at once and written to disk
     * in the background; the provider route sends the same key, value and file to update().
     */
    public static void putString(String key, String value) {
        if (ProcessUtils2.isLivingProcess()) {
            SharedPreferences boxMess = SpUtils.getPreferences(PREF_FILE);
            SharedPreferences.Editor edit = boxMess.edit();
            edit.putString(key, value);
            edit.apply();
        } else {
            BoxMessSPContentProvider.updateString(key, value, PREF_FILE);
        }
    }


    /**
     * Reads directly when the check holds; otherwise the value is fetched through queryString,
     * which returns defValue when the resolver is null, throws or answers null.
     */
    public static String getString2(String key, String defValue) {
        if (ProcessUtils2.isLivingProcess()) {
            SharedPreferences boxMess = SpUtils.getPreferences(PREF_FILE);
            return boxMess.getString(key, defValue);
        } else {
            return BoxMessSPContentProvider.queryString(key, defValue, PREF_FILE);
        }
    }


    public static void putBoolean(String key, boolean value) {
        if (ProcessUtils2.isLivingProcess()) {
            SharedPreferences boxMess = SpUtils.getPreferences(PREF_FILE);
            SharedPreferences.Editor edit = boxMess.edit();
            edit.putBoolean(key, value);
            edit.apply();
        } else {
            BoxMessSPContentProvider.updateBoolean(key, value, PREF_FILE);
        }
    }


    public static boolean getBoolean2(String key, boolean defValue) {
        if (ProcessUtils2.isLivingProcess()) {
            SharedPreferences boxMess = SpUtils.getPreferences(PREF_FILE);
            return boxMess.getBoolean(key, defValue);
        } else {
            return BoxMessSPContentProvider.queryBoolean(key, defValue, PREF_FILE);
        }
    }

    /**
     * The provider route ends in update() with TYPE_INT, which calls putInt on the file named in
     * the values.
     */
    public static void putInt(String key, int value) {
        if (ProcessUtils2.isLivingProcess()) {
            SharedPreferences boxMess = SpUtils.getPreferences(PREF_FILE);
            SharedPreferences.Editor edit = boxMess.edit();
            edit.putInt(key, value);
            edit.apply();
        } else {
            BoxMessSPContentProvider.updateInt(key, value, PREF_FILE);
        }
    }


    public static int getInt2(String key, int defValue) {
        if (ProcessUtils2.isLivingProcess()) {
            SharedPreferences boxMess = SpUtils.getPreferences(PREF_FILE);
            return boxMess.getInt(key, defValue);
        } else {
            return BoxMessSPContentProvider.queryInt(key, defValue, PREF_FILE);
        }
    }


    /**
     * Through the provider this reaches queryLong, which also returns defValue when nothing
     * follows the prefix in the returned Uri.
     */
    public static long getLong2(String key, long defValue) {
        if (ProcessUtils2.isLivingProcess()) {
            SharedPreferences boxMess = SpUtils.getPreferences(PREF_FILE);
            return boxMess.getLong(key, defValue);
        } else {
            return BoxMessSPContentProvider.queryLong(key, defValue, PREF_FILE);
        }
    }


    public static float getFloat2(String key, float defValue) {
        if (ProcessUtils2.isLivingProcess()) {
            SharedPreferences boxMess = SpUtils.getPreferences(PREF_FILE);
            return boxMess.getFloat(key, defValue);
        } else {
            return BoxMessSPContentProvider.queryFloat(key, defValue, PREF_FILE);
        }
    }

    /**
     * 存储设置的内容的ContentProvider接口提供类
     */
    public static class BoxMessSPContentProvider extends ContentProvider {

        /**
         * Keys for the ContentValues that carry every request in both directions; query() returns
         * null, so these name no readable columns.
         */
        public static String COLUMN_TYPE = "type";
        public static String COLUMN_KEY = "key";
        public static String COLUMN_VALUE = "value";
        public static String COLUMN_FILE_NAME = "file_name";
        public static final Uri CONTENT_URI = Uri.parse("content://com.photobox.nbexppll.boxmess.BoxMessSPContentProvider");
        /**
         * Index where the answer starts in a returned Uri string: the length of the CONTENT_URI
         * text plus one for the '/' that insert() adds. For example, a reply of CONTENT_URI +
         * "/42" gives substring(URI_PREFIX_LENGTH) = "42".
         */
        public static final int URI_PREFIX_LENGTH = CONTENT_URI.toString().length() + 1;


        /**
         * Type codes shared by the client and the provider; insert() and update() choose the typed
         * SharedPreferences call by this value, and a code outside 1 to 5 matches no branch.
         */
        public static final int TYPE_BOOLEAN = 1;
        public static final int TYPE_INT = 2;
        public static final int TYPE_LONG = 3;
        public static final int TYPE_STRING = 4;
        public static final int TYPE_FLOAT = 5;

        /**
         * The default is sent in COLUMN_VALUE so the provider can fall back to it. Any Throwable
         * from the resolver, not only an Exception, returns defValue, and so does a null Uri.
         * Otherwise the suffix is parsed with Boolean.valueOf, so any text other than a
         * case-insensitive "true" gives false.
         */
        public static boolean queryBoolean(String key, boolean defValue, String fileName) {
            ContentValues values = new ContentValues();
            values.put(COLUMN_TYPE, TYPE_BOOLEAN);
            values.put(COLUMN_KEY, key);
            values.put(COLUMN_VALUE, defValue);
            values.put(COLUMN_FILE_NAME, fileName);
            Uri insert;
            try {
                insert = getContentResolver().insert(CONTENT_URI, values);
            } catch (Throwable e) {
                return defValue;
            }
            if (null == insert) {
                return defValue;
            }
            return Boolean.valueOf(insert.toString().substring(URI_PREFIX_LENGTH));

        }

        public static ContentResolver getContentResolver() {
            return AppContextHolder.appContext.getContentResolver();
        }

        /**
         * Returns defValue when the Uri text is empty or no longer than the prefix, meaning
         * nothing follows the '/'. Otherwise Float.valueOf parses the suffix, so a reply ending in
         * "/0.5" gives 0.5.
         */
        public static float queryFloat(String key, float defValue, String fileName) {
            ContentValues values = new ContentValues();
            values.put(COLUMN_TYPE, TYPE_FLOAT);
            values.put(COLUMN_KEY, key);
            values.put(COLUMN_VALUE, defValue);
            values.put(COLUMN_FILE_NAME, fileName);
            Uri insert;
            try {
                insert = getContentResolver().insert(CONTENT_URI, values);
            } catch (Exception e) {
                return defValue;
            }
            if (null == insert) {
                return defValue;
            }
            String uriString = insert.toString();
            if (TextUtils.isEmpty(uriString) || uriString.length() <= URI_PREFIX_LENGTH) {
                return defValue;
            }
            return Float.valueOf(insert.toString().substring(URI_PREFIX_LENGTH));
        }

        /**
         * Parses the suffix with Integer.valueOf and unboxes it, so a reply ending in "/3" returns
         * 3; a resolver exception or a null Uri returns defValue.
         */
        public static int queryInt(String key, int defValue, String fileName) {
            ContentValues values = new ContentValues();
            values.put(COLUMN_TYPE, TYPE_INT);
            values.put(COLUMN_KEY, key);
            values.put(COLUMN_VALUE, defValue);
            values.put(COLUMN_FILE_NAME, fileName);
            Uri insert;
            try {
                insert = getContentResolver().insert(CONTENT_URI, values);
            } catch (Exception e) {
                return defValue;
            }
            if (null == insert) {
                return defValue;
            }
            return Integer.valueOf(insert.toString().substring(URI_PREFIX_LENGTH));

        }

        public static long queryLong(String key, long defValue, String fileName) {
            ContentValues values = new ContentValues();
            values.put(COLUMN_TYPE, TYPE_LONG);
            values.put(COLUMN_KEY, key);
            values.put(COLUMN_VALUE, defValue);
            values.put(COLUMN_FILE_NAME, fileName);
            Uri insert;
            try {
                insert = getContentResolver().insert(CONTENT_URI, values);
            } catch (Exception e) {
                return defValue;
            }
            if (null == insert) {
                return defValue;
            }
            String uriString = insert.toString();
            if (TextUtils.isEmpty(uriString) || uriString.length() <= URI_PREFIX_LENGTH) {
                return defValue;
            }
            return Long.valueOf(insert.toString().substring(URI_PREFIX_LENGTH));
        }

        /**
         * Checks for a null resolver before inserting; everything after the prefix is returned as
         * the string, including any further '/' characters.
         */
        public static String queryString(String key, String defValue, String fileName) {
            ContentValues values = new ContentValues();
            values.put(COLUMN_TYPE, TYPE_STRING);
            values.put(COLUMN_KEY, key);
            values.put(COLUMN_VALUE, defValue);
            values.put(COLUMN_FILE_NAME, fileName);
            Uri insert;
            try {
                if (getContentResolver() == null) {
                    return defValue;
                }
                insert = getContentResolver().insert(CONTENT_URI, values);
            } catch (Exception e) {
                return defValue;
            }
            if (null == insert) {
                return defValue;
            }
            return String.valueOf(insert.toString().substring(URI_PREFIX_LENGTH));

        }


        /**
         * Writes go through update(), with the type code, key, value and target file carried in
         * ContentValues. An exception is printed and not rethrown, so the caller is not told that
         * a write failed.
         */
        public static void updateString(String key, String value, String fileName) {
            ContentValues values = new ContentValues();
            values.put(COLUMN_TYPE, TYPE_STRING);
            values.put(COLUMN_KEY, key);
            values.put(COLUMN_VALUE, value);
            values.put(COLUMN_FILE_NAME, fileName);
            try {
                getContentResolver().update(CONTENT_URI, values, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same shape as updateString, with TYPE_BOOLEAN making the provider call putBoolean.
         */
        public static void updateBoolean(String key, boolean value, String fileName) {
            ContentValues values = new ContentValues();
            values.put(COLUMN_TYPE, TYPE_BOOLEAN);
            values.put(COLUMN_KEY, key);
            values.put(COLUMN_VALUE, value);
            values.put(COLUMN_FILE_NAME, fileName);
            try {
                getContentResolver().update(CONTENT_URI, values, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void updateInt(String key, int value, String fileName) {
            ContentValues values = new ContentValues();
            values.put(COLUMN_TYPE, TYPE_INT);
            values.put(COLUMN_KEY, key);
            values.put(COLUMN_VALUE, value);
            values.put(COLUMN_FILE_NAME, fileName);
            try {
                getContentResolver().update(CONTENT_URI, values, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Nullable
        @Override
        public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
            return null;
        }

        @Nullable
        @Override
        public String getType(@NonNull Uri uri) {
            return null;
        }

        /**
         * 读取配置，结果以路径的形式拼接在返回的Uri后面
         */
        @Nullable
        @Override
        public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
            // Starts empty so that string concatenation turns each branch's value into text; an
            // unknown type leaves it empty and the reply ends with the '/' alone.
            String returnValue = "";

            // values must hold COLUMN_TYPE, because getAsInteger returns null without it and
            // unboxing that null into int throws.
            int type = values.getAsInteger(COLUMN_TYPE);
            if (type == TYPE_BOOLEAN) {
                // The lookup goes back through getBoolean2 and its siblings, which always read
                // PREF_FILE, so COLUMN_FILE_NAME is not consulted on this path. For example,
                // TYPE_INT with key K and default 0, where K is stored as 7, yields CONTENT_URI +
                // "/7".
                boolean aBoolean = BoxMessServiceManager.getBoolean2(values.getAsString(COLUMN_KEY), values.getAsBoolean(COLUMN_VALUE));
                returnValue += aBoolean;
            } else if (type == TYPE_STRING) {
                String string = BoxMessServiceManager.getString2(values.getAsString(COLUMN_KEY), values.getAsString(COLUMN_VALUE));
                returnValue += string;
            } else if (type == TYPE_INT) {
                int anInt = BoxMessServiceManager.getInt2(values.getAsString(COLUMN_KEY), values.getAsInteger(COLUMN_VALUE));
                returnValue += anInt;
            } else if (type == TYPE_LONG) {
                long aLong = BoxMessServiceManager.getLong2(values.getAsString(COLUMN_KEY), values.getAsLong(COLUMN_VALUE));
                returnValue += aLong;
            } else if (type == TYPE_FLOAT) {
                float aFloat = BoxMessServiceManager.getFloat2(values.getAsString(COLUMN_KEY), values.getAsFloat(COLUMN_VALUE));
                returnValue += aFloat;
            }

            return Uri.parse(CONTENT_URI.toString() + "/" + returnValue);
        }

        @Override
        public boolean onCreate() {
            // Records creation with Sentry's app-start metrics and reports a successful start.
            AppStartMetrics.onContentProviderCreate(this);
            AppStartMetrics.onContentProviderPostCreate(this);
            return true;
        }

        @Override
        public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
            // Unlike insert(), writes go to the file named in COLUMN_FILE_NAME. Each recognised
            // type applies its own edit; an unknown type writes nothing, yet the method returns 1
            // in every case.
            int type = values.getAsInteger(COLUMN_TYPE);
            SharedPreferences sp = SpUtils.getPreferences(values.getAsString(COLUMN_FILE_NAME));
            SharedPreferences.Editor edit = sp.edit();
            if (type == TYPE_BOOLEAN) {
                edit.putBoolean(values.getAsString(COLUMN_KEY), values.getAsBoolean(COLUMN_VALUE));
                edit.apply();
            } else if (type == TYPE_STRING) {
                edit.putString(values.getAsString(COLUMN_KEY), values.getAsString(COLUMN_VALUE));
                edit.apply();
            } else if (type == TYPE_INT) {
                edit.putInt(values.getAsString(COLUMN_KEY), values.getAsInteger(COLUMN_VALUE));
                edit.apply();
            } else if (type == TYPE_LONG) {
                edit.putLong(values.getAsString(COLUMN_KEY), values.getAsLong(COLUMN_VALUE));
                edit.apply();
            } else if (type == TYPE_FLOAT) {
                edit.putFloat(values.getAsString(COLUMN_KEY), values.getAsFloat(COLUMN_VALUE));
                edit.apply();
            }

            return 1;
        }

        @Override
        public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
            // Deletion is not handled; it reports zero rows.
            return 0;
        }
    }
}
