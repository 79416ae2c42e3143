/*
 * A team row: name, logo, followed state, a follows text, whether it has children, editability and
 * a team count; MyTeamsDescriptor lists these.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;

public class FollowedTeamDescriptor extends ViewDescriptor {

    public String name;
    public String logo;
    public boolean followed;
    public String followsString;
    public boolean hasChildren;
    public boolean isEditable;
    public int teamCount;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<FollowedTeamDescriptor> CREATOR = creator(FollowedTeamDescriptor.class);
}
