/*
 * Defines a button row for a single contact-support action. The host must assign `listener` and
 * `action`, then call `onChanged` to show the action's text. A tap passes that same action object
 * back through `Listener`.
 */
package com.galrotro.android.dayofevent.contactsupport.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.contactsupport.R
import com.galrotro.android.dayofevent.contactsupport.initializeCustomView
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroButton

internal class ContactSupportActionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both `lateinit` properties must be set before the button is tapped or `onChanged` runs.
     * Otherwise reading them throws `UninitializedPropertyAccessException`.
     */
    lateinit var listener: Listener
    lateinit var action: EventTicketsResponse.Action.Meta.ContactSupportOption.Action

    init {
        initializeCustomView(R.layout.sg_contact_support_action_item_view)

        // The click lambda reads `action` only at tap time, so reassigning `action` later changes
        // what is reported without re-registering the listener.
        findViewById<GalroTroButton>(R.id.buttonAction).setOnClickListener { listener.onClick(action) }
    }

    fun onChanged() {
        // Button text follows `action` only after this call, so call it again after each
        // reassignment.
        findViewById<GalroTroButton>(R.id.buttonAction).setTextOrGoneIfEmpty(action.text)
    }

    interface Listener {
        fun onClick(action: EventTicketsResponse.Action.Meta.ContactSupportOption.Action)
    }
}
