/*
 * Finds and caches the folder where images are stored. When both storage permissions are granted
 * and the privacy volume reports a positive size, it uses "image" under
 * StoragePrivacyDir.privacyPath. Otherwise it uses "image" under the app's internal files
 * directory. The directory is created on first use.
 */
package app.media;

import android.text.TextUtils;

import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.tool.FileUtil;

import java.io.File;

public class ImageFileUtils {
    public static String imageDir;

    public static String resolveImageDir() {
        String path = "";
        if (PermissionUtils.hasStoragePermissions()) {
            if (StorageUtils.getTotalSize(StoragePrivacyDir.privacyPath) > 0) {
                // privacyPath ends with "/", so this gives ".../privacy/image".
                path = StoragePrivacyDir.privacyPath + "image";
            }
        }
        if (TextUtils.isEmpty(path)) {
            path = new File(BaseApp.getApplicationInstance().getFilesDir(), "image").getAbsolutePath();
        }
        File stub = new File(path);
        // A plain file sitting at the path is removed so that the directory can be created there.
        if (stub.isFile()) {
            //移除文件
            FileUtil.deleteFileIfPossible(stub);
        }
        FileUtil.ensureDirectoryByPath(path);
        return path;
    }

    public static String getImageDir() {
        if (imageDir == null) {
            imageDir = resolveImageDir();
        }
        return imageDir;
    }

    public static String getImageFilePath(String fileName) {
        String newPath = "";
        if (TextUtils.isEmpty(fileName)) {
            return newPath;
        }
        // Called for its side effect of filling imageDir before imageDir is used.
        getImageDir();
        newPath = new File(imageDir, fileName).getAbsolutePath();

        return newPath;
    }
}//class_end
