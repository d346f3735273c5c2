/*
 * Finds the storage volumes on an Android device and reports their paths and sizes for a file
 * browser. getStorageDirectories uses the volume API on Android N and newer and environment
 * variables on older releases, then appends a root entry when the "rootmode" preference is on.
 * Sizes come from StatFs block counts, and the size helpers return 0 for an empty path or a failed
 * StatFs. getAllSDCardPath reads StorageManager methods through reflection, and
 * getExternalStorageDirectory falls back to it when primary storage is not mounted. Preference
 * reads go through getBoolean, which sets a default for each known key.
 */
package com.fentador.cylaro.tool.explore;

import com.fentador.cylaro.tool.SpUtils;

import T9.PictureConstant;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.AndroidUtils;
import com.fentador.cylaro.tool.FileUtil;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class SdTool {

    private static final String DEFAULT_FALLBACK_STORAGE_PATH = "/storage/sdcard0";

    /**
     * Splits a path on "/" so the legacy lookup can read the last folder of the primary storage
     * path.
     */
    public static final Pattern DIR_SEPARATOR = Pattern.compile("/");

    /**
     * Log tag for warnings sent through Sentry's logcat adapter.
     */
    public static final String TAG = "SdTool";

    /**
     * True only for a readable directory; the legacy lookup uses it to filter candidate volume
     * roots.
     */
    public static boolean canListFiles(File file) {
        return file.canRead() && file.isDirectory();
    }

    /**
     * Checks whether WRITE_EXTERNAL_STORAGE is granted; on Android M and newer, a true result
     * makes the legacy lookup discard its environment-derived paths.
     */
    public static boolean checkStoragePermission(Context context) {
        boolean result = false;
        int permissionStatus = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            result = true;
        }

        return result;
    }

    /**
     * Returns the paths of mounted volumes, emulated ones first and physical ones after them, in
     * the order the storage service lists them.
     */
    public static ArrayList<String> getAllSDCardPath() {
        ArrayList<String> lis = new ArrayList();
        try {
            StorageManager localStorageManager = (StorageManager) BaseApp
                    .getApplicationInstance().getSystemService("storage");
            if (localStorageManager != null) {
                // getVolumeList and getVolumeState are looked up by name through reflection; an
                // exception anywhere in this block is caught below and keeps whatever paths were
                // already added.
                Method localsomeObject = localStorageManager.getClass()
                        .getMethod("getVolumeList");
                Method stateObject = localStorageManager.getClass()
                        .getMethod("getVolumeState", new Class[]{String.class});
                if (localsomeObject != null) {
                    Object[] someObjects = (Object[]) localsomeObject
                            .invoke(localStorageManager, new Object[0]);
                    if ((someObjects != null) && (someObjects.length > 0)) {
                        Object someObject = someObjects[0];
                        // The isEmulated and getPath methods are resolved once from the first
                        // volume's class and then reused for every volume.
                        Method localDestroyCallbackMethod = someObject.getClass()
                                .getMethod(("isEmulated"));
                        Method pathMethod = someObject.getClass()
                                .getMethod("getPath");
                        // The first pass keeps emulated volumes and the second keeps non-emulated
                        // ones; in both, a volume is added only when its state is "mounted".
                        for (Object s : someObjects) {
                            Boolean ret = (Boolean) localDestroyCallbackMethod.invoke(s);
                            if (ret) {
                                String lll = (String) pathMethod.invoke(s);
                                Object stateObj = stateObject.invoke(localStorageManager, lll);
                                if ("mounted".equals(stateObj)) {
                                    lis.add(lll);
                                }
                            }
                        }
                        for (Object s : someObjects) {
                            Boolean ret = (Boolean) localDestroyCallbackMethod.invoke(s);
                            if (!ret) {
                                String lll = (String) pathMethod.invoke(s);
                                Object stateObj = stateObject.invoke(localStorageManager, lll);
                                if ("mounted".equals(stateObj)) {
                                    lis.add(lll);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When reflection yields nothing, the primary storage path is added if it is mounted, so
        // the list is empty only when that check also fails.
        if ((lis.size() < 1) && (isMounted())) {
            File file = Environment.getExternalStorageDirectory();
            String SDCardpath = file.getPath();
            if (!TextUtils.isEmpty(SDCardpath)) {
                lis.add(SDCardpath);
            }
        }
        return lis;
    }

    /**
     * Free bytes on the file system holding path, computed as block size times available blocks;
     * for example, 4096 × 250000 = 1,024,000,000. An empty path or any StatFs failure returns 0.
     */
    public static long getAvailableSizeByPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            long blocksize;
            long availableBlocks = 0L;
            try {
                StatFs localStatFs = new StatFs(path);
                blocksize = localStatFs.getBlockSizeLong();
                availableBlocks = localStatFs.getAvailableBlocksLong();
            } catch (Throwable th) {
                String msg = th.getMessage();
                return 0L;
            }
            return blocksize * availableBlocks;
        }
        return 0L;
    }

    /**
     * Reads a preference with a default chosen by key. Keys in the first group set def to false
     * and then fall through to the shared break, so "rootmode" becomes
     * SpUtils.getBoolean("rootmode", false). Keys in the second group keep the default true. Any
     * other key throws IllegalArgumentException, so a new preference must first be added to one of
     * the groups.
     */
    public static boolean getBoolean(String key) {
        boolean def = true;
        switch (key) {
            case "show_permissions":
            case "rootmode":
            case "books_added":
            case "show_hiddenfiles":
            case "show_goback_button":
            case "texteditor_newstack":
            case "changepaths":
            case "colored_navigation":
                def = false;
            case "view":
            case "show_headers":
            case "show_sidebar_quickaccesses":
            case "show_dividers":
            case "show_file_size":
            case "colorize_icons":
            case "show_thumb":
            case "show_last_modified":
            case "use_circular_images":
            case "sidebar_folders_enable":
            case "need_to_set_home":
                break;
            default:
                throw new IllegalArgumentException("Please map '" + key + "'");
        }
        return SpUtils.getBoolean(key, def);
    }

    /**
     * Checks mmc hosts 0 to 2 for an entry named like "mmcN:", reads the first line of that
     * entry's "type" file, and returns true as soon as it reads "SD".
     */
    private static boolean haveSdCard() {
        for (int i = 0; i < 3; i ++) {
            try {
                File file = new File("/sys/class/mmc_host/mmc" + i);
                File[] files = file.listFiles(new FileFilter("mmc" + i + ":"));
                // When the host folder is absent, listFiles gives null; the resulting exception is
                // swallowed and the loop moves on to the next index.
                if (files.length > 0) {
                    file = new File(files[0].getPath() + "/type");
                    String type = FileUtil.readFirstLineByPath(file.getPath());
                    if (TextUtils.equals(type, "SD")) {
                        return true;
                    }
                }
            } catch (Exception e) {

            }
        }
        return false;
    }

    /**
     * Turns each app-specific external files directory into the root of its volume. If none can be
     * found, it returns the single path "/storage/sdcard1".
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String[] getExtSdCardPathsForActivity(Context context) {
        List<String> paths = new ArrayList<>();
        for (File file : context.getExternalFilesDirs("external")) {
            // Entries are null for volumes that are not available at the moment.
            if (file != null) {
                int index = file.getAbsolutePath().lastIndexOf("/Android/data");
                if (index < 0) {
                    SentryLogcatAdapter.w(TAG, "Unexpected external file dir: " + file.getAbsolutePath());
                } else {
                    // Cuts at "/Android/data"; for example,
                    // "/storage/emulated/0/Android/data/x/files/external" becomes
                    // "/storage/emulated/0". The path is then made canonical when possible.
                    String path = file.getAbsolutePath().substring(0, index);
                    try {
                        path = new File(path).getCanonicalPath();
                    } catch (IOException e) {
                        // Keep non-canonical path.
                    }
                    paths.add(path);
                }
            }
        }

        if (paths.isEmpty()) paths.add("/storage/sdcard1");
        return paths.toArray(new String[0]);
    }

    /**
     * When primary storage is mounted, returns its path. Otherwise it returns the first candidate
     * from getAllSDCardPath that is non-empty and reports a total size above 0. If nothing
     * qualifies, it falls back to the primary path anyway.
     */
    public static String getExternalStorageDirectory() {
        String path;
        if (!isMounted()) {
            Iterator localIterator = getAllSDCardPath().iterator();
            while (true) {
                boolean bl = localIterator.hasNext();
                // The path is reset on every pass, so running out of candidates leaves it empty,
                // and the check after the loop then picks the primary path.
                path = "";
                if (!bl) break;
                path = (String) localIterator.next();
                if (!TextUtils.isEmpty(path)) {
                    long totalSize = getTotalSizeByPath(path);
                    if (totalSize > 0L) break;
                    continue;
                }
            }
        } else {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (TextUtils.isEmpty(path)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return path;
    }

    /**
     * Free bytes on primary external storage through getAvailableSizeByPath; returns 0 if any
     * exception is thrown.
     */
    public static long getExternalStorageFreeSize() {
        long freeSize;
        try {
            File SDCardRoot = Environment.getExternalStorageDirectory();
            String sp = SDCardRoot.getPath();
            freeSize = getAvailableSizeByPath(sp);
        } catch (Exception e) {
            String msg = e.getMessage();
            return 0L;
        }
        return freeSize;
    }

    /**
     * Total bytes on primary external storage through getTotalSizeByPath; returns 0 if any
     * exception is thrown.
     */
    public static long getExternalStorageTotalSize() {
        long totalSize;
        try {
            File SDCardRoot = Environment.getExternalStorageDirectory();
            String sp = SDCardRoot.getPath();
            totalSize = getTotalSizeByPath(sp);
        } catch (Exception e) {
            String msg = e.getMessage();
            return 0L;
        }
        return totalSize;
    }

    /**
     * Chooses the lookup by SDK level. When the "rootmode" preference is true, it adds a final
     * entry for "/" with the root label and icon. The method is static synchronized, so it and the
     * two lookups share the class lock, which is reentrant here.
     */
    public static synchronized ArrayList<SdCardParce> getStorageDirectories(Context context) {
        ArrayList<SdCardParce> list;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list = getStorageDirectoriesNew(context);
        } else {
            list = getStorageDirectoriesLegacy(context);
        }
        if (isRootExplorer()) list.add(new SdCardParce("/", context.getResources().getString(R.string.root), R.drawable.ic_drawer_root_white, true));
        return list;
    }

    /**
     * Builds candidates from EXTERNAL_STORAGE, SECONDARY_STORAGE and EMULATED_STORAGE_TARGET. It
     * merges in the readable volume roots from getExtSdCardPathsForActivity without duplicates,
     * then wraps each path with a description.
     */
    public static synchronized ArrayList<SdCardParce> getStorageDirectoriesLegacy(
            Context context) {
        ArrayList<String> lis = new ArrayList();
        String defaultPath = "/storage/sdcard0";
        String rawExternalStorage = System.getenv("EXTERNAL_STORAGE");
        String rawSecondaryStorage = System.getenv("SECONDARY_STORAGE");
        String rawEmulatedStorageTarget = System.getenv("EMULATED_STORAGE_TARGET");

        // With no emulated target, the list uses EXTERNAL_STORAGE, or "/storage/sdcard0" if that
        // path exists, or else the primary storage path.
        if (TextUtils.isEmpty(rawEmulatedStorageTarget)) {
            if (TextUtils.isEmpty(rawExternalStorage)) {
                if (new File(defaultPath).exists())
                    lis.add(defaultPath);
                else
                    lis.add(Environment.getExternalStorageDirectory().getAbsolutePath());
            } else {
                lis.add(rawExternalStorage);
            }
        } else {
            String rawUserId;
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            // For example, "/storage/emulated/0" splits into "", "storage", "emulated", "0". The
            // numeric last folder "0" is treated as the user id, and with a target of
            // "/storage/emulated" the result is "/storage/emulated/0".
            String[] folders = DIR_SEPARATOR.split(path);
            String lastFolder = folders[(folders.length - 1)];
            boolean isDigit = false;
            try {
                Integer.valueOf(lastFolder);
                isDigit = true;
            } catch (NumberFormatException localNumberFormatException) {
            }
            if (!isDigit) {
                rawUserId = "";
            } else {
                rawUserId = lastFolder;
            }
            if (TextUtils.isEmpty(rawUserId)) {
                lis.add(rawEmulatedStorageTarget);
            } else {
                lis.add(rawEmulatedStorageTarget + File.separator + rawUserId);
            }
        }
        // SECONDARY_STORAGE can hold several paths joined by the path separator, and every part is
        // appended.
        if (!TextUtils.isEmpty(rawSecondaryStorage)) {
            String[] arrayOfString = rawSecondaryStorage
                    .split(File.pathSeparator);
            Collections.addAll(lis, arrayOfString);
        }
        // On Android M and newer with the permission granted, the environment-derived paths are
        // dropped, so only the volume roots added below remain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkStoragePermission(context)) {
            lis.clear();
        }

        // A volume root is added only if it is not already listed and canListFiles accepts it.
        String[] extPaths = getExtSdCardPathsForActivity(context);
        for (String extPath : extPaths) {
            File f = new File(extPath);
            if (!lis.contains(extPath) && canListFiles(f))
                lis.add(extPath);
        }

        ArrayList<SdCardParce> list = new ArrayList<>();
        for (String path : lis) {
            File f = new File(path);
            String description = SdCardName.getDeviceDescriptionLegacy(context, f);
            // The fourth argument is the negation of PictureConstant's isInternalPath check on the
            // path.
            list.add(new SdCardParce(path, description, 0, !PictureConstant.Companion.isInternalPath(f)));
        }

        return list;
    }

    /**
     * Lists the volumes reported by StorageManager, skipping any whose state is neither mounted
     * nor mounted read-only. Each kept volume becomes an entry with its path, its system
     * description and its removable flag.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static synchronized ArrayList<SdCardParce> getStorageDirectoriesNew(
            Context context) {
        List<StorageVolume> volumes = null;
        StorageManager storageManager = context.getSystemService(StorageManager.class);

        if (storageManager != null) volumes = storageManager.getStorageVolumes();

        ArrayList<SdCardParce> storages = new ArrayList<>();
        for (StorageVolume volume : volumes) {
            String state = volume.getState();
            if (!state.equalsIgnoreCase(Environment.MEDIA_MOUNTED) && !state.equalsIgnoreCase(Environment.MEDIA_MOUNTED_READ_ONLY)) continue;

            File path = AndroidUtils.getVolumePath(volume);
            String description = volume.getDescription(context);
            storages.add(new SdCardParce(path.getPath(), description, 0, volume.isRemovable()));

            path.toString();
            volume.isRemovable();
        }

        return storages;
    }

    /**
     * Total bytes on the file system holding path, computed as block size times block count. An
     * empty path or any StatFs failure returns 0.
     */
    public static long getTotalSizeByPath(String path) {
        if (!TextUtils.isEmpty(path)) {
            long blocksize;
            long totalBlocks = 0L;
            try {
                StatFs localStatFs = new StatFs(path);
                blocksize = localStatFs.getBlockSizeLong();
                totalBlocks = localStatFs.getBlockCountLong();
            } catch (Throwable th) {
                return 0L;
            }
            return blocksize * totalBlocks;
        }
        return 0L;
    }

    /**
     * Returns the first child of /storage whose lowercase name contains "usb" and that can be
     * executed, meaning the directory can be entered. It then tries two fixed paths under
     * /mnt/sdcard and returns null if none of them qualify.
     */
    public static File getUsbDrive() {
        File parent = new File("/storage");
        try {
            // listFiles gives null when /storage cannot be listed; the resulting exception is
            // swallowed and the fixed paths are tried next.
            for (File f : parent.listFiles()) {
                if (f.exists() && f.getName().toLowerCase().contains("usb")
                        && f.canExecute()) {
                    return f;
                }
            }
        } catch (Exception e) {
        }
        File f = new File("/mnt/sdcard/usbStorage");
        if (f.exists() && f.canExecute())
            return f;
        f = new File("/mnt/sdcard/usb_storage");
        if (f.exists() && f.canExecute())
            return f;

        return null;
    }

    /**
     * True only when the primary external storage state is exactly "mounted"; read-only and other
     * states count as not mounted.
     */
    public static boolean isMounted() {
        String state = Environment.getExternalStorageState();
        return TextUtils.equals(state, "mounted");
    }

    /**
     * Reads the "rootmode" preference, which getBoolean gives a default of false.
     */
    public static boolean isRootExplorer() {
        return getBoolean("rootmode");
    }

    /**
     * Accepts any entry whose name contains the target as a substring; for example, the target
     * "mmc0:" matches "mmc0:0001".
     */
    private static class FileFilter implements FilenameFilter {

        private final String target;

        public FileFilter(String target) {
            this.target = target;
        }

        public boolean accept(File dir, String name) {
            return name != null && name.contains(target);
        }

    }

}
