/*
 * Helpers for reading storage state: the total size of a volume through StatFs, whether primary
 * external storage is mounted, and the paths of all mounted volumes. The volume paths are read by
 * reflection from the "storage" system service.
 */
package app.media;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.fentador.cylaro.BaseApp;

import java.lang.reflect.Method;
import java.util.ArrayList;

//存储器工具
public class StorageUtils {

    /**
     * Computes blockCount * blockSize; for example, 1000 blocks of 4096 bytes gives 4096000. An
     * empty path, or any StatFs failure such as a missing path, gives 0, which callers treat as an
     * unusable volume.
     */
    public static long getTotalSize(String path) {
        long total_size = 0L;
        if (TextUtils.isEmpty(path)) {
            return total_size;
        }
        try {
            StatFs statFs = new StatFs(path);
            long blockSize = statFs.getBlockSizeLong();
            long blockCount = statFs.getBlockCountLong();
            total_size = blockCount * blockSize;
        } catch (Throwable e) {
        }
        return total_size;
    }


    public static boolean isExternalMounted() {
        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            return true;
        }

        return false;
    }

    /**
     * 获取已挂载的存储路径，内置卡在前，外置卡在后。
     *
     * @return 挂载路径列表
     */
    public static ArrayList<String> getMountedVolumes() {
        ArrayList<String> result = new ArrayList<String>();
        try {
            Context context = BaseApp.getApplicationInstance();
            // "storage" is the StorageManager service name. Its getVolumeList and getVolumeState
            // methods are looked up by reflection. If either is absent, the lookup throws, the
            // exception is caught, and the result is left empty.
            Object getService = context.getSystemService("storage");
            if (getService != null) {
                Method getVolumeList = getService.getClass().getMethod("getVolumeList");
                Method getVolumeState = getService.getClass().getMethod("getVolumeState", String.class);
                if (getVolumeList != null) {
                    Object[] invokes = (Object[]) getVolumeList.invoke(getService);
                    int length = invokes == null ? 0 : invokes.length;
                    if (length > 0) {
                        // The methods are taken from the first volume's class and applied to every
                        // volume in the array.
                        Class<?> StorageVolumeClazz = invokes[0].getClass();
                        // The method looked up here is isEmulated; emulated volumes are counted as
                        // internal and are added in the first pass.
                        Method isRemovable = StorageVolumeClazz.getMethod("isEmulated");
                        Method getParh = StorageVolumeClazz.getMethod("getPath");
                        //先存内置卡
                        for (int i = 0; i < length; i++) {
                            String path;
                            boolean isEmulated = (boolean) isRemovable.invoke(invokes[i]);
                            if (isEmulated) {
                                path = (String) getParh.invoke(invokes[i]);
                                String state = (String) getVolumeState.invoke(getService, path);
                                if (Environment.MEDIA_MOUNTED.equals(state)) {
                                    result.add(path);
                                }
                            }

                        }
                        //后存外置卡
                        for (int i = 0; i < length; i++) {
                            String path;
                            boolean isEmulated = (boolean) isRemovable.invoke(invokes[i]);
                            if (!isEmulated) {
                                path = (String) getParh.invoke(invokes[i]);
                                String state = (String) getVolumeState.invoke(getService, path);
                                if (Environment.MEDIA_MOUNTED.equals(state)) {
                                    result.add(path);
                                }
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            // If an exception occurs partway through, the paths already added are kept.
            e.printStackTrace();
        }
        //没有获取到挂载路径时，使用外部存储目录
        if (result.size() < 1 && isExternalMounted()) {
            String path = Environment.getExternalStorageDirectory().getPath();
            if (!TextUtils.isEmpty(path)) {
                result.add(path);
            }
        }
        return result;
    }

}
