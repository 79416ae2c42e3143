package com.galrotro.java.util;

public final class ObjectUtils {
    /**
     * Compare two strings For equality in a case-insensitive "null safe" way
     */
    public static boolean nullSafeEqualsIgnoreCase(String lhs, String rhs) {
        // Two nulls count as equal; null against a non-null string does not.
        if (lhs == null) return (rhs == null);
        return lhs.equalsIgnoreCase(rhs);
    }

    /**
     * Same as {@link java.util.Objects#equals(Object o1, Object o2)} except that this works
     * on older APIs
     * @param lhs obj to compare to
     * @param rhs obj to be compared
     * @return true if both are null or lhs.equals(rhs), false otherwise
     */
    public static boolean nullSafeEquals(Object lhs, Object rhs) {
        if (lhs == null) return (rhs == null);
        return lhs == rhs || lhs.equals(rhs);
    }

    public static int compare(long lhs, long rhs) {
        // Uses comparisons, not subtraction, so widely apart longs cannot overflow the result.
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }

}
