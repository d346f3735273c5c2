package com.fentador.cylaro.tool.explore;

import com.fentador.cylaro.R;

/**
 * File icons. The database keeps a type number for a file's icon (resource ids change between
 * builds); getLoadIconByType turns that number back into a drawable.
 */
public class Icons {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_TEXT = 4;
    public static final int TYPE_PDF = 5;
    public static final int TYPE_WORD = 6;
    public static final int TYPE_EXCEL = 7;
    public static final int TYPE_PPT = 8;
    public static final int TYPE_ARCHIVE = 9;
    public static final int TYPE_APK = 10;

    /** The icon type number for a MIME type. */
    public static int getLoadIconType(String mimeType) {
        if (mimeType == null) return TYPE_DEFAULT;
        String type = mimeType.toLowerCase(java.util.Locale.ROOT);
        if (type.startsWith("audio/")) return TYPE_AUDIO;
        if (type.startsWith("image/")) return TYPE_IMAGE;
        if (type.startsWith("video/")) return TYPE_VIDEO;
        if (type.startsWith("text/")) return TYPE_TEXT;
        if (type.equals("application/pdf")) return TYPE_PDF;
        if (type.contains("msword") || type.contains("wordprocessingml")) return TYPE_WORD;
        if (type.contains("ms-excel") || type.contains("spreadsheetml")) return TYPE_EXCEL;
        if (type.contains("ms-powerpoint") || type.contains("presentationml")) return TYPE_PPT;
        if (type.equals("application/vnd.android.package-archive")) return TYPE_APK;
        if (type.contains("zip") || type.contains("rar") || type.contains("7z") || type.contains("tar")) return TYPE_ARCHIVE;
        return TYPE_DEFAULT;
    }

    /** The drawable for an icon type number. */
    public static int getLoadIconByType(int iconType) {
        switch (iconType) {
            case TYPE_AUDIO: return R.drawable.ic_file_audio;
            case TYPE_IMAGE: return R.drawable.ic_file_image;
            case TYPE_VIDEO: return R.drawable.ic_file_video;
            case TYPE_TEXT: return R.drawable.ic_file_txt;
            case TYPE_PDF: return R.drawable.ic_file_pdf;
            case TYPE_WORD: return R.drawable.ic_file_word;
            case TYPE_EXCEL: return R.drawable.ic_file_excel;
            case TYPE_PPT: return R.drawable.ic_file_ppt;
            case TYPE_ARCHIVE: return R.drawable.ic_zip;
            case TYPE_APK: return R.drawable.ic_file_apk;
            default: return R.drawable.ic_file_default;
        }
    }
}
