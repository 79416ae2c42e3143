/*
 * A view descriptor that carries only a date format; EventDateWrapper extends it with the actual
 * dates.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;

public class BaseDateWrapper extends ViewDescriptor {

    public Fan360DateFormat format;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<BaseDateWrapper> CREATOR = creator(BaseDateWrapper.class);
}
