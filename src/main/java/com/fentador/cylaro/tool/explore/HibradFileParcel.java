package com.fentador.cylaro.tool.explore;

import android.content.Context;

import java.io.File;

/**
 * One file as a listing gives it: path, permission text, date, size and whether it is a
 * directory (a symlink also keeps where it points).
 */
public class HibradFileParcel {
    private final String path;
    private final String permission;
    private final long date;
    private final long size;
    private final boolean isDirectory;
    private String link = "";

    public HibradFileParcel(String path, String permission, long date, long size, boolean isDirectory) {
        this.path = path;
        this.permission = permission;
        this.date = date;
        this.size = size;
        this.isDirectory = isDirectory;
    }

    public String getPath() {
        return path;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /** The list entry for this file: its name as title and its path as description. */
    public FileElement parseElement(Context context) {
        return new FileElement(new File(path).getName(), path, permission, date, size, isDirectory);
    }
}
