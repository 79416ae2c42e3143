/*
 * Renders one row of the sale price breakdown: a label and a unit price formatted as decimal
 * currency. The Total line item is drawn in brand green, and every other role in secondary text
 * colour.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.CurrencyUtil
import com.galrotro.api.model.checkout.LineItemRole
import com.galrotro.api.model.sales.MarketplaceLineItem

class TicketSaleLineItemViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sg_ticket_sale_line_item, parent, false)) {

    fun bindData(item: MarketplaceLineItem) {
        itemView.findViewById<GalroTroTextView>(R.id.textLabel).text = item.label
        itemView.findViewById<GalroTroTextView>(R.id.textPrice).text = CurrencyUtil.getInstance().decimalCurrencyFormat.format(item.unitPrice)

        val color = if (item.role === LineItemRole.Total) {
            ContextCompat.getColor(itemView.context, R.color.sg_brand_green_primary)
        } else {
            ContextCompat.getColor(itemView.context, R.color.sg_brand_text_secondary)
        }

        // Colour is set on every bind because holders are recycled, so a row that showed the total
        // is reset when it is reused.
        itemView.findViewById<GalroTroTextView>(R.id.textLabel).setTextColor(color)
        itemView.findViewById<GalroTroTextView>(R.id.textPrice).setTextColor(color)
    }
}
