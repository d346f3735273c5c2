/*
 * Base for lock-entry fragments that run a set, confirm or verify flow and report progress to
 * their host Context. The arguments written by setPassArguments are read back once in onCreate
 * into passStatus, which then drives the callbacks. The host is kept as listener in onAttach only
 * if it implements TrackingListener, and it is cleared in onDetach. Progress and "shown" callbacks
 * go only to a host that is also a LockEventListener. Errors and step success go to any
 * TrackingListener, tagged with passStatus and the subclass's getLockType.
 */
package com.fentador.cylaro.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.lock.LockEventListener;
import app.lock.TrackingListener;

public abstract class ILockFragment extends Fragment {

    public static final String KEY_PASS_STATUS = "key_pass_status";
    public static final String KEY_SKIN = "key_skin";

    public static final int MODE_SET = 1;
    public static final int MODE_CONFIRM = 2;
    public static final int MODE_VERIFY = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface PassStatus{}

    public int passStatus;
    public TrackingListener listener;


    /**
     * Call this before the fragment is created, because readArguments reads the Bundle only once,
     * in onCreate. KEY_SKIN is written here but readArguments never reads it.
     */
    public void setPassArguments(@PassStatus int passStatus, boolean isSkin) {
        Bundle args = new Bundle();
        args.putInt(KEY_PASS_STATUS, passStatus);
        args.putBoolean(KEY_SKIN, isSkin);
        setArguments(args);
    }

    public int getPassStatus() {
        return passStatus;
    }

    public void attachListener(Context context) {
        if (context instanceof TrackingListener) {
            listener = (TrackingListener) context;
        }
    }

    public final void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // If the key is missing, getInt returns 0, which matches none of the three modes.
        passStatus = args.getInt(KEY_PASS_STATUS);
        notifyPassStatus();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachListener(context);
    }

    /**
     * Before API 23 the platform calls only onAttach(Activity), so the listener is attached here.
     * From API 23 on, onAttach(Context) attaches it, and this version check stops it being
     * attached twice.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attachListener(activity);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    /**
     * After detach the listener is null, so every later callback is dropped instead of reaching a
     * gone host.
     */
    @Override public void onDetach() {
        super.onDetach();
        if (listener != null) {
            listener = null;
        }
    }


    /**
     * Progress reaches the host only if it is a LockEventListener. A plain TrackingListener gets
     * nothing.
     */
    public void notifyPassStatus() {
        if (listener != null && listener instanceof LockEventListener) {
            ((LockEventListener)listener).onProgress(passStatus);
        }
    }

    public abstract int getLockType();

    public void notifyDone() {
        if (listener != null && listener instanceof LockEventListener) {
            ((LockEventListener)listener).onShown();
        }
    }

    public void showError(String errTip) {
        if (listener != null) {
            listener.onEvent(passStatus, getLockType(), errTip);
        }
    }

    public void onPassSuccess() {
        if (listener != null) {
            listener.onStep(passStatus, getLockType());
        }
    }
}
