/*
 * Keeps Bitmaps by string key in an LruCache whose limit is counted in bytes, behind synchronized
 * get, put and remove. IconLoader stores its scaled app icons here, keyed by package name. get
 * never returns a recycled bitmap, and remove recycles the bitmap it takes out, so nobody may keep
 * drawing a bitmap after its key is removed.
 */
package app.notification;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import java.util.Collection;

public class BitmapCache implements KeyValueStore<String, Bitmap> {
    private static final String TAG = "g";
    // 内存缓存
    private LruCache<String, Bitmap> cache;

    public BitmapCache(int maxSize) {
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            public int sizeOf(String key, Bitmap value) {
                // Weight is row bytes times height: a 150x150 ARGB_8888 icon has 600-byte rows and
                // counts 90000 toward maxSize, while a null value weighs 0.
                return value != null ? value.getRowBytes() * value.getHeight() : 0;
            }
        };
    }

    @Override
    public synchronized Bitmap get(String key) {
        Bitmap res = cache.get(key);
        if (res != null && !res.isRecycled()) {
            return res;
        }
        return null;
    }

    @Override
    public synchronized boolean put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
        return true;
    }

    @Override
    public synchronized void remove(String key) {
        Bitmap bitmap = cache.remove(key);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void clear() {
        // Only sizeOf is overridden, so bitmaps dropped here or pushed out by the size limit are
        // released without recycle, unlike in remove.
        cache.evictAll();
    }

    @Override
    public Collection<String> keys() {
        return cache.snapshot().keySet();
    }

    @Override
    public String toString() {
        return cache != null ? cache.toString() : "Cache is empty";
    }
}
