/*
 * Tests which parts of a CityLocation are set and joins city and state into a display label such
 * as "Austin, TX".
 */
@file:JvmName("CityLocationKt")

package com.galrotro.api.model

fun CityLocation.hasLatLon(): Boolean = location?.hasLatLon() ?: false

fun CityLocation.hasCity() = city != null

/**
 * Unlike hasCity, this treats an empty city as absent.
 */
fun CityLocation.hasDisplayLocation() = city.isNullOrEmpty().not()

val CityLocation.locationDescription: String
    get() {
        return if (state.isNullOrEmpty()) {
            city.orEmpty()
        } else if (city == null) {
            state.orEmpty()
        } else {
            "$city, $state"
        }
    }
