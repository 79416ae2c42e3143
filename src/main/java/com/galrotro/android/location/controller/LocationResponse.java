/*
 * Holds the immutable result of one location lookup: the found CityLocation or null, a
 * PendingIntent that can resolve a settings or connection problem or null, and whether location
 * permission was held.
 */
package com.galrotro.android.location.controller;

import android.app.PendingIntent;

import com.galrotro.api.model.CityLocation;

public class LocationResponse {
    public final CityLocation cityLocation;
    public final PendingIntent resolution;
    public final boolean hasPermission;

    public LocationResponse(CityLocation cityLocation, PendingIntent resolution, boolean hasPermission) {
        this.cityLocation = cityLocation;
        this.resolution = resolution;
        this.hasPermission = hasPermission;
    }

    @Override
    public String toString() {
        return "LocationResponse{" +
                "cityLocation=" + cityLocation +
                ", resolution=" + resolution +
                ", hasPermission=" + hasPermission +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof LocationResponse) {
            LocationResponse that = (LocationResponse) o;
            return hasPermission == that.hasPermission
                    && (cityLocation == null ? that.cityLocation == null : cityLocation.equals(that.cityLocation))
                    && (resolution == null ? that.resolution == null : (resolution == that.resolution || resolution.equals(that.resolution)));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with factor 31. For example, both objects null
        // and hasPermission true give 0, then 31*0+0=0, then 31*0+1=1.
        int result = (cityLocation == null ? 0 : cityLocation.hashCode());
        result = 31 * result + (resolution == null ? 0 : resolution.hashCode());
        result = 31 * result + (hasPermission ? 1 : 0);
        return result;
    }
}
