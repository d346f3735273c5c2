/*
 * Dialog click listener that passes each click's dialog and button index to
 * PassSettingActivity.noopDialogClick.
 */
package com.fentador.cylaro.ui.activity;

import android.content.DialogInterface;

public final class PassSettingClickListener implements DialogInterface.OnClickListener {
    public PassSettingClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        PassSettingActivity.noopDialogClick(dialog, i);
    }

    public PassSettingClickListener(int i) {}
}
