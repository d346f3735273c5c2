package app.filescan;

import annotations.NonNull2;
import annotations.Nullable2;

import app.junk.JunkInfo;

import java.io.File;

/**
 * One scan category. accepts filters files, and getChild may return null for a file.
 */
public interface ScanItem {

    @Nullable2
    JunkInfo getChild(@NonNull2 File file);

    boolean accepts(@NonNull2 File file);

    int getChildCount();

}
