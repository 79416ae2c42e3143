package elreno.start;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.provider.CalendarContract;
import android.util.Log;

import com.facebook.FacebookSdk;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import apiserver.ApiServer;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule;
import elreno.ElrenoApplication;
import elreno.module.galrotro.providers.GalrotroProvider;
import elreno.setting.ElrenoSettings;
import fan360.Fan360Server;
import googledirections.DirectionsServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the start command runs it: the server stand-ins (fan360, the ticketing API and Google's
 * directions) start on 127.0.0.1 first, once a run, and the app's settings point at them; then the
 * app starts as it would on a device.
 */
public class HostApplication extends ElrenoApplication {

    private static Fan360Server sFan360;
    private static ApiServer sApi;
    private static DirectionsServer sDirections;

    @Override
    public void onCreate() {
        startServers();
        ElrenoSettings settings = ElrenoSettings.getInstance(this);
        settings.setFan360CoreURL(sFan360.baseUrl());
        GalrotroProvider.setApiUrl(this, sApi.baseUrl());
        GoogleMapsDirectionsModule.setBaseUrl(sDirections.url());
        // The steps and screens are the run's output; the HTTP traffic would bury them.
        settings.setUseHttpLogging(false);
        nameTheNetwork();
        validateTheNetwork();
        forgetTheLastRunsSnackbar();
        playStreams();
        LeftInFlight.forgetImageLoads(getClassLoader());
        // The device's calendars, which Robolectric has no provider for.
        Robolectric.setupContentProvider(HostCalendarProvider.class, CalendarContract.AUTHORITY).seed("owner@device.example", "Personal", "Work");
        // What Firebase's init provider does on a device before the app starts.
        com.google.firebase.FirebaseApp.initializeApp(this);
        super.onCreate();
        // What the Facebook SDK's init provider does on a device as the app starts.
        FacebookSdk.sdkInitialize(this);
    }

    /** A device's connected network is validated, which WorkManager's network constraint asks for. */
    private void validateTheNetwork() {
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** The device's network has a type name ("WIFI", "MOBILE"), which Robolectric's leaves unset. */
    private void nameTheNetwork() {
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.getTypeName() == null) {
            ReflectionHelpers.setField(network, "mTypeName", network.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /**
     * Material's snackbar queue is one for the process, and its timeouts run on the main looper,
     * which each test starts empty: a snackbar still showing when the last test ended would hold
     * back this one's.
     */
    private void forgetTheLastRunsSnackbar() {
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
    }

    /**
     * The device's media player: a renderer, so here a plain stand-in. It prepares any stream it is
     * given at once and plays it for a day; it sounds nothing.
     */
    private static void playStreams() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(24 * 60 * 60 * 1000, 0));
    }

    /** The ticketing API stand-in that the app's SDK is pointed at. */
    public static ApiServer apiServer() {
        return sApi;
    }

    private static synchronized void startServers() {
        try {
            if (sFan360 == null) {
                sFan360 = Fan360Server.start(0, new File("stubs/fan360/data"));
                sApi = ApiServer.start(0, new File("stubs/apiserver/data"));
                sDirections = new DirectionsServer().start();
                Log.i("HostApplication", "fan360 on " + sFan360.baseUrl() + ", ticketing API on " + sApi.baseUrl()
                        + ", directions on " + sDirections.url());
            } else {
                // Each test of the JVM starts from the stand-in's seeded records.
                sApi.reset();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
