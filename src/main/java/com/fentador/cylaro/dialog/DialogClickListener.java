/*
 * Forwards each dialog button click, together with its which value, to
 * CalcuLockDialog.onDialogButtonClick. Neither constructor stores any state.
 */
package com.fentador.cylaro.dialog;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public DialogClickListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CalcuLockDialog.onDialogButtonClick(dialogInterface, i);
    }

    public DialogClickListener(int i) {
    }
}
