/*
 * Builds app-private storage paths and parses one line of a long-format file listing into a
 * HibradFileParcel. The static path fields are computed when the class is first loaded, from the
 * application instance's files and cache directories, so that instance must exist before any
 * member of this class is touched. parseName splits the line on single spaces and uses
 * getColonPosition to find the time token. It reads the date and size just before that token and
 * the name after it, using getLinkPosition to split off a symlink target.
 */
package com.fentador.cylaro.tool.explore;

import com.fentador.cylaro.BaseApp;

import java.io.File;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
    public static String ALI_LOG_CACHE_PATH = getFilesPath() + File.separator + "ali_log" + File.separator;
    public static String ALI_LOG_CACHE_PATH2 = getFilesPath() + File.separator + "ali_log2" + File.separator;
    public static String web_view_cache = getCachePath() + File.separator + "WebView";
    public static String browser_bitmap_path = getFilesPath() + File.separator + "browser" + File.separator + "bitmap_icon" + File.separator;
    public static String browser_video_cover_path = getFilesPath() + File.separator + "browser" + File.separator + "bitmap_video_cover" + File.separator;
    public static String browser_js_file_path = getFilesPath() + File.separator + "browser" + File.separator + "js" + File.separator;



    /**
     * Creates the directory and any missing parents when it is absent; the File is returned
     * whether or not mkdirs succeeded.
     */
    public static File folder(String filePath ){
        File folder = new File( filePath );
        if(!folder.exists())
            folder.mkdirs();
        return folder;
    }


    /**
     * Check if the file path points to a directory,
     * which is readable by app
     */
    public static boolean canListFiles(File f) {
        return f.canRead() && f.isDirectory();
    }

    /**
     * Returns the absolute path of the app's private files directory
     */
    private static String getFilesPath() {
        return BaseApp.getApplicationInstance().getFilesDir().getAbsolutePath();
    }


    /**
     * Base of web_view_cache, resolved once at class load.
     */
    private static String getCachePath() {
        return BaseApp.getApplicationInstance().getCacheDir().getAbsolutePath();
    }

    public static HibradFileParcel parseName(String commandOutput) {
        boolean isSymlink = false;
        StringBuilder linksb = new StringBuilder();
        StringBuilder namesb = new StringBuilder();
        // Runs of spaces yield empty tokens, so token positions count them too.
        String[] data = commandOutput.split(" ");
        if (data.length < 6) {
            return null;
        }
        for (String s : data) {
            // A line counts as a symlink only if its mode token starts with 'l' and some token
            // holds '->'.
            if (s.contains("->") && data[0].startsWith("l")) {
                isSymlink = true;
            }
        }
        HibradFileParcel hfile;
        String name = "", size = "", linkName;
        String datetime = "";
        int datepos = getColonPosition(data);
        // Example: if the first token with ':' is at index 6, then index 5 is the date and index 4
        // the size, and the date string becomes token 5, ' | ', token 6, matching the pattern
        // parsed below.
        if (datepos != -1) {
            datetime = data[datepos - 1] + " | " + data[datepos];
            size = data[datepos - 2];
        }

        int linkloc = 0;
        if (!isSymlink) {
            // With no time token datepos is -1, so every token from index 0 is joined into the
            // name.
            for (int i = datepos + 1; i < data.length; i++) {
                namesb.append(" ").append(data[i]);
            }
            name = namesb.toString().trim();
        }
        else {
            linkloc = getLinkPosition(data);
            for (int i = datepos + 1; i < linkloc; i++) {
                namesb.append(" ").append(data[i]);
            }
            name = namesb.toString().trim();
            for (int i = linkloc + 1; i < data.length; i++) {
                linksb.append(" ").append(data[i]);
            }
        }
        long longSize = 0;
        // A missing size is reported as -1.
        if (size == null || size.trim().length() == 0) {
            longSize = -1;
        } else {
            longSize = Long.parseLong(size);
        }

        long longDate;
        // if date is not empty
        if (datetime.trim().length() > 0) {
            // parse the listed date and time
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd | HH:mm");
            Date date = df.parse(datetime, new ParsePosition(0));
            longDate = date.getTime();

            hfile = new HibradFileParcel(name, data[0], longDate, longSize, true);
            linkName = linksb.toString();
            hfile.setLink(linkName);
        } else {
            // Without a listed date, the modification time of the root directory is used.
            longDate = new File("/").lastModified();

            hfile = new HibradFileParcel(name, data[0], longDate, longSize, true);
            linkName = linksb.toString();
            hfile.setLink(linkName);
        }

        return hfile;
    }

    private static int getColonPosition(String[] data) {
        for (int i = 0; i < data.length; i++) {
            if (data[i].contains(":")) return i;
        }
        return -1;
    }

    /**
     * Returns 0, not -1, when no token holds '->'.
     */
    private static int getLinkPosition(String[] data) {
        for (int i = 0; i < data.length; i++) {
            if (data[i].contains("->")) return i;
        }
        return 0;
    }
}
