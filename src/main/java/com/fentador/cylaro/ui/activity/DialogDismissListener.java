package com.fentador.cylaro.ui.activity;

import android.content.DialogInterface;

/**
 * Serves as the exit dialog's positive listener; it only dismisses the dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UpdatePassActivity.dismissDialog(dialogInterface, which);
    }

    public DialogDismissListener(int i) {
    }
}
