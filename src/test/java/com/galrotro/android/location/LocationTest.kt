/*
 * Tests the location controller and the country determiner using hand-written fakes. The
 * fused-location wrapper connects, reports settings as satisfied and returns a fix at 30.27,
 * -97.74. The preferences store keeps the last write. In the geocoder pair, the device answers
 * nothing while the web one answers "Austin" and "US". The scheduler factory runs everything on
 * the calling thread, so toBlocking().first() returns without waiting on other threads.
 */
package com.galrotro.android.location

import android.Manifest
import android.location.Location
import com.galrotro.android.contract.AuthController
import com.galrotro.android.location.controller.LocationControllerImpl
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.android.location.controller.PreferencesLocation
import com.galrotro.android.location.countrydeterminer.BaseCountryDeterminerImpl
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import java.util.Locale
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.location.geocoder.GeocodeMapperGalroTro
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.utilities.AndroidPermissionChecker
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.CityLocation
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.java.util.Tuple2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.Observable
import rx.Single
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    private val context = RuntimeEnvironment.getApplication()
    /** The device's geocoder knows nothing here, so the web one answers. */
    private val mapper = GeocodeMapperGalroTro(Answers(null, null), Answers("Austin", "US"))

    /**
     * Returns the same fixed city and country for any coordinates.
     */
    private class Answers(private val city: String?, private val country: String?) : GeocodeMapper {
        override fun getCity(latitude: Double, longitude: Double) = city
        override fun getCountry(latitude: Double, longitude: Double) = country
    }

    private val device = object : FusedLocationProviderApiWrapper {
        // The connection always succeeds, so the controller moves on to the settings check and the
        // last location.
        override fun blockingConnect(timeout: Long, unit: TimeUnit) = ConnectionResult(ConnectionResult.SUCCESS)
        override fun checkLocationSettings(request: LocationSettingsRequest): PendingResult<LocationSettingsResult> = Settled
        override fun getLastLocation() = Location("fused").apply { latitude = 30.27; longitude = -97.74 }
    }

    private val saved = object : PreferencesLocation {
        // Starts empty, then records what the controller saves, which the first test reads back.
        var last: Tuple2<CityLocation?, LocationSource?> = Tuple2.create(null, null)
        override fun getCityLocation() = last
        override fun setCityLocation(cityLocation: CityLocation?, locationSource: LocationSource?) {
            last = Tuple2.create(cityLocation, locationSource)
        }
    }

    /** The location settings check, already answered: satisfied. */
    private object Settled : PendingResult<LocationSettingsResult>() {
        /**
         * await returns success at once. The callback setters do nothing, so only await carries
         * the result.
         */
        override fun await() = LocationSettingsResult(Status.RESULT_SUCCESS)
        override fun await(time: Long, unit: TimeUnit) = await()
        override fun cancel() {}
        override fun isCanceled() = false
        override fun setResultCallback(callback: ResultCallback<in LocationSettingsResult>) {}
        override fun setResultCallback(callback: ResultCallback<in LocationSettingsResult>, time: Long, unit: TimeUnit) {}
    }

    /**
     * Every scheduler runs work inline on the caller's thread.
     */
    private object Immediate : RxSchedulerFactory {
        override fun io() = Schedulers.immediate()
        override fun trampoline() = Schedulers.immediate()
        override fun api() = Schedulers.immediate()
        override fun main() = Schedulers.immediate()
        override fun computation() = Schedulers.immediate()
    }

    @Test
    fun deviceLocationGetsItsCityFromTheGeocoder() {
        // Both permissions are granted on the shadow application, which AndroidPermissionChecker
        // then reads.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = LocationControllerImpl(device, Immediate, saved, mapper, AndroidPermissionChecker(context))

        // first() takes the first emitted city and source, then unsubscribes.
        val update = controller.observeLocationUpdates().toBlocking().first()

        assertEquals("Austin", update.first!!.city)
        assertEquals(LocationSource.AUTO_LOCATE, update.second)
        // The controller also writes the located city to preferences.
        assertEquals("Austin", saved.last.first!!.city)
    }

    @Test
    fun countryIsTheSignedInUsersPlaceElseTheLocale() {
        // The signed-in user's stored place. The web geocoder answers "US" whatever the
        // coordinates are.
        val user = AuthUser().apply { location = AuthUser.AuthUserLocation(lat = 30.27, lon = -97.74) }
        // Builds a logged-in auth fake in which only the stream of user updates varies.
        fun auth(updates: Observable<AuthUser>) = object : AuthController {
            override fun isLoggedIn() = true
            override fun sgUserId(): Single<Int> = Single.just(1)
            override fun authUser(): Single<AuthUser> = Single.just(user)
            override fun authUserUpdates(): Observable<AuthUser> = updates
            override fun accessTokenUpdates(): Observable<AccessToken> = Observable.empty()
            override fun setAuthCredentials(accessToken: AccessToken, authUser: AuthUser) {}
            override fun setUpdatedUser(authUser: AuthUser) {}
            override fun getAccessToken(): AccessToken? = null
        }
        val noDevice = object : com.galrotro.android.location.controller.LocationController {
            // The device never emits, so the country can come only from the user or the locale.
            override fun observeLocationUpdates() = Observable.never<Tuple2<CityLocation, LocationSource>>()
        }

        val signedIn = BaseCountryDeterminerImpl(noDevice, auth(Observable.just(user)), mapper).country().toBlocking().first()
        // With user updates that never emit, the determiner falls back to the default locale.
        val signedOut = BaseCountryDeterminerImpl(noDevice, auth(Observable.never()), mapper).country().toBlocking().first()

        assertEquals("US", (signedIn as CountryDeterminer.Country.CountryName).name)
        assertEquals(Locale.getDefault(), (signedOut as CountryDeterminer.Country.CountryLocale).locale)
    }
}
