/*
 * Binds the lock_screen layout to typed fields: a pattern lock widget and a PIN lock widget,
 * together with their buttons, labels, indicator views, divider lines and a title. inflate creates
 * the tree and passes its root to bind. bind finds seventeen children by id in a fixed order and
 * reuses the root itself as main. If any child is missing, it throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.lock.ViewLockPin;
import com.fentador.cylaro.widget.lock.ViewPatternLock;
import com.noober.background.view.BLView;

public final class LockScreenBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final LinearLayoutCompat fourPinBtn;

    @NonNull
    public final BLView fourPinView;

    @NonNull
    public final View line;

    @NonNull
    public final View line2;

    /**
     * main is the same object as rootView, because bind passes the root for both. It is not a
     * separate child view.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final LinearLayoutCompat patternBtn;

    /**
     * bind only finds and casts the two app lock widgets; it does not configure them.
     */
    @NonNull
    public final ViewPatternLock patternLock;

    @NonNull
    public final TextView patternTv;

    @NonNull
    public final BLView patternView;

    @NonNull
    public final TextView pin4Tv;

    @NonNull
    public final TextView pin6Tv;

    @NonNull
    public final ViewLockPin pinLock;

    @NonNull
    public final View pinMaskView;

    @NonNull
    public final TextView resetTv;

    @NonNull
    public final LinearLayoutCompat sixPinBtn;

    @NonNull
    public final BLView sixPinView;

    @NonNull
    public final AppCompatTextView titleTv;

    public LockScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom,
            @NonNull LinearLayoutCompat fourPinBtn, @NonNull BLView fourPinView,
            @NonNull View line, @NonNull View line2, @NonNull ConstraintLayout main,
            @NonNull LinearLayoutCompat patternBtn, @NonNull ViewPatternLock patternLock,
            @NonNull TextView patternTv, @NonNull BLView patternView, @NonNull TextView pin4Tv,
            @NonNull TextView pin6Tv, @NonNull ViewLockPin pinLock, @NonNull View pinMaskView,
            @NonNull TextView resetTv, @NonNull LinearLayoutCompat sixPinBtn,
            @NonNull BLView sixPinView, @NonNull AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.fourPinBtn = fourPinBtn;
        this.fourPinView = fourPinView;
        this.line = line;
        this.line2 = line2;
        this.main = main;
        this.patternBtn = patternBtn;
        this.patternLock = patternLock;
        this.patternTv = patternTv;
        this.patternView = patternView;
        this.pin4Tv = pin4Tv;
        this.pin6Tv = pin6Tv;
        this.pinLock = pinLock;
        this.pinMaskView = pinMaskView;
        this.resetTv = resetTv;
        this.sixPinBtn = sixPinBtn;
        this.sixPinView = sixPinView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the cast root, which is the same instance as main.
        return rootView;
    }

    @NonNull
    public static LockScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no layout params from a parent. The caller must add getRoot() to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LockScreenBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The lock_screen root must be a ConstraintLayout. parent only supplies layout params; it
        // is added to after inflation and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.lock_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockScreenBinding2 bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Seventeen children are looked up, from bottom to title_tv, and the first null breaks
        // out. For example, if only reset_tv were absent, every earlier view would be found and
        // the message would name reset_tv.
        missingId: {
            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.four_pin_btn;
            LinearLayoutCompat fourPinBtn = ViewBindings.findChildViewById(rootView, id);
            if (fourPinBtn == null) {
                break missingId;
            }

            id = R.id.four_pin_view;
            // The generic lookup is cast to BLView on assignment, so a view with this id but a
            // different class throws ClassCastException rather than breaking out.
            BLView fourPinView = ViewBindings.findChildViewById(rootView, id);
            if (fourPinView == null) {
                break missingId;
            }

            id = R.id.line;
            // line, line2 and later pin_mask_view are typed as plain View, so a view of any class
            // with those ids passes.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            // The root layout itself is the "main" view.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // main was taken from the root by a cast above, with no id check. A root that is not a
            // ConstraintLayout throws ClassCastException there, before pattern_btn is looked up.
            id = R.id.pattern_btn;
            LinearLayoutCompat patternBtn = ViewBindings.findChildViewById(rootView, id);
            if (patternBtn == null) {
                break missingId;
            }

            id = R.id.pattern_lock;
            ViewPatternLock patternLock = ViewBindings.findChildViewById(rootView, id);
            if (patternLock == null) {
                break missingId;
            }

            id = R.id.pattern_tv;
            TextView patternTv = ViewBindings.findChildViewById(rootView, id);
            if (patternTv == null) {
                break missingId;
            }

            id = R.id.pattern_view;
            BLView patternView = ViewBindings.findChildViewById(rootView, id);
            if (patternView == null) {
                break missingId;
            }

            id = R.id.pin4_tv;
            TextView pin4Tv = ViewBindings.findChildViewById(rootView, id);
            if (pin4Tv == null) {
                break missingId;
            }

            id = R.id.pin6_tv;
            TextView pin6Tv = ViewBindings.findChildViewById(rootView, id);
            if (pin6Tv == null) {
                break missingId;
            }

            id = R.id.pin_lock;
            // Both pattern_lock and pin_lock are required, so the layout must contain both widgets
            // for bind to succeed.
            ViewLockPin pinLock = ViewBindings.findChildViewById(rootView, id);
            if (pinLock == null) {
                break missingId;
            }

            id = R.id.pin_mask_view;
            View pinMaskView = ViewBindings.findChildViewById(rootView, id);
            if (pinMaskView == null) {
                break missingId;
            }

            id = R.id.reset_tv;
            TextView resetTv = ViewBindings.findChildViewById(rootView, id);
            if (resetTv == null) {
                break missingId;
            }

            id = R.id.six_pin_btn;
            LinearLayoutCompat sixPinBtn = ViewBindings.findChildViewById(rootView, id);
            if (sixPinBtn == null) {
                break missingId;
            }

            id = R.id.six_pin_view;
            BLView sixPinView = ViewBindings.findChildViewById(rootView, id);
            if (sixPinView == null) {
                break missingId;
            }

            id = R.id.title_tv;
            AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // main is passed twice, as rootView and as main, so getRoot() and main return the same
            // ConstraintLayout.
            return new LockScreenBinding2(main, bottom, fourPinBtn, fourPinView, line, line2, main,
                    patternBtn, patternLock, patternTv, patternView, pin4Tv, pin6Tv, pinLock,
                    pinMaskView, resetTv, sixPinBtn, sixPinView, titleTv);
        }
        // This is reached only through a break, so id is always one of the seventeen looked-up ids
        // and never the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
