package com.galrotro.android.dayofevent.ticketscarousel

import javax.inject.Scope

/** One instance per fragment component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TicketsCarouselFragmentScope
