package com.galrotro.java.util;

/**
 * Helpers for asserting pre/post conditions
 */
public final class AssertionsHelper {
    /**
     * Throws an IllegalArgumentException if the given failure condition holds
     * @param condition the failure condition to be checked
     * @param message the error message
     */
    public static void assertArgumentCondition(boolean condition, String message) {
        // Throws when the condition is true, so callers pass the failing case, not the expected
        // one.
        if (condition) throw new IllegalArgumentException(message);
    }
}
