/*
 * A widget of featured event cards, each of them a VersusViewDescriptor.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import java.util.List;

public class MultiFeaturedCardDescriptor extends ViewDescriptor {

    public List<VersusViewDescriptor> featuredEvents;

    /** A featured-cards widget needs at least one event to show. */
    @Override
    public boolean hasValidData() {
        // Unlike the other list descriptors, this keeps the inherited check and adds to it: both
        // must pass, and a null or empty event list fails.
        return super.hasValidData() && featuredEvents != null && !featuredEvents.isEmpty();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<MultiFeaturedCardDescriptor> CREATOR = creator(MultiFeaturedCardDescriptor.class);
}
