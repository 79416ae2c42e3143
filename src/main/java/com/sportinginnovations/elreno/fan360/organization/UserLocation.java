/*
 * One location fix against a zone: coordinates, altitude, horizontal accuracy, time, and whether
 * entering or exiting.
 */
package com.sportinginnovations.elreno.fan360.organization;

import com.sportinginnovations.elreno.fan360.enums.UserLocationType;
import java.util.Date;

public class UserLocation {

    public String zoneId;
    public double latitude;
    public double longitude;
    public double altitude;
    public float hAccuracy;
    public Date timestamp;
    public UserLocationType type;
}
