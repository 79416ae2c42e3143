/*
 * The like state of a communication: a total count and a liked flag; InfoCommRowDescriptor holds
 * one in its likes field.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;

public class CommunicationLikesDescriptor extends ViewDescriptor {

    public int total;
    public boolean liked;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<CommunicationLikesDescriptor> CREATOR = creator(CommunicationLikesDescriptor.class);
}
