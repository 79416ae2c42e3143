/*
 * Renders an ingestion status card as a CardView with a status colour, title lines, a file name
 * and a dismiss button. The constructor inflates the layout, styles the card and wires the dismiss
 * click to the listener. onChanged reads data on every call and sets each child view's colour,
 * text and visibility from it, so data must be assigned before onChanged is called.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion.Data
import com.galrotro.android.dayofevent.mytickets.initializeCustomView
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.RoundedCornerImageView
import com.galrotro.android.ui.widgets.GalroTroTextView

public class MyTicketsBuzzfeedIngestionView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr),
    MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentIngestion> {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the
     * caller must set it before onChanged runs.
     */
    public override lateinit var data: MyTicketsBuzzfeedContentIngestion

    public override var listener: MyTicketsEpoxyTransformer.Listener? = null

    init {
        initializeCustomView(R.layout.sge_tickets_ingestion_view)?.inject(this)

        // The 8 dp corner radius is converted for this context's display before it is applied.
        radius = 8f.dpToPx(context)
        // With both flags off, CardView adds no inner padding for corners or shadows, so content
        // reaches the card's edges.
        preventCornerOverlap = false
        useCompatPadding = false

        // The listener is read when the click happens, so a listener set after construction is
        // still used. A null listener makes the click do nothing.
        findViewById<ImageView>(R.id.imageDismiss).setOnClickListener { listener?.onIngestionDismiss(this) }
    }

    public override fun onChanged() {
        // PENDING, PROCESSING and any other status all share the main brand colour. Only SUCCESS
        // and FAILED get green and red.
        val statusColor = when (data.data.status) {
            Data.Status.SUCCESS -> R.color.sg_brand_green_primary
            Data.Status.FAILED -> R.color.sg_brand_red_primary
            Data.Status.PENDING, Data.Status.PROCESSING -> R.color.sg_brand_main_primary
            else -> R.color.sg_brand_main_primary
        }
        findViewById<RoundedCornerImageView>(R.id.imageStatus).setBackgroundColor(context.getColorCompat(statusColor))

        val displayInfo = data.data.displayInfo
        findViewById<GalroTroTextView>(R.id.textPrimary).setTextOrGoneIfEmpty(displayInfo.title?.primary)
        findViewById<GalroTroTextView>(R.id.textSecondary).setTextOrGoneIfEmpty(displayInfo.title?.secondaryWithPrefix)

        findViewById<GalroTroTextView>(R.id.textFileName).setTextOrGoneIfEmpty(displayInfo.fileName)
        // The divider is shown only when fileName is neither null nor empty, so it stays in step
        // with the file name line above it.
        findViewById<View>(R.id.viewDivider).isVisible = !displayInfo.fileName.isNullOrEmpty()

        // The dismiss button is shown only when actions is non-null and holds a DISMISS entry. A
        // null actions list turns the comparison into false, so the button is hidden.
        findViewById<ImageView>(R.id.imageDismiss).isVisible =
            data.data.actions?.any { it.type == Data.Action.Type.DISMISS } == true
    }
}
