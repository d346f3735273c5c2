package com.fentador.cylaro.protectapp.fileexport;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Passes each media scan completion, path and uri unchanged, to
 * FileExportWorker.ExportStep.FileExportScanner.scanCompleted.
 */
public final class FileExportScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public FileExportScanListener() {}

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        FileExportWorker.ExportStep.FileExportScanner.scanCompleted(path, uri);
    }

    public FileExportScanListener(int i) {}
}
