package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;

public class FollowErrorDescriptor extends ViewDescriptor {

    public String message;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<FollowErrorDescriptor> CREATOR = creator(FollowErrorDescriptor.class);
}
