/*
 * Defines the storage layout under a hidden ".imghider" directory on external storage, with
 * "Camera" and "recyclebin" subfolders, and creates both folders when the class is first loaded.
 * makeFolder creates an album directory and records its creation time through SpUtils.
 */
package com.fentador.cylaro.tool.explore;

import com.fentador.cylaro.tool.SpUtils;

import android.text.TextUtils;

import com.fentador.cylaro.tool.FileUtil;

import java.io.File;

public class AppFolderTool {
    public static String BASE_PATH;
    public static String DEFAULT;
    public static String TRASH;
    public static String DEFAULT_PATH;
    public static String TRASH_PATH;

    static {
        // Every path ends with File.separator, so file names can be appended directly.
        BASE_PATH = SdTool.getExternalStorageDirectory() + File.separator + ".imghider" + File.separator;
        DEFAULT = "Camera";
        TRASH = "recyclebin";
        DEFAULT_PATH = BASE_PATH + DEFAULT + File.separator;
        TRASH_PATH = BASE_PATH + TRASH + File.separator;

        FileUtil.ensureDirectory(new File(DEFAULT_PATH));
        FileUtil.ensureDirectory(new File(TRASH_PATH));
    }

    /**
     * make album and, on success, save its creation time to the key/value store
     */
    public static boolean makeFolder(String albumName) {
        if (TextUtils.isEmpty(albumName)) {
            return false;
        }

        // The name goes to FileUtil.createDirsByPath unchanged; BASE_PATH is not prepended here.
        boolean createResult = FileUtil.createDirsByPath(albumName);

        if (createResult) {
            // record the creation time
            SpUtils.putLong(albumName, System.currentTimeMillis());
        }

        return createResult;
    }


}
