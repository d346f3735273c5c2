/*
 * Gives callers access to a notification store held by BoxMessStoreImpl. Each static helper packs
 * a method name and Bundle arguments and sends them to CONTENT_URI through ContentResolver.call.
 * call() runs on the provider side, switches on the method name and reaches the CellStore methods,
 * and every one of those forwards to BoxMessStoreImpl.getInstance(). Items travel as Parcelable
 * BoxMessItem objects, so both sides set BoxMessItem's class loader before reading them from a
 * Bundle. clearNotifications and the two count helpers catch and drop exceptions, with the counts
 * falling back to 0; the other helpers let resolver exceptions reach the caller.
 */
package com.fentador.cylaro.boxmess;

import app.notification.BoxMessStoreImpl;
import app.notification.CellStore;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.tool.AppContextHolder;

import io.sentry.android.core.performance.AppStartMetrics;

import java.util.ArrayList;

public class BoxMessProvider extends ContentProvider implements CellStore {

    /**
     * Authority every static helper targets; call() itself has no Uri and decides only by the
     * method name.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.fentador.cylaro.boxmess.BoxMessProvider");

    /**
     * Bundle keys shared by the helpers and call(); KEY_POSITION is only read, by the
     * METHOD_REMOVE branch, when extras are present.
     */
    public static final String KEY_COUNT = "key_boxmess_count";
    public static final String KEY_UNREAD_COUNT = "key_unread_boxmess";
    public static final String KEY_BOXMESS = "key_boxmess";
    public static final String KEY_WRAPPER = "key_boxmess_wrapper";
    public static final String KEY_REMOVE_WRAPPER = "key_boxmess_remove_wrapper";
    public static final String KEY_POSITION = "key_boxmess_position";
    public static final String KEY_TYPE = "key_boxmess_type";

    /**
     * Method names matched by the switch in call(); any other name falls to the default branch and
     * gets whatever super.call returns.
     */
    public static final String METHOD_GET_NOTIFICATIONS = "getNotifications";
    public static final String METHOD_COUNTS_OF_NOTIFICATION = "countsOfNotification";
    public static final String METHOD_GET_UNREAD_COUNT = "getUnReadCount";
    public static final String METHOD_CLEAR_NOTIFICATIONS = "clearNotifications";
    public static final String METHOD_POST_NOTIFI = "postNotifi";
    public static final String METHOD_REMOVE = "remove";
    public static final String METHOD_REMOVE_WRAPPER = "removeWrapper";
    public static final String METHOD_REMOVE_OLD = "removeOld";

