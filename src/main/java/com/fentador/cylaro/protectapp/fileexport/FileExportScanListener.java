package com.fentador.cylaro.protectapp.fileexport;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * The scan listener of FileExportWorker.doWork, { _, _ -> }: nothing to do once the scan has
 * finished.
 */
public final class FileExportScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public FileExportScanListener() {}

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }

    public FileExportScanListener(int i) {}
}
