/*
 * Reads and writes a city location together with its source as a pair, where either part may be
 * null.
 */
package com.galrotro.android.location.controller

import com.galrotro.api.model.CityLocation
import com.galrotro.java.util.Tuple2

interface PreferencesLocation{
    fun getCityLocation(): Tuple2<CityLocation?, LocationSource?>
    fun setCityLocation(cityLocation: CityLocation?, locationSource: LocationSource?)
}
