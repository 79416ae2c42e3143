package com.galrotro.android.dayofevent.mytickets.view;

/**
 * Builder type of MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, in the form of the Epoxy-generated builders beside it.
 */
public interface MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
}
