package com.fentador.cylaro.widget.lock;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import settings.LockSettings;

/**
 * The PIN pad as the lock screens show it: a full entry is checked against the stored PIN. A
 * wrong one shows the error points and is cleared after half a second.
 */
public class ViewLockPinWindow extends ViewLockPin {

    public interface ResultListener {
        void onResult();
    }

    public ResultListener listenerCorrect;
    public ResultListener listenerInCorrect;

    public ViewLockPinWindow(Context context) {
        this(context, null);
    }

    public ViewLockPinWindow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        matchStoredLength();
    }

    /**
     * One slot per digit of the stored PIN (4 or 6).
     */
    public void matchStoredLength() {
        int length = LockSettings.getPinCode().length() == 6 ? 6 : 4;
        setSize(length);
        listEnterPin.clear();
        for (int i = 0; i < length; i++) {
            listEnterPin.add(new com.fentador.cylaro.data.ItemEnterPin());
        }
        adapterPin.notifyDataSetChanged();
    }

    public void setListenerCorrect(ResultListener listener) {
        listenerCorrect = listener;
    }

    public void setListenerInCorrect(ResultListener listener) {
        listenerInCorrect = listener;
    }

    public void refresh() {
        matchStoredLength();
        updateTheme();
    }

    @Override
    public void onEnterComplete() {
        super.onEnterComplete();
        if (enteredDigits().equals(LockSettings.getPinCode())) {
            if (listenerCorrect != null) {
                listenerCorrect.onResult();
            }
        } else {
            showError();
            if (listenerInCorrect != null) {
                listenerInCorrect.onResult();
            }
            postDelayed(this::clearInput, 500);
        }
    }
}
