package com.fentador.cylaro.boxmess;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.notification.EventDispatcher;

/**
 * Carries package and screen events from receivers and workers into the process this provider
 * runs in, where EventDispatcher hands them to its listeners. The bundle names the event under
 * key_action.
 */
public class ProcessProvider extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.fentador.cylaro.boxmess.ProcessProvider");
    public static final String METHOD_DISPATCH = "dispatch";
    public static final String ACTION_PACKAGE_CHANGED = "android.action.packagechanged";
    public static final String ACTION_SCREEN_CHANGED = "android.action.screenchanged";

    /**
     * Failures, such as an unreachable provider, are printed and dropped.
     */
    public static void dispatch(Context context, Bundle bundle) {
        try {
            context.getContentResolver().call(CONTENT_URI, METHOD_DISPATCH, null, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendBundle(Context context, Bundle bundle) {
        dispatch(context, bundle);
    }

    @Nullable
    @Override
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        if (METHOD_DISPATCH.equals(method) && extras != null) {
            String action = extras.getString("key_action");
            if (ACTION_PACKAGE_CHANGED.equals(action)) {
                EventDispatcher.getInstance().onPackageChanged(extras.getString("key_package_action"),
                        extras.getString("key_package_name"));
            } else if (ACTION_SCREEN_CHANGED.equals(action)) {
                EventDispatcher.getInstance().onScreenStatus(extras.getString("key_screen_status"));
            }
            return null;
        }
        return super.call(method, arg, extras);
    }

    @Override
    public boolean onCreate() {
        return true;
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

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
