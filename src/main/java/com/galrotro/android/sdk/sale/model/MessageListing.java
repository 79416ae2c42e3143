/*
 * Abstract base for listing messages; Gson fills listingId from the JSON key listing_id, and
 * toString prints it quoted.
 */
package com.galrotro.android.sdk.sale.model;

import com.google.gson.annotations.SerializedName;

public abstract class MessageListing {
    @SerializedName("listing_id")
    public String listingId;

    @Override
    public String toString() {
        return "MessageListing{" +
                "listingId='" + listingId + '\'' +
                '}';
    }
}
