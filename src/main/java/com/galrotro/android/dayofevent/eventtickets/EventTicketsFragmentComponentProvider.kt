package com.galrotro.android.dayofevent.eventtickets

/**
 * Hands out EventTicketsFragmentComponent to code that needs to inject the fragment.
 */
interface EventTicketsFragmentComponentProvider {
    fun eventTicketsFragmentComponentBuilder(): EventTicketsFragmentComponent.Builder
}
