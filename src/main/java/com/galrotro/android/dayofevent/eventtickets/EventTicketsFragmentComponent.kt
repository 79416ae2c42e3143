/*
 * Dagger component, held in fragment scope, that builds its graph from the fragment module and
 * injects the tickets fragment.
 */
package com.galrotro.android.dayofevent.eventtickets

import dagger.Component

@FragmentScope
@Component(modules = [EventTicketsFragmentModule::class])
interface EventTicketsFragmentComponent {

    fun inject(eventTicketsFragment: EventTicketsFragment)

    @Component.Builder
    interface Builder {
        fun build(): EventTicketsFragmentComponent
    }
}
