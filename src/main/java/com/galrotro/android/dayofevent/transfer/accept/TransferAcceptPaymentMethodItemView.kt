/*
 * Shows one saved payment card as a row, with a selection radio, card icon, last four digits, name
 * and expiry, a default badge, a loading spinner and an overflow popup menu. The init block
 * inflates the layout and wires each click to the Listener. A row click, a radio click and each
 * menu choice all report the current paymentMethod. Callers set paymentMethod and the flag fields
 * first, then call onChanged, which turns that state into view visibility, text and menu state.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.PopupMenuCompat
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.PurchaseUtils
import com.galrotro.android.ui.widgets.CheatSheet
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.checkout.PaymentMethod
import kotlinx.android.synthetic.main.sg_transfer_accept_payment_method_view.view.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@SuppressLint("RestrictedApi")
internal class TransferAcceptPaymentMethodItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    public interface Listener {
        fun onClick(paymentMethod: PaymentMethod)

        fun onClickEdit(paymentMethod: PaymentMethod)

        fun onClickMakeDefault(paymentMethod: PaymentMethod)

        fun onClickDelete(paymentMethod: PaymentMethod)
    }

    /**
     * Must be set before any click or onChanged call, since each of them reads it and lateinit
     * throws when it is unset.
     */
    lateinit var paymentMethod: PaymentMethod

    var popupMenu: PopupMenu

    var menuItemEdit: MenuItem

    var menuItemMakeDefault: MenuItem

    var isChecked = false

    var isRecoupment = false

    var showSelection = false

    var showLoading = false

    var listener: Listener? = null

    /**
     * The layout must be inflated first, because later steps use its child views such as imageMore
     * and radioSelection.
     */
    init {
        initializeCustomView(R.layout.sg_transfer_accept_payment_method_view)
        background = DrawableUtil.getDefaultRipple(context, false)
        CheatSheet.setup(imageDefault)

        popupMenu = PopupMenu(getContext(), imageMore).apply {
            menuInflater.inflate(R.menu.sg_transfer_accept_payment_method_popup, menu)

            // Returns false for unknown item ids so the click is left unhandled, and returns true
            // after edit, set-as-default or delete.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.sg_menu_edit -> listener?.onClickEdit(paymentMethod)
                    R.id.sg_menu_set_as_default -> listener?.onClickMakeDefault(paymentMethod)
                    R.id.sg_menu_delete -> listener?.onClickDelete(paymentMethod)
                    else -> return@setOnMenuItemClickListener false
                }

                true
            }
        }

        menuItemEdit = popupMenu.menu.findItem(R.id.sg_menu_edit)

        menuItemMakeDefault = popupMenu.menu.findItem(R.id.sg_menu_set_as_default)

        // Lets a drag that starts on the overflow icon open the popup, in addition to the plain
        // click below.
        imageMore.setOnTouchListener(PopupMenuCompat.getDragToOpenListener(popupMenu))

        setOnClickListener { listener?.onClick(paymentMethod) }

        radioSelection.setOnClickListener { listener?.onClick(paymentMethod) }

        imageMore.setOnClickListener {
            popupMenu.show()
        }
    }

    fun onChanged() {
        radioSelection.visibility = if (showSelection) View.VISIBLE else View.GONE

        radioSelection.isChecked = isChecked

        // Edit is offered only for recoupment cards, and make-default only for non-recoupment
        // cards that are not already default, so a default non-recoupment card shows neither item.
        menuItemEdit.isEnabled = isRecoupment
        menuItemEdit.isVisible = isRecoupment

        menuItemMakeDefault.isEnabled = !isRecoupment && !paymentMethod.isDefault
        menuItemMakeDefault.isVisible = !isRecoupment && !paymentMethod.isDefault

        imageIcon.setImageResource(PurchaseUtils.getCardDrawableResourceSquare(paymentMethod.cardType))

        textLastFour.text = resources.getString(
            R.string.sg_card_last_four_fmt, paymentMethod.lastFourDigits
        )

        // The day is set to 1 before the month, so a current day such as 31 cannot roll over into
        // the next month. The month moves from 1-based to Calendar's 0-based form, so
        // expirationMonth 3 becomes MONTH 2. A null month or year throws here.
        val calendar = DateHelper.getCalendarInstance()
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.MONTH] = paymentMethod.expirationMonth!! - 1
        calendar[Calendar.YEAR] = paymentMethod.expirationYear!!

        // Locale.US fixes month names and digits whatever the device locale.
        val formatter = SimpleDateFormat(
            context.getString(R.string.sg_card_expiration_format), Locale.US
        )
        val formatted = formatter.format(calendar.time)

        textNameAndExpiry.text = resources.getString(
            R.string.sg_card_name_and_expiration_fmt,
            paymentMethod.firstName, paymentMethod.lastName, formatted
        )

        imageDefault.visibility = if (paymentMethod.isDefault) View.VISIBLE else View.GONE

        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
        // while the spinner shows.
        imageMore.visibility = if (showLoading) View.INVISIBLE else View.VISIBLE

        progress.visibility = if (showLoading) View.VISIBLE else View.GONE
    }
}
