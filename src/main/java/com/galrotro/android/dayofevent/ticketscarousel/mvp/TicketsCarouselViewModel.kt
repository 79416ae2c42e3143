/*
 * Carousel state is either content drawn from a tickets response and one ticket group, or a single
 * no-content object.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

sealed class TicketsCarouselViewModel {

  /**
   * Only parent and ticketGroup are required; tickets, index and brightness mode have defaults.
   */
  data class ContentViewModel(
    val parent: EventTicketsResponse,
    val ticketGroup: EventTicketGroup,
    val tickets: List<EventTicket> = emptyList(),
    val index: Int? = null,
    val brightnessModeEnabled: Boolean = false
  ) : TicketsCarouselViewModel()

  object NoContentViewModel : TicketsCarouselViewModel()
}
