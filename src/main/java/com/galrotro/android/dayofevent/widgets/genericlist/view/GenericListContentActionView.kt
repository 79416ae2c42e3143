package com.galrotro.android.dayofevent.widgets.genericlist.view

import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView

/**
 * A generic list view whose taps are reported with the context they happened in.
 */
interface GenericListContentActionView {
    var contentContext: GenericContentContext
    var listener: GenericContentActionView.Listener
}
