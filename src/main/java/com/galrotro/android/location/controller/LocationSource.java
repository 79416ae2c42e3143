package com.galrotro.android.location.controller;

/**
 * Where a location update came from: a lookup that the user asked for, one made on its own, or
 * none known.
 */
public enum LocationSource {
    USER_AUTO_LOCATE,
    AUTO_LOCATE,
    UNKNOWN,
}
