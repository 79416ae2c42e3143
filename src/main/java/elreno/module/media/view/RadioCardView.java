/*
 * Shows one radio broadcast from its descriptor and drives playback through a bound RadioService.
 * initialize either dims a disabled card, shows a location-permission message, or calls
 * initializeBroadcast, which fills the logo and text and then decides through the geofence check
 * whether the card may play. readyToPlay reveals the toggle; setErrorMessage hides it and tears
 * the service down. The fields mRadioService, mServiceBound, mCanPlay and mNeedsLocation are
 * shared by these paths, and service and location callbacks feed back into showPlay, showStop and
 * checkLocation. Window visibility attaches the card: GONE unbinds it, VISIBLE rebinds it and
 * resyncs the toggle.
 */
package elreno.module.media.view;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.PermissionChecker;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.common.Broadcast;
import com.sportinginnovations.elreno.fan360.common.Geofence;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.RadioDescriptor;

import elreno.OS;
import elreno.domain.ElrenoGACategory;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.manager.LocalLocationManager;
import elreno.setting.ElrenoSettings;
import elreno.util.PermissionsUtil;
import elreno.util.ResourceUtil;
import elreno.view.AbstractAssetImageView;
import elreno.view.googleCard.ElrenoCardView;

/**
 * Custom line item that plays background audio
 */
public class RadioCardView extends ElrenoCardView<RadioDescriptor> implements RadioService.OnRadioServiceStateChangedListener, LocationListener {

    private TextView mDisplay;
    private TextView mDescription;
    private ToggleButton mPlayPause;
    private AbstractAssetImageView mLogo;
    private ImageView mAnimatingBackground;
    private TextView mActionText;
    /**
     * Kept so the previous callback can be unregistered before a new one is registered; otherwise
     * each start would add another restart loop to the same drawable.
     */
    private Animatable2Compat.AnimationCallback animationCallback;

    private RadioService mRadioService;
    /**
     * Broadcast remembered while no service is connected; checkLocation falls back on it, and
     * onServiceConnected pushes the descriptor's broadcast only when this is set.
     */
    private Broadcast mCurrentBroadcast;
    /**
     * Cleared by resumeOnScreenState; offscreenMode does its detach work only while this is false.
     */
    private boolean mOffscreenMode;
    /**
     * True only between a successful bindService and the next unbind; every unbindService call is
     * guarded by it so the connection is never unbound twice.
     */
    private boolean mServiceBound;
    private LocalLocationManager mLocationManager;
    /**
     * Set by readyToPlay and cleared by setErrorMessage; while false, taps are ignored and
     * showStop leaves the error text in place.
     */
    private boolean mCanPlay;
    /**
     * Starts true; while true, a tap on the toggle opens the system location settings instead of
     * playing.
     */
    private boolean mNeedsLocation = true;

    private ElrenoSettings mSettings;

    public RadioCardView(Context context) {
        this(context, null);
    }

