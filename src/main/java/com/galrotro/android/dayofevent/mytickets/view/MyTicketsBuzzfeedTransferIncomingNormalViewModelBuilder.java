/*
 * Builder interface for the transfer-incoming model; it declares nothing beyond
 * MyTicketsBuzzfeedViewModel_.
 */
package com.galrotro.android.dayofevent.mytickets.view;

public interface MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
}
