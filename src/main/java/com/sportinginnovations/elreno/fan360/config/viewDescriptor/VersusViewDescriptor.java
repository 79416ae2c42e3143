/*
 * A versus widget that reuses VersusMetadata.TeamDescriptor for its upper and lower sides and
 * parcels itself as one JSON string.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;

public class VersusViewDescriptor extends ViewDescriptor {

    public VersusMetadata.TeamDescriptor upperTeam;
    public VersusMetadata.TeamDescriptor lowerTeam;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<VersusViewDescriptor> CREATOR = creator(VersusViewDescriptor.class);
}
