/*
 * Converts underscore-separated names to camelCase by capitalising each segment and lowercasing
 * the first character of the joined result.
 */
package elreno.util;

import elreno.java8.ElrenoCollectors;
import elreno.java8.ElrenoStream;

import java.util.Locale;

public final class StringUtil {
    private StringUtil() {
    }

    public static String toCamelCase(String input){
        // "MY_TAB_NAME" splits into three segments, which become "My", "Tab" and "Name". They join
        // into "MyTabName", and the next line turns that into "myTabName".
        String camelCase = ElrenoStream.of(input.split("_")).map(segment -> capitalizeFirstCharacter(segment)).collect(ElrenoCollectors.joining());
        return camelCase.substring(0,1).toLowerCase(Locale.ROOT) + camelCase.substring(1);
    }

    private static String capitalizeFirstCharacter(String string) {
        // Every character after the first is lowercased, so "TAB" becomes "Tab" and not "TAB".
        return string.substring(0, 1).toUpperCase(Locale.ROOT) + string.substring(1).toLowerCase(Locale.ROOT);
    }
}
