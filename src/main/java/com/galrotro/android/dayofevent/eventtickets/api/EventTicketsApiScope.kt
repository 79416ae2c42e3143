package com.galrotro.android.dayofevent.eventtickets.api

/**
 * RUNTIME retention keeps this annotation visible through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class EventTicketsApiScope
