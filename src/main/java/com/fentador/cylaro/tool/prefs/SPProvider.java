/*
 * ContentProvider that carries typed SharedPreferences reads and writes through ContentResolver
 * calls into SpUtils. Each static get helper packs the type code, key, default and file name into
 * ContentValues and calls insert. The provider's insert reads SpUtils and appends the value as a
 * path segment of the returned Uri, which the helper strips with URI_PREFIX_LENGTH and parses
 * back. Each put helper calls update instead, and update writes through SpUtils. query, getType
 * and delete hold no data.
 */
package com.fentador.cylaro.tool.prefs;

import com.fentador.cylaro.tool.SpUtils;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fentador.cylaro.BaseApp;

import io.sentry.android.core.performance.AppStartMetrics;

/**
 * Both the static helpers and the provider methods read the same column-name fields, so a key
 * packed on one side is found on the other.
 */
public class SPProvider extends ContentProvider {
    /**
     * insert and update ignore their uri argument, so this authority only routes the call and, in
     * insert's result, prefixes the value.
     */
    public final static Uri CONTENT_URI = Uri.parse("content://com.photobox.nbexppll.main.SharedPrefProvider");
    /**
     * The +1 covers the "/" that insert puts before the value; for a stored int 42, insert returns
     * CONTENT_URI + "/42", and substring(URI_PREFIX_LENGTH) leaves "42".
     */
    public static final int URI_PREFIX_LENGTH = CONTENT_URI.toString().length() + 1;
    /**
     * insert and update branch on these codes; a code outside them makes insert return CONTENT_URI
     * + "/" with no value, and update writes nothing yet still returns 1.
     */
    public static final int TYPE_BOOLEAN = 1;
    public static final int TYPE_INT = 2;
    public static final int TYPE_LONG = 3;
    public static final int TYPE_STRING = 4;
    public static final int TYPE_FLOAT = 5;
    public static String typeColumn = "type";
    public static String keyColumn = "key";
    public static String valueColumn = "value";
    public static String fileNameColumn = "file_name";

    /**
     * The default travels in valueColumn so SpUtils can return it for a missing key. Any Throwable
     * from the resolver, or a null Uri, gives defValue back. Boolean.valueOf yields true only for
     * "true" in any case.
     */
    public static boolean getBoolean(String key, boolean defValue, String fileName) {
        ContentValues values = new ContentValues();
        values.put(typeColumn, TYPE_BOOLEAN);
        values.put(keyColumn, key);
        values.put(valueColumn, defValue);
        values.put(fileNameColumn, fileName);
        Uri resultUri;
        try {
            resultUri = getResolver().insert(CONTENT_URI, values);
        } catch (Throwable e) {
            return defValue;
        }
        return resultUri != null ? Boolean.valueOf(resultUri.toString().substring(URI_PREFIX_LENGTH)) : defValue;
    }

    /**
     * Looked up from BaseApp's application context on every call rather than cached.
     */
    public static ContentResolver getResolver() {
        return BaseApp.getAppContext().getContentResolver();
    }

    /**
     * Unlike getInt, it checks that something follows the prefix before parsing, and returns
     * defValue if nothing does; a stored 1.5f comes back as "…/1.5" and parses to 1.5.
     */
    public static float getFloat(String key, float defValue, String fileName) {
        ContentValues values = new ContentValues();
        values.put(typeColumn, TYPE_FLOAT);
        values.put(keyColumn, key);
        values.put(valueColumn, defValue);
        values.put(fileNameColumn, fileName);
        Uri resultUri;
        try {
            resultUri = getResolver().insert(CONTENT_URI, values);
        } catch (Exception e) {
            return defValue;
        }
        if (resultUri != null) {
            String val = resultUri.toString();
            if (!TextUtils.isEmpty(val)
                    && val.length() > URI_PREFIX_LENGTH) {
                val = val.substring(URI_PREFIX_LENGTH);
            } else {
                return defValue;
            }
            return Float.valueOf(val);
        }
        return defValue;
    }

    /**
     * Parses whatever follows the prefix with Integer.valueOf; an exception from insert or a null
     * Uri returns defValue.
     */
    public static int getInt(String key, int defValue, String fileName) {
        ContentValues values = new ContentValues();
        values.put(typeColumn, TYPE_INT);
        values.put(keyColumn, key);
        values.put(valueColumn, defValue);
        values.put(fileNameColumn, fileName);
        Uri resultUri;
        try {
            resultUri = getResolver().insert(CONTENT_URI, values);
        } catch (Exception e) {
            return defValue;
        }
        return resultUri != null ? Integer.valueOf(resultUri.toString().substring(URI_PREFIX_LENGTH)) : defValue;
    }

    /**
     * Same flow as getFloat: the length check returns defValue when nothing follows the prefix,
     * otherwise Long.valueOf parses the remainder.
     */
    public static long getLong(String key, long defValue, String fileName) {
        ContentValues values = new ContentValues();
        values.put(typeColumn, TYPE_LONG);
        values.put(keyColumn, key);
        values.put(valueColumn, defValue);
        values.put(fileNameColumn, fileName);
        Uri resultUri;
        try {
            resultUri = getResolver().insert(CONTENT_URI, values);
        } catch (Exception e) {
            return defValue;
        }
        if (resultUri != null) {
            String val = resultUri.toString();
            if (!TextUtils.isEmpty(val)
                    && val.length() > URI_PREFIX_LENGTH) {
                val = val.substring(URI_PREFIX_LENGTH);
            } else {
                return defValue;
            }
            return Long.valueOf(val);
        }
        return defValue;
    }

