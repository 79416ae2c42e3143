/*
 * Displays the header text of a vertical list section as a ConstraintLayout that implements
 * MyTicketsBuzzfeedView. The constructor only inflates and injects the layout. Each onChanged call
 * copies displayInfo.header into the header text view. Listener is kept for the interface but is
 * never read here.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.initializeCustomView
import com.galrotro.android.ui.widgets.GalroTroTextView

public class MyTicketsBuzzfeedListVerticalHeaderView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentList> {
    /**
     * This must be assigned before onChanged, or reading it throws
     * UninitializedPropertyAccessException.
     */
    public override lateinit var data: MyTicketsBuzzfeedContentList

    public override var listener: MyTicketsEpoxyTransformer.Listener? = null

    init {
        initializeCustomView(R.layout.sge_tickets_list_vertical_header_view)?.inject(this)
    }

    public override fun onChanged() {
        val displayInfo = data.data.displayInfo
        // A null displayInfo or header passes null to setText, which clears the header instead of
        // keeping the old text.
        findViewById<GalroTroTextView>(R.id.textHeader).setText(displayInfo?.header)
    }
}
