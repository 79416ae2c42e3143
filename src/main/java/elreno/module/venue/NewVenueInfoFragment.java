/*
 * Shows one venue chosen by the tab configuration. configureTab turns the tab's VENUE_ID metadata
 * into fragment arguments, and parseArguments reads the id back. With that id, onViewCreated
 * starts two independent requests: the venue details, answered by this fragment as its own
 * Callback, and the map image, decoded by a separate converter. Each answer checks isValid()
 * first, so one that arrives after the fragment is gone touches no views. The map button downloads
 * the venue's KML through VenueKmlManager and opens VenueMapActivity once the download succeeds.
 */
package elreno.module.venue;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.TabConfig;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadata;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.DescriptorMetadataType;
import com.sportinginnovations.elreno.fan360.venue.Venue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.manager.VenueKmlManager;
import elreno.module.BaseModuleFragment;
import elreno.module.main.ConfigurableTab;
import elreno.module.main.ElrenoLogger;
import elreno.module.venue.googlemaps.VenueMapActivity;
import elreno.module.venue.map.VenueMapImage;
import elreno.service.retrofit.RetrofitVenueService;
import elreno.service.retrofit.VenueMapsConverterFactory;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;

/**
 * The venue tab: the venue that the tab's VENUE_ID metadata names, with where it is, its map image
 * and, when the venue has a KML map, a button that downloads it and opens the venue map.
 */
public class NewVenueInfoFragment extends BaseModuleFragment implements ConfigurableTab, Callback<Venue> {

    /**
     * Null when the tab config had no VENUE_ID entry; the view then shows the no-venue text and
     * sends no request.
     */
    private String mVenueId;
    /**
     * Set from a successful venue response; openVenueMap reads its map.
     */
    private Venue mVenue;

    private TextView mName;
    private TextView mLocation;
    private ImageView mMapImage;
    private Button mMapButton;

    @Override
    public void configureTab(TabConfig tabConfig) {
        Bundle args = new Bundle();
        // The bundle is set even without metadata, so the fragment always gets arguments, just
        // without an id.
        if (tabConfig.metaData != null) {
            for (DescriptorMetadata metadata : tabConfig.metaData) {
                if (metadata.type == DescriptorMetadataType.VENUE_ID) {
                    // If there are several VENUE_ID entries, the last one wins, because each put
                    // replaces the value stored under the same key.
                    args.putString(DescriptorMetadataType.VENUE_ID.toString(), metadata.value);
                }
            }
        }
        setArguments(args);
    }

    @Override
    public void parseArguments(Bundle arguments) {
        super.parseArguments(arguments);
        if (arguments != null) {
            mVenueId = arguments.getString(DescriptorMetadataType.VENUE_ID.toString());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_venue_info_fragment, container, false);
        mName = view.findViewById(R.id.venueName);
        mLocation = view.findViewById(R.id.venueLocation);
        mMapImage = view.findViewById(R.id.venueMapImage);
        mMapButton = view.findViewById(R.id.venueMapButton);
        mMapButton.setOnClickListener(v -> openVenueMap());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mVenueId == null) {
            mName.setText(R.string.venue_info_no_venue);
            return;
        }
        // This progress is hidden only by the venue callbacks; the map image request does not
        // touch it.
        showProgress();
        RetrofitFan360ServiceProvider.getRetrofitServiceForClass(getContext(), RetrofitVenueService.class)
                .getVenueById(mVenueId).enqueue(this);
        // A second service is built with VenueMapsConverterFactory, so the image body arrives as a
        // VenueMapImage.
        RetrofitFan360ServiceProvider.getRetrofitServiceForClass(getContext(), RetrofitVenueService.class,
                VenueMapsConverterFactory.create(getContext()))
                .getVenueMapImage(mVenueId).enqueue(new Callback<VenueMapImage>() {
                    @Override
                    public void onResponse(@NonNull Call<VenueMapImage> call, @NonNull Response<VenueMapImage> response) {
                        // A venue without a map image (or one that can't be decoded) shows none.
                        if (isValid() && response.body() != null) {
                            mMapImage.setImageBitmap(response.body().getBitmap());
                            mMapImage.setVisibility(View.VISIBLE);
                        }
                    }

                    // A failed image request is ignored; the venue details still show.
                    @Override
                    public void onFailure(@NonNull Call<VenueMapImage> call, @NonNull Throwable t) {
                    }
                });
    }

    @Override
    public void onResponse(@NonNull Call<Venue> call, @NonNull Response<Venue> response) {
        if (!isValid()) {
            return;
        }
        hideProgress();
        // An HTTP error or an empty body is treated like a missing venue, and the response message
        // is shown as the error.
        if (!response.isSuccessful() || response.body() == null) {
            mName.setText(R.string.venue_info_no_venue);
            ElrenoLogger.showGenericError(getContext(), response.message());
            return;
        }
        mVenue = response.body();
        mName.setText(mVenue.name);
        // The location line is filled only when both coordinates are present.
        if (mVenue.location != null && mVenue.location.latitude != null && mVenue.location.longitude != null) {
            mLocation.setText(getString(R.string.venue_info_location, mVenue.location.latitude, mVenue.location.longitude));
        }
        // The button downloads the KML from kmlUrl, so it is hidden for a venue that has no map or
        // no URL.
        mMapButton.setVisibility(mVenue.map != null && mVenue.map.kmlUrl != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(@NonNull Call<Venue> call, @NonNull Throwable t) {
        if (isValid()) {
            hideProgress();
            mName.setText(R.string.venue_info_no_venue);
            ElrenoLogger.showGenericError(getContext(), t);
        }
    }

    private void openVenueMap() {
        showProgress();
        VenueKmlManager kmlManager = VenueKmlManager.getInstance();
        // The listener on the shared VenueKmlManager is replaced on every tap. It checks isValid()
        // because the download may finish after the fragment is gone.
        kmlManager.setKmlDownloadListener(success -> {
            if (!isValid()) {
                return;
            }
            hideProgress();
            if (success) {
                startActivity(new Intent(getContext(), VenueMapActivity.class));
            } else {
                ElrenoLogger.showOopsError(getContext());
            }
        });
        // Relies on mVenue.map being set; onResponse hides the button for any venue without a map
        // or a KML URL.
        kmlManager.initKmlManager(mVenue.map, getContext(), mVenue.map.name);
    }
}
