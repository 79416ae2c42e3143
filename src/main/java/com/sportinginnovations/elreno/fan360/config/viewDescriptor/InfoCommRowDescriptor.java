/*
 * A communication row with a title, info text, a relative start date string and like state;
 * validity is BaseCommRowDescriptor's commId rule.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;

public class InfoCommRowDescriptor extends BaseCommRowDescriptor {

    public String title;
    public String info;
    public String relativeStartDateStr;
    public CommunicationLikesDescriptor likes;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<InfoCommRowDescriptor> CREATOR = creator(InfoCommRowDescriptor.class);
}
