/*
 * Exposes an on/off lock status through ContentProvider.call rather than through queries.
 * "getStatus" returns LockSettings.getOpenStatus in a Bundle under STATUS_KEY, and "setStatus"
 * writes the Bundle value back through LockSettings.setOpenStatus. The static helpers are the
 * client side: they send these calls to CONTENT_URI through a ContentResolver, using 1 for on and
 * -1 for off. The query, insert, update, delete and getType methods do no work.
 */
package com.fentador.cylaro.pattern;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.sentry.android.core.performance.AppStartMetrics;

import app.applock2.LockManager;

import app.brirenor.LockSettings;

public class BrireNorProvider extends ContentProvider {
    public static final String SET_STATUS_METHOD = "setStatus";
    public static final String GET_STATUS_METHOD = "getStatus";
    public static final String STATUS_KEY = "key_switch_status";
    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = -1;
    public static final Uri CONTENT_URI = Uri.parse("content://com.photobox.nbexppll.box.SharedPrefProvider");

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        // The two Sentry AppStartMetrics calls bracket creation, with no setup between them.
        AppStartMetrics.onContentProviderCreate(this);
        AppStartMetrics.onContentProviderPostCreate(this);
        return false;
    }

    @Override // android.content.ContentProvider
    @Nullable
    public Bundle call(@androidx.annotation.NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        // method is compared without a null check and relies on its @NonNull contract.
        if (method.equals(GET_STATUS_METHOD)) {
            Bundle bundle = new Bundle();
            int status = LockSettings.getOpenStatus(getContext());
            bundle.putInt(STATUS_KEY, status);
            return bundle;
        } else if (method.equals(SET_STATUS_METHOD)) {
            if (extras != null) {
                // If STATUS_KEY is missing, the value reads as 0, which is neither STATUS_ON nor
                // STATUS_OFF, and it is still stored; null extras store nothing.
                int status = extras.getInt(STATUS_KEY);
                LockSettings.setOpenStatus(status, getContext());
            }
        }
        // A handled "setStatus" also falls through to here, so it and any unknown method return
        // super.call's result, which is null for the base ContentProvider.
        return super.call(method, arg, extras);
    }

    public static void setLockStatus(boolean open) {
        // 1 and -1 equal STATUS_ON and STATUS_OFF, so open true sends 1.
        int status = 1;
        if (!open) {
            status = -1;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_KEY, status);
        // Any exception from the resolver lookup or from the call is caught and dropped, so the
        // caller cannot tell whether the status was stored.
        try {
            BrireNorProvider.getAppContentResolver().call(CONTENT_URI, SET_STATUS_METHOD, null, bundle);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static int readLockStatus() {
        try {
            Bundle bundle = getAppContentResolver().call(CONTENT_URI, GET_STATUS_METHOD, null, null);
            // With no reply, or after an exception, the result is -1, the off value; a reply
            // without STATUS_KEY yields 0.
            int status = -1;
            if (bundle != null) {
                status = bundle.getInt(STATUS_KEY);
            }
            return status;
        } catch (Exception e) {
            e.getMessage();
            return -1;
        }
    }

    public static int readLockStatus(Context context) {
        // Unlike the no-argument form, this one does not catch, so exceptions from the call reach
        // the caller; a null reply still gives -1.
        Bundle bundle = context.getContentResolver().call(CONTENT_URI, GET_STATUS_METHOD, null, null);
        if (bundle != null) {
            return bundle.getInt(STATUS_KEY);
        }
        return -1;
    }

    public static ContentResolver getAppContentResolver() {
        return LockManager.getInstance().getAppContext().getContentResolver();
    }

    public static ContentResolver getContentResolver(Context context) {
        return context.getContentResolver();
    }

    @Override // android.content.ContentProvider
    @Nullable
    public Cursor query(@androidx.annotation.NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Data operations are not supported: reads and inserts return null, and updates and
        // deletes report 0 rows.
        return null;
    }

    @Override // android.content.ContentProvider
    @Nullable
    public String getType(@androidx.annotation.NonNull Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    @Nullable
    public Uri insert(@androidx.annotation.NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override // android.content.ContentProvider
    public int delete(@androidx.annotation.NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public int update(@androidx.annotation.NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
