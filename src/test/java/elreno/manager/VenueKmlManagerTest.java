/*
 * Checks two helpers that need no server: parsing a venue KML file read from the stubs folder, and
 * the power-of-two factor used to shrink a bitmap. Robolectric supplies the BitmapFactory.Options
 * the second test fills by hand.
 */
package elreno.manager;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import elreno.util.BitmapUtil;

@RunWith(RobolectricTestRunner.class)
public class VenueKmlManagerTest {

    @Test
    public void withoutACategoryEveryFoldersPlacemarksAreKeptWithLatitudeBeforeLongitude() throws Exception {
        // The path is relative, so it resolves against the working directory the tests run in.
        String kml = new String(Files.readAllBytes(Paths.get("stubs/fan360/data/media/stadium.kml")), "UTF-8");
        // A null category keeps placemarks from every folder, three in this file.
        List<VenueKmlManager.Placemark> all = VenueKmlManager.parseKml(kml, null);
        assertEquals(3, all.size());
        List<VenueKmlManager.Placemark> parking = VenueKmlManager.parseKml(kml, "Parking");
        assertEquals("Lot A", parking.get(0).name);
        // KML writes each coordinate longitude first, and with a 1e-9 tolerance a swapped pair
        // fails both checks.
        assertEquals(35.5310, parking.get(0).points.get(0).latitude, 1e-9);
        assertEquals(-97.9580, parking.get(0).points.get(0).longitude, 1e-9);
    }

    @Test
    public void theSampleSizeIsTheLargestPowerOfTwoThatKeepsTheImageAtLeastTheAskedSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // At 4, 4000x3000 becomes 1000x750, and both sides stay at least 500; at 8 it would be
        // 500x375, too short, so 4 is the largest.
        assertEquals(4, BitmapUtil.calculateInSampleSize(options, 500, 500));
        // One halving gives a height of 1500, below the asked 1920, so the factor stays 1.
        assertEquals(1, BitmapUtil.calculateInSampleSize(options, 1080, 1920));
    }
}
