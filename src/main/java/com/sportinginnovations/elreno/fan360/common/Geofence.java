/*
 * A circle given by centre coordinates and a radius in metres, plus an inclusive flag.
 */
package com.sportinginnovations.elreno.fan360.common;

public class Geofence {

    public Double latitude;
    public Double longitude;
    public Double radiusMeters;
    public boolean inclusive;
}
