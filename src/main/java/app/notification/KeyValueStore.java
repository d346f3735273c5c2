package app.notification;

import java.util.Collection;

/**
 * Key-value cache; BitmapCache implements it for app icons.
 */
public interface KeyValueStore<K, V> {
    V get(K key);

    boolean put(K key, V value);

    void remove(K key);

    void clear();

    Collection<K> keys();
}
