/*
 * A broadcast stream with url, labels, end time and geofences. hasValidData needs a non-empty url.
 * needsLocation is true only when at least one geofence is listed; a null list and an empty list
 * both mean none.
 */
package com.sportinginnovations.elreno.fan360.common;

import android.text.TextUtils;
import java.util.Date;
import java.util.List;

public class Broadcast {

    public String url;
    public String display;
    public String description;
    public Date endTime;
    public List<Geofence> geofences;

    public boolean hasValidData() {
        return !TextUtils.isEmpty(url);
    }

    /** A broadcast that only plays within its geofences. */
    public boolean needsLocation() {
        return geofences != null && !geofences.isEmpty();
    }
}
