/*
 * PIN entry screen: digits pressed on a NumberView collect in pinDigits until they reach the
 * required length, then the pad locks and processInput runs 200 ms later. What processInput does
 * depends on passStatus. In MODE_SET the first entry is kept in firstPin and the mode moves to
 * MODE_CONFIRM. In MODE_CONFIRM a match saves the PIN through LockSettings, and in MODE_VERIFY the
 * entry is compared with the stored PIN. A mismatch shows an error on the view and posts
 * resetRunnable, which clears the digits one second later.
 */
package com.fentador.cylaro.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.applock.NumberView;

import java.util.LinkedList;
import java.util.List;

import app.applock2.LockManager;

import settings.LockSettings;

import app.brirenor.PatternCodec;

public class NumberFragment extends ILockFragment implements NumberView.NumberViewListener {

    public NumberView numberView;
    public String firstPin;

    public final List<Integer> pinDigits = new LinkedList<>();

    /**
     * Runs after a mismatch. The isAdded check skips touching the view once the fragment is gone,
     * and notifyPassStatus announces the current mode again.
     */
    public Runnable resetRunnable = new Runnable() {
        @Override public void run() {
            if (isAdded()) {
                pinDigits.clear();
                numberView.reset();
                notifyPassStatus();
            }
        }
    };

    /**
     * accessPinDigits returns the live list itself, so changes the caller makes affect this
     * fragment's input.
     */
    public static List accessPinDigits(NumberFragment fragment) {
        return fragment.pinDigits;
    }

    public static NumberView accessNumberView(NumberFragment fragment) {
        return fragment.numberView;
    }

    public static void accessProcessInput(NumberFragment fragment) {
        fragment.processInput();
    }

    @Override
    public void onClear() {
        if (pinDigits.size() > 0) {
            pinDigits.clear();
        }
    }

    @Override
    public void onDelete() {
        if (pinDigits.size() > 0) {
            pinDigits.remove(pinDigits.size() - 1);
        }
    }

    @Override
    public void onNumber(int number) {
        // The first digit of each entry fires notifyDone, so the host learns that input has
        // started.
        if (pinDigits.size() == 0) {
            notifyDone();
        }

        final int length = pinDigits.size();
        // Unlocking takes the stored PIN's length (4 or 6 digits); setting a PIN takes the configured one.
        final int pinLength = getPassStatus() == MODE_VERIFY ? LockSettings.INSTANCE.getPinCode().length() : LockManager.getInstance().getConfig().pinLength;
        // Digits past the required length are not stored.
        if (length < pinLength) {
            pinDigits.add(number);
        }
        // Only the press that completes the PIN gets past this check. For example, with a
        // pinLength of 4 the fourth digit makes the size 4, and the input is locked and checked.
        if (pinDigits.size() != pinLength) {
            return;
        }
        // The pad is locked so no more digits arrive during the 200 ms wait. isAdded guards
        // against the fragment being removed while the check is pending.
        numberView.lock();
        numberView.postDelayed(new Runnable() {
            @Override public void run() {
                if (isAdded()) {
                    processInput();
                }
            }
        }, 200);
    }



    public final void processInput() {
        switch (getPassStatus()) {
            // Setting a PIN takes two passes. This pass keeps the first entry and clears the pad
            // for the confirmation.
            case MODE_SET : { // input first pin
                firstPin = TextUtils.join("", pinDigits);
                pinDigits.clear();
                passStatus = MODE_CONFIRM;
                notifyPassStatus();
                numberView.reset();
                break;
            }

            case MODE_CONFIRM: {
                final String secPin = TextUtils.join("", pinDigits);
                // On a mismatch firstPin is kept and passStatus stays MODE_CONFIRM, so the next
                // entry is compared with the same first PIN.
                if (TextUtils.equals(firstPin, secPin)) {
                    LockSettings.INSTANCE.setPinCode(firstPin);
                    onPassSuccess();
                } else {
                    showErrorAndReset(getString(R.string.pin_is_not_match));
                }
                break;
            }

            // firstPin is reused here to hold the joined attempt.
            case MODE_VERIFY: {
                final String correctPin = LockSettings.INSTANCE.getPinCode();
                firstPin = TextUtils.join("", pinDigits);
                final boolean isPinMatch = TextUtils.equals(firstPin, correctPin);
                if (isPinMatch) {
                    onPassSuccess();
                } else {
                    showErrorAndReset(getString(R.string.pin_is_not_match));
                }

                break;
            }
        }
    }

    public final void showErrorAndReset(String error) {
        numberView.showError();
        // Removing before posting leaves only one pending reset. Repeated errors within a second
        // restart the delay instead of stacking up resets.
        numberView.removeCallbacks(resetRunnable);
        numberView.postDelayed(resetRunnable, 1000);
        showError(error);
    }


    @Override public int getLockType() {
        // The listener callbacks carry this type: 2 for the PIN screen, while PatternFragment uses
        // 1.
        return 2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater myInflater = LayoutInflater.from(getActivity());
        // The layout is inflated with a null parent, so the inflater's argument and container are
        // not used. Any layout_ attributes on the root are therefore not applied.
        final NumberView lockNumberView = (NumberView) myInflater.inflate(R.layout.mui_number_lock, null);
        numberView = lockNumberView;
        lockNumberView.setTactileFeedbackEnabled(LockSettings.INSTANCE.isVibrateEnabled());
        lockNumberView.setOnNumPadListener(this);
        return lockNumberView;
    }

    @Override public void onDetach() {
        super.onDetach();
        // Cancels a reset that showErrorAndReset posted and that is still pending.
        numberView.removeCallbacks(resetRunnable);
    }
}
