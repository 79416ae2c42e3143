package com.galrotro.android.dayofevent.ui.view.shared

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import io.reactivex.Observable

/**
 * A view/presenter system that is limited in scope to
 * showing 1 secure entry code (such as the `barcode_number`) at a time
 */
interface SecureEntryFeatureProvider {
  /**
   * Which image the toggle currently offers
   */
  enum class ToggleImage {
    PDF_417,
    QR,
    HIDE,
  }

  data class Data(
    private val ticket: EventTicket?,
    private val fullScreen: Boolean,
    private val brightnessModeEnabled: Boolean
  )

  val layoutRes: Int

  /**
   * Data arrives through a function rather than a value, so each call can read the current ticket
   * and display modes.
   */
  fun prep(parent: EventTicketMsv, dataProvider: () -> Data)

  fun reattach(parent: EventTicketMsv)

  /**
   * At any given time, do we have enough information to show a BQC
   */
  val canHandleSecureEntry: Boolean

  /**
   * Emits the image the toggle currently offers, after each change made by onToggleClicked.
   */
  val toggleImageChanged: Observable<ToggleImage>

  /**
   * Click the toggle button, changes the formatting or details of the
   * primary image displayed
   */
  fun onToggleClicked()
}
