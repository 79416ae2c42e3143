package com.galrotro.android.dayofevent.mytickets.view;

/**
 * Builder type of MyTicketsBuzzfeedIngestionViewModel_, in the form of the Epoxy-generated builders beside it.
 */
public interface MyTicketsBuzzfeedIngestionViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
}
