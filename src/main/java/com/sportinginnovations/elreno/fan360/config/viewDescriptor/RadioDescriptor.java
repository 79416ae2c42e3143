/*
 * A radio row: its broadcast, a logo, a disabled flag with the text shown for it, and a text for
 * when the user is not in the location.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import com.sportinginnovations.elreno.fan360.common.Broadcast;

public class RadioDescriptor extends ViewDescriptor {

    public Broadcast broadcast;
    public String logo;
    public boolean disabled;
    public String disabledText;
    public String notInLocationText;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<RadioDescriptor> CREATOR = creator(RadioDescriptor.class);
}
