/*
 * At class load, chooses a storage root and creates "privacy/" under it, using StorageUtils. The
 * root is the primary external storage when it is mounted. Otherwise it is the first mounted
 * volume with a positive size, where emulated volumes are listed first. If neither is found, it
 * falls back to the primary path. ImageFileUtils builds its image folder inside this directory.
 */
package app.media;

import android.os.Environment;
import android.text.TextUtils;

import com.fentador.cylaro.tool.FileUtil;

import java.io.File;
import java.util.List;

/** 存储器各私密目录
 */
public class StoragePrivacyDir {
    public static String rootPath;
    public static String privacyPath;

    static {
        rootPath = StorageUtils.isExternalMounted() ?
                Environment.getExternalStorageDirectory().getAbsolutePath() : "";
        if (TextUtils.isEmpty(rootPath)) {
            List<String> list = StorageUtils.getMountedVolumes();
            for (String s : list) {
                if (!TextUtils.isEmpty(s)) {
                    long total = StorageUtils.getTotalSize(s);
                    if (total > 0L) {
                        rootPath = s;
                        break;
                    }
                }
            }
        }
        // Reached when no volume reported a size; the primary path is used even if it is
        // unmounted.
        if (TextUtils.isEmpty(rootPath)) {
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        privacyPath = rootPath + File.separator + "privacy/";
        FileUtil.ensureDirectory(new File(privacyPath));
    }
}
