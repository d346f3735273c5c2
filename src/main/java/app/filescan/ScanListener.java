package app.filescan;

import androidx.annotation.NonNull;

import app.junk.JunkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the progress and results of a junk scan. onFinish hands over one list per category.
 */
public interface ScanListener {

    void onStart();

    void onProgressUpdate(int progressPercent);

    void onReady();

    void onItemChecked(@NonNull JunkInfo info, boolean checked);

    void onCancel();

    void onFinish(
            @NonNull List<JunkInfo> cacheTrash,
            @NonNull List<JunkInfo> obsoleteApk,
            @NonNull List<JunkInfo> junkEmptyFolder,
            @NonNull List<JunkInfo> junkLargeFile,
            @NonNull List<JunkInfo> antViral,
            @NonNull List<JunkInfo> duplicateFile);

    final class DefaultArgs {
        // Replaces each argument whose bit is set in the mask with an empty list
        public static void onFinish(
                ScanListener callback,
                List<JunkInfo> cacheTrash,
                List<JunkInfo> obsoleteApk,
                List<JunkInfo> junkEmptyFolder,
                List<JunkInfo> junkLargeFile,
                List<JunkInfo> antViral,
                List<JunkInfo> duplicateFile,
                int mask,
                Object handler){
            // A non-null handler throws before any list is touched, so the callback is not reached in
            // that case.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFinish");
            }
            // Mask bits follow parameter order: 1 cacheTrash, 2 obsoleteApk, 4 junkEmptyFolder, 8
            // junkLargeFile, 16 antViral, 32 duplicateFile. For example, mask = 5 replaces cacheTrash
            // and junkEmptyFolder.
            if ((mask & 1) != 0) {
                cacheTrash = new ArrayList<>();
            }
            if ((mask & 2) != 0) {
                obsoleteApk = new ArrayList<>();
            }
            if ((mask & 4) != 0) {
                junkEmptyFolder = new ArrayList<>();
            }
            if ((mask & 8) != 0) {
                junkLargeFile = new ArrayList<>();
            }
            if ((mask & 16) != 0) {
                antViral = new ArrayList<>();
            }
            if ((mask & 32) != 0) {
                duplicateFile = new ArrayList<>();
            }
            callback.onFinish(cacheTrash, obsoleteApk, junkEmptyFolder, junkLargeFile, antViral, duplicateFile);
        }
    }

}
