package com.galrotro.android.dayofevent.mytickets.view;

/**
 * Builder type of MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, in the form of the Epoxy-generated builders beside it.
 */
public interface MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
}
