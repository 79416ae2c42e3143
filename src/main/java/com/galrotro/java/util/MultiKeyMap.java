package com.galrotro.java.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A two-level map. Inner maps are created on first put and never removed.
 */
public class MultiKeyMap<K1, K2, V> {
    /**
     * HashMap allows null keys, so null is a valid key at either level.
     */
    Map<K1, Map<K2, V>> multiKeyMap = new HashMap<>();

    public void put(K1 k1, K2 k2, V v) {
        populateSubMapIfAbsent(k1);
        multiKeyMap.get(k1).put(k2, v);
    }

    public V get(K1 k1, K2 k2) {
        // Returns null both when no entry exists and when the stored value is null.
        V v = null;
        Map<K2, V> k2Vmap = multiKeyMap.get(k1);
        if (k2Vmap != null) {
            v = k2Vmap.get(k2);
        }
        return v;
    }

    /**
    * Checks to see if there is already an entry in the map for
    * given 'k1'.  If not then it creates a new entry in the map
    *
    * @param k1 the first-level key to check for
     */
    private void populateSubMapIfAbsent(K1 k1) {
        if (!multiKeyMap.containsKey(k1)) {
            multiKeyMap.put(k1, new HashMap<K2, V>());
        }
    }
}
