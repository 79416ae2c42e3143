package com.galrotro.android.dayofevent.mytickets.view;

/**
 * Builder type of MyTicketsBuzzfeedListVerticalHeaderViewModel_, in the form of the Epoxy-generated builders beside it.
 */
public interface MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
}
