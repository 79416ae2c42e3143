/*
 * Adds event dates to a date wrapper: a start date-time, a display end time, a start date and a
 * multiDay flag. The format field comes from BaseDateWrapper.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import java.util.Date;

public class EventDateWrapper extends BaseDateWrapper {

    public Date startDateTime;
    public Date displayEndTime;
    public Date startDate;
    public boolean multiDay;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<EventDateWrapper> CREATOR = creator(EventDateWrapper.class);
}
