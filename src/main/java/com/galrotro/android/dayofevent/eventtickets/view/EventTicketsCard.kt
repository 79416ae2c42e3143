/*
 * Abstract ticket card whose onChanged pushes the ticket, display mode, colors and brightness flag
 * into the barcode view returned by eventTicketMsvView.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet

abstract class EventTicketsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarouselCardView(context, attrs, defStyleAttr), EventTicketEpoxyView {

    /**
     * Subclasses override this and call super first, so the barcode view gets its data.
     */
    open fun onChanged() {
        eventTicketMsvView.setData(
            ticket = ticket,
            displayMode = displayMode,
            colors = colors,
            brightnessModeEnabled = brightnessModeEnabled,
        )
    }
}
