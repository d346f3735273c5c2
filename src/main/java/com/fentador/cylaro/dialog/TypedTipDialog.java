/*
 * Bottom-anchored, full-width tip dialog with one confirm button, whose text block depends on the
 * type given at construction. The constructor hides the three permission tip views and the
 * layout_negative view, then type 0 reveals type_zero and any other value reveals type_one.
 * Confirm calls the TipListener and closes the dialog. Cancelling the dialog calls onCancel
 * instead.
 */
package com.fentador.cylaro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentador.cylaro.R;

public class TypedTipDialog extends Dialog {
    public TipListener listener;

    public TextView firstTipView;

    public TextView secondTipView;

    public TextView thirdTipView;

    public TextView typeZeroView;
    public TextView typeOneView;
    public TextView fourthTipView;

    public TypedTipDialog(@NonNull Context context, int type) {
        super(context, R.style.SelectorDialogTheme);
        setContentView(R.layout.common_dialog);

        final View confirmButton = findViewById(R.id.btn_conform);
        confirmButton.setOnClickListener(v -> onConfirmClick(v));

        firstTipView = findViewById(R.id.permission_one);
        secondTipView = findViewById(R.id.permission_two);
        thirdTipView = findViewById(R.id.permission_three);
        typeZeroView = findViewById(R.id.type_zero);
        typeOneView = findViewById(R.id.type_one);
        // This field holds the layout_negative view, which is hidden below along with the tips.
        fourthTipView = findViewById(R.id.layout_negative);
        firstTipView.setVisibility(View.GONE);
        secondTipView.setVisibility(View.GONE);
        thirdTipView.setVisibility(View.GONE);
        fourthTipView.setVisibility(View.GONE);

        // Only exactly 0 selects type_zero; 1 or -1 both show type_one.
        if (type == 0) {
            typeZeroView.setVisibility(View.VISIBLE);
        } else {
            typeOneView.setVisibility(View.VISIBLE);
        }

        // This listener fires on cancel, not on dismiss, so closing through confirm does not also
        // call onCancel.
        setOnCancelListener(di -> onCancelled(di));
        applyWindowLayout();
    }

    public static TypedTipDialog create(Context context, int type) {
        TypedTipDialog dialog = new TypedTipDialog(context, type);
        return dialog;
    }

    public final void onConfirmClick(View v) {
        // Without a listener the confirm tap does nothing and the dialog stays open.
        if (listener != null) {
            listener.onConfirm();
            dismiss();
        }
    }

    public final void onCancelled(DialogInterface di) {
        if (listener != null) {
            listener.onCancel();
        }
    }


    public TypedTipDialog setListener(TipListener listener) {
        this.listener = listener;
        return this;
    }

    public void applyWindowLayout() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attrs);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public interface TipListener {
        void onConfirm();
        void onCancel();
    }
}
