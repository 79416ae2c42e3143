/*
 * Decides whether the user is at the venue and tells its listener. On each resume it obtains the
 * shared location manager, which stays null until location has been initialised, checks the
 * permission, loads the venue by id once, and tests the current location against it. If the user
 * is not found in the venue it listens for location updates until a check succeeds or the fragment
 * pauses. A 3-second timer reports not-in-venue when no result has arrived, and
 * mRecievedLocationUpdate keeps a failed check silent until an update or earlier result exists.
 */
package elreno.module.ccast;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadataType;
import com.sportinginnovations.elreno.fan360.venue.Venue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.manager.LocalLocationManager;
import elreno.module.BaseModuleFragment;
import elreno.module.main.ElrenoLogger;
import elreno.service.retrofit.RetrofitVenueService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.PermissionsUtil;

public class CCastNotInLocationFragment extends BaseModuleFragment implements LocationListener{
    private String mVenueId;
    private Venue mVenue;

    private TextView mWarning;

    private FrameLayout mLocationEnableView;
    private Button mLocationEnableButton;
    /**
     * Set by the activity after a denial, read on the next onResume, and cleared by
     * updateWarningText.
     */
    private boolean mPermissionDenied;

    private LocalLocationManager mLocationManager;

    private OnLocationChangedListener mListener;

    /**
     * Becomes true on any location update, in-venue result or not-in-venue report; it cancels the
     * effect of the timeout and lets a failed check report not-in-venue.
     */
    private boolean mRecievedLocationUpdate;

    public static CCastNotInLocationFragment newInstance(String venueId) {
        CCastNotInLocationFragment fragment = new CCastNotInLocationFragment();
        Bundle args = new Bundle();
        // The venue id travels in the arguments; a null id is stored as null.
        args.putString(DescriptorMetadataType.VENUE_ID.toString(), venueId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle args) {
        super.parseArguments(args);
        if (args != null
                && args.containsKey(DescriptorMetadataType.VENUE_ID.toString())) {
            mVenueId = args.getString(DescriptorMetadataType.VENUE_ID.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.no_wifi_overlay, container, false);

        mWarning = v.findViewById(R.id.wifiDownText);
        mLocationEnableView = v.findViewById(R.id.locationEnableView);
        mLocationEnableButton = v.findViewById(R.id.locationEnableButton);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // getInstance throws UnsupportedOperationException until the manager is initialised,
            // which the activity does only after permission is granted.
            mLocationManager = LocalLocationManager.getInstance();
        } catch (UnsupportedOperationException notInitialized) {
            mLocationManager = null; // without location permission it was never initialised
        }
        if (getActivity() != null && mWarning != null) {
            // Without permission the listener is told at once that the user is not in the venue,
            // so the activity shows this gate in portrait.
            if (PermissionChecker.checkCallingOrSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mWarning.setText(R.string.location_permission_message_ccast);
                if (mListener != null) {
                    mListener.onNotInVenue();
                }
            } else {
                showProgress();
                updateWarningText();
                // If neither an update nor an in-venue check arrives within 3000 ms, the user is
                // reported as not in the venue; an earlier in-venue result sets the flag, so the
                // timer then does nothing.
                new Handler().postDelayed(() -> {
                    if (!mRecievedLocationUpdate) {
                        userNotInVenue();
                    }
                }, 3000);
            }

        }
        if (mPermissionDenied) {
            // Show message for turning on permissions for location
            mLocationEnableView.setVisibility(View.VISIBLE);
            // LOCATION_REQUEST_CODE matches the activity's LOCATION_PERMISSION_REQ_CODE, so the result
            // reaches the activity's handler.
            mLocationEnableButton.setOnClickListener(view -> PermissionsUtil.showPermissionsRequestMessage(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION, R.string.location_permission_message_ccast, PermissionsUtil.LOCATION_REQUEST_CODE));
        }
        // The first resume fetches the venue and the callback runs the check; later resumes reuse
        // the stored venue.
        if (mVenue == null) {
            getVenueData();
        } else {
            // Listening starts only when the check fails; userInVenue and onPause both remove the
            // listener again.
            if (!checkCurrentLocation(mVenue)) {
                if (mLocationManager != null) {
                    mLocationManager.addLocationListener(this);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLocationManager != null) {
            mLocationManager.removeLocationListener(this);
        }
    }

    public void setPermissionDenied() {
        mPermissionDenied = true;
    }

    private boolean checkCurrentLocation(Venue venue) {
        // A null manager or venue counts as not in the venue.
        if (mLocationManager != null && venue != null
                && mLocationManager.isInVenue(venue)) {
            userInVenue();
            return true;
        } else {
            // A failed check before any update or result stays silent, leaving the decision to
            // location updates or the timeout.
            if (mRecievedLocationUpdate) {
                userNotInVenue();
            }
            return false;
        }
    }

    private void userInVenue() {
        // Setting the flag here also makes the pending timeout do nothing, and removing the
        // listener stops further checks.
        mRecievedLocationUpdate = true;
        if (mListener != null) {
            mListener.onInVenue();
        }
        if (mLocationManager != null) {
            mLocationManager.removeLocationListener(this);
        }
    }

    private void userNotInVenue() {
        // Both the 3-second timer and location updates call this, so the guard also covers calls
        // that arrive late.
        if (!isValid()) {
            return;
        }
        mRecievedLocationUpdate = true;
        updateWarningText();
        if (mListener != null) {
            mListener.onNotInVenue();
        }
    }

    private void updateWarningText() {
        // Hides the enable button and clears the denial flag, so the button comes back only after
        // another denial.
        mLocationEnableView.setVisibility(View.INVISIBLE);
        mPermissionDenied = false;
        if (mWarning != null) {
            // A null manager gets the location-services message as well.
            if (mLocationManager != null
                    && mLocationManager.hasLocationServices()) {
                mWarning.setText(R.string.ccast_present_in_venue);
            } else {
                mWarning.setText(R.string.ccast_location_services);
            }
        }
    }

    /**
     * Implemented by the activity to switch between this gate and the video fragment.
     */
    public interface OnLocationChangedListener {
        void onInVenue();
        void onNotInVenue();
    }

    public void setOnLocationChangedListener(OnLocationChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Set before the check so that a failed check reports not-in-venue.
        mRecievedLocationUpdate = true;
        // If the venue fetch is still pending, mVenue is null and the check reports not-in-venue.
        checkCurrentLocation(mVenue);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    private void getVenueData() {
        RetrofitVenueService service = RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitVenueService.class);

        // mVenueId is sent as is, including null.
        Call<Venue> call = service.getVenueById(mVenueId);
        call.enqueue(new Callback<Venue>() {
            @Override
            public void onResponse(@NonNull Call<Venue> call, @NonNull Response<Venue> response) {
                // A missing or finishing host activity and an unsuccessful response all go to
                // onFailure with a null throwable.
                if (getActivity() == null || getActivity().isFinishing() || !response.isSuccessful()) {
                    onFailure(call, null);
                    return;
                }
                mVenue = response.body();
                // A paused fragment only keeps the venue: onResume checks it and listens again.
                if (isResumed() && !checkCurrentLocation(mVenue)) {
                    // The manager can be null here when location was never initialised, and then
                    // no updates are requested.
                    if (mLocationManager != null) {
                        mLocationManager.addLocationListener(CCastNotInLocationFragment.this);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Venue> call, Throwable t) {
                // Also reached for network errors, with their throwable.
                ElrenoLogger.showGenericError(getActivity(), t);
            }
        });
    }
}
