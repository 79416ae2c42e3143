package com.galrotro.android.dayofevent.mytickets.view;

/**
 * Builder type of MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, in the form of the Epoxy-generated builders beside it.
 */
public interface MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
}
