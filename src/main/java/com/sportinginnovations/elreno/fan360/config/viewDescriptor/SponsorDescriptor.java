/*
 * A sponsor widget with an image URL and a navigable link, parcelled as one JSON string by
 * ViewDescriptor.writeJson and read back by creator.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;

public class SponsorDescriptor extends ViewDescriptor {

    public String imageUrl;
    public NavigableDescriptor link;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<SponsorDescriptor> CREATOR = creator(SponsorDescriptor.class);
}
