/*
 * A point given by coordinates, with a radius whose unit comes from its Measurement.
 */
package com.sportinginnovations.elreno.fan360.common;

public class Location {

    public String id;
    public Double latitude;
    public Double longitude;
    public Measurement radius;
}
