/*
 * Describes one scan category: accepts tests a file, getChild turns a file into a JunkInfo or
 * null, and getChildCount returns a count of children.
 */
package app.filescan;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.junk.JunkInfo;

import java.io.File;

public interface ScanItem {

    @Nullable
    JunkInfo getChild(@NonNull File file);

    boolean accepts(@NonNull File file);

    int getChildCount();

}
