package app.filescan;

import annotations.NonNull2;

import app.junk.JunkInfo;

import java.util.ArrayList;

/**
 * Scan callback that delivers all found items in one list on finish, unlike ScanListener.
 */
public interface ScanCallback {

    void onStart();

    void onReady();

    void onItemChecked(@NonNull2 JunkInfo info);

    void onCancel();

    void onFinish(@NonNull2 ArrayList<JunkInfo> items);

}
