/*
 * Shows a bottom sheet with cancel, edit and list buttons and a progress view for one listing.
 * `setData` stores the listing and binds each button to the action of the matching type, passing
 * the caller's click handler through. `syncTransferState` then looks up that stored listing's
 * state in the controller model and shows the progress view only while a cancel is pending.
 * `setData` must run first, or the lookup gets a null id.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData.Action
import com.galrotro.android.dayofevent.eventtickets.view.ListingTransferViewState
import com.galrotro.android.dayofevent.eventtickets.view.bindWith
import com.galrotro.android.dayofevent.eventtickets.view.viewStateFor
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.ui.widgets.GalroTroButton

internal class EventTicketsTransferSellBottomSheetDialog(
  context: Context
) : RoundedCornerBottomSheetDialog(context) {

  private val cancel: GalroTroButton
  private val list: GalroTroButton
  private val edit: GalroTroButton
  private val progressCancel: View
  /**
   * Set by `setData` and read by `syncTransferState`. It stays null until `setData` runs.
   */
  private var data: ListingTransferData? = null

  init {
    val view = LayoutInflater.from(context)
      .inflate(R.layout.sge_tickets_event_tickets_listing_transfer_button_dialog_view, null)

    cancel = view.findViewById(R.id.buttonCancel)
    edit = view.findViewById(R.id.buttonEdit)
    list = view.findViewById(R.id.buttonList)
    progressCancel = view.findViewById(R.id.progressCancel)
    setContentView(view)
  }

  fun setData(data: ListingTransferData, onClick: (ListingTransferData, Action) -> Unit) {
    this.data = data
    // Gives every button the same data and callback. The action is null when the listing has no
    // action of that type.
    val bind: (GalroTroButton, Action?) -> Unit = { button, action ->
      button.bindWith(data = data, action = action, onClick = onClick)
    }

    // When `actions` is null, no button is bound and all three stay as inflated.
    data.actions?.let { actions ->
      val deList = actions.firstOrNull { it.type == Action.Type.DELIST }
      val editList = actions.firstOrNull { it.type == Action.Type.EDIT }
      val listList = actions.firstOrNull { it.type == Action.Type.LIST }

      bind(cancel, deList)
      bind(edit, editList)
      bind(list, listList)
    }
  }

  fun syncTransferState(transferSellModel: EventTicketsTransferSellController.Model) {
    // Passes a null id when `setData` has not been called yet.
    val transferState = transferSellModel.viewStateFor(data?.id)

    // A null state leaves the progress view's visibility unchanged.
    transferState?.let {
      progressCancel.visibility =
        if (transferState == ListingTransferViewState.PENDING_CANCEL) View.VISIBLE else View.GONE
    }
  }
}
