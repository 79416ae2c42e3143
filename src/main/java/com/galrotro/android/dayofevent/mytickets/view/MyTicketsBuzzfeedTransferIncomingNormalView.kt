/*
 * Renders a card for an incoming ticket transfer. onChanged reads the bound data and fills in the
 * sender image, the titles, the event details and the accept or verify and decline buttons. The
 * caller must assign data and picasso before calling onChanged. Button taps call listener with
 * this view, and state, which is set from outside, decides which progress indicator shows.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.toDisplayText
import com.galrotro.android.ui.image.CircleTransform
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.sebchlan.picassocompat.PicassoCompat
import kotlinx.android.synthetic.main.sge_tickets_transfer_incoming_normal_view.view.*

class MyTicketsBuzzfeedTransferIncomingNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr),
    MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentTransferIncoming> {

    // Set by the caller before onChanged; like any lateinit property, reading it before assignment
    // throws.
    override lateinit var data: MyTicketsBuzzfeedContentTransferIncoming

    // Both image loads in onChanged use this, so it must be assigned before the first bind.
    lateinit var picasso: PicassoCompat

    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    // Marks which request is in flight. onChanged shows progressAccept only for PENDING_ACCEPT and
    // progressDecline only for PENDING_DECLINE.
    enum class State {
        NONE,
        PENDING_ACCEPT,
        PENDING_DECLINE
    }

    var state = State.NONE

    init {
        initializeCustomView(R.layout.sge_tickets_transfer_incoming_normal_view)?.inject(this)

        // The radius is given as 8 dp and converted to pixels for the current display density.
        radius = 8F.dpToPx(context)
        preventCornerOverlap = false

        // Decline always calls the same listener method, so it is wired once here, while the
        // accept click handler depends on the data and is set again on each bind.
        buttonDecline.setOnClickListener {
            listener?.onTransferDecline(this)
        }

        imageEvent.foreground = AppCompatResources.getDrawable(context, R.drawable.sge_event_tickets_pointer_featured_gradient)
    }

    override fun onChanged() {
        // The content's data splits into four parts, and the third part is not used here.
        val (
            ticketInfo,
            event,
            _,
            actions
        ) = data.data

        imageUser.loadBlankSafe(picasso, ticketInfo.images?.senderImage) {
            transform(CircleTransform())
        }

        textPrimary.setTextOrGoneIfEmpty(ticketInfo.title?.primary)
        textSecondary.setTextOrGoneIfEmpty(ticketInfo.title?.secondaryWithPrefix)

        val eventInfo = event.displayInfo
        // Falls back to the short title only when the full title is null.
        val eventTitle = eventInfo?.title ?: eventInfo?.shortTitle

        textEventTitlePrimary.setTextOrGoneIfEmpty(eventTitle?.primary)
        textEventTitleSecondary.setTextOrGoneIfEmpty(eventTitle?.secondaryWithPrefix)
        textEventDatetime.setTextOrGoneIfEmpty(event.schedule?.getFormattedLocalDatetime(context))
        textEventInfo.setTextOrGoneIfEmpty(eventInfo?.ticketMeta?.toDisplayText(resources))
        imageEvent.loadBlankSafe(picasso, ticketInfo.images?.eventImage)

        // Only the first action of each kind counts, and a null actions list leaves all three
        // null.
        val acceptAction = actions?.firstOrNull { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.ACCEPT }
        val verificationAction = actions?.firstOrNull {
            // We don't need to display both EMAIL and PHONE
            it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_EMAIL ||
                it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_PHONE
        }
        val declineAction = actions?.firstOrNull { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.DECLINE }

        // Each branch of the when below assigns this once. INVISIBLE, unlike GONE, keeps the
        // button's layout space.
        val acceptVisibility: Int
        val declineVisibility = if (declineAction != null) View.VISIBLE else View.GONE
        val transferAcceptingVisibility = if (state == State.PENDING_ACCEPT) View.VISIBLE else View.GONE
        val transferDecliningVisibility = if (state == State.PENDING_DECLINE) View.VISIBLE else View.GONE

        // Accept takes precedence over verification. If both exist, the button shows the accept
        // text in blue and calls onTransferAccept. Verification alone shows it in orange and calls
        // onTransferVerify.
        when {
            acceptAction != null -> {
                acceptVisibility = View.VISIBLE
                buttonAccept.text = acceptAction.text
                buttonAccept.setBackgroundResource(R.drawable.sg_brand_button_blue)
                progressAccept.setBackgroundResource(R.drawable.sg_brand_button_blue)
                buttonAccept.setOnClickListener {
                    listener?.onTransferAccept(this)
                }
            }
            verificationAction != null -> {
                acceptVisibility = View.VISIBLE
                buttonAccept.text = verificationAction.text
                buttonAccept.setBackgroundResource(R.drawable.sg_brand_button_orange)
                progressAccept.setBackgroundResource(R.drawable.sg_brand_button_orange)
                buttonAccept.setOnClickListener {
                    listener?.onTransferVerify(this)
                }
            }
            else -> {
                // Neither an accept nor a verify action: hide the accept button and its progress
                acceptVisibility = View.INVISIBLE
                progressAccept.visibility = View.INVISIBLE
            }
        }

        buttonAccept.visibility = acceptVisibility
        buttonDecline.visibility = declineVisibility

        // Progress visibility follows state alone, not the actions. For example, state
        // PENDING_ACCEPT with no DECLINE action shows progressAccept and hides both
        // progressDecline and buttonDecline.
        progressAccept.visibility = transferAcceptingVisibility
        progressDecline.visibility = transferDecliningVisibility
    }
}
