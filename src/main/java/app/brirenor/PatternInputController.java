/*
 * Checks what the user enters on the lock overlay against the stored credentials in LockSettings.
 * It receives pattern events from LockPattern and digit events from NumberView, and reports each
 * result to the bound view through TrackingListener. bindView must run before any input arrives,
 * because results go to lockView. Digits build up in inputNumbers until the configured PIN length
 * is reached, and then they are compared.
 */
package app.brirenor;

import android.text.TextUtils;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.applock.ILockFloatView;
import com.fentador.cylaro.widget.applock.LockPattern;
import com.fentador.cylaro.widget.applock.NumberView;

import app.applock2.LockManager;
import app.lock.TrackingListener;


import java.util.LinkedList;
import java.util.List;

public class PatternInputController implements LockPattern.PatternListener, NumberView.NumberViewListener {
    /**
     * Set together with lockView by bindView and cleared by unbindView; lockView is assigned only
     * when the bound view also implements TrackingListener.
     */
    public ILockFloatView floatView;
    public TrackingListener lockView;
    /**
     * The typed PIN digits, appended by onNumber and shrunk by onDelete and onClear; it never
     * grows past LockManager's passwordLength.
     */
    public final List<Integer> inputNumbers = new LinkedList();

    @Override // com.fentador.cylaro.widget.applock.LockPattern.PatternListener
    public void onPatternStart() {
    }

    @Override // com.fentador.cylaro.widget.applock.LockPattern.PatternListener
    public void onPatternCellAdded(List<LockPattern.PatternCell> pattern) {
    }

    @Override // com.fentador.cylaro.widget.applock.NumberView.NumberViewListener
    public void onClear() {
        if (this.inputNumbers.size() > 0) {
            this.inputNumbers.clear();
        }
    }

    @Override // com.fentador.cylaro.widget.applock.NumberView.NumberViewListener
    public void onDelete() {
        if (this.inputNumbers.size() > 0) {
            List<Integer> list = this.inputNumbers;
            // The int argument selects List.remove(int index), so the last digit is dropped rather
            // than a matching value.
            list.remove(list.size() - 1);
        }
    }

    @Override // com.fentador.cylaro.widget.applock.LockPattern.PatternListener
    public void onPatternDetected(List<LockPattern.PatternCell> pattern) {
        // Patterns shorter than four cells are rejected before any comparison, as is a null
        // pattern. Pattern results go out with 1 as the second argument, and PIN results with 2.
        if (pattern == null || pattern.size() < 4) {
            this.lockView.onEvent(3, 1, LockManager.getInstance().getAppContext().getString(R.string.pattern_length_error));
            return;
        }
        // Compared as node strings (row * 3 + column per cell, e.g. "048"), the form the master
        // lock stores.
        StringBuilder nodes = new StringBuilder();
        for (LockPattern.PatternCell cell : pattern) {
            nodes.append(cell.getRow() * 3 + cell.getColumn());
        }
        String patternString = nodes.toString();
        String validPattern = settings.LockSettings.getPattern();
        if (TextUtils.equals(patternString, validPattern)) {
            this.lockView.onStep(3, 1);
        } else {
            this.lockView.onEvent(3, 1, LockManager.getInstance().getAppContext().getString(R.string.pattern_error));
        }
    }

    @Override // com.fentador.cylaro.widget.applock.NumberView.NumberViewListener
    public void onNumber(int number) {
        // Digits past the configured length are ignored. Because the buffer is not cleared here,
        // each further onNumber call at full length repeats the comparison until onDelete or
        // onClear shortens it.
        if (this.inputNumbers.size() < LockManager.getInstance().getConfig().passwordLength) {
            this.inputNumbers.add(Integer.valueOf(number));
        }
        // The comparison runs only at exactly full length. For a length of 4, typing 1, 2, 3, 4
        // joins to "1234" and compares it with the stored PIN.
        if (this.inputNumbers.size() == LockManager.getInstance().getConfig().passwordLength) {
            // The stored PIN is the digits with no separator, e.g. "1234".
            String validPassword = settings.LockSettings.getPinCode();
            String password = TextUtils.join("", this.inputNumbers);
            if (TextUtils.equals(password, validPassword)) {
                this.lockView.onStep(3, 2);
            } else {
                this.lockView.onEvent(3, 2, LockManager.getInstance().getAppContext().getString(R.string.password_error));
            }
        }
    }

    public void onNumberInputStarted() {
    }

    /**
     * A view that does not implement TrackingListener leaves lockView unchanged, so it keeps any
     * earlier value.
     */
    public void bindView(ILockFloatView view) {
        this.floatView = view;
        if (view instanceof TrackingListener) {
            this.lockView = (TrackingListener) view;
        }
    }

    public void unbindView() {
        this.floatView = null;
        this.lockView = null;
    }
}
