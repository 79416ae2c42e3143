/*
 * Gathers the injection contracts of the day-of-event screens into a single interface. It extends
 * the component-provider interfaces of the ticket, screenshot, transfer and list screens and the
 * nested Injector interfaces of the sale, order status, calendar, contact support and generic list
 * fragments. Whatever implements it must satisfy all of them at once.
 */
package com.galrotro.android.dayofevent

import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment
import com.galrotro.android.dayofevent.contactsupport.ContactSupportSelectActionFragment
import com.galrotro.android.dayofevent.contactsupport.ContactSupportSelectOptionFragment
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponentProvider
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponentProvider
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponentProvider
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponentProvider
import com.galrotro.android.dayofevent.transfer.TransferFragmentComponentProvider
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponentProvider
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment

/**
 * Declares no members of its own. Its whole surface is the union of its twelve supertypes, so two
 * supertypes declaring the same signature share one implementation, and a new screen's provider or
 * Injector joins the component by being added to this list.
 */
interface DayOfEventComponent :
    TicketsCarouselFragmentComponentProvider,
    TicketScreenshotFragmentComponentProvider,
    EventTicketsFragmentComponentProvider,
    MyTicketsBuzzfeedFragmentComponentProvider,
    TransferAcceptFragmentComponentProvider,
    TransferFragmentComponentProvider,
    TicketSaleFragment.Injector,
    BaseOrderStatusDetailsDialogFragment.Injector,
    CalendarPickerFragment.Injector,
    ContactSupportSelectOptionFragment.Injector,
    ContactSupportSelectActionFragment.Injector,
    GenericListFragment.Companion.Injector
