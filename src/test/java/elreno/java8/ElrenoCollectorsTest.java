/*
 * Checks the project's stream collectors. The Bundle builder stores "TRUE" as a Boolean but leaves
 * "false" and "7" as strings. Of the two map builders, one keeps the later value for a duplicate
 * key and the other throws IllegalStateException.
 */
package elreno.java8;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElrenoCollectorsTest {

    @Test
    public void ofBundleStoresTrueStringsAsBooleans() {
        Bundle bundle = ElrenoStream.of(Arrays.asList("push=TRUE", "tab=false", "org=7"))
                .collect(ElrenoCollectors.ofBundle(entry -> entry.split("=")[0], entry -> entry.split("=")[1]));

        assertEquals(true, bundle.get("push"));
        assertEquals("false", bundle.get("tab"));
        assertEquals("7", bundle.get("org"));
    }

    @Test
    public void entriesToMapKeepsTheLaterDuplicate() {
        // Both entries have the key "a", so the later value 2 must win.
        Map<String, Integer> map = ElrenoStream.of(Arrays.asList(Map.entry("a", 1), Map.entry("a", 2)))
                .collect(ElrenoCollectors.entriesToMap());

        assertEquals(Integer.valueOf(2), map.get("a"));
    }

    @Test(expected = IllegalStateException.class)
    public void toMapRejectsADuplicateKey() {
        ElrenoStream.of(Arrays.asList("a", "a")).collect(ElrenoCollectors.toMap(s -> s, String::length));
    }
}
