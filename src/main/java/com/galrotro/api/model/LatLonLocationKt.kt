/*
 * Treats zero in either coordinate, including a missing one, as no position.
 */
@file:JvmName("LatLonLocationKt")

package com.galrotro.api.model

fun LatLonLocation.hasLatLon(): Boolean = getLat() != 0.0 && getLon() != 0.0
