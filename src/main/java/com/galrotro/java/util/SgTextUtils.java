package com.galrotro.java.util;

public final class SgTextUtils {

    /**
     * Returns true if the string is null or 0-length.
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Gets the first character out of the passed in string
     */
    public static String firstCharacter(String str) {
        // str must hold at least one character. An empty string throws
        // StringIndexOutOfBoundsException.
        return str.substring(0,1);
    }
}
