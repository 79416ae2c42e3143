/*
 * Tests, under Robolectric, that NewVenueInfoFragment shows the venue named by its tab's VENUE_ID
 * metadata. Each test gets a fresh Fan360Backend that is stopped afterwards. The host helper
 * commits the configured fragment into a bare FragmentActivity, and each test waits on
 * Fan360Backend.await before asserting. A known id must show the venue's name, its map button and
 * its image, and the button must start VenueMapActivity with the placemarks of one KML folder. An
 * unknown id must show the no-venue text and a GONE map button.
 */
package elreno.module.venue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.TabConfig;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadata;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadataType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import elreno.Fan360Backend;
import elreno.manager.VenueKmlManager;
import elreno.module.venue.googlemaps.VenueMapActivity;

/** The venue tab: the venue of the tab's VENUE_ID, its map image, and its KML map. */
@RunWith(RobolectricTestRunner.class)
public class NewVenueInfoFragmentTest {

    /**
     * A new backend is built before each test and stopped after it, so no test reads state another
     * left behind.
     */
    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theVenueTabShowsTheVenueAndItsMapImageAndOpensItsKmlMap() {
        FragmentActivity activity = host("stadium");
        // Lookups go from the window's root view, so they reach the name and image views as well
        // as the button.
        View view = activity.findViewById(R.id.venueMapButton).getRootView();
        // Both views must be VISIBLE before the name is read, so the assertion runs after the
        // venue has been shown rather than at first layout.
        Fan360Backend.await(() -> view.findViewById(R.id.venueMapButton).getVisibility() == View.VISIBLE
                && view.findViewById(R.id.venueMapImage).getVisibility() == View.VISIBLE);
        assertEquals("Elreno Stadium", ((TextView) view.findViewById(R.id.venueName)).getText().toString());

        view.findViewById(R.id.venueMapButton).performClick();
        // The click's start may be recorded later, so the test waits with peek, which leaves the
        // intent queued for getNextStartedActivity to take.
        Fan360Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(VenueMapActivity.class.getName(), map.getComponent().getClassName());
        // The "Stadium" folder's placemarks, not the parking's.
        List<String> names = new ArrayList<>();
        // Each placemark becomes "name:point count"; a placemark with five points reads "Seating
        // bowl:5". The list keeps the manager's order, which the expected list depends on.
        for (VenueKmlManager.Placemark placemark : VenueKmlManager.getInstance().getPlacemarks()) {
            names.add(placemark.name + ":" + placemark.points.size());
        }
        assertEquals(List.of("Main gate:1", "Seating bowl:5"), names);
    }

    @Test
    public void anUnknownVenueShowsThatThereIsNoVenueInformation() {
        FragmentActivity activity = host("nowhere");
        TextView name = activity.findViewById(R.id.venueName);
        // Waiting for any text keeps the assertion from reading the field before it has been
        // filled.
        Fan360Backend.await(() -> name.getText().length() > 0);
        assertEquals(activity.getString(R.string.venue_info_no_venue), name.getText().toString());
        // The button must be GONE, not just INVISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.venueMapButton).getVisibility());
    }

    /**
     * Builds a tab whose only metadata is a VENUE_ID entry with the given id. It hands the tab to
     * the fragment before the fragment is attached, then commits it synchronously into the content
     * view of a fully set-up activity, so the fragment's views exist when this returns.
     */
    private static FragmentActivity host(String venueId) {
        DescriptorMetadata venue = new DescriptorMetadata();
        venue.type = DescriptorMetadataType.VENUE_ID;
        venue.value = venueId;
        TabConfig tab = new TabConfig();
        tab.metaData = Collections.singletonList(venue);
        NewVenueInfoFragment fragment = new NewVenueInfoFragment();
        fragment.configureTab(tab);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }
}
