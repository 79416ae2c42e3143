package com.sportinginnovations.elreno.fan360.venue;

import com.sportinginnovations.elreno.fan360.common.Location;

public class Venue {

    public String id;
    public String name;
    public Location location;
}
