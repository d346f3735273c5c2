/*
 * Pattern lock screen: a LockPattern view reports each finished drawing to onPatternDetected,
 * which acts according to passStatus. Drawings of fewer than four cells are rejected, except
 * during confirmation. MODE_SET stores the drawing as node digits in firstPattern and moves to
 * MODE_CONFIRM. MODE_CONFIRM saves firstPattern through LockSettings when the second drawing
 * matches it, and MODE_VERIFY compares the drawing with the stored pattern. Errors mark the view
 * Wrong and post resetRunnable, which clears it after the configured errorResetDelay.
 */
package com.fentador.cylaro.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.applock.LockPattern;

import java.util.List;

import app.applock2.LockManager;

import settings.LockSettings;

import app.brirenor.PatternCodec;

public class PatternFragment extends ILockFragment implements LockPattern.PatternListener {

    public LockPattern lockPattern;
    public String firstPattern;

    public static LockPattern accessLockPattern(PatternFragment fragment) {
        return fragment.lockPattern;
    }


    @Override public int getLockType() {
        return 1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        lockPattern = new LockPattern(getActivity());
        // The vibration and invisible-pattern settings are read only here. A change takes effect
        // the next time the view is created.
        lockPattern.setTactileFeedbackEnabled(LockSettings.INSTANCE.isVibrateEnabled());
        lockPattern.setOnPatternListener(this);
        lockPattern.setInvisiblePatterns(LockSettings.INSTANCE.isInvisiblePattern());
        return lockPattern;
    }

    @Override public void onDetach() {
        super.onDetach();
        lockPattern.removeCallbacks(resetRunnable);
    }

    /**
     * This is a field initialiser, so it runs at construction, before onCreateView. showError2 and
     * onDetach therefore never see it null.
     */
    public Runnable resetRunnable = new Runnable() {
        @Override public void run() {
            lockPattern.clearPattern();
        }
    };

    public final void showError2(String error) {
        showError(error);
        lockPattern.setDisplayMode(LockPattern.DisplayMode.Wrong);
        // Cancelling before posting keeps a single pending clear, so repeated errors restart the
        // delay.
        lockPattern.removeCallbacks(resetRunnable);
        lockPattern.postDelayed(resetRunnable, LockManager.getInstance().getConfig().errorResetDelay);
    }

    @Override public void onPatternStart() {

    }

    @Override public void onPatternCellAdded(List<LockPattern.PatternCell> pattern) {

    }

    @Override public void onPatternDetected(List<LockPattern.PatternCell> pattern) {
        // In MODE_CONFIRM a drawing of any length, or a null one, still goes to the comparison.
        // For example, a 3-cell drawing shows pattern_too_short in MODE_SET or MODE_VERIFY, but in
        // MODE_CONFIRM it is reported as not matching.
        if ((pattern != null && pattern.size() >= 4) || getPassStatus() == MODE_CONFIRM) {
            switch (getPassStatus()) {
                case MODE_SET: {
                    firstPattern = toNodes(pattern);
                    // onPassSuccess also fires after this first drawing, while passStatus is still
                    // MODE_SET, so the host gets a step for the set stage as well.
                    onPassSuccess();
                    passStatus = MODE_CONFIRM;
                    notifyPassStatus();
                    lockPattern.clearPattern();
                    break;
                }
                case MODE_CONFIRM: {
                    // A null pattern becomes an empty string. That can never equal a firstPattern
                    // saved in MODE_SET, which has at least four digits.
                    final String secPattern = pattern == null ? "" : toNodes(pattern);
                    final boolean isMatch = TextUtils.equals(firstPattern, secPattern);
                    if (isMatch) {
                        LockSettings.INSTANCE.setPattern(firstPattern);
                        onPassSuccess();
                    } else {
                        showError2(getString(R.string.pattern_is_not_match));
                    }
                    break;
                }
                case MODE_VERIFY: {
                    // The comparison is on strings, so the stored pattern must use the same node
                    // encoding that toNodes produces.
                    final String correctPattern = LockSettings.INSTANCE.getPattern();
                    firstPattern = toNodes(pattern);
                    final boolean isMatch = TextUtils.equals(firstPattern, correctPattern);
                    if (isMatch) {
                        onPassSuccess();
                    } else {
                        showError2(getString(R.string.pattern_is_not_match));
                    }
                    break;
                } // end case
            } // end switch
        } else {
            showError2(getString(R.string.pattern_too_short));
        }
    }

    @Override public void onPatternFinished() {
        // Each finished drawing sends onShown to a host that is a LockEventListener.
        notifyDone();
    }

    /**
     * The master pattern is stored as its node numbers (row * 3 + column) joined without a
     * separator, the form CreateLockActivity saves, e.g. the top row then the centre is "0124".
     */
    private static String toNodes(List<LockPattern.PatternCell> pattern) {
        StringBuilder nodes = new StringBuilder();
        for (LockPattern.PatternCell cell : pattern) {
            nodes.append(cell.getRow() * 3 + cell.getColumn());
        }
        return nodes.toString();
    }
}
