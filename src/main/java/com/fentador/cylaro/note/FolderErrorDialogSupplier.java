/*
 * Function0 whose every invoke returns NoteFolderContextMenu.createFolderErrorDialog(); neither
 * constructor stores anything, so all instances act alike.
 */
package com.fentador.cylaro.note;

import kotlin.jvm.functions.Function0;

public final class FolderErrorDialogSupplier implements Function0 {
    public FolderErrorDialogSupplier() {}

    @Override
    public final Object invoke() {
        return NoteFolderContextMenu.createFolderErrorDialog();
    }

    public FolderErrorDialogSupplier(int i) {}
}
