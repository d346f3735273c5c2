/*
 * Bottom-anchored, full-width exit confirmation with confirm and cancel buttons. Confirm forwards
 * to the QuitListener and then closes. Cancel records a home_exit_tips_click event with type
 * cancel and closes without calling the listener.
 */
package com.fentador.cylaro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fentador.cylaro.tool.event.EventParams;
import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.event.EventHelp;

import java.util.HashMap;

public class QuitDialog extends Dialog {
    public QuitListener listener;

    public QuitDialog(@NonNull Context context) {
        super(context, R.style.SelectorDialogTheme);
        setContentView(R.layout.quit_dialog);

        final View confirmButton = findViewById(R.id.btn_confirm);
        final View btnCancel = findViewById(R.id.btn_cancel);
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
        btnCancel.setOnClickListener(v -> onCancelClick(v));
        applyWindowLayout();
    }

    public static QuitDialog create(Context context) {
        QuitDialog dialog = new QuitDialog(context);
        return dialog;
    }

    /**
     * Both buttons act only when a listener is set; with none attached, taps leave the dialog
     * open.
     */
    public final void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
            // The listener runs before dismiss, so the dialog is still showing while onConfirm
            // executes.
            dismiss();
        }
    }

    public final void onCancelClick(View v) {
        if (listener != null) {
            // The listener is not called here; it only gates the event upload and the close.
            HashMap params = EventParams.of("type", "cancel");
            EventHelp.INSTANCE.upload(getContext(), "home_exit_tips_click", params);
            dismiss();
        }
    }

    public QuitDialog setListener(QuitListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Width is forced to match the screen and gravity is set to bottom after setContentView, so
     * the layout sits along the bottom edge.
     */
    public void applyWindowLayout() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attrs);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        super.show();
    }


    public interface QuitListener {
        void onConfirm();
    }
}
