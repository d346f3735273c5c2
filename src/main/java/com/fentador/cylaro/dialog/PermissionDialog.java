/*
 * Bottom-anchored, full-width confirmation dialog that forwards its confirm button to a
 * PermissionListener and reports closing through the same listener. Confirm does not close the
 * dialog; the listener decides that. A caller that wants to close it silently calls
 * skipDismissCallback just before dismiss.
 */
package com.fentador.cylaro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fentador.cylaro.R;

public class PermissionDialog extends Dialog {

    public PermissionListener listener;
    /**
     * One-shot flag: when true, the next dismiss skips onDismiss.
     */
    public boolean dismissCallbackSuppressed = false;

    public PermissionDialog(@NonNull Context context) {
        super(context, R.style.SelectorDialogTheme);
        setContentView(R.layout.mask_confirm2);
        dismissCallbackSuppressed = false;

        final View confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
        applyWindowLayout();
    }

    public static PermissionDialog create(Context context) {
        PermissionDialog dialog = new PermissionDialog(context);
        return dialog;
    }

    public void skipDismissCallback() {
        dismissCallbackSuppressed = true;
    }

    public final void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener hears about closing only after the window is gone, and not when
        // skipDismissCallback came first.
        if (listener != null && !dismissCallbackSuppressed) {
            listener.onDismiss();
        }
        // The reset runs even with no listener set, so a suppression never carries over to a later
        // dismiss.
        dismissCallbackSuppressed = false;
    }

    public PermissionDialog setListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stretches the window to the screen width and pins it to the bottom edge; it runs after
     * setContentView in the constructor.
     */
    public void applyWindowLayout() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attrs);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public interface PermissionListener {
        void onConfirm();
        void onDismiss();
    }
}
