/*
 * Declares an empty interface with no members for a helpful-links cell model.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

public interface EventTicketsHelpfulLinksCellModelBuilder {
}
