/*
 * Shows marketplace line items in a RecyclerView: each row gets its own
 * TicketSaleLineItemViewHolder, and bindData fills it from its item.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.ViewGroup
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.api.model.sales.MarketplaceLineItem

internal class LineItemAdapter : BaseRecyclerAdapter<MarketplaceLineItem, TicketSaleLineItemViewHolder>() {
    /**
     * viewType is ignored, so every row uses the same holder and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketSaleLineItemViewHolder {
        return TicketSaleLineItemViewHolder(parent)
    }

    override fun onBindViewHolder(viewHolder: TicketSaleLineItemViewHolder, item: MarketplaceLineItem) {
        viewHolder.bindData(item)
    }
}
