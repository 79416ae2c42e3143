/*
 * Empty interface that the transfer-incoming builder interface in this package extends.
 */
package com.galrotro.android.dayofevent.mytickets.view;

public interface MyTicketsBuzzfeedViewModel_ {
}
