package com.galrotro.java.util;

import java.util.Map;

/**
 * Util functions for {@link java.util.Map}s
 */
public final class Maps {

    /**
     * If 'key' exists in 'map' then returns the appropriate object, if not
     * then places 'valueToReturn' at that key and returns that object
     *
     * @param map the map to work with
     * @param key the key for which we need an object
     * @param valueToReturn the default value to return
     */
    public static <K,V> V getWithDefault(Map<K,V> map, K key, V valueToReturn) {
        // Uses containsKey, so a key already mapped to null keeps null and the default is not
        // stored.
        if (!map.containsKey(key)) map.put(key, valueToReturn);
        return map.get(key);
    }

}
