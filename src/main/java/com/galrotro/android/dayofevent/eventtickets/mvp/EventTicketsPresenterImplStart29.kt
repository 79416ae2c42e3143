/*
 * An error callback that accepts a view and a throwable and ignores both.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object EventTicketsPresenterImplStart29 : ((EventTicketsView, Throwable) -> Unit) {

  override fun invoke(view: EventTicketsView, error: Throwable) {
    // Errors are ignored
  }
}