    /**
     * Exceptions from the resolver are caught and dropped, so a failed clear gives the caller no
     * signal.
     */
    public static void clearNotifications() {
        try {
            getContentResolver().call(CONTENT_URI, METHOD_CLEAR_NOTIFICATIONS, null, null);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns the store's size as sent back under KEY_COUNT, or 0 when the call throws or returns
     * no Bundle.
     */
    public static int countNotifications() {
        try {
            Bundle result = getContentResolver().call(CONTENT_URI, METHOD_COUNTS_OF_NOTIFICATION, null, null);
            if (result != null) {
                return result.getInt(KEY_COUNT, 0);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return 0;
    }

    /**
     * The result Bundle is unparcelled in the caller's process, so its class loader is set to
     * BoxMessItem's before getParcelableArrayList; otherwise the items cannot be rebuilt. Returns
     * null when no Bundle comes back, and resolver exceptions are not caught here.
     */
    public static ArrayList<BoxMessItem> getNotifications(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        Bundle result = getContentResolver().call(CONTENT_URI, METHOD_GET_NOTIFICATIONS, null, bundle);
        if (result != null) {
            result.setClassLoader(BoxMessItem.class.getClassLoader());
            return result.getParcelableArrayList(KEY_BOXMESS);
        }
        return null;
    }

    /**
     * Resolver taken from AppContextHolder.appContext; every static helper here needs that context
     * set before it runs.
     */
    public static ContentResolver getContentResolver() {
        return AppContextHolder.appContext.getContentResolver();
    }

    /**
     * The number comes from the store's getVersion(), which call() puts under KEY_UNREAD_COUNT; it
     * is 0 when the call fails or returns no Bundle.
     */
    public static int getUnreadCount() {
        try {
            Bundle result = getContentResolver().call(CONTENT_URI, METHOD_GET_UNREAD_COUNT, null, null);
            if (result != null) {
                return result.getInt(KEY_UNREAD_COUNT, 0);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return 0;
    }

    /**
     * A null item returns without any call; otherwise the item goes under KEY_WRAPPER and call()
     * passes it to updateItem, not addItem.
     */
    public static void postNotification(BoxMessItem wrapper) {
        if (wrapper == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_WRAPPER, wrapper);
        getContentResolver().call(CONTENT_URI, METHOD_POST_NOTIFI, null, bundle);
    }

    /**
     * The key is sent as the call's arg with null extras, which steers call() into its
     * remove(String) path; a null or empty key is dropped before any call.
     */
    public static void removeByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        getContentResolver().call(CONTENT_URI, METHOD_REMOVE, key, null);
    }

    /**
     * The item travels under KEY_REMOVE_WRAPPER, and call() hands it to
     * BoxMessStoreImpl.removeItem directly rather than through a CellStore method.
     */
    public static void removeWrapper(BoxMessItem wrapper) {
        if (wrapper == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_REMOVE_WRAPPER, wrapper);
        getContentResolver().call(CONTENT_URI, METHOD_REMOVE_WRAPPER, null, bundle);
    }

    /**
     * call() answers METHOD_REMOVE_OLD by running save() on the store.
     */
    public static void removeOld() {
        getContentResolver().call(CONTENT_URI, METHOD_REMOVE_OLD, null, null);
    }

    // 下面的是CallMethod
    @Override
    @Nullable
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        // The two counts and the item list return their own filled Bundle at once. The other cases
        // break out and end with super.call, whose ContentProvider base returns null, so those
        // callers get no data back.
        Bundle bundle = new Bundle();
        switch (method) {
            case METHOD_COUNTS_OF_NOTIFICATION:
                bundle.putInt(KEY_COUNT, size());
                return bundle;
            case METHOD_GET_UNREAD_COUNT:
                bundle.putInt(KEY_UNREAD_COUNT, getVersion());
                return bundle;
            case METHOD_GET_NOTIFICATIONS:
                // Type defaults to 1 when extras are absent or lack KEY_TYPE.
                int type = extras != null ? extras.getInt(KEY_TYPE, 1) : 1;
                bundle.putParcelableArrayList(KEY_BOXMESS, getItems(type));
                return bundle;
            case METHOD_CLEAR_NOTIFICATIONS:
                clearItems();
                break;
            case METHOD_POST_NOTIFI:
                if (extras != null) {
                    // The extras arrive marshalled from the caller, so the class loader is set
                    // before unparcelling; the instanceof check skips a missing value or one of
                    // another class.
                    extras.setClassLoader(BoxMessItem.class.getClassLoader());
                    Parcelable wrapper = extras.getParcelable(KEY_WRAPPER);
                    if (wrapper instanceof BoxMessItem) {
                        updateItem((BoxMessItem) wrapper);
                    }
                }
                break;
            case METHOD_REMOVE:
                // Extras take precedence: when any Bundle is present only the position path runs
                // and arg is ignored, with -1 meaning no position. removeByKey sends null extras,
                // so its key reaches remove(arg).
                if (extras != null) {
                    int position = extras.getInt(KEY_POSITION, -1);
                    if (position != -1) {
                        remove(position);
                    }
                } else if (!TextUtils.isEmpty(arg)) {
                    remove(arg);
                }
                break;
            case METHOD_REMOVE_WRAPPER:
                if (extras != null) {
                    extras.setClassLoader(BoxMessItem.class.getClassLoader());
                    Parcelable wrapper = extras.getParcelable(KEY_REMOVE_WRAPPER);
                    if (wrapper instanceof BoxMessItem) {
                        BoxMessStoreImpl.getInstance().removeItem((BoxMessItem) wrapper);
                    }
                }
                break;
            case METHOD_REMOVE_OLD:
                save();
                break;
            default:
                break;
        }
        return super.call(method, arg, extras);
    }

    @Override
    public boolean onCreate() {
        // Reports provider creation to Sentry's app-start metrics; both hooks run back to back
        // with no setup between them.
        AppStartMetrics.onContentProviderCreate(this);
        AppStartMetrics.onContentProviderPostCreate(this);
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    /**
     * 根据传递过来的Uri和一个包含了了新数据的ContentValues的values，修改ContentProvider的数据，
     * 返回修改的记录数。对于ContentProvider实现方来说，如果不想实现增删改查某项功能，
     * 可以在这项功能所对应的方法中返回一个零或者null，返回零时表示修改或者删除或者增加的记录数为0。
     * 在这里，我重写这个方法但是不实现功能，返回值返回一个零。
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    /**
     * 根据传递过来的Uri和值，删除ContentProvider的数据，
     * 返回删除的记录数。对于ContentProvider实现方来说，如果不想实现增删改查某项功能，
     * 可以在这项功能所对应的方法中返回一个零或者null，返回零时表示修改或者删除或者增加的记录数为0。
     * 在这里，我重写这个方法但是不实现功能，返回值返回一个零。
     */
    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    /**
     * This and the CellStore methods below each forward straight to the BoxMessStoreImpl
     * singleton; the provider keeps no fields of its own.
     */
    @Override
    public void addItem(BoxMessItem wrapper) {
        BoxMessStoreImpl.getInstance().addItem(wrapper);
    }

    @Override
    public void clearItems() {
        BoxMessStoreImpl.getInstance().clearItems();
    }

    @Override
    public ArrayList<BoxMessItem> getItems(int type) {
        return BoxMessStoreImpl.getInstance().getItems(type);
    }

    @Override
    public int size() {
        return BoxMessStoreImpl.getInstance().size();
    }

    @Override
    public void save() {
        BoxMessStoreImpl.getInstance().save();
    }

    @Override
    public int getVersion() {
        return BoxMessStoreImpl.getInstance().getVersion();
    }

    @Override
    public void updateItem(BoxMessItem wrapper) {
        BoxMessStoreImpl.getInstance().updateItem(wrapper);
    }

    @Override
    public void remove(int position) {
        BoxMessStoreImpl.getInstance().remove(position);
    }

    @Override
    public void remove(String key) {
        BoxMessStoreImpl.getInstance().remove(key);
    }

}
