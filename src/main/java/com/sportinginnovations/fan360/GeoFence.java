/*
 * A circle given as latitude and longitude strings and a numeric radius.
 */
package com.sportinginnovations.fan360;

public class GeoFence {

    public String latitude;
    public String longitude;
    public Number radius;
}
