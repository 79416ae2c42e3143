/*
 * Describes the two sides of a match, upper and lower, each a nested TeamDescriptor with name,
 * icon asset, score, record and winner flag.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;

import com.sportinginnovations.elreno.fan360.common.Asset;

public class VersusMetadata extends ViewDescriptor {

    public TeamDescriptor upperTeam;
    public TeamDescriptor lowerTeam;

    /** One side of a match. */
    public static class TeamDescriptor {
        public String team;
        public Asset icon;
        public String score;
        public String record;
        public boolean winner;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    /**
     * Rebuilt from the JSON string that writeToParcel writes, so the nested TeamDescriptor needs
     * no Parcelable support of its own.
     */
    public static final Creator<VersusMetadata> CREATOR = creator(VersusMetadata.class);
}
