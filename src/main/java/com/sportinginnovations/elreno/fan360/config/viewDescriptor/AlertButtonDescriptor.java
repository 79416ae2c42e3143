/*
 * A button descriptor with an extra map of alert message strings; it writes itself through
 * writeJson, as its parent does.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import java.util.Map;

public class AlertButtonDescriptor extends ButtonDescriptor {

    public Map<String, String> alertMessage;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<AlertButtonDescriptor> CREATOR = creator(AlertButtonDescriptor.class);
}
