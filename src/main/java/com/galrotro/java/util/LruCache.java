package com.galrotro.java.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of at most maxSize entries that drops the least recently used entry when full.
 */
public class LruCache<K, V> {
    private final LinkedHashMap<K, V> entries;

    public LruCache(final int maxSize) {
        entries = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized V put(K key, V value) {
        return entries.put(key, value);
    }

    /** A copy of the entries, least recently used first. */
    public synchronized Map<K, V> snapshot() {
        return new LinkedHashMap<>(entries);
    }
}
