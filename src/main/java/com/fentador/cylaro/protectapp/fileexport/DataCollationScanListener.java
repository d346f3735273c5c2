package com.fentador.cylaro.protectapp.fileexport;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * The scan listener of DataCollationWorker.processMediaFiles: nothing to do once the scan has
 * finished.
 */
public final class DataCollationScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public DataCollationScanListener() {}

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }

    public DataCollationScanListener(int i) {}
}
