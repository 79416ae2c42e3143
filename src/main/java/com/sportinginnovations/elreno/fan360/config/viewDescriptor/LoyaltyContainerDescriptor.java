/*
 * A named group of loyalty cards with an optional link. It counts as valid only when it holds at
 * least one card; a null list and an empty list both fail, and the inherited check is not
 * consulted.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import java.util.List;
import java.util.Map;

public class LoyaltyContainerDescriptor extends ViewDescriptor {

    public Map<String, String> name;
    public NavigableDescriptor link;
    public List<LoyaltyDescriptor> cards;

    @Override
    public boolean hasValidData() {
        return cards != null && !cards.isEmpty();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<LoyaltyContainerDescriptor> CREATOR = creator(LoyaltyContainerDescriptor.class);
}
