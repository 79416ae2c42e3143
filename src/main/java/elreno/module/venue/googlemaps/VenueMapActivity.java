package elreno.module.venue.googlemaps;

import android.Manifest;
import android.os.Bundle;

import androidx.core.content.PermissionChecker;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.sportinginnovations.elreno.core.R;

import elreno.manager.VenueKmlManager;

/**
 * The venue map: Google's map with the venue KML's placemarks of the chosen category over it,
 * points as markers and areas as polygons, and the user's place once the location is accurate.
 * VenueKmlManager holds the KML, downloaded before this screen opens.
 */
public class VenueMapActivity extends VenueKmlActivity {

    private GoogleMap mMap;
    private boolean mLocationReady;

    @Override
    public int getContentResourceID() {
        return R.layout.venue_map_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(VenueKmlManager.getInstance().getCategoryName());
        setGetLocationFinishedListener(success -> {
            mLocationReady = success;
            showMyLocation();
        });
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.venueMap);
        mapFragment.getMapAsync(map -> {
            mMap = map;
            kmlDataInitialized();
            showMyLocation();
        });
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {
            generateLocationInformation();
        }
    }

    @SuppressWarnings("MissingPermission")
    private void showMyLocation() {
        if (mMap != null && mLocationReady) {
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    protected void kmlDataInitialized() {
        VenueKmlManager kmlManager = VenueKmlManager.getInstance();
        // Called again on each resume: the overlay is drawn anew.
        if (mMap == null || !kmlManager.isKmlInitialized()) {
            return;
        }
        mMap.clear();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        boolean any = false;
        for (VenueKmlManager.Placemark placemark : kmlManager.getPlacemarks()) {
            if (placemark.points.size() == 1) {
                mMap.addMarker(new MarkerOptions().position(placemark.points.get(0)).title(placemark.name));
            } else {
                mMap.addPolygon(new PolygonOptions().addAll(placemark.points)
                        .strokeColor(getResources().getColor(R.color.venue_map_stroke))
                        .fillColor(getResources().getColor(R.color.venue_map_fill)));
            }
            for (int i = 0; i < placemark.points.size(); i++) {
                bounds.include(placemark.points.get(i));
                any = true;
            }
        }
        if (any) {
            CameraUpdate venue = CameraUpdateFactory.newLatLngBounds(bounds.build(), 48);
            try {
                mMap.moveCamera(venue);
            } catch (IllegalStateException notLaidOut) {
                // The map view has no size yet: the camera moves once the map is drawn.
                mMap.setOnMapLoadedCallback(() -> mMap.moveCamera(venue));
            }
        }
    }
}
