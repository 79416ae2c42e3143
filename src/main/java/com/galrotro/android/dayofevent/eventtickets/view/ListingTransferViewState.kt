package com.galrotro.android.dayofevent.eventtickets.view

/**
 * A listing's or transfer's cancel state as the card shows it.
 */
enum class ListingTransferViewState {
    NONE,
    PENDING_CANCEL,
    ERROR,
}
