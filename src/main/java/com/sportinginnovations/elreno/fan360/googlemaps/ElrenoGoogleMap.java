/*
 * A named map with a KML file URL, copied and parcelled through the JSON round trip of
 * CloneableObject.
 */
package com.sportinginnovations.elreno.fan360.googlemaps;

import com.sportinginnovations.elreno.fan360.domain.CloneableObject;

public class ElrenoGoogleMap extends CloneableObject {

    public String name;
    public String kmlUrl;

    public static final Creator<ElrenoGoogleMap> CREATOR = creator(ElrenoGoogleMap.class);
}
