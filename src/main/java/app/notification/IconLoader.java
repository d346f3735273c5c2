/*
 * Loads an app's launcher icon by package name as a 50dp square bitmap, caches it in a
 * BitmapCache, and falls back to a shared default icon. loadIcon is the entry point: it checks the
 * cache, reads the icon from PackageManager (flattening adaptive icons on API 26+ through
 * loadAdaptiveIcon), scales it with scaleBitmap to the size from dpToPx, and caches an immutable
 * copy. All of this runs on the calling thread. getInstance builds the shared instance with a
 * cache of one twentieth of the heap limit.
 */
package app.notification;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;

import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.AppContextHolder;

import androidx.annotation.RequiresApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IconLoader {

    private static final String TAG = "l";
    
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private static IconLoader instance = null;
    private static Bitmap defaultIcon = null;
    private KeyValueStore<String, Bitmap > cache;
    private Object lock = new Object();
    private final SparseArray<String> keyNames = new SparseArray<>();
    /**
     * cacheSize is a byte count because BitmapCache weighs entries in bytes: a 256 MB heap limit
     * gives 268435456 / 20 = 13421772 bytes.
     */
    private static CacheConfig defaultConfig = new CacheConfig();
    static {
        defaultConfig.threadCount = 1;
        defaultConfig.cacheSize = (int) (Runtime.getRuntime().maxMemory() / 20);
    }
    private Context context;

    /**
     * Creates the shared instance lazily under the class lock; the constructor reads
     * AppContextHolder.appContext, so that must be set before the first call.
     */
    public static synchronized IconLoader getInstance() {
        if (instance == null) {
            instance = new IconLoader(defaultConfig);
        }
        return instance;
    }

    /**
     * Preloads the default icon so a fallback is ready before any load.
     */
    public IconLoader(CacheConfig cfg) {
        executor = Executors.newFixedThreadPool(cfg.threadCount);
        cache = new BitmapCache(cfg.cacheSize);
        context = AppContextHolder.appContext;
        getDefaultIcon();
    }

    public static Bitmap scaleBitmap(Bitmap bm, int width, int height) {
        // 获得图片的宽高
        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = width * 1.0f / (bmWidth);
        float scaleHeight = height * 1.0f / (bmHeight);
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, bmWidth, bmHeight, matrix, false);
    }

    /**
     * Converts dp to pixels by screen density and truncates: 50dp at density 2.625 gives 131.25,
     * returned as 131.
     */
    public static int dpToPx(Context context, float dipValue) {
        return (int) applyDimension(context,
                TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources()
                        .getDisplayMetrics());
    }

    /**
     * Only the dip unit is converted; any other unit returns 0.
     */
    public static float applyDimension(Context context, int unit, float value, DisplayMetrics metrics) {
        switch (unit) {
            case TypedValue.COMPLEX_UNIT_DIP:
                return TypedValue.applyDimension(unit, value, metrics);
        }
        return 0;
    }

    /**
     * Locks on the cache object, and a null or empty id returns null without a lookup. If the
     * store hands back a recycled bitmap, its entry is dropped and null is returned so the caller
     * reloads it.
     */
    public Bitmap getCachedIcon(String appId) {
        synchronized (cache) {
            if (!TextUtils.isEmpty(appId)) {
                Bitmap bitmap = cache.get(appId);
                if (bitmap != null && bitmap.isRecycled()) {
                    cache.remove(appId);
                    bitmap = null;
                }
                return bitmap;
            }
        }
        return null;
    }

    /**
     * Shared across instances in a static field; decoded from the resource on first use and
     * decoded again if it has been recycled.
     */
    public Bitmap getDefaultIcon() {
        if (defaultIcon == null || defaultIcon.isRecycled()) {
            defaultIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.def_app_icon);
        }
        return defaultIcon;

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Bitmap loadAdaptiveIcon(PackageManager packageManager, String pkg){
        Bitmap bitmap = null;
        try {
            // Exceptions, such as an unknown package, are printed and leave bitmap null.
            Drawable drawable = packageManager.getApplicationIcon(pkg);
            // A plain bitmap icon is returned as is; drawable types other than bitmap and adaptive
            // also leave null.
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }else if (drawable instanceof AdaptiveIconDrawable){
                Drawable[] drawables = new Drawable[2];
                drawables[0] = ((AdaptiveIconDrawable) drawable).getBackground();
                drawables[1] = ((AdaptiveIconDrawable) drawable).getForeground();
                LayerDrawable layerDrawable = new LayerDrawable(drawables);
                // Background and foreground are drawn, in that order, into a new ARGB_8888 bitmap
                // of the layers' intrinsic size.
                int iconWidth = layerDrawable.getIntrinsicWidth();
                int iconHeight = layerDrawable.getIntrinsicHeight();
                bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                layerDrawable.draw(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public Bitmap loadIcon(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return getDefaultIcon();
        }
        // A cache hit returns the stored bitmap itself, so all callers share one object per
        // package.
        Bitmap bitmap = getCachedIcon(pkg);
        if(bitmap != null){
            return bitmap;
        }

        try {
            Bitmap icon;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                icon = loadAdaptiveIcon(context.getPackageManager(), pkg);
            }else{
                // Below API 26 the icon is cast to BitmapDrawable; any other type throws
                // ClassCastException, which is caught below and yields the default icon.
                icon = ((BitmapDrawable) context.getPackageManager().getApplicationIcon(pkg)).getBitmap();
            }
            // A null icon goes straight to the default without caching, so the lookup is repeated
            // on the next call.
            if(icon ==null)return getDefaultIcon();
            int size = dpToPx(context, 50);
            Bitmap temp = scaleBitmap(icon, size, size);
            // copy with false makes an immutable bitmap in the same config, and that copy is what
            // goes into the cache.
            if(temp != null && !temp.isRecycled()){
                bitmap = temp.copy(temp.getConfig(), false);
            }

            // Only a usable bitmap is cached; failing this check falls through to the default
            // icon.
            if(bitmap != null && !bitmap.isRecycled()){
                cache.put(pkg, bitmap);
                return  bitmap;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // On out-of-memory the error is printed, a garbage collection is requested, and the
            // default icon is returned.
            System.gc();

        } catch (Exception e) {
            e.printStackTrace();
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
        }
        return getDefaultIcon();
    }

    /**
     * The fields are private but readable by the enclosing class; here only the static default
     * config sets them.
     */
    public static class CacheConfig {
        private int cacheSize;
        private int threadCount;
    }
}
