/*
 * Scope annotation, kept at runtime, that marks the event-ticket API providers.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EventTicketsApiScope
