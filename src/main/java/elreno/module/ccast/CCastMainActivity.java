/*
 * Hosts the in-venue video screen: it reads a venue id from the launching URI, asks for fine
 * location permission, and stacks a location-gate fragment over a video fragment taken from the
 * layout. The gate fragment calls back onInVenue or onNotInVenue; in venue the activity shows the
 * video fragment and fetches the current channel, and out of venue it locks portrait and shows the
 * gate instead. Channel responses are trimmed to publications that carry video assets before they
 * reach the video fragment. mFirst marks whether a load has succeeded yet, which picks the cache
 * policy and how the fragment treats data and failures.
 */
package elreno.module.ccast;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.ccast.CCastChannel;
import com.sportinginnovations.elreno.fan360.ccast.CCastPublication;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import elreno.ElrenoConfig;
import elreno.initializers.ElrenoLocationInitializer;
import elreno.module.ModuleActivity;
import elreno.service.CacheControl;
import elreno.service.retrofit.RetrofitCCastService;
import elreno.service.retrofit.provider.RetrofitFan360ServiceProvider;
import elreno.util.PermissionsUtil;

public class CCastMainActivity extends ModuleActivity
        implements SwipeRefreshLayout.OnRefreshListener, CCastNotInLocationFragment.OnLocationChangedListener {
    /**
     * Request code for the location permission dialog; onRequestPermissionsResult acts only on
     * results that carry it.
     */
    private static final int LOCATION_PERMISSION_REQ_CODE = 1046;
    /**
     * Assigned in onResume, so onRefresh relies on onResume having run before any refresh.
     */
    private RetrofitCCastService mService;

    /**
     * Orientation requested at creation, restored by onInVenue after onNotInVenue has forced
     * portrait.
     */
    private int mPreviousOrientation;

    private String mVenueId;

    /**
     * Stays true until a channel response passes the checks below, so failures leave it true;
     * while true, refreshes use the default cache policy and the fragment treats results as the
     * first load.
     */
    private boolean mFirst = true;

    private CCastVideoFragment mCCastVideoFragment;

    private CCastNotInLocationFragment mCCastNotInLocationFragment;

    private Callback<CCastChannel> mChannelCallback =
            new Callback<CCastChannel>() {
                @Override
                public void onResponse(@NonNull Call<CCastChannel> call, @NonNull Response<CCastChannel> response) {
                    // Ignore responses arriving after the activity is finishing
                    if (isFinishing()) {
                        return;
                    }
                    // An unsuccessful response or a channel without publications goes down the
                    // failure path with a null throwable.
                    if (response == null || !response.isSuccessful() || response.body().publications.isEmpty()) {
                        onFailure(call, null);
                        return;
                    }

                    CCastChannel data = response.body();
                    // Keeps only publications with a non-null, non-empty videoAssets list; for
                    // example, 3 publications where one has no assets leaves 2, and if none
                    // qualify the empty list makes setData show the no-data view.
                    List<CCastPublication> publications = new ArrayList<>();

                    for (CCastPublication p : data.publications) {
                        if (p.videoAssets != null && !p.videoAssets.isEmpty()) {
                            publications.add(p);
                        }
                    }

                    // The filtered list replaces the one on the response body itself, so the
                    // fragment only ever sees publications it can play.
                    data.publications = publications;

                    mCCastVideoFragment.setData(data, mFirst);
                    mFirst = false;
                    hideProgress();

                    // Releases any portrait lock set by onNotInVenue or by the fragment's no-data
                    // view.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }

                @Override
                public void onFailure(@NonNull Call<CCastChannel> call, Throwable t) {
                    // Ignore failures arriving after the activity is finishing
                    if (isFinishing()) {
                        return;
                    }
                    // mFirst lets the fragment choose between the no-data view on the first load
                    // and a generic error later.
                    mCCastVideoFragment.onFailure(mFirst);
                }
            };

    @Override
    public int getContentResourceID() {
        return R.layout.ccast_main_activity;
    }

    @Override
    public void parseExtras(Bundle extras) {
        super.parseExtras(extras);
        // With no data URI, mVenueId stays null and the gate fragment is created with a null venue
        // id.
        if (getIntent() == null || getIntent().getData() == null) {
            return;
        }
        Uri uri = getIntent().getData();
        // For example, a URI ending in ?venueId=42 yields "42"; a missing parameter yields null.
        mVenueId = uri.getQueryParameter("venueId");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before any code here changes the requested orientation.
        mPreviousOrientation = getRequestedOrientation();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // When permission is missing, the dialog's answer arrives in onRequestPermissionsResult;
        // otherwise progress is shown right away.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionsUtil.showPermissionsRequestMessage(this, Manifest.permission.ACCESS_FINE_LOCATION,
                    R.string.location_permission_message_ccast, LOCATION_PERMISSION_REQ_CODE);
        } else {
            // Posted rather than called directly, so the progress indicator is shown on a later
            // pass of the main loop, after onPostCreate returns.
            new Handler().post(this::showProgress);
        }
        mCCastNotInLocationFragment = CCastNotInLocationFragment.newInstance(mVenueId);
        mCCastNotInLocationFragment.setOnLocationChangedListener(this);
        mCCastVideoFragment = (CCastVideoFragment) getSupportFragmentManager().findFragmentById(R.id.cCastVideoFragment);
        mCCastVideoFragment.setOnRefreshListener(this);
        // The gate fragment starts hidden but still gets its lifecycle calls, and its onResume
        // drives the switch through onInVenue or onNotInVenue.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, mCCastNotInLocationFragment)
                .show(mCCastVideoFragment)
                .hide(mCCastNotInLocationFragment)
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        mService =
            RetrofitFan360ServiceProvider.getRetrofitServiceForClass(RetrofitCCastService.class);
    }

    @Override
    public void onRefresh() {
        // Before the first success the default cache policy is used; later calls, from
        // pull-to-refresh or a return to the venue, force a refresh.
        Call<CCastChannel> call =
                mService.getCurrentCCastChannel(
                        ElrenoConfig.organizationMnemonic(),
                        mFirst ? CacheControl.DEFAULT : CacheControl.FORCE_REFRESH);
        // Runs asynchronously; the outcome arrives in mChannelCallback.
        call.enqueue(mChannelCallback);
    }

    @Override
    public void onInVenue() {
        setRequestedOrientation(mPreviousOrientation);
        getSupportFragmentManager().beginTransaction()
                .hide(mCCastNotInLocationFragment)
                .show(mCCastVideoFragment)
                .commit();
        // Progress is hidden again when the callback succeeds or when the fragment handles a
        // failure.
        showProgress();
        onRefresh();
    }

    @Override
    public void onNotInVenue() {
        hideProgress();
        // The gate is shown in portrait only; onInVenue restores the earlier orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportFragmentManager().beginTransaction()
                .show(mCCastNotInLocationFragment).hide(mCCastVideoFragment)
                .commit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the action bar and goes fullscreen; any other orientation undoes both.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (getSupportActionBar() != null) {
                getSupportActionBar().show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the first result is read, since the request asks for a single permission.
        if (grantResults.length > 0 && requestCode == LOCATION_PERMISSION_REQ_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // If permission is granted, initialize location trigger
                ElrenoLocationInitializer.initialize(this);
            } else {
                // This only sets a flag; the gate fragment shows its enable-location button on its
                // next onResume.
                mCCastNotInLocationFragment.setPermissionDenied();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
