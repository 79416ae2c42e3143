/*
 * Holds a date for a social item and parcels itself through the inherited writeJson and creator
 * helpers.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import java.util.Date;

public class SocialDateWrapper extends BaseDateWrapper {

    public Date date;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<SocialDateWrapper> CREATOR = creator(SocialDateWrapper.class);
}
