package com.galrotro.android.dayofevent.ticketscarousel

/**
 * Hands out TicketsCarouselFragmentComponent to code that needs to inject the fragment.
 */
interface TicketsCarouselFragmentComponentProvider {
    fun ticketsCarouselFragmentComponentBuilder(): TicketsCarouselFragmentComponent.Builder
}
