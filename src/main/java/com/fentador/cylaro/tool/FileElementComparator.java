/*
 * Orders FileElement entries for a listing. It first groups by directory: direction 0 puts
 * directories first, 1 puts them last, and any other value does not group. It then sorts by
 * sortKey: 0 name, 1 date, 2 size, 3 extension. ascending is a multiplier, where 1 keeps natural
 * order and -1 reverses it.
 */
package com.fentador.cylaro.tool;

import com.fentador.cylaro.tool.explore.FileElement;

import java.util.Comparator;

public class FileElementComparator implements Comparator<FileElement> {

    public FileElementComparator(int directoriesBefore, int byField, int ascending) {
        this.direction = directoriesBefore;
        this.ascending = ascending;
        this.sortKey = byField;
    }

    public static String extensionOf(String path) {
        // With no dot, lastIndexOf gives -1, so the whole name is returned lowercased; "a.tar.GZ"
        // gives "gz".
        return path.substring(path.lastIndexOf(".") + 1).toLowerCase();
    }

    public final boolean isDirectory(FileElement el) {
        return el.isDirectory;
    }

    @Override public int compare(FileElement f1, FileElement f2) {
        // direction: 0 - directory in before, 1 - after
        if (direction == 0) {
            if (isDirectory(f1) && !isDirectory(f2)) return -1;
            if (isDirectory(f2) && !isDirectory(f1)) return 1;
        }
        else if (direction == 1) {
            if (isDirectory(f1) && !isDirectory(f2)) return 1;
            if (isDirectory(f2) && !isDirectory(f1)) return -1;
        }
        // sortBy name = 0, date = 1, size = 2, extension = 3
        if (sortKey == 0) {
            return compareStr(f1.title, f2.title);
        }
        else if (sortKey == 1) {
            return (ascending) * Long.valueOf(f1.date).compareTo(f2.date);
        }
        else if (sortKey == 2) {
            // When either element is a directory, size and extension sorts fall back to
            // case-insensitive title order, and this branch ignores ascending.
            if (isDirectory(f1) || isDirectory(f2)) {
                return f1.title.compareToIgnoreCase(f2.title);
            }
            return (ascending) * Long.valueOf(f1.longSize).compareTo(f2.longSize);
        }
        else if (sortKey == 3) {
            if (isDirectory(f1) || isDirectory(f2)) {
                return f1.title.compareToIgnoreCase(f2.title);
            }
            String ext1 = extensionOf(f1.title);
            String ext2 = extensionOf(f2.title);
            int order = ascending * ext1.compareTo(ext2);
            // Equal extensions are ordered by title, e.g. "b.txt" before "c.TXT" when ascending is
            // 1.
            return order == 0 ? compareStr(f1.title, f2.title): order;
        }
        // An unknown sortKey reports every pair as equal, leaving only the directory grouping.
        return 0;
    }

    private int compareStr(String s1, String s2) {
        return ascending * s1.compareToIgnoreCase(s2);
    }

    public int ascending, direction, sortKey;
}
