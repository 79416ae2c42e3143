/*
 * Pairs one customer loyalty card with a name map; the card itself holds the card number and
 * barcode format shown for it.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import com.sportinginnovations.elreno.fan360.account.CustomerLoyaltyCard;
import java.util.Map;

public class LoyaltyDescriptor extends ViewDescriptor {

    public CustomerLoyaltyCard card;
    public Map<String, String> name;

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    public static final Creator<LoyaltyDescriptor> CREATOR = creator(LoyaltyDescriptor.class);
}
