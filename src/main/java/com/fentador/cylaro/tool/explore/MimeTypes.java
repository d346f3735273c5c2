package com.fentador.cylaro.tool.explore;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/** The MIME type of a file, read from its name. */
public class MimeTypes {
    public static final String ALL_MIME_TYPES = "*/*";

    /** The MIME type for path; a directory has none, an unknown extension gives any type. */
    public static String getMimeType(String path, boolean isDirectory) {
        if (isDirectory) {
            return null;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(path));
        return type != null ? type : ALL_MIME_TYPES;
    }

    /** The lower-case text after the last dot of the file name, or "" when there is none. */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }
}
