/*
 * Dialog button callback that passes the dialog and the clicked button value to
 * ThreeUpdatePassActivity.closeDialog. Its constructors hold no state, and the int one ignores its
 * argument.
 */
package com.fentador.cylaro.ui.lock;

import android.content.DialogInterface;

public final class ThreeUpdatePassClickListener implements DialogInterface.OnClickListener {
    public ThreeUpdatePassClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ThreeUpdatePassActivity.closeDialog(dialogInterface, i);
    }

    public ThreeUpdatePassClickListener(int i) {
    }
}
