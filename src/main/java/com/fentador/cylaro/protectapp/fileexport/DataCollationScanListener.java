package com.fentador.cylaro.protectapp.fileexport;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Passes each media scan completion, path and uri unchanged, to
 * DataCollationWorker.onScanFinished.
 */
public final class DataCollationScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public DataCollationScanListener() {}

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        DataCollationWorker.onScanFinished(path, uri);
    }

    public DataCollationScanListener(int i) {}
}
