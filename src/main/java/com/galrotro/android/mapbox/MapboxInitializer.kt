package com.galrotro.android.mapbox

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.mapbox.android.telemetry.TelemetryEnabler
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.exceptions.MapboxConfigurationException

/**
 * Initialize Mapbox SDK settings.
 */
internal object MapboxInitializer {

    /**
     * Configure Mapbox SDK on app initialization.
     */
    @JvmStatic
    fun init(context: Context) {
        // Mapbox sets up on the main thread: its file source locks on the calling thread and
        // unlocks on the main one. A start-up on another thread posts the set-up there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { init(context) }
            return
        }

        // Mapbox.getAccessToken() throws while the SDK has not been set up yet
        val accessToken = try {
            Mapbox.getAccessToken()
        } catch (e: MapboxConfigurationException) {
            // Treated the same as a missing token, so an SDK that is not set up yet falls through
            // to setup below.
            null
        }

        // A non-null token means setup already ran, so repeat calls leave the SDK and the
        // telemetry state untouched.
        if (accessToken == null) {
            // the application context is used so the Mapbox singleton keeps no Activity context
            try {
                Mapbox.getInstance(
                    context.applicationContext,
                    context.getString(R.string.sg_mapbox_access_token)
                )
            } catch (e: LinkageError) {
                // A device without Mapbox's native renderer (such as the Robolectric host) gets no
                // maps; the rest of the start-up goes on.
                Log.w("MapboxInitializer", "Mapbox's native library is not available", e)
                return
            }

            // disable Mapbox telemetry
            TelemetryEnabler.updateTelemetryState(TelemetryEnabler.State.DISABLED)
        }
    }
}
