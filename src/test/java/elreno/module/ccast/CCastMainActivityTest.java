/*
 * Tests the in-venue video screen: with a location at the venue the video fragment lists the
 * channel's publications, without location permission the not-in-venue fragment says why, and a
 * thumbnail keeps its height before its image loads. atTheStadium grants fine location, simulates
 * a fix, rebuilds LocalLocationManager and waits for a current location; it must run before the
 * activity is built. awaitVideos then waits for the video fragment to show rows and checks the
 * first title.
 */
package elreno.module.ccast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.ccast.CCastPublication;
import com.sportinginnovations.elreno.fan360.ccast.CCastVideoAsset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import elreno.Fan360Backend;
import elreno.initializers.AuthenticationStateInitializer;
import elreno.manager.LocalLocationManager;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

/** In-venue video: a fan at the venue sees the channel's videos; without location the fan is told why instead. */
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

    /**
     * Deep link naming the venue stadium, shared by the tests that place the fan there.
     */
    private static final Intent AT_THE_STADIUM = new Intent(Intent.ACTION_VIEW, Uri.parse("elrenoauth://ccast?venueId=stadium"));

    private void atTheStadium() {
        shadowOf((android.app.Application) backend.context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location atTheStadium = new Location(LocationManager.GPS_PROVIDER);
        // These coordinates must fall within the venue for the video list to appear.
        atTheStadium.setLatitude(35.5323);
        atTheStadium.setLongitude(-97.955);
        atTheStadium.setTime(System.currentTimeMillis());
        shadowOf(backend.context.getSystemService(LocationManager.class)).simulateLocation(atTheStadium);
        // LocalLocationManager keeps a static instance; clearing it makes initialize build a new
        // one that sees the granted permission and the simulated fix, not one left from an earlier
        // test.
        ReflectionHelpers.setStaticField(LocalLocationManager.class, "sLocationManager", null);
        LocalLocationManager.initialize(backend.context);
        Fan360Backend.await(() -> LocalLocationManager.getInstance().getCurrentLocation() != null);
    }

    private static void awaitVideos(CCastMainActivity activity) {
        Fragment video = activity.getSupportFragmentManager().findFragmentById(R.id.cCastVideoFragment);
        RecyclerView publications = video.requireView().findViewById(R.id.pullToRefreshList);
        // Waits for the video fragment to be visible with at least one publication row.
        Fan360Backend.await(() -> video.isVisible() && publications.getChildCount() > 0);
        assertFalse(notInVenue(activity).isVisible());
        assertEquals("Opening goal", ((TextView) publications.getChildAt(0).findViewById(R.id.evsEventName)).getText().toString());
    }

    @Test
    public void aFanAtTheVenueSeesTheChannelsVideos() {
        atTheStadium();
        awaitVideos(Robolectric.buildActivity(CCastMainActivity.class, AT_THE_STADIUM).setup().get());
    }

    @Test
    public void aFanWhoLeavesBeforeTheVenueLoadsSeesTheVideosOnReturn() {
        atTheStadium();
        ActivityController<CCastMainActivity> controller;
        // The stand-in holds the venue's answer until the fan has left the screen.
        synchronized (backend.server) {
            // Creating, pausing and stopping all happen while the lock on backend.server is held,
            // so the screen is stopped before the venue's answer is given.
            controller = Robolectric.buildActivity(CCastMainActivity.class, AT_THE_STADIUM).setup();
            controller.pause().stop();
        }
        // Reaches the OkHttp dispatcher behind the Retrofit instance in the provider's retrofit
        // field, to learn when every call has ended.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) ReflectionHelpers.getField(
                RetrofitFan360ServiceProvider.getInstance(backend.context), "retrofit")).callFactory()).dispatcher();
        // No running calls means the answer arrived while the screen was stopped.
        Fan360Backend.await(() -> calls.runningCallsCount() == 0);
        // Runs whatever the answer posted to the main thread before the screen comes back.
        ShadowLooper.idleMainLooper();

        // Restarting and resuming must show the videos from the answer that came in while stopped.
        awaitVideos(controller.restart().resume().get());
    }

    @Test
    public void withoutLocationPermissionTheNotInVenueScreenShows() {
        // No permission is granted in this test, and the link uses the elreno scheme and venue v1.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("elreno://ccast?venueId=v1"));
        CCastMainActivity activity = Robolectric.buildActivity(CCastMainActivity.class, intent).setup().get();
        // Waits for the not-in-venue fragment, since it is shown after the location check.
        Fan360Backend.await(() -> notInVenue(activity).isVisible());

        Fragment video = activity.getSupportFragmentManager().findFragmentById(R.id.cCastVideoFragment);
        assertFalse(video.isVisible());
        TextView warning = notInVenue(activity).requireView().findViewById(R.id.wifiDownText);
        assertEquals(activity.getString(R.string.location_permission_message_ccast), warning.getText().toString());
        assertTrue(notInVenue(activity) instanceof CCastNotInLocationFragment);
    }

    @Test
    public void aThumbnailWhoseImageHasNotLoadedStillTakesItsRow() {
        CCastPublication publication = new CCastPublication();
        // One default asset gives one thumbnail cell with no image loaded.
        publication.videoAssets.add(new CCastVideoAsset());
        RecyclerView thumbnails = new RecyclerView(Robolectric.buildActivity(Activity.class).setup().get());
        thumbnails.setLayoutManager(new GridLayoutManager(thumbnails.getContext(), 4));
        thumbnails.setAdapter(new CCastThumbnailAdapter(publication, null));
        // Width is exactly 1080 and height at most 2000, so the list's height comes from its rows;
        // four columns give each cell 270 of the width.
        thumbnails.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST));
        thumbnails.layout(0, 0, 1080, thumbnails.getMeasuredHeight());
        // A positive height shows the cell takes its row with no image.
        assertTrue(thumbnails.getChildAt(0).getHeight() > 0);
    }

    /**
     * Whatever fragment the activity has put in fragmentContainer at the time of the call.
     */
    private static Fragment notInVenue(CCastMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }
}
