package com.galrotro.android.dayofevent.mytickets.view;

/**
 * Builder type of MyTicketsBuzzfeedBannerViewModel_, in the form of the Epoxy-generated builders beside it.
 */
public interface MyTicketsBuzzfeedBannerViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
}
