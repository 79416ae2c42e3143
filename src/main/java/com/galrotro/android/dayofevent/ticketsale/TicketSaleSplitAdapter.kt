/*
 * Feeds SplitOption items to a material spinner. The closed spinner view and the drop-down rows
 * share one view holder type and binding, so both look the same.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.ViewGroup

import com.galrotro.android.ui.adapter.MaterialSpinnerAdapter
import com.galrotro.api.model.sales.SplitOption

class TicketSaleSplitAdapter : MaterialSpinnerAdapter<SplitOption, TicketSaleSplitViewHolder, TicketSaleSplitViewHolder>() {
  override fun onCreateNormalViewHolder(parent: ViewGroup) = TicketSaleSplitViewHolder(parent)

  override fun onCreateDropDownViewHolder(parent: ViewGroup) = TicketSaleSplitViewHolder(parent)

  /**
   * Position indexes directly into data, so it must be within the adapter's current list.
   */
  override fun onBindNormalViewHolder(viewHolder: TicketSaleSplitViewHolder, position: Int) {
    viewHolder.onBindData(data[position])
  }

  override fun onBindDropDownViewHolder(viewHolder: TicketSaleSplitViewHolder, position: Int) {
    viewHolder.onBindData(data[position])
  }
}
