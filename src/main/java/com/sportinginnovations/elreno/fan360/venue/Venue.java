/*
 * A venue: id, name, location, and the ElrenoGoogleMap that holds its KML map URL.
 */
package com.sportinginnovations.elreno.fan360.venue;

import com.sportinginnovations.elreno.fan360.common.Location;
import com.sportinginnovations.elreno.fan360.googlemaps.ElrenoGoogleMap;

public class Venue {

    public String id;
    public String name;
    public Location location;
    public ElrenoGoogleMap map;
}
