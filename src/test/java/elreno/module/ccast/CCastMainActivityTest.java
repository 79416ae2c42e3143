package elreno.module.ccast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sportinginnovations.elreno.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elreno.Fan360Backend;
import elreno.initializers.AuthenticationStateInitializer;

/** In-venue video: without location the fan is told why, instead of the channel's videos. */
@RunWith(RobolectricTestRunner.class)
public class CCastMainActivityTest {

    private Fan360Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Fan360Backend();
        AuthenticationStateInitializer.initialize(backend.context);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void withoutLocationPermissionTheNotInVenueScreenShows() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("elreno://ccast?venueId=v1"));
        CCastMainActivity activity = Robolectric.buildActivity(CCastMainActivity.class, intent).setup().get();
        Fan360Backend.await(() -> notInVenue(activity).isVisible());

        Fragment video = activity.getSupportFragmentManager().findFragmentById(R.id.cCastVideoFragment);
        assertFalse(video.isVisible());
        TextView warning = notInVenue(activity).requireView().findViewById(R.id.wifiDownText);
        assertEquals(activity.getString(R.string.location_permission_message_ccast), warning.getText().toString());
        assertTrue(notInVenue(activity) instanceof CCastNotInLocationFragment);
    }

    private static Fragment notInVenue(CCastMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }
}
