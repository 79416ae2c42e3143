package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;

public class VersusMetadata extends ViewDescriptor {

    public TeamDescriptor upperTeam;
    public TeamDescriptor lowerTeam;

    /** One side of a match. */
    public static class TeamDescriptor {
        public String name;
        public String logo;
        public String score;
        public String record;
        public boolean winner;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<VersusMetadata> CREATOR = creator(VersusMetadata.class);
}
