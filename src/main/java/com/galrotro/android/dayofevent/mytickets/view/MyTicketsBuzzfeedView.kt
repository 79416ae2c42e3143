/*
 * Marks day-of-event epoxy views that bind a buzzfeed content type.
 */
package com.galrotro.android.dayofevent.mytickets.view

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent

interface MyTicketsBuzzfeedView<Content : MyTicketsBuzzfeedContent> : DayOfEventEpoxyView<Content>
