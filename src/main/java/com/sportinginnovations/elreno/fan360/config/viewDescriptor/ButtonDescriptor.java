/*
 * A navigable descriptor with an icon and an enabled flag. The flag starts true, so a newly
 * constructed button is enabled until something sets it false.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;

public class ButtonDescriptor extends NavigableDescriptor {

    public String icon;
    public boolean enabled = true;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<ButtonDescriptor> CREATOR = creator(ButtonDescriptor.class);
}
