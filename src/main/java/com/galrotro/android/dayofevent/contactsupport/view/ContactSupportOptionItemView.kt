/*
 * Defines a clickable row for one contact-support option. The host sets `index`, `listener` and
 * `option`, then calls `onChanged` to apply a transition name and the option's primary and
 * secondary title text. Taps on the whole row report the view itself, so the host can read its
 * `option` and `index`.
 */
package com.galrotro.android.dayofevent.contactsupport.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.galrotro.android.dayofevent.contactsupport.R
import com.galrotro.android.dayofevent.contactsupport.initializeCustomView
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.ui.widgets.GalroTroTextView

internal class ContactSupportOptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ForegroundConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays -1 unless assigned. `onChanged` would then set the transition name "option-1".
     */
    var index: Int = -1
    /**
     * Nullable, so a tap made before a listener is attached does nothing.
     */
    var listener: Listener? = null
    lateinit var option: EventTicketsResponse.Action.Meta.ContactSupportOption

    init {
        initializeCustomView(R.layout.sg_contact_support_option_item_view)

        // Passes `this` instead of the option, so the receiver gets the view as well as its data.
        setOnClickListener { listener?.onClick(this) }
    }

    fun onChanged() {
        // Builds the name from `index`, for example index 2 gives "option2". Rows get distinct
        // names only when their indices differ.
        ViewCompat.setTransitionName(this, "option$index")

        // A null `title` passes null here and for the secondary text.
        findViewById<GalroTroTextView>(R.id.textPrimary).setTextOrGoneIfEmpty(option.title?.primary)
        findViewById<GalroTroTextView>(R.id.textSecondary).setTextOrGoneIfEmpty(option.title?.secondaryWithPrefix)
    }

    interface Listener {
        fun onClick(view: ContactSupportOptionItemView)
    }
}
