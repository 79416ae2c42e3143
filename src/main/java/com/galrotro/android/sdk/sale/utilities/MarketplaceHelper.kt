/*
 * Turns a list of marketplace ids into one readable string of marketplace names, joined with the
 * localized sge_and string.
 */
package com.galrotro.android.sdk.sale.utilities

import android.content.Context
import com.galrotro.android.sdk.sale.R
import com.galrotro.api.model.tickets.Marketplace
import com.galrotro.api.model.tickets.MarketplaceId

public object MarketplaceHelper {

    @JvmStatic
    public fun getUserVisibleMarketplaceNames(
        context: Context,
        marketplaces: List<Marketplace>,
        marketplaceIds: List<MarketplaceId>
    ): String {
        // Each id takes the first marketplace with that id. Ids with no match are dropped, and a
        // repeated id repeats its name.
        val names = marketplaceIds
            .map { id -> marketplaces.firstOrNull { marketplace -> id == marketplace.id } }
            .filterNotNull()
            .map { marketplace -> marketplace.name }
        return when {
            // For names A, B and C, A and B are joined with the default ", " separator and "
            // <sge_and> C" is appended, giving "A, B <sge_and> C".
            names.size > 2 -> names.subList(0, names.size - 1).joinToString(postfix = " ${context.getString(R.string.sge_and)} ${names[names.size-1]}")
            names.size == 2 -> "${names[0]} ${context.getString(R.string.sge_and)} ${names[1]}"
            names.size == 1 -> names[0].orEmpty()
            else -> ""
        }
    }

}
