package com.galrotro.android.dayofevent.mytickets.view

import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer

/**
 * A feed view that its Epoxy model binds: the content, the listener, then onChanged once both are
 * set.
 */
interface DayOfEventEpoxyView<Content> {
    var data: Content

    var listener: MyTicketsEpoxyTransformer.Listener?

    fun onChanged()
}
