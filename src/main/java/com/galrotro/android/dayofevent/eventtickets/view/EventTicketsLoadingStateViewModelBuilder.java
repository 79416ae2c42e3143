/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

public interface EventTicketsLoadingStateViewModelBuilder {
}
