/*
 * Receives scan lifecycle events: start, ready, each checked JunkInfo item, cancellation, and the
 * final list of found items.
 */
package app.filescan;

import androidx.annotation.NonNull;

import app.junk.JunkInfo;

import java.util.ArrayList;

public interface ScanCallback {

    void onStart();

    void onReady();

    void onItemChecked(@NonNull JunkInfo info);

    void onCancel();

    void onFinish(@NonNull ArrayList<JunkInfo> items);

}
