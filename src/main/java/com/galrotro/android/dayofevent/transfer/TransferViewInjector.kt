/*
 * Declares which transfer views can be injected, and the component name used to look up the
 * injector.
 */
package com.galrotro.android.dayofevent.transfer

interface TransferViewInjector {

  fun inject(view: TransferTicketView)

  fun inject(view: TransferSuggestionViewHolder)

  companion object {

    @JvmField
    val COMPONENT_NAME: String = TransferViewInjector::class.java.canonicalName
  }
}
