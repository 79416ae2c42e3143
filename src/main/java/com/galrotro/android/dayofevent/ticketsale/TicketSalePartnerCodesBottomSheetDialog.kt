/*
 * Shows a bottom sheet listing per-ticket codes for a sale listing, and copies a code when its row
 * is tapped. The layout is inflated once at construction, and setData later fills the title, the
 * subtitle and the list from a listing. The codes come from the first action of type LIST, and
 * only tickets that have both a label and a value are kept. Each row click calls
 * ClipboardUtils.copyText, shows a toast and then invokes the onCopy callback.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.utilities.ClipboardUtils
import com.galrotro.android.ui.utilities.DebouncingOnClickListener
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.api.model.tickets.MarketplaceId
import com.galrotro.api.model.tickets.PartnerCode

class TicketSalePartnerCodesBottomSheetDialog(context: Context) : RoundedCornerBottomSheetDialog(context) {
  /**
   * Called after every successful row copy; it defaults to a no-op, so callers only assign it if
   * they need to react.
   */
  var onCopy: () -> Unit = {}

  init {
    // The view is inflated with a null parent, so layout params on the XML root are not applied by
    // the inflater.
    setContentView(LayoutInflater.from(context).inflate(R.layout.sg_ticket_sale_partner_codes_bottom_sheet, null))
  }

  fun setData(listing: EventTicketListings.Listing) {
    // If there are no available marketplaces, or none has the matching exchange id, the title
    // falls back to the variant without a marketplace name.
    val nftListingsMarketplace = listing.availableUserMarketplaces?.firstOrNull { it.id == MarketplaceId.NFL_TICKET_EXCHANGE }
    if (nftListingsMarketplace != null) {
      findViewById<GalroTroTextView>(R.id.title)!!.text = context.getString(R.string.sg_listing_partner_sheet_title, nftListingsMarketplace.shortName)
    } else {
      findViewById<GalroTroTextView>(R.id.title)!!.text = context.getString(R.string.sg_listing_partner_sheet_title_no_nfl)
    }

    findViewById<GalroTroTextView>(R.id.subtitle)!!.text = context.getString(R.string.sg_listing_partner_sheet_subtitle)

    // If there is no LIST action, or it has no meta or tickets, the list is left unbound and shows
    // nothing.
    listing.actions?.firstOrNull { it.type == ListingTransferData.Action.Type.LIST }?.meta?.tickets?.let { tickets ->
      val data = tickets.asSequence()
        .filter {
          it.label != null && it.value != null
        }
        .map { PartnerCode(it.label, it.value!!) }
        .toList()

      val adapter = object : BaseRecyclerAdapter<PartnerCode, ListingCodeViewHolder>(data) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ListingCodeViewHolder(
          LayoutInflater.from(parent.context)
            .inflate(R.layout.sg_view_listing_partner_code, parent, false)
        )

        override fun onBindViewHolder(holder: ListingCodeViewHolder, @SuppressLint("RecyclerView") item: PartnerCode) {
          holder.bindData(item)
          holder.view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
              val context = view.context
              // The seat text is read from the row's view, so it is the empty string when the
              // holder hid the seat.
              val seat = holder.textSeat.text.toString()
              ClipboardUtils.copyText(context, seat, item.code)
              Toast.makeText(context, context.getString(R.string.sg_listing_copied, seat), Toast.LENGTH_SHORT)
                .show()
              onCopy()
            }
          })
        }
      }

      // Each call to setData builds a new adapter and replaces the one set before.
      findViewById<RecyclerView>(R.id.partnerCodesList)!!.adapter = adapter
      findViewById<RecyclerView>(R.id.partnerCodesList)!!.layoutManager = LinearLayoutManager(context)
    }
  }

  class ListingCodeViewHolder(val view: View) : ViewHolderData<PartnerCode>(view) {
    private val textCode: TextView = view.findViewById(R.id.text_code)
    internal val textSeat: TextView = view.findViewById(R.id.text_seat)

    override fun onBindData(data: PartnerCode) {
      textCode.text = data.code

      // The seat text is also cleared, not just hidden, so a recycled holder keeps no stale seat
      // for the copy handler to read.
      if (data.seatNumber.isNullOrEmpty()) {
        textSeat.visibility = View.GONE
        textSeat.text = null
      } else {
        textSeat.visibility = View.VISIBLE
        textSeat.text = data.seatNumber
      }
    }
  }
}
