/*
 * Static helpers that build lists from varargs and scan them with a Func1 predicate.
 */
package com.galrotro.java.util;

import com.galrotro.java.util.functions.Func1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Lists {
    @SafeVarargs
    public static <T> List<T> of(T... elements) {
        // The list is presized to the argument count, so addAll never has to grow the backing
        // array, and a null varargs array throws NullPointerException on length.
        List<T> list = new ArrayList<>(elements.length);
        Collections.addAll(list, elements);
        return list;
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        ArrayList<T> list = new ArrayList<>(elements.length);
        Collections.addAll(list, elements);
        return list;
    }


    /**
     * Unlike contains, a null list throws here, and -1 means that no element matched.
     */
    public static <T> int findIndexOf(List<T> list, Func1<T, Boolean> predicate) {
        for (int index = 0; index < list.size(); index++) {
            // A predicate that returns a null Boolean is unboxed and throws NullPointerException.
            if (predicate.call(list.get(index))) {
                return index;
            }
        }
        return -1;
    }

    public static <T> boolean contains(List<T> list, Func1<T, Boolean> predicate) {
        if (list == null || list.isEmpty()) return false;
        for (T elem : list) {
            if (predicate.call(elem)) return true;
        }
        return false;
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
