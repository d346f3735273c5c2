/*
 * Keeps a list of at most MAX_SIZE (10) photo entries, newest first, and stores it in AppPrefs as
 * a JSON array string. The constructor loads stored entries whose files still exist.
 * allocateImagePath builds a millisecond-timestamp .jpg path under the image directory and puts it
 * at the head of the list; when the list is already full, it drops the last entry and deletes that
 * entry's file. saveCache writes the list back. clearCache and deleteEntries delete the files and
 * then persist the list through ThreadUtils.execute.
 */
package app.media;

import android.text.TextUtils;

import com.fentador.cylaro.tool.ThreadUtils;

import photo.PhotoEntry;

import prefs.AppPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 照片缓存，最新的照片放在列表的第一个
 * 属性:
 * filepath	文件的绝对路径
 * time	    文件创建的时间（毫秒）
 */
public class ImageCache {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * cache to other threads.
     */
    public static volatile ImageCache instance;

    public static ImageCache getInstance() {
        if (instance == null) {
            synchronized (ImageCache.class) {
                if (instance == null) {
                    instance = new ImageCache();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so each extra instance rereads the prefs into its own list.
     */
    public ImageCache() {
        loadCache();
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes alter the cached state.
     */
    public List<PhotoEntry> getPhotos() {
        return photos;
    }

    /**
     * 获取新的存储路径
     *
     * @return 图片的绝对路径
     */
    public String newImagePath() {
        return allocateImagePath();
    }

    public static final String PATH_KEY = "filepath";//文件的绝对路径
    public static final String TIME_KEY = "time";//文件创建的时间（毫秒）
    public static final int MAX_SIZE = 10;//列表数值上限
    public ArrayList<PhotoEntry> photos = new ArrayList<>();
    public android.graphics.Bitmap thumbnail = null;


    public final synchronized String allocateImagePath() {
        // The file name and the stored time come from the same millisecond value. For example, now
        // = 12345 gives the name "12345.jpg" and the time "12345". Two calls in the same
        // millisecond produce the same name.
        long now = java.lang.System.currentTimeMillis();
        String imgName = now + ".jpg";
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        String ts = String.format(Locale.ENGLISH, "%d", now);
        PhotoEntry entry = new PhotoEntry(0);
        entry.path = ImageFileUtils.getImageDir() + File.separator + imgName;
        entry.time = ts;
        int count = photos.size();
        // With 10 entries, index 9 is the oldest. It is removed and its file deleted before the
        // new entry goes in at index 0, so the size stays at 10. Only one entry is dropped per
        // call, so a loaded list longer than 10 shrinks by one per allocation.
        if (count >= MAX_SIZE) {
            String file = photos.get(count - 1).path;
            // remove it
            photos.remove(count - 1);
            try {
                File f = new File(file);
                if (f.exists()) {
                    f.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        photos.add(0, entry);
        // Resolves to the same directory and name as entry.path; it is built through new
        // File(imageDir, imgName).
        return ImageFileUtils.getImageFilePath(imgName);
    }

    /**
     * 缓存以JSON数组保存，filepath为文件的绝对路径，time为文件创建的时间：
     * [
     *     {"filepath": "/path/file1", "time": "time1"},
     *     {"filepath": "/path/file2", "time": "time2"},
     *     ...
     * ]
     * 读取时只保留路径存在的文件。
     */
    public final void loadCache() {
        // A null or empty stored string leaves photos empty. Entries are appended to photos
        // without clearing it first.
        String maybeString = AppPrefs.getSelfieSaveData();
        if (TextUtils.isEmpty(maybeString)) return;
        JSONArray array = null;
        try {
            array = new JSONArray(maybeString);
            int count = array.length();
            JSONObject entryJson = null;
            if (count > 0) {
                for (int i = 0; i < array.length(); i++) {
                    try {
                        // A failure on one element, such as a non-object element failing the cast,
                        // is caught here, so only that element is skipped.
                        entryJson = (JSONObject) array.get(i);
                        String filePath = entryJson.optString(PATH_KEY);
                        String timestamp = entryJson.optString(TIME_KEY);
                        File f = new File(filePath);
                        // Entries whose file no longer exists are dropped, so the loaded list can
                        // be shorter than the stored one.
                        if (f.exists()) {
                            PhotoEntry entry = new PhotoEntry(0);
                            entry.path = filePath;
                            entry.time = timestamp;
                            photos.add(entry);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Serializes in list order, so the newest entry is stored first. On any failure the error is
     * printed and the stored prefs stay as they were.
     */
    public final synchronized void saveCache() {
        try {
            final JSONArray array = new JSONArray();
            JSONObject entryJson = null;
            for (PhotoEntry entry : photos) {
                entryJson = new JSONObject();
                entryJson.put(PATH_KEY, entry.path);
                entryJson.put(TIME_KEY, entry.time);
                array.put(entryJson);
            }
            AppPrefs.setSelfieSaveData(array.toString());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Deletes the file for each entry with a non-empty path and empties the list passed in. It
     * then persists photos, not the list passed in.
     */
    public final void deleteEntries(ArrayList<PhotoEntry> list) {
        File f = null;
        for (PhotoEntry entry : list) {
            if (TextUtils.isEmpty(entry.path)) continue;
            try {
                f = new File(entry.path);
                if (f.exists()) f.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        list.clear();
        // When called from clearCache, photos is already empty, so "[]" is saved.
        saveCacheAsync();
    }

    /**
     * The lock is held only while the task is submitted; saveCache takes the lock again when it
     * runs.
     */
    public synchronized void saveCacheAsync() {
        ThreadUtils.execute(() -> {
            saveCache();
        });
    }

    public synchronized void clearCache() {
        // The snapshot lets photos be emptied at once under the lock while file deletion works on
        // the copy.
        ArrayList<PhotoEntry> list = new ArrayList<>(photos);
        photos.clear();
        ThreadUtils.execute(() -> {
            deleteEntries(list);
        });
    }
}//class_end
