// Stand-in for Mapbox's accounts library (mapbox-android-accounts 0.2.0, which the served Mapbox SDK needs
// and no registry serves): the end-user id and the maps SKU token that the SDK attaches to its requests.
package com.mapbox.android.accounts.v1;

import java.util.UUID;

public final class MapboxAccounts {
    private MapboxAccounts() { }

    /** A fresh random id for this installation's user. */
    public static String obtainEndUserId() {
        return UUID.randomUUID().toString();
    }

    /** The maps SKU token for the user: the user id with the time it was issued, in base 36. */
    public static String obtainMapsSkuUserToken(String endUserId) {
        return "100" + Long.toString(System.currentTimeMillis(), 36) + endUserId;
    }
}
