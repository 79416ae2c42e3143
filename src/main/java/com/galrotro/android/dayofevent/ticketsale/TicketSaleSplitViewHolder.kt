/*
 * Inflates and binds one split option row, showing its label and a description taken from
 * MarketplaceUtils.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.ui.utilities.MarketplaceUtils
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.api.model.sales.SplitOption

class TicketSaleSplitViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
  LayoutInflater.from(parent.context)
    .inflate(R.layout.sg_ticket_sale_split_item, parent, false)
) {
  /**
   * The views are looked up on every bind rather than cached in fields.
   */
  fun onBindData(data: SplitOption) {
    itemView.findViewById<GalroTroTextView>(R.id.textLabel).text = data.label
    itemView.findViewById<GalroTroTextView>(R.id.textDescription).text = MarketplaceUtils.getDisplayDescription(data)
    // The recommended suffix appears only for the option flagged as default.
    itemView.findViewById<GalroTroTextView>(R.id.textRecommendedSuffix).visibility = if (data.isDefault) View.VISIBLE else View.GONE
  }
}
