/*
 * Merges three country sources into one replayed stream: the device default locale, the country
 * from location updates, and the signed-in user's country. When the user has no country, it falls
 * back to geocoding the user's coordinates. Subscription happens in the constructor, so values
 * flow from construction on. country() hands out the relay, so a subscriber first gets the latest
 * value.
 */
package com.galrotro.android.location.countrydeterminer

import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.location.countrydeterminer.CountryDeterminer.Country
import com.galrotro.android.location.geocoder.GeocodeMapper
import com.galrotro.android.rx.util.notNull
import java.util.Locale
import rx.Observable

class BaseCountryDeterminerImpl(
    locationController: LocationController,
    authController: AuthController,
    private val geocodeMapper: GeocodeMapper
) : CountryDeterminer {
    /**
     * A BehaviorRelay replays its most recent value to each new subscriber and never terminates.
     */
    private val country = BehaviorRelay.create<Country>()


    init {
        // Merge gives no priority; the value emitted last wins. The locale comes first on
        // subscription and can be replaced by later location or user updates. A user with no
        // country and no complete lat/lon yields null before notNull.
        Observable.merge(
            Observable.fromCallable { Country.CountryLocale(Locale.getDefault()) },
            locationController.observeLocationUpdates().map { it.first?.country }.notNull().map { Country.CountryName(it) },
            authController.authUserUpdates().map { user ->
                user?.country ?: user?.location?.let { location ->
                    location.lat?.let { lat ->
                        location.lon?.let { lon ->
                            geocodeMapper.getCountry(lat, lon)
                        }
                    }
                }
            }.notNull().map { Country.CountryName(it) }
        ).subscribe(country)
    }

    override fun country(): Observable<Country> {
        return country
    }
}
