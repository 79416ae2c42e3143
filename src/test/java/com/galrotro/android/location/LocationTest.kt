package com.galrotro.android.location

import android.Manifest
import android.location.Address
import android.location.Location
import com.galrotro.android.TestLogger
import com.galrotro.android.contract.AuthController
import com.galrotro.android.location.controller.LocationControllerImpl
import com.galrotro.android.location.controller.LocationSource
import com.galrotro.android.location.controller.PreferencesLocation
import com.galrotro.android.location.countrydeterminer.BaseCountryDeterminerImpl
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.location.geocoder.GeocodeMapperAndroid
import com.galrotro.android.location.geocoder.GeocodeMapperGalroTro
import com.galrotro.android.location.geocoder.GeocodeMapperGooglePlay
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.utilities.AndroidPermissionChecker
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.CityLocation
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.java.util.Tuple2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.PendingResults
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowGeocoder
import rx.Observable
import rx.Single
import rx.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    private val context = RuntimeEnvironment.getApplication()
    private val logger = TestLogger()
    private val mapper = GeocodeMapperGalroTro(GeocodeMapperAndroid(context, logger), GeocodeMapperGooglePlay(logger))

    private val device = object : FusedLocationProviderApiWrapper {
        override fun blockingConnect(timeout: Long, unit: TimeUnit) = ConnectionResult(ConnectionResult.SUCCESS)
        override fun checkLocationSettings(request: LocationSettingsRequest): PendingResult<LocationSettingsResult> =
            PendingResults.immediatePendingResult(LocationSettingsResult(Status.RESULT_SUCCESS))
        override fun getLastLocation() = Location("fused").apply { latitude = 30.27; longitude = -97.74 }
    }

    private val saved = object : PreferencesLocation {
        var last: Tuple2<CityLocation?, LocationSource?> = Tuple2.create(null, null)
        override fun getCityLocation() = last
        override fun setCityLocation(cityLocation: CityLocation?, locationSource: LocationSource?) {
            last = Tuple2.create(cityLocation, locationSource)
        }
    }

    private object Background : RxSchedulerFactory {
        override fun io() = Schedulers.io()
        override fun trampoline() = Schedulers.trampoline()
        override fun api() = Schedulers.io()
        override fun main() = Schedulers.immediate()
        override fun computation() = Schedulers.computation()
    }

    private fun austin() = Address(Locale.US).apply {
        locality = "Austin"; adminArea = "Texas"; countryName = "United States"; countryCode = "US"
    }

    @Test
    fun deviceLocationGetsItsCityFromTheGeocoder() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        ShadowGeocoder.setIsPresent(true)
        shadowOf(android.location.Geocoder(context)).setFromLocation(listOf(austin()))
        val controller = LocationControllerImpl(device, Background, saved, mapper, AndroidPermissionChecker(context))

        val update = controller.observeLocationUpdates().timeout(5, TimeUnit.SECONDS).toBlocking().first()

        assertEquals("Austin", update.first!!.city)
        assertEquals(LocationSource.AUTO_LOCATE, update.second)
        assertEquals("Austin", saved.last.first!!.city)
    }

    @Test
    fun countryComesFromTheLocaleThenFromTheSignedInUsersPlace() {
        shadowOf(android.location.Geocoder(context)).setFromLocation(listOf(austin()))
        val user = AuthUser().apply { location = AuthUser.AuthUserLocation(lat = 30.27, lon = -97.74) }
        val auth = object : AuthController {
            override fun isLoggedIn() = true
            override fun sgUserId(): Single<Int> = Single.just(1)
            override fun authUser(): Single<AuthUser> = Single.just(user)
            override fun authUserUpdates(): Observable<AuthUser> = Observable.just(user)
            override fun accessTokenUpdates(): Observable<AccessToken> = Observable.empty()
            override fun setAuthCredentials(accessToken: AccessToken, authUser: AuthUser) {}
            override fun setUpdatedUser(authUser: AuthUser) {}
            override fun getAccessToken(): AccessToken? = null
        }
        val noDevice = object : com.galrotro.android.location.controller.LocationController {
            override fun observeLocationUpdates() = Observable.never<Tuple2<CityLocation, LocationSource>>()
        }

        val countries = BaseCountryDeterminerImpl(noDevice, auth, mapper).country().take(2).toList().toBlocking().first()

        assertEquals(Locale.getDefault(), (countries[0] as CountryDeterminer.Country.CountryLocale).locale)
        assertEquals("US", (countries[1] as CountryDeterminer.Country.CountryName).name)
    }
}
