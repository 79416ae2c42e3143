/*
 * The followed teams, an editable flag and the text for an empty list; the inherited validity
 * check is kept unchanged.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import java.util.List;

public class MyTeamsDescriptor extends ViewDescriptor {

    public List<FollowedTeamDescriptor> teams;
    public boolean editable;
    public String emptyStateText;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<MyTeamsDescriptor> CREATOR = creator(MyTeamsDescriptor.class);
}
