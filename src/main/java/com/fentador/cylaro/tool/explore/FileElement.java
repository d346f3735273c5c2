package com.fentador.cylaro.tool.explore;

/** One entry of a folder listing: the shown title, the full path (desc), date and size. */
public class FileElement {
    public String title;
    public final String desc;
    public final String permission;
    public final long date;
    public final long longSize;
    public final boolean isDirectory;

    public FileElement(String title, String desc, String permission, long date, long longSize, boolean isDirectory) {
        this.title = title;
        this.desc = desc;
        this.permission = permission;
        this.date = date;
        this.longSize = longSize;
        this.isDirectory = isDirectory;
    }

    /** Shows another name (a storage root's label) in place of the folder name. */
    public void setShowName(String name) {
        this.title = name;
    }
}
