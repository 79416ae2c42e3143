package com.galrotro.android.dayofevent.mytickets.view;

/**
 * Builder type of MyTicketsBuzzfeedPromptNormalViewModel_, in the form of the Epoxy-generated builders beside it.
 */
public interface MyTicketsBuzzfeedPromptNormalViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
}
