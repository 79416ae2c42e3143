/*
 * Dagger subcomponent in the fragment's scope that builds TicketsCarouselMvpModule's bindings and
 * injects them into TicketsCarouselFragment.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule
import dagger.Subcomponent

@TicketsCarouselFragmentScope
@Subcomponent(
    modules = [
        TicketsCarouselMvpModule::class,
    ]
)
interface TicketsCarouselFragmentComponent {

    fun inject(fragment: TicketsCarouselFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): TicketsCarouselFragmentComponent
    }
}
