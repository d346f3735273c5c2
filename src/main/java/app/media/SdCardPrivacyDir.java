/*
 * At class load, picks a root storage path and creates a "privacy/" directory under it. The root
 * is the primary external storage if SdTool reports it mounted. Otherwise it is the first
 * non-empty SD path with a positive total size. If neither is found, it falls back to the primary
 * path anyway.
 */
package app.media;

import android.os.Environment;
import android.text.TextUtils;

import com.fentador.cylaro.tool.FileUtil;
import com.fentador.cylaro.tool.explore.SdTool;

import java.io.File;
import java.util.List;

public class SdCardPrivacyDir {
    public static String rootPath;
    public static String privacyPath;

    static {
        rootPath = SdTool.isMounted() ?
                Environment.getExternalStorageDirectory().getAbsolutePath() : "";
        if (TextUtils.isEmpty(rootPath)) {
            List<String> list = SdTool.getAllSDCardPath();
            for (String s : list) {
                if (!TextUtils.isEmpty(s)) {
                    long total = SdTool.getTotalSizeByPath(s);
                    if (total > 0L) {
                        rootPath = s;
                        break;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(rootPath)) {
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        // The trailing "/" lets callers append a child name directly.
        privacyPath = rootPath + java.io.File.separator + "privacy/";
        FileUtil.ensureDirectory(new File(privacyPath));
    }
}