    public RadioCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_radio_card, this);

        mDisplay = findViewById(R.id.display);
        mDescription = findViewById(R.id.description);
        mPlayPause = findViewById(R.id.playPauseButton);
        mLogo = findViewById(R.id.logo);
        mLogo.setRetainImage(true);
        mAnimatingBackground = findViewById(R.id.animatingBackground);
        mActionText = findViewById(R.id.actionText);
        // Reattaches to a service left running by an earlier card, so the toggle reflects its
        // state right after inflation; mSettings is not read on this path.
        resumeOnScreenState();

        mSettings = ElrenoSettings.getInstance(getContext());
    }

    @Override
    protected boolean shouldUpdate(RadioDescriptor oldData, RadioDescriptor newData) {
        // The card is rebuilt only when the descriptors differ by equals.
        return !oldData.equals(newData);
    }

    @Override
    protected void initialize() {
        // A disabled descriptor gets dimmed text and logo with no toggle, and skips all service
        // and location work.
        if(getData().disabled) {
            setDisabledState();
            return;
        }
        
        enableViews(true);

        // Broadcasts that do not need location never hit the settings redirect in onPlayClicked.
        mNeedsLocation = !ignoreLocation();

        resumeOnScreenState();
        // A location-gated broadcast without fine location permission shows only the permission
        // text; a later tap asks for the permission.
        if(!ignoreLocation() && PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            setErrorMessage(R.string.location_permission_message_radio);
        }
        else {
            initializeBroadcast();
        }

    }

    /**
     * Loops the background by restarting it from onAnimationEnd; post defers each restart to the
     * view's message queue instead of starting inside the end callback.
     */
    private void startPlayBackgroundAnimation() {
        mAnimatingBackground.setVisibility(VISIBLE);
        if (animationCallback != null && mAnimatingBackground.getDrawable() != null
                && doesDrawableSupportVectorCompat(mAnimatingBackground.getDrawable()))
            AnimatedVectorDrawableCompat.unregisterAnimationCallback(mAnimatingBackground.getDrawable(), animationCallback);
        animationCallback = new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                if (drawable instanceof Animatable)
                    mAnimatingBackground.post(((Animatable) drawable)::start);
            }
        };
        if (mAnimatingBackground.getDrawable() != null) {
            final Drawable drawable = mAnimatingBackground.getDrawable();
            if (doesDrawableSupportVectorCompat(drawable)) {
                AnimatedVectorDrawableCompat.registerAnimationCallback(drawable, animationCallback);
                ((Animatable) drawable).start();
            }
        }
    }

    private void stopPlayBackgroundAnimation() {
        if (mAnimatingBackground.getDrawable() != null) {
            final Drawable drawable = mAnimatingBackground.getDrawable();
            if (doesDrawableSupportVectorCompat(drawable)) {
                if (animationCallback != null)
                    AnimatedVectorDrawableCompat.unregisterAnimationCallback(drawable, animationCallback);
                ((Animatable) drawable).stop();
            }
        }
        mAnimatingBackground.setVisibility(INVISIBLE);
    }

    /**
     * True for the platform drawable on API 24 and up, or the compat drawable below it; only then
     * is the cast to Animatable done.
     */
    private boolean doesDrawableSupportVectorCompat(Drawable drawable) {
        return (drawable instanceof AnimatedVectorDrawable && OS.hasNougatLevel24())
                || (drawable instanceof AnimatedVectorDrawableCompat && !OS.hasNougatLevel24());
    }

    private void setDisabledState() {
        final Broadcast broadcast = getData().broadcast;
        loadLogo();
        updateText(broadcast);
        mPlayPause.setVisibility(GONE);
        if(getData().disabledText != null) {
            mActionText.setText(getData().disabledText);
        }
        else {
            mActionText.setText(R.string.radio_disabled_text);
        }
        enableViews(false);
    }

    private void enableViews(boolean enabled) {
        // Half alpha marks a disabled card.
        mLogo.setAlpha(enabled ? 1.0f : 0.5f);
        mDisplay.setEnabled(enabled);
        mDescription.setEnabled(enabled);
        mDescription.setAlpha(enabled ? 1.0f : 0.5f);
        mActionText.setEnabled(enabled);
        mLogo.setEnabled(enabled);
    }

    private void updateText(final Broadcast broadcast) {
        //Set the display text from the broadcast
        mDisplay.setText(broadcast.display);

        // Use a default description when the broadcast provides none
        if (broadcast.description == null) {
            // Writes the default into the broadcast object itself, so later calls find the
            // description already set.
            broadcast.description = getContext().getString(R.string.radio_default_description);
        }

        mDescription.setText(broadcast.description);
    }

    @Override
    protected boolean isValidObject(RadioDescriptor data) {
        return data != null && data.broadcast != null && data.broadcast.hasValidData();
    }

    /**
     * Null when the context is not an Activity; the permission prompt in onPlayClicked is then
     * skipped.
     */
    private Activity getActivity() {
        if(getContext() instanceof Activity) {
            return (Activity) getContext();
        }
        else {
            return null;
        }
    }

    public void initializeBroadcast() {

        loadLogo();
        final Broadcast broadcast = getData().broadcast;
        updateText(broadcast);

        //Get the player setup
        if (!TextUtils.isEmpty(broadcast.url) && (mCurrentBroadcast == null || TextUtils.isEmpty(mCurrentBroadcast.url) || !mCurrentBroadcast.url.equals(broadcast.url))) {
            if (mRadioService != null) {
                // With a connected service, the service takes the broadcast and mCurrentBroadcast
                // is left unchanged.
                mRadioService.setDataSource(broadcast);
            } else {
                mCurrentBroadcast = broadcast;
            }
            checkIfReadyToPlayForLocation(broadcast);
        }
        else {
            checkIfReadyToPlayForLocation(broadcast);
        }
    }

    private void checkIfReadyToPlayForLocation(Broadcast broadcast) {
        // Check if we are able to play without checking the location
        if(ignoreLocation() || broadcast.geofences == null || broadcast.geofences.isEmpty()) {
            readyToPlay();
        }
        // else check for location processing
        else {
            checkLocation();
        }
    }

    private void loadLogo() {
        //If the description has a logo, use that. Otherwise use the default.
        if(getData().logo != null) {
            mLogo.loadExternalAsset(Uri.parse(getData().logo));
        }
        else {
            // Falls back to the branded app icon when the descriptor has no logo.
            mLogo.setImageResource(ResourceUtil.getBrandedResourceIdByName(getContext(), "app_icon", ResourceUtil.ResourceType.DRAWABLE));
        }
    }

    private void checkLocation() {
        if(ignoreLocation()) {
            return;
        }
        Broadcast broadcastToUse;
        // If we don't have either a descriptor or a broadcast we can do nothing =(
        if((getData() == null || mCurrentBroadcast == null) &&
                 (mRadioService == null || mRadioService.getCurrentBroadcast() == null)) {
            return;
        }

        // A connected service's broadcast wins over the remembered one.
        broadcastToUse = mRadioService == null ? mCurrentBroadcast : mRadioService.getCurrentBroadcast();

        // The media-ignore-location setting bypasses every geofence.
        if (!mSettings.getMediaIgnoreLocation() && broadcastToUse.geofences != null) {

            if(mLocationManager == null) {
                mLocationManager = initializedLocationManager();
                // With no location manager, the method returns with mNeedsLocation still true, so
                // later visibility or location events retry the check.
                if (mLocationManager == null) {
                    return;
                }
            }
            // Only inclusive fences are tested. Each fence not containing a fix sets an error, and
            // a later fence that contains one still calls readyToPlay and stops the loop.
            for (final Geofence geofence : broadcastToUse.geofences) {
                if (geofence.inclusive) {
                    // A fix counts only from the "gps" provider.
                    if (mLocationManager.isInNewGeofence(geofence, "gps", null)) {
                        readyToPlay();
                        break;
                    } else {
                        final Location loc = mLocationManager.getCurrentLocation();
                        // If we are close but do not have a GPS point yet, the location is still being processed
                        if (loc != null && mLocationManager.isCloseToLocation(geofence)
                                && (TextUtils.isEmpty(loc.getProvider()) || !loc.getProvider().equals("gps"))) {
                            setErrorMessage(R.string.radio_error_location_processing);
                        } else if (mLocationManager.hasLocationServices()) {
                            if(getData().notInLocationText != null) {
                                setErrorMessage(getData().notInLocationText);
                            }
                            else {
                                setErrorMessage(R.string.radio_error_outside_range);
                            }
                        } else {
                            setErrorMessage(R.string.radio_error_no_location);
                            // Returns with mNeedsLocation true, so the next tap opens the location
                            // settings.
                            return;
                        }
                    }
                }
            }
        } else {
            readyToPlay();
        }

        // Also reached after an out-of-range error, so taps stop opening settings; with mCanPlay
        // false they then do nothing. If no fence is inclusive, nothing changes except this flag.
        mNeedsLocation = false;
    }

    private void setErrorMessage(int stringId) {
        setErrorMessage(getContext().getResources().getString(stringId));
    }

    /**
     * Hides the toggle and kills the service, so nothing keeps playing while the card is out of
     * range.
     */
    private void setErrorMessage(String error) {
        mCanPlay = false;
        mActionText.setText(error);
        mPlayPause.setVisibility(GONE);
        killService();
    }

    private void readyToPlay() {
        mCanPlay = true;
        mNeedsLocation = false;
        mPlayPause.setVisibility(VISIBLE);
        // The listener is attached only here, so the toggle reacts only once the card can play.
        setPlayPauseCheckChangeListener();
    }

    private void setPlayPauseCheckChangeListener() {
        mPlayPause.setOnCheckedChangeListener((buttonView, isChecked) -> onPlayClicked());
    }

    boolean ignoreLocation() {
        // With no data this returns false, so location is treated as needed.
        return getData() != null && !getData().broadcast.needsLocation();
    }

    /**
     * The gates run in order: permission, location settings, mCanPlay, and then binding and
     * toggling.
     */
    public void onPlayClicked() {

        if(!ignoreLocation() && PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if(getActivity() != null) {
                PermissionsUtil.showPermissionsRequestMessage(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, R.string.location_permission_message_radio, PermissionsUtil.LOCATION_REQUEST_CODE);
            }
            return;
        }

        // If we need location, then we want to direct them to the location setting
        if(mNeedsLocation) {
            final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            getContext().startActivity(intent);
            return;
        }

        // Don't continue unless we can play
        if(!mCanPlay) {
            return;
        }

        if (!mServiceBound) {
            Intent intent = new Intent(getContext(), RadioService.class);
            // Bound through the application context; every unbindService must use that same
            // context to match the binding.
            mServiceBound = getContext().getApplicationContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }

        // While playing or buffering, any tap stops; otherwise the toggle's checked state chooses
        // between play and stop.
        if (mRadioService != null) {
            if (mRadioService.isPlaying() || mRadioService.isBuffering()) {
                stop();
            } else {
                if (mPlayPause.isChecked()) {
                    play();
                } else {
                    stop();
                }
            }
        } else {
            // No service yet, so start it
            final Intent intent = new Intent(getContext(), RadioService.class);
            // The service is only started here; playback waits for a later tap, after
            // onServiceConnected has supplied the broadcast.
            getContext().startService(intent);
            mActionText.setText(R.string.radio_buffering_text);
        }
    }

    private void stop() {
        // Needs a non-null mRadioService; both callers check this first.
        if (mRadioService.isPlaying() || mRadioService.isBuffering()) {
            mRadioService.stopRadio();
        }
        showStop();
    }

    private void showStop() {
        if (mPlayPause != null) {
            changePlayPauseWithoutCallingListener(false);
        }
        stopPlayBackgroundAnimation();
        // A card that can't play keeps the message that says why.
        if (mCanPlay) {
            mActionText.setText(R.string.radio_play_action_text);
        }
    }

    /**
     * Detaching the listener keeps a programmatic setChecked from calling onPlayClicked and
     * looping back into play or stop.
     */
    private void changePlayPauseWithoutCallingListener(boolean checked) {
        mPlayPause.setOnCheckedChangeListener(null);
        mPlayPause.setChecked(checked);
        setPlayPauseCheckChangeListener();
    }

    private void play() {
        // The analytics event is sent on every play request, even when the radio is already
        // running.
        FirebaseAnalyticsManager.getInstance(getContext()).sendGAEvent(getContext(), R.string.ga_play_radio, ElrenoGACategory.EVENT, 0);

        if (mRadioService.isPlaying() || mRadioService.isBuffering()) {
            //already started
            return;
        }

        mActionText.setText(R.string.radio_buffering_text);

        // The descriptor's broadcast is used only when the service has none yet.
        if(!mRadioService.hasBroadcast()) {
            mRadioService.setDataSource(getData().broadcast, true);
        }

        //play
        mRadioService.startRadio();
    }

    private void showPlay() {
        if (mPlayPause != null) {
            changePlayPauseWithoutCallingListener(true);
        }
        startPlayBackgroundAnimation();
        mActionText.setText(R.string.radio_action_now_playing);
    }

    /**
     * Receives the service once bindService completes, registers the card as its state listener,
     * and clears the reference when the service disconnects.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mRadioService = null;
            mServiceBound = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            RadioService.RadioBinder binder = (RadioService.RadioBinder)service;
            mRadioService = binder.getService();
            mRadioService.setOnRadioServiceStateChangedListener(RadioCardView.this);
            //If we have a url now, let the player know
            final Broadcast broadcast = getData().broadcast;
            // Pushes the broadcast only when one was remembered, either by initializeBroadcast
            // with no service or by killService.
            if(broadcast != null && mCurrentBroadcast != null) {
                if (mRadioService.isPlaying() || mRadioService.isBuffering()) {
                    showPlay();
                }
                mRadioService.setDataSource(broadcast);
            }
        }
    };

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Disabled cards ignore visibility changes.
        if(getData() != null && getData().disabled) {
            return;
        }

        // Only GONE detaches; INVISIBLE and other values change nothing.
        if (visibility == View.GONE) {
            if (mLocationManager != null) {
                mLocationManager.removeLocationListener(this);
            }
            offscreenMode();
        } else if (visibility == View.VISIBLE) {
            if(!ignoreLocation()) {
                mLocationManager = initializedLocationManager();
                if (mLocationManager != null) {
                    mLocationManager.addLocationListener(this);
                }
            }
            resumeOnScreenState();

            // Retries the geofence gate that an earlier check left pending.
            if(mNeedsLocation) {
                checkLocation();
            }
        }
    }

    /** Null without location permission: the location manager was then never initialised. */
    private static LocalLocationManager initializedLocationManager() {
        // getInstance throws UnsupportedOperationException before initialisation, which is mapped
        // to null here.
        try {
            return LocalLocationManager.getInstance();
        } catch (UnsupportedOperationException notInitialized) {
            return null;
        }
    }

    // Reattaches to a running radio service and syncs the play state
    private boolean resumeOnScreenState() {
        // Picks up a running service through its static instance; returns false when there is no
        // service to sync with.
        if (mRadioService == null) {
            mRadioService = RadioService.getInstance();
            // With nothing running and nothing bound, the toggle is reset and no binding is
            // attempted.
            if (mRadioService == null && !mServiceBound) {
                showStop();
                return false;
            }
            if (!mServiceBound) {
                Intent intent = new Intent(getContext(), RadioService.class);
                mServiceBound = getContext().getApplicationContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            }
        }

        mOffscreenMode = false;

        if (mRadioService == null) {
            return false;
        }

        // The card is on screen, so the service's notification is hidden; offscreenMode turns it
        // back on while playing.
        mRadioService.setShowNotification(false);

        if (!mRadioService.isPlaying() && !mRadioService.isBuffering()) {
            stop();
        } else {
            showPlay();
        }

        // The listener is registered last, after the toggle matches the service's state.
        mRadioService.setOnRadioServiceStateChangedListener(this);

        return true;
    }

    /**
     * An idle service is stopped; a playing or buffering one keeps running and shows its
     * notification.
     */
    private void offscreenMode() {
        if (!mOffscreenMode) {
            if (mRadioService != null) {
                mRadioService.setOnRadioServiceStateChangedListener(null);

                if (mConnection != null && mServiceBound) {
                    getContext().getApplicationContext().unbindService(mConnection);
                    mServiceBound = false;
                }

                if (!mRadioService.isPlaying() && !mRadioService.isBuffering()) {
                    mRadioService.stopSelf();
                } else {
                    mRadioService.setShowNotification(true);
                }
                mRadioService = null;
            }
        }
    }

    @Override
    public void onStateChanged(RadioService.RadioServiceState state) {
        // ERROR, PAUSED and STOPPED show the stopped UI, PLAYING shows the playing UI, KILLING
        // tears down, and any other state is ignored.
        switch (state) {
            case ERROR:
            case PAUSED:
            case STOPPED: {
                showStop();
                break;
            }
            case PLAYING: {
                showPlay();
                break;
            }
            case KILLING: {
                killService();
                break;
            }
        }
    }

    /**
     * Unbinds first and then stops the service. The mRadioService reference is dropped.
     */
    private void killService() {
        // Unbinds before stopSelf, because a service that still has bound clients is not destroyed
        // by stopSelf.
        if (mConnection != null && mServiceBound) {
            getContext().getApplicationContext().unbindService(mConnection);
            mServiceBound = false;
        }
        if (mRadioService != null) {
            // Kept for the location check and the next play, which start the service again.
            if (mCurrentBroadcast == null) {
                mCurrentBroadcast = mRadioService.getCurrentBroadcast();
            }
            mRadioService.stopSelf();
            mRadioService = null;
        }
    }

    /**
     * LOCATION Listener
     */
    @Override
    public void onLocationChanged(Location location) {
        // Each new fix reruns the geofence check, which can switch the card between playable and
        // an error.
        checkLocation();
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        // Determine if we can start the radio feed
        checkLocation();
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Acts only while the location gate is still pending; a card already playable keeps
        // playing.
        if(mNeedsLocation) {
            setErrorMessage(R.string.radio_error_no_location);
        }
    }

    @Override
    public boolean isClickable() {
        // The card itself never takes clicks; only the toggle reacts.
        return false;
    }
}
