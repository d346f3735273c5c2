/*
 * Small wrap-content dialog with the progress_dialog layout that the user cannot close with the
 * back key or a touch outside. Every constructor funnels into the three-argument one, which
 * applies the theme and then calls setupDialog. The dialog registers itself as its own key
 * listener to swallow back presses.
 */
package com.fentador.cylaro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import com.fentador.cylaro.R;

public class ProgressDialog extends Dialog implements DialogInterface.OnKeyListener {

    public ProgressDialog(@NonNull Context context, boolean cancelable) {
        this(context, R.style.SelectorDialogTheme, cancelable);
    }

    public final void setupDialog(Context context, boolean cancelable) {
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.progress_dialog);
        Window window = getWindow();
        // Without a window the method stops here, so neither the wrap-content size nor the
        // back-key listener is applied.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setOnKeyListener(this);
    }

    public ProgressDialog(@NonNull Context context) {
        this(context, R.style.SelectorDialogTheme, true);
    }

    public ProgressDialog(@NonNull Context context, int themeResId) {
        this(context, themeResId, true);
    }

    public ProgressDialog(@NonNull Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        setupDialog(context, cancelable);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes back, so it never reaches the cancel handling that
        // setCancelable(true) would otherwise allow; other keys return false and keep their
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
