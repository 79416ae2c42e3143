package com.galrotro.android.dayofevent.transfer

import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.transfer.UserViewModel
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorParameter
import com.galrotro.api.model.error.ErrorCode
import com.galrotro.api.model.sales.PayoutMethod
import io.reactivex.functions.Function
import rx.functions.Func1

class TransferFragment : BaseGalroTroFragment() {

    /**
     * Built on first use and not synchronized, so it must be touched only from one thread. Errors
     * tied to a parameter or code go to that field's receiver; the rest fall to the general one.
     */
    private val apiErrorController: ApiErrorController by lazy(LazyThreadSafetyMode.NONE) {
        ApiErrorController(
            this.TAG,
            logger
        ).apply {
            // Shared by the general receiver and the verified-phone code receiver
            val generalReceiver = object : ApiErrorReceiver {
                override fun showError(error: ApiError) {
                    this@TransferFragment.showError(error)
                }

                override fun resetError() {
                }
            }
            setGeneralReceiver(generalReceiver)
            setParameterizedReceiver(null, ApiErrorParameter.RECIPIENT_EMAIL, errorRecipient)
            setParameterizedReceiver(null, ApiErrorParameter.RECIPIENT_ID, errorRecipient)
            setParameterizedReceiver(null, ApiErrorParameter.RECIPIENT_MOBILE_PHONE, errorRecipient)
            setParameterizedReceiver(null, ApiErrorParameter.QUANTITY, errorQuantitySeatSelection)
            setParameterizedReceiver(null, ApiErrorParameter.PRICE_PER_TICKET, errorPrice)
            setCodeReceiver(errorRecipient, ErrorCode.TRANSFERS_RECIPIENT_REQUIRED_ERROR, ErrorCode.TRANSFERS_BAD_RECIPIENT_ID_ERROR, ErrorCode.TRANSFERS_BAD_RECIPIENT_EMAIL_ERROR, ErrorCode.TRANSFERS_BAD_RECIPIENT_MOBILE_PHONE_ERROR)
            setCodeReceiver(errorQuantitySeatSelection, ErrorCode.TRANSFERS_QUANTITY_REQUIRED_ERROR, ErrorCode.TRANSFERS_BAD_QUANTITY_ERROR)
            setCodeReceiver(errorPrice, ErrorCode.TRANSFERS_BAD_PRICE_PER_TICKET_ERROR)
            setCodeReceiver(errorPayoutMethod, ErrorCode.TRANSFERS_SOME_PAYOUT_METHOD_REQUIRED_ERROR, ErrorCode.TRANSFERS_ACTIVE_PAYOUT_METHOD_REQUIRED_ERROR)
            setCodeReceiver(generalReceiver, ErrorCode.TRANSFERS_VERIFIED_PHONE_REQUIRED_ERROR)
            // Bad or stale ticket data is routed to the fatal receiver rather than any form field.
            setCodeReceiver(fatalReceiver, ErrorCode.TRANSFERS_BAD_STATUS_ERROR, ErrorCode.TRANSFERS_BAD_TICKET_IDS_ERROR, ErrorCode.TRANSFERS_BAD_TICKET_ID, ErrorCode.TRANSFERS_TICKETS_STALE)
        }
    }

    /**
     * Each quantity is labelled with the plural string for its count, e.g. 2 uses the "many" form
     * with 2 filled in.
     */
    private val quantityAdapter: SimpleSpinnerAdapter<Int> by lazy(LazyThreadSafetyMode.NONE) {
        SimpleSpinnerAdapter.Builder(
            Func1<Int, String> { integer ->
                resources.getQuantityString(
                    R.plurals.sg_ticket_quantity,
                    integer,
                    integer
                )
            }
        ).apply {
            // Starts with the single choice 1 until other quantities are set.
            setData(listOf(1))
            setDropDownColor(ContextCompat.getColor(context, R.color.sg_medium_gray))
            setPaddingRight(ViewUtils.dpToPx(context, 16f).toInt())
        }.build()
    }

