/*
 * Looks up values by two keys, where a key stored as null acts as a wildcard. Lookups collect up
 * to three values in this order: the exact (k1,k2) entry, then (null,k2) when k1 is given, then
 * (k1,null) when k2 is given. All values live in one MultiKeyMap, and every method rejects calls
 * where both keys are null.
 */
package com.galrotro.java.util;

import java.util.ArrayList;
import java.util.List;

public class PriorityMultiKeyMap<K1, K2, V> {
    private MultiKeyMap<K1, K2, V> k1and2Map = new MultiKeyMap<>();

    public void put(K1 k1, K2 k2, V v) {
        AssertionsHelper.assertArgumentCondition(k1 == null && k2 == null, "Both keys cannot be null");
        k1and2Map.put(k1, k2, v);
    }

    public List<V> get(K1 k1, K2 k2) {
        AssertionsHelper.assertArgumentCondition(k1 == null && k2 == null, "Both keys cannot be null");
        // The capacity of 3 equals the most values a lookup can add.
        return get(k1, k2, new ArrayList<V>(3));
    }

    /**
     * Appends matches to the caller's list without clearing it. Example: after put("a","x",1),
     * put(null,"x",2) and put("a",null,3), get("a","x") yields [1, 2, 3], while get(null,"x")
     * yields only [2], because (null,null) can never be stored.
     */
    public List<V> get(K1 k1, K2 k2, List<V> items) {
        AssertionsHelper.assertArgumentCondition(k1 == null && k2 == null, "Both keys cannot be null");

        // A stored null value cannot be told apart from a missing entry, so it is skipped.
        V highestPriority = k1and2Map.get(k1, k2);
        if (highestPriority != null) {
            items.add(highestPriority);
        }

        if (k1 != null) {
            V mediumPriority = k1and2Map.get(null, k2);
            if (mediumPriority != null) {
                items.add(mediumPriority);
            }
        }

        if (k2 != null) {
            V lowestPriority = k1and2Map.get(k1, null);
            if (lowestPriority != null) {
                items.add(lowestPriority);
            }
        }

        return items;

    }
}
