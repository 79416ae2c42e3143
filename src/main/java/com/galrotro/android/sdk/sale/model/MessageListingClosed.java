package com.galrotro.android.sdk.sale.model;

/**
 * Listing subtype with no own fields; toString prefixes its name to the base output.
 */
public class MessageListingClosed extends MessageListing {
    @Override
    public String toString() {
        return "MessageListingClosed{}" + super.toString();
    }
}
