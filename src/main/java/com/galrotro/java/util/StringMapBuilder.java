package com.galrotro.java.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Expose a fluent interface for creating a map of strings to strings, converting values to strings as necessary
 */
public class StringMapBuilder {
    HashMap<String, Object> map = new HashMap<>();

    public static StringMapBuilder create() {
        return new StringMapBuilder();
    }

    public StringMapBuilder put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    /**
     * Each call returns a new map, so later puts don't reach maps already built. A repeated key
     * keeps only its last value.
     */
    public Map<String, String> build() {
        Map<String, String> newMap = new HashMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String string;
            // A null value stays null instead of becoming the text "null" that String.valueOf
            // would produce.
            if (entry.getValue() == null) {
                string = null;
            } else {
                string = String.valueOf(entry.getValue());
            }
            newMap.put(entry.getKey(), string);
        }
        return newMap;
    }
}