    /**
     * insert returns null when SpUtils yields a null string, which lands here as defValue; an
     * empty stored string gives a Uri ending in "/", so the substring is "".
     */
    public static String getString(String key, String defValue, String fileName) {
        ContentValues values = new ContentValues();
        values.put(typeColumn, TYPE_STRING);
        values.put(keyColumn, key);
        values.put(valueColumn, defValue);
        values.put(fileNameColumn, fileName);
        Uri resultUri;
        try {
            // A null resolver returns the default before insert is reached.
            if (getResolver() == null) {
                return defValue;
            }
            resultUri = getResolver().insert(CONTENT_URI, values);
        } catch (Exception e) {
            return defValue;
        }
        return resultUri != null ? String.valueOf(resultUri.toString().substring(URI_PREFIX_LENGTH)) : defValue;
    }

    /**
     * Writes go through update; exceptions are printed and swallowed, so the caller gets no sign
     * that the write failed.
     */
    public static void putBoolean(String key, boolean value, String fileName) {
        ContentValues values = new ContentValues();
        values.put(typeColumn, TYPE_BOOLEAN);
        values.put(keyColumn, key);
        values.put(valueColumn, value);
        values.put(fileNameColumn, fileName);
        try {
            getResolver().update(CONTENT_URI, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same write path as putBoolean, with TYPE_FLOAT selecting SpUtils.putFloat inside update.
     */
    public static void putFloat(String key, float value, String fileName) {
        ContentValues values = new ContentValues();
        values.put(typeColumn, TYPE_FLOAT);
        values.put(keyColumn, key);
        values.put(valueColumn, value);
        values.put(fileNameColumn, fileName);
        try {
            getResolver().update(CONTENT_URI, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same write path as putBoolean, with TYPE_INT selecting SpUtils.putInt.
     */
    public static void putInt(String key, int value, String fileName) {
        ContentValues values = new ContentValues();
        values.put(typeColumn, TYPE_INT);
        values.put(keyColumn, key);
        values.put(valueColumn, value);
        values.put(fileNameColumn, fileName);
        try {
            getResolver().update(CONTENT_URI, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same write path as putBoolean, with TYPE_LONG selecting SpUtils.putLong.
     */
    public static void putLong(String key, long value, String fileName) {
        ContentValues values = new ContentValues();
        values.put(typeColumn, TYPE_LONG);
        values.put(keyColumn, key);
        values.put(valueColumn, value);
        values.put(fileNameColumn, fileName);
        try {
            getResolver().update(CONTENT_URI, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same write path as putBoolean, with TYPE_STRING selecting SpUtils.putString.
     */
    public static void putString(String key, String value, String fileName) {
        ContentValues values = new ContentValues();
        values.put(typeColumn, TYPE_STRING);
        values.put(keyColumn, key);
        values.put(valueColumn, value);
        values.put(fileNameColumn, fileName);
        try {
            getResolver().update(CONTENT_URI, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    // Reads go through insert: the stored value comes back as the last path segment of the returned Uri.
    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Starts empty so each branch's result becomes text through string concatenation.
        String value = "";
        int type = values.getAsInteger(typeColumn);
        if (type == TYPE_BOOLEAN) {
            value += SpUtils.getBoolean(values.getAsString(keyColumn), values.getAsBoolean(valueColumn), values.getAsString(fileNameColumn));
        } else if (type == TYPE_STRING) {
            String stringValue = SpUtils.getString(values.getAsString(keyColumn), values.getAsString(valueColumn), values.getAsString(fileNameColumn));
            // Only the string branch can yield null; returning a null Uri makes getString fall
            // back to its default.
            if (stringValue == null) {
                return null;
            }
            value += stringValue;
        } else if (type == TYPE_INT) {
            value += SpUtils.getInt(values.getAsString(keyColumn), values.getAsInteger(valueColumn), values.getAsString(fileNameColumn));
        } else if (type == TYPE_LONG) {
            value += SpUtils.getLong(values.getAsString(keyColumn), values.getAsLong(valueColumn), values.getAsString(fileNameColumn));
        } else if (type == TYPE_FLOAT) {
            value += SpUtils.getFloat(values.getAsString(keyColumn), values.getAsFloat(valueColumn), values.getAsString(fileNameColumn));
        }

        // For a boolean stored as true the result is CONTENT_URI + "/true", whose tail the get
        // helpers parse.
        return Uri.parse(CONTENT_URI.toString() + "/" + value);
    }

    @Override
    public boolean onCreate() {
        AppStartMetrics.onContentProviderCreate(this);
        AppStartMetrics.onContentProviderPostCreate(this);
        return true;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int type = values.getAsInteger(typeColumn);
        if (type == TYPE_BOOLEAN) {
            SpUtils.putBoolean(values.getAsString(keyColumn), values.getAsBoolean(valueColumn), values.getAsString(fileNameColumn));
        } else if (type == TYPE_STRING) {
            SpUtils.putString(values.getAsString(keyColumn), values.getAsString(valueColumn), values.getAsString(fileNameColumn));
        } else if (type == TYPE_INT) {
            SpUtils.putInt(values.getAsString(keyColumn), values.getAsInteger(valueColumn), values.getAsString(fileNameColumn));
        } else if (type == TYPE_LONG) {
            SpUtils.putLong(values.getAsString(keyColumn), values.getAsLong(valueColumn), values.getAsString(fileNameColumn));
        } else if (type == TYPE_FLOAT) {
            SpUtils.putFloat(values.getAsString(keyColumn), values.getAsFloat(valueColumn), values.getAsString(fileNameColumn));
        }
        // Returns 1 even when the type code matched no branch and nothing was written.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
