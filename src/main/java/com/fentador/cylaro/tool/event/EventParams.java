package com.fentador.cylaro.tool.event;

import java.util.HashMap;

/**
 * Parameters of an analytics event: a new mutable map holding one entry, to which callers may add
 * more before uploading.
 */
public final class EventParams {

    private EventParams() {
    }

    public static <K, V> HashMap<K, V> of(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static <K, V> HashMap<K, V> of(K key1, V value1, K key2, V value2) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