    private val userClickDelegate = object : TransferSuggestionViewHolder.UserClickDelegate {
        override fun onClickUser(userViewModel: UserViewModel) {
            val transferTargets = userViewModel.transferTargets
            // A suggestion without transfer targets is logged and ignored, leaving the current
            // selection as it was.
            if (transferTargets == null) {
                logger.e(
                    TAG,
                    "UserViewModel with null transfer targets shown in autocomplete"
                )
                return
            }

            // Drops any earlier pick before the new user is shown.
            clearUser()
            textSearch.dismissDropDown()
            KeyboardUtils.hideKeyboardWithoutClearingFocus(textSearch)
            layoutHeader.requestFocus()

            layoutUser.visibility = View.VISIBLE
            textUser.text = userViewModel.displayName
            viewUser.setUser(picasso, userViewModel)

            val emails = transferTargets.emails
            val phones = transferTargets.phones

            // Emails come before phones; menu item ids index into this list, so the order must
            // match.
            val list = ArrayList<String>()
            list.addAll(emails)
            list.addAll(phones)

            // Only asks which contact to use when there are several and no user targets; otherwise
            // the first entry is used, e.g. the first email.
            if (list.size > 1 && transferTargets.users.isEmpty()) {
                val menu = PopupMenu(context, textSearch)
                menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        setSelection(userViewModel, list[item.itemId])
                        return true
                    }
                })
                menu.setOnDismissListener(object : PopupMenu.OnDismissListener {
                    override fun onDismiss(menu: PopupMenu) {
                        // Runs after any dismissal, including after an item click; only clears
                        // when no selection was stored by then.
                        if (fragmentState.userViewModel == null) {
                            clearUser()
                        }
                    }
                })
                menu.menu.clear()
                for (i in list.indices) {
                    // Item id and order are the list index read back in the click handler.
                    menu.menu.add(0, i, i, list[i])
                }
                menu.show()
            } else {
                val contactInfo = if (list.isEmpty()) "" else list[0]
                setSelection(userViewModel, contactInfo)
            }
        }
    }

    /**
     * Pulls the throwable out of a pre-transfer error state for Rx error handling.
     */
    private object PreTransferErrorThrowableFunction : Function<TransferPresenter.PreTransferState.Error, Throwable> {
        override fun apply(preTransferError: TransferPresenter.PreTransferState.Error): Throwable {
            return preTransferError.throwable
        }
    }

    /**
     * Pulls the throwable out of a payout method error state.
     */
    private object PayoutErrorThrowableFunction : Function<PayoutMethodState.Error, Throwable> {
        override fun apply(payoutError: PayoutMethodState.Error): Throwable {
            return payoutError.throwable
        }
    }

    /**
     * Shows the keyboard for the given search field when run.
     */
    private class FocusAutoCompleteRunnable constructor(private val search: GalroTroAutoCompleteTextView) :
        Runnable {

        override fun run() {
            KeyboardUtils.showKeyboard(search)
        }
    }

    /**
     * Parcelable screen state. The overloads let Java callers omit the last flag, which then
     * defaults to true.
     */
    internal class State @JvmOverloads constructor(
        var userViewModel: UserViewModel?,
        var noTransferOption: Boolean,
        var contactInfo: String?,
        var quantity: Int,
        var userPhoneNumbers: ArrayList<String>,
        var selectedPayoutMethod: PayoutMethod?,
        var ticketData: TicketScreenData,
        var usePrePilotTransferPricingRules: Boolean = true,
    ) : Parcelable {

        // Field order must match AutoCreator.createFromParcel
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(userViewModel, flags)
            dest.writeInt(if (noTransferOption) 1 else 0)
            dest.writeString(contactInfo)
            dest.writeInt(quantity)
            // Count goes first so the reader knows how many strings follow.
            dest.writeInt(userPhoneNumbers.size)
            for (phoneNumber in userPhoneNumbers) {
                dest.writeString(phoneNumber)
            }
            val payoutMethod = selectedPayoutMethod
            if (payoutMethod != null) {
                // Presence flag: 1 means a payout method follows, 0 means none was written.
                dest.writeInt(1)
                payoutMethod.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            ticketData.writeToParcel(dest, flags)
            // Written last; reading must consume it after the ticket data.
            dest.writeInt(if (usePrePilotTransferPricingRules) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        object AutoCreator : Parcelable.Creator<State> {
            override fun createFromParcel(source: Parcel): State {
                val userViewModel = source.readParcelable<UserViewModel?>(UserViewModel::class.java.classLoader)
                // Reads must follow the exact write order; a mismatch shifts every later field.
                val noTransferOption = source.readInt() != 0
                val intermediate = source.readString()
                val quantity = source.readInt()
                val userPhoneNumbersSize = source.readInt()
                val userPhoneNumbers = ArrayList<String>()
                for (i in 0 until userPhoneNumbersSize) {
                    // Entries are written from non-null strings, so each read is expected to be
                    // non-null.
                    userPhoneNumbers.add(source.readString()!!)
                }
                // Payout method is read only when the flag written before it is non-zero.
                val selectedPayoutMethod = if (source.readInt() != 0) PayoutMethod.CREATOR.createFromParcel(source) else null
                val event = TicketScreenData.CREATOR.createFromParcel(source)
                val usePrePilotTransferPricingRules = source.readInt() != 0
                return State(
                    userViewModel, noTransferOption, intermediate, quantity,
                    userPhoneNumbers, selectedPayoutMethod, event, usePrePilotTransferPricingRules
                )
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }
}
