/*
 * Wraps SharedPreferences with static typed getters and setters. Every call goes through
 * getPreferences, which opens the named file when a name is given, or otherwise a default file
 * built from the package name and ProcessUtils.readProcessName(). Each SharedPreferences object is
 * cached under its file name. Writes use Editor.apply, so they reach memory at once and disk
 * asynchronously. Doubles are stored as strings, and the int, long and float getters fall back to
 * parsing a string when the stored type differs.
 */
package com.fentador.cylaro.tool;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SpUtils {
    /**
     * Maps a file name to its SharedPreferences. In this class it is read and written only inside
     * synchronized blocks in getPreferences.
     */
    public static final HashMap<String, SharedPreferences> preferencesCache = new HashMap<>();
    public static final String KEY_LAST_LOG_FILE = "key_last_log_file";

    /**
     * The null name selects the default file in getPreferences.
     */
    public static void putLong(String key, long l) {
        SharedPreferences.Editor edit = getPreferences(null).edit();
        edit.putLong(key, l);
        edit.apply();
    }

    public static void putLong(String key, long value, final String cannotSpName) {
        SharedPreferences.Editor edit = getPreferences(cannotSpName).edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static void putString(String key, String value) {
        putString(key, value, null);
    }

    public static void putString(String key, String value, final String cannotSpName) {
        SharedPreferences.Editor edit = getPreferences(cannotSpName).edit();
        edit.putString(key, value);
        edit.apply();
    }

    

    public static void putAll(ContentValues contentValues) {
        putAll(contentValues, null);
    }

    /**
     * Collects all entries in one editor and applies once, so they are written together. putValue
     * only handles String, Integer, Long, Float and Boolean, so other types in the ContentValues,
     * such as Double, are left out without error.
     */
    public static void putAll(ContentValues contentValues, final String cannotSpName) {
        String key;
        Object value;
        SharedPreferences.Editor edit = getPreferences(cannotSpName).edit();
        for (Map.Entry<String, Object> valueSet : contentValues.valueSet()) {
            key = valueSet.getKey();
            value = valueSet.getValue();
            // A null value is skipped rather than removing the key, so any value already stored
            // under that key stays.
            if (value != null) {
                putValue(edit, key, value);
            }
        }
        edit.apply();
    }

    public static boolean containsKey(String key) {
        return containsKey(key, null);
    }

    public static boolean containsKey(String key, final String cannotSpName) {
        return getPreferences(cannotSpName).contains(key);
    }

    /**
     * A map is kept as one JSON object string under its key; a missing or unreadable value gives
     * an empty map.
     */
    public static HashMap<String, String> getMap(String key) {
        HashMap<String, String> map = new HashMap<>();
        String json = getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                map.put(k, object.getString(k));
            }
        } catch (JSONException e) {
            // Also discards entries copied before the failure, so a parse never returns a partial
            // map.
            map.clear();
        }
        return map;
    }

    public static void putMap(String key, Map<String, String> map) {
        // Writes to the default file and replaces any earlier value under the key; an empty map is
        // stored as "{}", which getMap reads back as an empty map.
        putString(key, new JSONObject(map).toString());
    }

    

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue, null);
    }

    public static boolean getBoolean(String key, boolean defaultValue, final String cannotSpName) {
        return getPreferences(cannotSpName).getBoolean(key, defaultValue);
    }

    public static double getDouble(String key, double defaultValue) {
        return getDouble(key, defaultValue, null);
    }

    public static double getDouble(String key, double defaultValue, final String cannotSpName) {
        // The default goes in as its string form, so a missing key parses back to defaultValue. A
        // non-string value makes getString throw ClassCastException, which the catch turns into
        // defaultValue. A stored "2.5" gives 2.5.
        String string = getPreferences(cannotSpName).getString(key, String.valueOf(defaultValue));
        try {
            return Double.valueOf(string).doubleValue();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float getFloat(String key, float defaultValue) {
        return getFloat(key, defaultValue, null);
    }

    public static float getFloat(String key, float defaultValue, final String cannotSpName) {
        SharedPreferences preferences = getPreferences(cannotSpName);
        try {
            return preferences.getFloat(key, defaultValue);
        } catch (Exception e) {
            // Reached only when the stored value is not a float. A string such as "1.5" parses to
            // 1.5f; any other type, such as a boolean, makes getString throw too and yields
            // defaultValue.
            try {
                return Float.valueOf(preferences.getString(key, null)).floatValue();
            } catch (Exception e2) {
                return defaultValue;
            }
        }
    }

    public static int getInt(String key, int defaultValue) {
        return getInt(key, defaultValue, null);
    }

    public static int getInt(String key, int defaultValue, final String cannotSpName) {
        SharedPreferences preferences = getPreferences(cannotSpName);
        try {
            return preferences.getInt(key, defaultValue);
        } catch (Exception e) {
            // A stored string "42" parses to 42. A long stored under the key fails getInt and then
            // getString, so it yields defaultValue.
            try {
                return Integer.valueOf(preferences.getString(key, null)).intValue();
            } catch (Exception e2) {
                return defaultValue;
            }
        }
    }

    /**
     * Copies the keys into an array in whatever order the key set iterates; an empty file gives a
     * zero-length array.
     */
    public static String[] getAllKeys(final String cannotSpName) {
        Map all = getPreferences(cannotSpName).getAll();
        if (all == null) {
            return null;
        }
        Set keySet = all.keySet();
        if (keySet == null) {
            return null;
        }
        String[] keys = new String[keySet.size()];
        Iterator it = keySet.iterator();
        int i = 0;
        while (it.hasNext()) {
            keys[i] = (String) it.next();
            i++;
        }
        return keys;
    }

    public static long getLong(String key, long defaultValue) {
        return getLong(key, defaultValue, null);
    }

    public static long getLong(String key, long defaultValue, final String cannotSpName) {
        SharedPreferences preferences = getPreferences(cannotSpName);
        try {
            return preferences.getLong(key, defaultValue);
        } catch (Exception e) {
            // A stored string "1000" parses to 1000. An int stored under the key fails getLong, is
            // not a string, and so yields defaultValue.
            try {
                return Long.valueOf(preferences.getString(key, null)).longValue();
            } catch (Exception e2) {
                return defaultValue;
            }
        }
    }

    public static SharedPreferences getPreferences(final String cannotSpName) {
        // Relies on AppContextHolder.appContext being set before the first call.
        Context context = AppContextHolder.appContext.getApplicationContext();
        SharedPreferences sharedPreferences;
        // A non-empty name opens that file; a null or empty name falls back to the per-process
        // default file.
        if (!TextUtils.isEmpty(cannotSpName)) {
            // Lookup and creation happen under the cache lock, so two threads asking for the same
            // name end up with one cached entry.
            synchronized (preferencesCache) {
                sharedPreferences = preferencesCache.get(cannotSpName);
                if (sharedPreferences == null) {
                    sharedPreferences = context.getSharedPreferences(cannotSpName, Context.MODE_PRIVATE);
                    preferencesCache.put(cannotSpName, sharedPreferences);
                }
            }
        } else {
            StringBuilder stringBuilder;
            synchronized (preferencesCache) {
                stringBuilder = new StringBuilder();
                stringBuilder.append(context.getPackageName());
                stringBuilder.append("_");
                // For example, package "a.b" and process-name value "x" give the file
                // "a.b_x_framework_preferences".
                stringBuilder.append(ProcessUtils.readProcessName());
                stringBuilder.append("_framework_preferences");
                String stringBuilder2 = stringBuilder.toString();
                sharedPreferences = preferencesCache.get(stringBuilder2);
                if (sharedPreferences == null) {
                    sharedPreferences = context.getSharedPreferences(stringBuilder2, Context.MODE_PRIVATE);
                    preferencesCache.put(stringBuilder2, sharedPreferences);
                }
            }
        }
        return sharedPreferences;
    }

    public static String getString(String key) {
        return getString(key, null, null);
    }

    public static String getString(String key, String defaultValue) {
        return getString(key, defaultValue, null);
    }

    /**
     * Unlike the numeric getters there is no string fallback here; a key holding a non-string
     * value makes getString throw ClassCastException.
     */
    public static String getString(String key, String defaultValue, final String cannotSpName) {
        return getPreferences(cannotSpName).getString(key, defaultValue);
    }

    /**
     * Chooses the editor method from the runtime type; any other type, such as Double, Short or
     * Byte, is written nowhere and raises no error.
     */
    public static void putValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        }
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean(key, value, null);
    }

    public static void putBoolean(String key, boolean value, final String cannotSpName) {
        SharedPreferences.Editor edit = getPreferences(cannotSpName).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static void putDouble(String key, double value) {
        putDouble(key, value, null);
    }

    public static void putDouble(String key, double value, final String cannotSpName) {
        SharedPreferences.Editor edit = getPreferences(cannotSpName).edit();
        // SharedPreferences has no double type, so the value is kept as its decimal text, with 0.1
        // stored as "0.1", which getDouble parses back.
        edit.putString(key, String.valueOf(value));
        edit.apply();
    }

    public static void putFloat(String key, float value) {
        putFloat(key, value, null);
    }

    public static void putFloat(String key, float value, final String cannotSpName) {
        SharedPreferences.Editor edit = getPreferences(cannotSpName).edit();
        edit.putFloat(key, value);
        edit.apply();
    }

    public static void putInt(String key, int value) {
        putInt(key, value, null);
    }

    public static void putInt(String key, int value, final String cannotSpName) {
        SharedPreferences.Editor edit = getPreferences(cannotSpName).edit();
        edit.putInt(key, value);
        edit.apply();
    }
}
