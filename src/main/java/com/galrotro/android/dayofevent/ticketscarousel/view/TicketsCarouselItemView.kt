/*
 * Shows one ticket as a rounded card with an Epoxy-backed vertical list, a ticket-group banner, an
 * info icon, a barcode with a secure-entry toggle, and ticket notes. Callers assign the lateinit
 * properties and listeners, then call onChanged, which reads all of them and binds every view. On
 * its first measure the card narrows itself by 16dp a single time.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.adapters.recycler.InsetSpacingItemDecoration
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.dayofevent.ticketscarousel.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.toResource
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.setImageResourceOrClear
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.api.model.tickets.BarcodeType
import com.galrotro.java.util.toColorIntOrNull
import kotlinx.android.synthetic.main.sg_tickets_carousel_item_view.view.*

class TicketsCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    // Called with the current ticketGroup when the info icon is tapped; the default does nothing.
    var infoClickListener: (ticketGroup: EventTicketGroup) -> Unit = { _ -> }
    var ticketClickListener: (ticket: EventTicket) -> Unit = { _ -> }
    // Models passed to epoxyController on each onChanged; this and the other lateinit fields must
    // be assigned first, or onChanged throws UninitializedPropertyAccessException.
    lateinit var data: List<EpoxyModel<*>>
    lateinit var displayMode: EventTicketGroup.DisplayMode
    lateinit var ticketGroup: EventTicketGroup
    lateinit var ticket: EventTicket
    lateinit var colors: Colors
    var brightnessModeEnabled: Boolean = false
    // Its adapter backs recycler, so setModels on it redraws the inner list.
    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    init {
        // inject(this) runs only when initializeCustomView returns non-null.
        initializeCustomView(R.layout.sg_tickets_carousel_item_view)?.inject(this)

        preventCornerOverlap = false
        radius = 8f.dpToPx(context)

        recycler.apply {
            // The inner list does not take part in nested scrolling with its parents.
            ViewCompat.setNestedScrollingEnabled(this, false)
            // A single-column grid lays items out as a plain vertical list.
            layoutManager = GridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
            addItemDecoration(InsetSpacingItemDecoration(0.dpToPx(context), 0.dpToPx(context)))
            adapter = epoxyController.adapter
        }
    }

    // Stays true after the first shrink; without it, each requestLayout would measure again and
    // take off another 16dp.
    private var setWidth = false
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (setWidth.not()) {
            setWidth = true
            // Shrink the card once so the neighbouring card stays partly visible
            post {
                // Posted rather than applied inside onMeasure, so the new width goes into a fresh
                // layout pass. For example, at density 2 a card measured at 360px becomes 360 - 32
                // = 328px.
                layoutParams = layoutParams.apply { width = measuredWidth - 16.dpToPx(context) }
                requestLayout()
            }
        }
    }

    fun onChanged() {
        epoxyController.setModels(data)

        // The banner group is shown only when the banner is non-null; its text, icon and
        // background are bound only in that case.
        ticketGroup.banner.let { banner ->
            groupHeader.isVisible = banner != null

            if (banner != null) {
                textHeader.setTextOrGoneIfEmpty(banner.text)
                imageHeader.setImageResourceOrClear(
                    banner.icon.toResource(),
                    banner.icon == EventTicketGroup.Banner.IconType.NONE
                )

                // An unparseable color falls back to 0, which is fully transparent.
                viewHeaderBackground.setBackgroundColor(banner.backgroundColor.toColorIntOrNull() ?: 0)
            }
        }

        // The click listener below is set even when the icon is hidden.
        imageInfo.isVisible = ticketGroup.additionalNotes.isNotNullOrEmpty()
        imageInfo.setOnClickListener {
            infoClickListener.invoke(ticketGroup)
        }

        imageBarcode.setData(ticket, displayMode, colors, brightnessModeEnabled, true)

        imageBarcode.clickListener = ticketClickListener

        // QR and PDF_417 show the toggle with a matching icon, HIDE hides the whole secure-entry
        // group as well, and any other value leaves the views unchanged.
        imageBarcode.onSecureEntryToggled = { imageToShow ->
            when (imageToShow) {
                SecureEntryFeatureProvider.ToggleImage.QR -> {
                    toggle.isVisible = true
                    toggle.setVectorDrawable(R.drawable.sg_ic_ticket_toggle_qr)
                }
                SecureEntryFeatureProvider.ToggleImage.PDF_417 -> {
                    toggle.isVisible = true
                    toggle.setVectorDrawable(R.drawable.sg_ic_ticket_toggle_pdf)
                }
                SecureEntryFeatureProvider.ToggleImage.HIDE -> {
                    secureEntryGroup.isVisible = false
                    toggle.isVisible = false
                    toggle.setImageDrawable(null)
                }
                else -> {
                }
            }
        }

        textBarcode.setTextOrGoneIfEmpty(ticket.barcode?.displayValue)

        // A null barcode counts as not secure entry, so the group is hidden.
        val isSecureEntry = ticket.barcode?.type == BarcodeType.SECURE_ENTRY
        secureEntryGroup.isVisible = isSecureEntry
        if (isSecureEntry) {
            toggle.setOnClickListener {
                imageBarcode.onToggleClicked()
            }
        }

        val notes = ticket.notes
        // Null or empty notes hide the whole additional-info group.
        groupAdditionalInfo.isVisible = notes.isNullOrEmpty().not()
        textAdditionalInfo.setTextOrGoneIfEmpty(notes)
    }
}
