/*
 * Drives the screen for sending event tickets to another person, optionally for a price per
 * ticket. The user picks a recipient from autocomplete suggestions or device contacts, picks a
 * quantity and seats, and may type a price; sendTransfer checks these and hands a built request to
 * TransferPresenter. Each onStart subscribes to three streams (payout method state, pre-transfer
 * state and transfer state). These fill the spinners, toggle progress and route API errors to
 * inline error views through apiErrorController. Choices live in the parcelable State, so they
 * outlive view and process recreation, and onAfterCreateView replays a stored recipient to rebuild
 * its chip.
 */
package com.galrotro.android.dayofevent.transfer

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.transfer.TransferPresenter.PreTransferState
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.rx.LoggerSubscriber
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.modular2.base.GalroTroErrorSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.social.ContactUserViewModel
import com.galrotro.android.social.UserAutocomplete
import com.galrotro.android.social.contacts.Contact
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.transfer.PotentialTransferTarget
import com.galrotro.android.transfer.SdkTransfersController
import com.galrotro.android.transfer.UserViewModel
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.NoopOnItemSelectedListener
import com.galrotro.android.ui.utilities.PrefixTextWatcher
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setImageResourceOrClear
import com.galrotro.android.utilities.EmailUtils
import com.galrotro.android.utilities.SgPhoneNumberUtils
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.transfers.TransferRequestBuilder
import com.galrotro.java.util.Lists
import com.sebchlan.picassocompat.PicassoCompat
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.mironov.smuggler.AutoParcelable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.android.synthetic.main.sg_transfer_fragment.*

import rx.Observer
import rx.functions.Func1
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView
import com.galrotro.api.model.error.ApiErrorParameter
import com.galrotro.api.model.error.ErrorCode
import io.reactivex.functions.Function

@Suppress("MemberVisibilityCanPrivate")
class TransferFragment : TicketScreenFragment<TransferFragment.State, TransferFragmentComponent>() {

    companion object {
        /**
         * Autocomplete threshold for textSearch: suggestions are queried once at least two
         * characters are typed.
         */
        private const val AUTOCOMPLETE_QUERY_LENGTH = 2

        /**
         * Packs the event response, the group id, the tickets and the group's ticket meta into the
         * arguments. A null id, ticket list or meta becomes an empty value. Empty meta later makes
         * onViewCreated show a loading error and sendTransfer refuse to send.
         */
        fun newInstance(
            parent: EventTicketsResponse,
            ticketGroup: EventTicketGroup,
            tickets: List<EventTicket>?
        ): TransferFragment {
            return TransferFragment().apply {
                arguments = TicketScreenFragment.getArguments(
                    parent,
                    ticketGroup.id.orEmpty(),
                    tickets.orEmpty(),
                    ticketGroup.ticketMeta.orEmpty()
                )
            }
        }
    }

    /**
     * Checks contacts access; without it a contacts button is shown and onStart asks for
     * READ_CONTACTS once.
     */
    @Inject
    lateinit var permissionChecker: PermissionChecker
    @Inject
    lateinit var userAutocomplete: UserAutocomplete
    @Inject
    lateinit var dayOfEventNavigator: DayOfEventNavigator
    @Inject
    lateinit var transfersController: SdkTransfersController
    @Inject
    lateinit var marketplaceController: MarketplaceController
    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory
    @Inject
    lateinit var rxBinder: RxBinder
    @Inject
    lateinit var contactsDatabase: ContactsDatabase
    @Inject
    lateinit var analytics: TransferAnalytics
    @Inject
    lateinit var picasso: PicassoCompat
    /**
     * Its data stream feeds setPayoutMethod. refresh is called on INITIAL or REVIVAL creation,
     * after the REQUEST_SELECT_PAYOUT_METHOD result, and when a priced send finds no method.
     */
    @Inject
    lateinit var payoutMethodController: PayoutMethodController

    /**
     * Rebuilt in every onBeforeCreateView, so the streams subscribed in onStart belong to the
     * presenter of the current view.
     */
    lateinit var presenter: TransferPresenter

    /**
     * Maps API errors to inline error views. Errors naming a parameter go to the recipient,
     * quantity or price view. Known codes go to those views, the payout view, the general receiver
     * or fatalReceiver. Built lazily on the first showErrors call, which comes from subscribers
     * started in onStart, so the view references it captures already exist.
     */
    private val apiErrorController: ApiErrorController by lazy(LazyThreadSafetyMode.NONE) {
        ApiErrorController(
            this.TAG,
            logger
        ).apply {
            // Shared by the general receiver and the verified-phone code receiver
            val generalReceiver = object : ApiErrorReceiver {
                // Errors no receiver claims end up here and are shown through the fragment's own
                // showError.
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
            // Codes are matched apart from parameters, so a recipient problem lands under the
            // recipient field whether the server names the field or only sends the code.
            setCodeReceiver(errorRecipient, ErrorCode.TRANSFERS_RECIPIENT_REQUIRED_ERROR, ErrorCode.TRANSFERS_BAD_RECIPIENT_ID_ERROR, ErrorCode.TRANSFERS_BAD_RECIPIENT_EMAIL_ERROR, ErrorCode.TRANSFERS_BAD_RECIPIENT_MOBILE_PHONE_ERROR)
            setCodeReceiver(errorQuantitySeatSelection, ErrorCode.TRANSFERS_QUANTITY_REQUIRED_ERROR, ErrorCode.TRANSFERS_BAD_QUANTITY_ERROR)
            setCodeReceiver(errorPrice, ErrorCode.TRANSFERS_BAD_PRICE_PER_TICKET_ERROR)
            setCodeReceiver(errorPayoutMethod, ErrorCode.TRANSFERS_SOME_PAYOUT_METHOD_REQUIRED_ERROR, ErrorCode.TRANSFERS_ACTIVE_PAYOUT_METHOD_REQUIRED_ERROR)
            // A verified-phone requirement has no field of its own, so it is shown like any
            // general error.
            setCodeReceiver(generalReceiver, ErrorCode.TRANSFERS_VERIFIED_PHONE_REQUIRED_ERROR)
            // These codes concern the ticket group, its status or its ticket ids rather than a
            // form field, so they go to the inherited fatalReceiver.
            setCodeReceiver(fatalReceiver, ErrorCode.TRANSFERS_BAD_STATUS_ERROR, ErrorCode.TRANSFERS_BAD_TICKET_IDS_ERROR, ErrorCode.TRANSFERS_BAD_TICKET_ID, ErrorCode.TRANSFERS_TICKETS_STALE)
        }
    }

    /**
     * Quantity choices start as just 1. The first Success pre-transfer state replaces them with 1
     * through maxQuantity. Each item is labelled with the sg_ticket_quantity plural, so 3 gets the
     * plural form for three.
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
            setData(listOf(1))
            setDropDownColor(ContextCompat.getColor(requireContext(), R.color.sg_medium_gray))
            setPaddingRight(ViewUtils.dpToPx(context, 16f).toInt())
        }.build()
    }
    /**
     * Set after the first Success state builds the quantity range, so later Success states leave
     * the range and the current selection alone.
     */
    private var quantityAdapterInitialized = false
    /**
     * Its items are seat lists, filled from the pre-transfer seatSelection; created in
     * onViewCreated.
     */
    private lateinit var seatsAdapter: SimpleSpinnerAdapter<List<String>>
    private lateinit var adapterSuggestions: TransferSuggestionsAdapter
    /**
     * Right padding of textSearch when no contacts button shows; the button's width is added on
     * top while it is visible.
     */
    private val paddingContactsHidden by lazy { 16.dpToPx(context!!) }

    /**
     * Single entry point for choosing a recipient: suggestion taps, the enter key, picked contacts
     * and restored state all call onClickUser. It drops any earlier choice and shows the user
     * chip. It then either stores the first email or phone, or lets the user pick one from a popup
     * menu.
     */
    private val userClickDelegate = object : TransferSuggestionViewHolder.UserClickDelegate {
        override fun onClickUser(userViewModel: UserViewModel) {
            val transferTargets = userViewModel.transferTargets
            // A suggestion without transfer targets can't be sent to, so the tap is logged and
            // ignored.
            if (transferTargets == null) {
                logger.e(
                    TAG,
                    "UserViewModel with null transfer targets shown in autocomplete"
                )
                return
            }

            // Clears the earlier choice before the new one is stored, so a popup closed without a
            // pick leaves no stale email or phone in state.
            clearUser()
            textSearch.dismissDropDown()
            KeyboardUtils.hideKeyboardWithoutClearingFocus(textSearch)
            // Moves focus off textSearch while the chosen user's chip is shown.
            layoutHeader.requestFocus()

            layoutUser.visibility = View.VISIBLE
            textUser.text = userViewModel.displayName
            viewUser.setUser(picasso, userViewModel)

            val emails = transferTargets.emails
            val phones = transferTargets.phones

            // Emails come before phones. Index i in this list becomes menu item id i, and the
            // first email wins when no menu is shown.
            val list = ArrayList<String>()
            list.addAll(emails)
            list.addAll(phones)

            // A menu appears only with several contacts and no matching user. When users exist,
            // sendTransfer sends to users[0] and ignores the contact string.
            if (list.size > 1 && transferTargets.users.isEmpty()) {
                val menu = PopupMenu(requireContext(), textSearch)
                menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        // Item ids were set to list indexes below, so itemId maps straight back to
                        // the chosen contact.
                        setSelection(userViewModel, list[item.itemId])
                        return true
                    }
                })
                menu.setOnDismissListener(object : PopupMenu.OnDismissListener {
                    override fun onDismiss(menu: PopupMenu) {
                        // If the menu closes with no choice stored in state, the chip shown above
                        // is removed again.
                        if (fragmentState.userViewModel == null) {
                            clearUser()
                        }
                    }
                })
                menu.menu.clear()
                for (i in list.indices) {
                    menu.menu.add(0, i, i, list[i])
                }
                menu.show()
            } else {
                // Example: one email and no phones gives that email. No emails or phones gives an
                // empty string, which setSelection reports to analytics as no usable contact.
                val contactInfo = if (list.isEmpty()) "" else list[0]
                setSelection(userViewModel, contactInfo)
            }
        }
    }

    /**
     * Lets the pre-transfer error stream hand the error subscriber a plain Throwable.
     */
    private object PreTransferErrorThrowableFunction : Function<TransferPresenter.PreTransferState.Error, Throwable> {
        override fun apply(preTransferError: TransferPresenter.PreTransferState.Error): Throwable {
            return preTransferError.throwable
        }
    }

    /**
     * The same unwrapping for payout method errors.
     */
    private object PayoutErrorThrowableFunction : Function<PayoutMethodState.Error, Throwable> {
        override fun apply(payoutError: PayoutMethodState.Error): Throwable {
            return payoutError.throwable
        }
    }

    /**
     * Posted by focusAutoComplete, so the keyboard opens on a later pass of the main thread, after
     * the current work on the view finishes.
     */
    private class FocusAutoCompleteRunnable constructor(private val search: GalroTroAutoCompleteTextView) :
        Runnable {

        override fun run() {
            KeyboardUtils.showKeyboard(search)
        }
    }

    /**
     * Reports the screen view with the ticket data held in state.
     */
    override fun trackScreenView() {
        analytics.trackScreenView(fragmentState.data)
    }

    override fun onBeforeCreateView(
        fragmentCreationState: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?
    ) {
        super.onBeforeCreateView(fragmentCreationState, savedInstanceState)
        // A new presenter for each view creation, bound to this ticket group's id. onStart
        // subscribes to its streams and setQuantity feeds it the chosen quantity.
        presenter = TransferPresenter(
            marketplaceController = marketplaceController,
            transfersController = transfersController,
            payoutMethodController = payoutMethodController,
            analytics = analytics,
            logger = logger,
            fragmentState.data.ticketGroupId
        )

        // Only INITIAL creation counts as a new screen start; other creation states don't report
        // it again.
        if (fragmentCreationState == BaseGalroTroFragment.FragmentCreationState.INITIAL) {
            analytics.onScreenInitiated()
        }
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sg_transfer_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set-up toolbar, layout, adapters
        setUpNavigationToolbar(layoutAppBar.toolbar, R.string.sg_tickets_transfer, null, null, null)
        // Close icon in place of the default one; the navigation click leaves through
        // onNavigationClick.
        layoutAppBar.toolbar.setNavigationIcon(R.drawable.sg_ic_close_24dp)
        viewTicket.setData(fragmentState.data)

        // Suggestions come from userAutocomplete and report taps to userClickDelegate.
        adapterSuggestions = TransferSuggestionsAdapter(userClickDelegate, userAutocomplete)

        // Formats digits as a phone number while typing in the same box used for names and emails.
        textSearch.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        textSearch.threshold = AUTOCOMPLETE_QUERY_LENGTH
        // Selecting a suggestion by keyboard goes through the same path as tapping it.
        textSearch.onItemSelectedListener = object : NoopOnItemSelectedListener() {
            override fun onItemSelected(view: AdapterView<*>, parent: View?, position: Int, id: Long) {
                userClickDelegate.onClickUser(view.adapter.getItem(position) as UserViewModel)
            }
        }

        textSearch.onItemClickListener = AdapterView.OnItemClickListener { view: AdapterView<*>, parent: View?, position: Int, id: Long ->
            userClickDelegate.onClickUser(view.adapter.getItem(position) as UserViewModel)
        }

        // IME_NULL with a key-down event is the enter key. It picks the top suggestion when the
        // drop-down is open, otherwise it just closes the keyboard. Returning true consumes the
        // event; other actions fall through.
        textSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_NULL && event != null && event.action == KeyEvent.ACTION_DOWN) {
                if (textSearch.isPopupShowing && !adapterSuggestions.isEmpty) {
                    userClickDelegate.onClickUser(adapterSuggestions.getItem(0))
                } else {
                    KeyboardUtils.hideKeyboard(textSearch)
                }

                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        // Reopens existing suggestions when focus returns, without starting a new query.
        textSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !adapterSuggestions.isEmpty && !textSearch.isPopupShowing) {
                textSearch.showDropDown()
            }
        }

        textSearch.setAdapter(adapterSuggestions)

        // Reused for every touch below, so the listener allocates nothing per event.
        val locationPrice = IntArray(2)
        val boundsLayoutPrice = Rect()

        // Clears the price focus on touches outside of the price layout
        layoutCoordinator.setDispatchOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Only matters while the price field has focus. The layout's bounds are measured
                // in screen coordinates so they compare with the touch's raw position.
                if (editPrice.hasFocus()) {
                    layoutPrice.getLocationOnScreen(locationPrice)

                    boundsLayoutPrice.set(locationPrice[0], locationPrice[1], locationPrice[0] + layoutPrice.width, locationPrice[1] + layoutPrice.height)

                    // Example: a price layout at (0, 400) sized 1080 by 200 covers y 400 to 600. A
                    // touch at raw y 700 lies outside and clears the price focus.
                    if (!boundsLayoutPrice.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        clearFocus()
                    }
                }
            }

            // Never consumes the touch, so the tapped view still receives it.
            return@OnTouchListener false
        })

        quantitySpinner.adapter = quantityAdapter
        // Each selection updates the button label, the stored quantity and the presenter.
        quantitySpinner.onItemSelectedListener = object : NoopOnItemSelectedListener() {
            private var isNotFirst = false

            override fun onItemSelected(view: AdapterView<*>, parent: View?, position: Int, id: Long) {
                setQuantity(quantityAdapter.getItem(position))
                // The spinner also reports its initial selection; isNotFirst keeps that first
                // callback out of the quantity-changed analytics.
                if (isNotFirst) {
                    analytics.onQuantityChanged()
                }
                isNotFirst = true
            }
        }

        // Applies the stored quantity, 1 by default, before the spinner reports any selection.
        setQuantity(fragmentState.quantity)

        // Defaults the seats to those of the passed tickets; a seats spinner selection then
        // overwrites them.
        fragmentState.seats = fragmentState.data.tickets.seats()
        // Each item must be a non-empty seat list. Its size picks the plural, and its first and
        // last seats fill the label. A list of three seats gets the three-seat form naming the
        // first and third.
        seatsAdapter = SimpleSpinnerAdapter.Builder<List<String>>(
            Func1 { indexes ->
                resources.getQuantityString(
                    R.plurals.sg_tickets_seat_short, indexes.size,
                    getSeatName(indexes[0]), getSeatName(indexes[indexes.size - 1])
                )
            },
            Func1 { indexes ->
                resources.getQuantityString(
                    R.plurals.sg_tickets_seat_long, indexes.size,
                    getSeatName(indexes[0]), getSeatName(indexes[indexes.size - 1])
                )
            }
        ).apply {
            setDropDownColor(ContextCompat.getColor(requireContext(), R.color.sg_medium_gray))
            setPaddingRight(ViewUtils.dpToPx(context, 16f).toInt())
        }.build()

        seatsSpinner.adapter = seatsAdapter
        // The same first-callback rule as quantity: the initial selection sets state without
        // counting as a seat edit.
        seatsSpinner.onItemSelectedListener = object : NoopOnItemSelectedListener() {
            private var isNotFirst = false

            override fun onItemSelected(view: AdapterView<*>, parent: View?, position: Int, id: Long) {
                fragmentState.seats = seatsAdapter.getItem(position)
                if (isNotFirst) {
                    analytics.onSeatEdit(fragmentState.data, fragmentState.quantity, fragmentState.seats)
                }
                isNotFirst = true
            }
        }

        val ticketMeta = fragmentState.data.ticketMeta
        // Without ticket meta the loading error is shown, and sendTransfer will refuse to send.
        // Otherwise quantity is fixed to 1 and disabled until pre-transfer data arrives.
        if (ticketMeta.isNullOrEmpty()) {
            showError(getString(R.string.sg_error_loading_tickets))
        } else {
            quantityAdapter.setData(Lists.of(1))
            quantitySpinner.isEnabled = false
        }

        // Without contacts access a contacts button sits at the end of the search box. Its width
        // is only known after layout, hence the post. The visibility check skips the padding if
        // the button was hidden meanwhile.
        if (!permissionChecker.hasContactsReadPermission()) {
            imageContacts.visibility = View.VISIBLE
            // Local copies keep the posted block on these exact views.
            val search = textSearch
            val contacts = imageContacts
            contacts.post {
                if (contacts.visibility == View.VISIBLE) {
                    search.setPadding(search.paddingLeft, search.paddingTop, paddingContactsHidden + contacts.width, search.paddingBottom)
                }
            }
        }

        // Opens a phone-style numeric keypad while leaving the text's key handling unchanged.
        editPrice.setRawInputType(InputType.TYPE_CLASS_PHONE)

        // Keeps the sg_dollar_sign text in front of the price; getPriceFromEditPrice strips it
        // before parsing.
        PrefixTextWatcher.attachToEditText(
            editPrice,
            getString(R.string.sg_dollar_sign),
            true,
            null
        )

        // Ties the overlay's alpha to the send button's fade value.
        progressSendButton.setListener { fade -> viewOverlay?.setAlpha(fade) }

        // Honor button clicks
        layoutPayoutMethod.setOnClickListener {
            editPayoutMethod()
        }

        progressSendButton.setOnClickListener {
            sendTransfer()
        }

        layoutPrice.setOnClickListener {
            editPrice.requestFocus()
        }

        // Tapping the chip drops the chosen recipient and returns to typing.
        layoutUser.setOnClickListener {
            clearUser()
            focusAutoComplete()
        }

        imageContacts.setOnClickListener {
            requestContact()
        }

        // Done closes the keyboard, and returning true skips the default Done handling; other
        // actions pass through.
        editPrice.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(editPrice)
                true
            } else {
                false
            }
        }

        // Checks the price on every change and shows or hides the payout section.
        editPrice.addTextChangedListener(object : NoopTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                val price = getPriceFromEditPrice()
                // Zero, negative or unparseable amounts show an error only once the trimmed text
                // is longer than one character. Empty or one-character text just resets the error.
                if (price == null || price.signum() <= 0) {
                    if (s.toString().trim { it <= ' ' }.length > 1) {
                        errorPrice.showError(R.string.sg_error_invalid_price)
                    } else {
                        errorPrice.resetError()
                    }
                } else if (price.scale() > 2) {
                    // More than two decimals are truncated, not rounded: 12.345 becomes 12.34.
                    // setPrice rewrites the text, which runs this watcher again with a valid
                    // scale.
                    setPrice(price.setScale(2, RoundingMode.DOWN))
                } else {
                    errorPrice.resetError()
                }

                // The payout row shows for any nonzero parsed price and hides for empty,
                // unparseable or zero text. For example, 5 shows it and 0 hides it.
                setPayoutVisibility(if (price == null || price.signum() == 0) View.GONE else View.VISIBLE)
            }
        })
    }

    /**
     * Runs on every start. It asks for contacts once, then subscribes to the payout, pre-transfer
     * and transfer streams. AutoDispose disposes each subscription at the matching stop.
     */
    override fun onStart() {
        super.onStart()

        // Ask for permission the first open of this fragment
        if (!fragmentState.hasRequestedPermission) {
            // The request is posted so it runs after the current pass. The flag lives in the saved
            // State, so this automatic prompt happens only once even across recreation.
            if (!permissionChecker.hasContactsReadPermission()) {
                view?.post {
                    requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), DayOfEventScreen.Transfer.REQUEST_READ_CONTACTS_PERMISSION)
                }
                fragmentState.hasRequestedPermission = true
            } else {
                // Access already granted, so go straight to typing.
                focusAutoComplete()
            }
        } else {
            focusAutoComplete()
        }

        // Every payout state updates the row, and anything but Success clears it, so a priced send
        // during Loading fails the payout check. Only Error states reach the subscriber, as
        // throwables.
        payoutMethodController.data
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The trailing run makes the when an expression, so it must cover every state.
                when (it) {
                    is PayoutMethodState.Error -> setPayoutMethod(null)
                    is PayoutMethodState.Loading -> setPayoutMethod(null)
                    is PayoutMethodState.None -> setPayoutMethod(null)
                    is PayoutMethodState.Success -> setPayoutMethod(it.payoutMethod)
                }.run { }
            }
            .ofType(PayoutMethodState.Error::class.java)
            .map(PayoutErrorThrowableFunction)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                GalroTroErrorSubscriber2.builder(TAG, logger)
                    .onUnauthorized(true) { handleUnauthorized() }
                    .onApiErrorsWithErrors(true) { _: ApiErrorsResponseApiError, errors: List<ApiError> ->
                        // We don't have a known case of possible api errors for the payoutMethodController, just show them
                        apiErrorController.showErrors(errors)
                    }
                    .onError(true) {
                        // We don't have any error message we want to be able to deduce into a mapped message
                        showError(R.string.sg_error_network_issue)
                    }
                    .build()
            )

        // Loading disables send and shows the quantity and seat progress. Success fills the
        // quantity range once and the seats whenever selection is enabled. Error only hides
        // progress here; the subscriber reports it.
        presenter.preTransferState
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                Log.d("TransferFragment", "preTransferState called with $it")
                when (it) {
                    PreTransferState.Loading -> showProgress()
                    is PreTransferState.Success -> {
                        hideProgress()

                        if (!quantityAdapterInitialized) {
                            // Example: maxQuantity 4 gives [1, 2, 3, 4] and an enabled spinner,
                            // while maxQuantity 1 gives [1] and a disabled one.
                            val quantities = (1..it.preTransferInfo.maxQuantity).toList()
                            quantityAdapter.setData(quantities)
                            quantitySpinner.isEnabled = quantityAdapter.getCount() > 1
                            quantityAdapterInitialized = true
                        }

                        val seatSelection = it.preTransferInfo.seatSelection
                        // Seats show only when selection is enabled. The spinner is enabled only
                        // with more than one choice, and a null list counts as zero.
                        if (seatSelection?.selectionEnabled == true) {
                            seatsLayout.visibility = View.VISIBLE
                            seatsAdapter.setData(seatSelection.availableSelections)
                            seatsSpinner.isEnabled = (seatSelection.availableSelections?.size ?: 0) > 1
                        } else {
                            seatsLayout.visibility = View.GONE
                        }
                    }
                    is PreTransferState.Error -> hideProgress()
                }.run { }
            }
            .ofType(PreTransferState.Error::class.java)
            .map(PreTransferErrorThrowableFunction)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                GalroTroErrorSubscriber2.builder(TAG, logger)
                    .onUnauthorized(true) { handleUnauthorized() }
                    .onApiErrorsWithErrors(true) { _: ApiErrorsResponseApiError, errors: List<ApiError> ->
                        // We don't have a known case of possible api errors for the presenter.preTransferState, just show them
                        apiErrorController.showErrors(errors)
                    }
                    .onError(true) {
                        // We don't have any error message we want to be able to deduce into a mapped message
                        showError(R.string.sg_error_network_issue)
                    }
                    .build()
            )

        // Transfer outcomes. Every state except Loading, None included, restores search box focus
        // and resets the send button before the state itself is handled.
        presenter
            .transferState
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(Consumer {
                // Completed
                if (it !== TransferPresenter.TransferState.Loading) {
                    textSearch.isFocusable = true
                    textSearch.isFocusableInTouchMode = true
                    textSearch.requestFocus()
                    progressSendButton.resetProgress()
                }

                // Trivial
                if (it == TransferPresenter.TransferState.None) {
                    // None needs nothing beyond the reset above.
                    return@Consumer
                }

                // Handle state
                when (it) {
                    // The search box can't take focus while the send runs.
                    TransferPresenter.TransferState.Loading -> {
                        progressSendButton.startProgress()
                        textSearch.isFocusable = false
                    }
                    is TransferPresenter.TransferState.ApiErrors -> {
                        apiErrorController.showErrors(it.errors)
                    }
                    is TransferPresenter.TransferState.Error -> {
                        showError(it.message)
                    }
                    is TransferPresenter.TransferState.Success -> {
                        // Marked before navigating back, so onStop doesn't report a cancel.
                        fragmentState.succeeded = true
                        onNavigationClick()
                    }
                    TransferPresenter.TransferState.Unauthorized -> {
                        handleUnauthorized()
                    }
                    TransferPresenter.TransferState.None -> Unit
                }
            })
    }

    /**
     * Hides the keyboard before going back.
     */
    override fun onNavigationClick() {
        KeyboardUtils.hideFromCurrentFocus(this)
        dayOfEventNavigator.back()
    }

    /**
     * Counts leaving without a successful send as a cancel. isRemoving is false for stops where
     * the fragment stays, such as backgrounding or a configuration change.
     */
    override fun onStop() {
        super.onStop()

        // Analytics
        if (isRemoving && !fragmentState.succeeded) {
            analytics.onSendCancel()
        }
    }

    override fun onAfterCreateView(
        fragmentCreationState: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?
    ) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        // Refreshes payout data on INITIAL and REVIVAL creations; other creation states keep what
        // the controller already holds.
        when (fragmentCreationState) {
            BaseGalroTroFragment.FragmentCreationState.INITIAL,
            BaseGalroTroFragment.FragmentCreationState.REVIVAL -> {
                payoutMethodController.refresh()
            }
            else -> Unit
        }

        // Replays a saved recipient through onClickUser to rebuild the chip. With several emails
        // or phones and no user, the choice menu opens again.
        fragmentState.userViewModel?.let { outState -> userClickDelegate.onClickUser(outState) }
    }

    override fun generateFragmentComponent(activityComponent: Any?): TransferFragmentComponent {
        // The activity component must implement TransferFragmentComponentProvider, or this cast
        // throws.
        return (activityComponent as TransferFragmentComponentProvider).transferFragmentComponentBuilder().build()
    }

    override fun injectSelf(fragmentComponent: TransferFragmentComponent) {
        fragmentComponent.inject(this)
    }

    private fun setPrice(price: BigDecimal) {
        // Writes the bare number and moves the cursor to its end.
        editPrice.setText(price.toString())
        editPrice.setSelection(editPrice.length())
    }

    /**
     * Strips every occurrence of the currency sign, sanitizes the rest with InputUtils and parses
     * it. Text BigDecimal can't parse gives null.
     */
    private fun getPriceFromEditPrice(): BigDecimal? {
        return try {
            // Pattern.quote makes the sign match literally even if it holds regex metacharacters.
            BigDecimal(
                InputUtils.getSanitizedInputValue(
                    editPrice.text.toString().replace(Regex(Pattern.quote(getString(R.string.sg_dollar_sign))), "")
                )
            )
        } catch (e: NumberFormatException) {
            null
        }
    }

    /**
     * Only acts while the price field has focus; the outside-touch listener in onViewCreated calls
     * it.
     */
    fun clearFocus() {
        if (editPrice.hasFocus()) {
            editPrice.clearFocus()
            KeyboardUtils.hideKeyboard(editPrice)
        }
    }

    /**
     * GONE and VISIBLE animate the payout error view's height, measuring against layoutInner's
     * width when expanding. Any other value is applied directly.
     */
    private fun setPayoutVisibility(visibility: Int) {
        when (visibility) {
            View.GONE -> AnimationUtils.animateCollapseHeight(errorPayoutMethod, null)
            View.VISIBLE -> AnimationUtils.animateExpandHeight(errorPayoutMethod, layoutInner.width, null)
            else -> errorPayoutMethod.setVisibility(visibility)
        }
    }

    /**
     * Stores the chosen contact string and user in state, where sendTransfer reads them.
     */
    internal fun setSelection(userViewModel: UserViewModel, emailOrPhone: String?) {
        fragmentState.emailOrPhone = emailOrPhone
        fragmentState.userViewModel = userViewModel

        textUser.text = userViewModel.displayName

        // Analytics gets whether a usable email or phone came with the choice; the empty string
        // from onClickUser reports false.
        val hasCorrectUserOrEmail = !TextUtils.isEmpty(emailOrPhone)
        analytics.onRecipientSelected(hasCorrectUserOrEmail)
    }

    /**
     * Labels the send button with the plural for the quantity, stores it and passes it to the
     * presenter.
     */
    private fun setQuantity(quantity: Int) {
        progressSendButton.setText(resources.getQuantityString(R.plurals.sg_transfer_send_ticket, quantity, quantity))
        fragmentState.quantity = quantity
        presenter.onQuantitySelected(quantity)
    }

    /**
     * Re-enables send and hides the quantity and seat progress.
     */
    private fun hideProgress() {
        progressSendButton.isEnabled = true
        layoutProgressQuantitySeatSelection.hide()
    }

    /**
     * Send stays disabled while pre-transfer data loads.
     */
    private fun showProgress() {
        progressSendButton.isEnabled = false
        layoutProgressQuantitySeatSelection.show()
    }

    /**
     * Clears both the chip and the stored recipient; sendTransfer then falls back to the typed
     * text.
     */
    fun clearUser() {
        layoutUser.visibility = View.GONE
        textUser.text = null
        viewUser.clearUser()
        fragmentState.emailOrPhone = null
        fragmentState.userViewModel = null
    }

    /**
     * Closes the keyboard and drops focus. After 250 ms (SECOND_IN_MILLIS / 4), it asks for
     * contacts with REQUEST_A_CONTACT.
     */
    private fun requestContact() {
        KeyboardUtils.hideKeyboard(textSearch)
        textSearch.clearFocus()

        textSearch.postDelayed({
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), DayOfEventScreen.Transfer.REQUEST_A_CONTACT)
        }, DateUtils.SECOND_IN_MILLIS / 4L)

        analytics.onSelectFromContacts()
    }

    @Suppress("NON_EXHAUSTIVE_WHEN")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // If granted, both dialog events are tracked, a toast shows and the contacts button is
            // hidden. If denied while a rationale is available, a shown-and-denied event is
            // tracked. If denied with no rationale, nothing is tracked. Every case refocuses the
            // search box.
            DayOfEventScreen.Transfer.REQUEST_READ_CONTACTS_PERMISSION -> {
                when {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                        analytics.onContactPermissionDialogShow()
                        analytics.onContactPermissionDialogAccept()

                        onContactsPermissionGranted()
                    }
                    shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) -> {
                        analytics.onContactPermissionDialogShow()
                        analytics.onContactPermissionDialogDeny()
                    }
                }

                focusAutoComplete()
            }
            // A denied request here opens the EmailContactQuery screen instead.
            DayOfEventScreen.Transfer.REQUEST_A_CONTACT -> {
                when {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                        onContactsPermissionGranted()
                    }
                    else -> {
                        dayOfEventNavigator.navigate(DayOfEventScreen.Transfer.EmailContactQuery(DayOfEventNavigator.Tag.Transfer))
                    }
                }
            }
        }
    }

    /**
     * Announces that contacts now feed autocomplete, removes the button and its padding, and
     * returns to typing.
     */
    private fun onContactsPermissionGranted() {
        Toast.makeText(requireContext(), R.string.sg_transfer_autocomplete_with_contacts, Toast.LENGTH_LONG).show()
        clearContactsButton()
        focusAutoComplete()
    }

    private fun focusAutoComplete() {
        textSearch.post(FocusAutoCompleteRunnable(textSearch))
    }

    /**
     * Undoes the extra padding that made room for the button.
     */
    private fun clearContactsButton() {
        imageContacts.visibility = View.GONE
        textSearch.setPadding(textSearch.paddingLeft, textSearch.paddingTop, paddingContactsHidden, textSearch.paddingBottom)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // OK loads the picked contact on the computation scheduler and hands it to
            // contactObserver on main; cancel refocuses the search box after 250 ms.
            DayOfEventScreen.Transfer.REQUEST_PICK_CONTACT -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        contactsDatabase.queryByUri(data!!.data)
                            .subscribeOn(rxSchedulerFactory.computation())
                            .observeOn(rxSchedulerFactory.main())
                            .subscribe(contactObserver)
                    }
                    Activity.RESULT_CANCELED -> {
                        textSearch.postDelayed({
                            focusAutoComplete()
                        }, DateUtils.SECOND_IN_MILLIS / 4L)
                    }
                }
            }
            DayOfEventScreen.Transfer.REQUEST_SELECT_PAYOUT_METHOD -> {
                // Refresh payout method if we came from selecting a payout method
                payoutMethodController.refresh()
            }
        }
    }

    /**
     * A getter, so each access creates a new observer. A loaded contact is wrapped as a
     * ContactUserViewModel and chosen through the same path as a suggestion. Failures show a
     * recipient error.
     */
    private val contactObserver: Observer<Contact>
        get() = object : LoggerSubscriber<Contact>(TAG, logger) {
            override fun error(e: Throwable) {
                super.error(e)
                errorRecipient.showError(R.string.sg_error_selecting_contact_email)
            }

            override fun onNext(contact: Contact) {
                super.onNext(contact)

                userClickDelegate.onClickUser(
                    ContactUserViewModel(
                        contact.name,
                        contact,
                        contact.imageUri
                    )
                )
            }
        }

    /**
     * Stores the method and shows its icon and label. Email and phone funding share one icon and
     * label, and bank has its own. Null or any other type hides the icon and offers to add a
     * method.
     */
    private fun setPayoutMethod(payoutMethod: PayoutMethod?) {
        fragmentState.payoutMethod = payoutMethod

        @DrawableRes val fundingIconId: Int? = when (payoutMethod?.funding?.type) {
            PayoutMethodFundingType.EMAIL -> R.drawable.sg_ic_venmo
            PayoutMethodFundingType.PHONE -> R.drawable.sg_ic_venmo
            PayoutMethodFundingType.BANK -> R.drawable.sg_ic_bank
            else -> null
        }
        @StringRes val fundingLabelId: Int = when (payoutMethod?.funding?.type) {
            PayoutMethodFundingType.EMAIL -> R.string.sg_venmo
            PayoutMethodFundingType.PHONE -> R.string.sg_venmo
            PayoutMethodFundingType.BANK -> R.string.sg_bank_account
            else -> R.string.sg_add_payout_method
        }

        imagePayoutMethod.visibility = if (fundingIconId != null) View.VISIBLE else View.GONE

        imagePayoutMethod.setImageResourceOrClear(fundingIconId)
        textPayoutMethod.setText(fundingLabelId)
    }

    /**
     * Checks in order that no send is already animating, that ticket meta exists, that the price
     * is valid, that a recipient resolves, and that a priced send has a payout method. The first
     * failure shows its error and stops. If all pass, the request goes to the presenter and the
     * result arrives on transferState.
     */
    private fun sendTransfer() {
        // We are already animating an in progress request, ignore
        if (progressSendButton.isAnimating) {
            return
        }

        // We do not have the metadata for this ticket group
        if (fragmentState.data.ticketMeta.isNullOrEmpty()) {
            showError(R.string.sg_error_ticket_group_not_found)
            return
        }

        KeyboardUtils.hideKeyboard(textSearch)

        // The ticket ids sent are the selected seats.
        val tickets = ArrayList<String>(fragmentState.quantity)
        tickets.addAll(fragmentState.seats)
        var price = getPriceFromEditPrice()

        // Empty text is allowed and means no price. Text that doesn't parse, or parses as
        // negative, is rejected.
        if (!TextUtils.isEmpty(editPrice.text) && (price == null || price.signum() < 0)) {
            errorPrice.showError(R.string.sg_error_invalid_price)
            return
        }

        // A zero price is sent as no price per ticket, so it needs no payout method.
        if (price?.signum() == 0) {
            price = null
        }

        // Quantity, seats and price are set first; the recipient is added below.
        val transferRequestBuilder = TransferRequestBuilder()
            .setQuantity(fragmentState.quantity)
            .setTicketIds(tickets)
            .setPricePerTicket(price)

        val userViewModel = fragmentState.userViewModel
        var transferTargets: PotentialTransferTarget? = null
        if (userViewModel != null) {
            transferTargets = userViewModel.transferTargets
        }

        // Has either an SgUser, an exact email or an exact phone
        if (userViewModel != null && transferTargets != null && !transferTargets.users.isNullOrEmpty()) {
            // Assume the first user in the PotentialTransferTarget is the user we are looking for
            transferRequestBuilder.setSgUserId(transferTargets.users[0].id.toLong())
        } else {
            // Either we do not have an exact selected userViewModel from the list or we do not have one at all, check emailOrPhone and use formatted numbers
            val emailOrPhone = if (TextUtils.isEmpty(fragmentState.emailOrPhone)) {
                // Without a stored contact string the raw search text is used, so a typed email or
                // number works without picking a suggestion.
                textSearch.text.toString()
            } else {
                fragmentState.emailOrPhone.orEmpty()
            }
            // Computed up front but only used when the text isn't an email.
            val formattedPhoneNumber = SgPhoneNumberUtils.formatNumber(emailOrPhone)

            if (EmailUtils.isEmail(emailOrPhone)) {
                transferRequestBuilder.setRecipientEmail(emailOrPhone)
            } else {
                // Check if we can send it to a number and verify
                if (formattedPhoneNumber != null) {
                    // A number the formatter accepts becomes the recipient phone; otherwise the
                    // recipient error stops the send.
                    transferRequestBuilder.setRecipientPhone(formattedPhoneNumber)
                } else {
                    errorRecipient.showError(R.string.sg_error_recipient_not_valid)
                    return
                }
            }
        }

        // A priced transfer requires a payout method
        if (price != null) {
            // Refreshing here lets a method that hasn't loaded yet arrive before the next attempt.
            val payoutMethod = fragmentState.payoutMethod
            if (payoutMethod == null) {
                errorPayoutMethod.showError(R.string.sg_error_payout_method_required)
                payoutMethodController.refresh()
                return
            }
        }

        presenter.sendTransfer(transferRequestBuilder.build(), fragmentState.data)
    }

    /**
     * Tracks the tap and opens the payout method editing screen.
     */
    private fun editPayoutMethod() {
        analytics.onPayoutMethodTap()
        dayOfEventNavigator.navigate(DayOfEventScreen.Transfer.EditPayoutMethod(DayOfEventNavigator.Tag.Transfer))
    }

    /**
     * A fresh state, filled by the parent's initState.
     */
    override fun createInitialState(): State {
        return State().also { initState(it) }
    }

    /**
     * Everything the screen keeps across recreation: the recipient, the prompt flag, quantity,
     * seats, payout method, ticket data and whether a send succeeded. It is parceled by hand in
     * writeToParcel and AutoCreator, which must read fields in the order they are written.
     */
    @SuppressLint("ParcelCreator")
    data class State(
        var userViewModel: UserViewModel? = null,
        var hasRequestedPermission: Boolean = false,
        var emailOrPhone: String? = null,
        var quantity: Int = 1,
        var seats: List<String> = emptyList(),
        var payoutMethod: PayoutMethod? = null,
        override var data: TicketScreenData = TicketScreenData(),
        var succeeded: Boolean = false
    ) : TicketScreenFragment.State(), AutoParcelable {

        // Field order must match AutoCreator.createFromParcel
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Layout: user, permission flag as 1 or 0, contact string, quantity, seat count then
            // each seat, payout presence flag then payout, ticket data, success flag. For example,
            // seats [A, B] write 2, A, B.
            dest.writeParcelable(userViewModel, flags)
            dest.writeInt(if (hasRequestedPermission) 1 else 0)
            dest.writeString(emailOrPhone)
            dest.writeInt(quantity)
            dest.writeInt(seats.size)
            for (seat in seats) {
                dest.writeString(seat)
            }
            // A local copy allows the smart cast on the mutable property.
            val payoutMethod = payoutMethod
            if (payoutMethod != null) {
                dest.writeInt(1)
                payoutMethod.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            data.writeToParcel(dest, flags)
            dest.writeInt(if (succeeded) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        object AutoCreator : Parcelable.Creator<State> {
            override fun createFromParcel(source: Parcel): State {
                // Reads back in the writeToParcel order; any nonzero int reads as true.
                val userViewModel = source.readParcelable<UserViewModel?>(UserViewModel::class.java.classLoader)
                val hasRequestedPermission = source.readInt() != 0
                val emailOrPhone = source.readString()
                val quantity = source.readInt()
                val seatsSize = source.readInt()
                val seats = ArrayList<String>()
                for (i in 0 until seatsSize) {
                    // Seats were written from a non-null list, so each string read back is
                    // non-null.
                    seats.add(source.readString()!!)
                }
                // The flag decides whether a payout body follows.
                val payoutMethod = if (source.readInt() != 0) PayoutMethod.CREATOR.createFromParcel(source) else null
                val data = TicketScreenData.CREATOR.createFromParcel(source)
                val succeeded = source.readInt() != 0
                return State(
                    userViewModel, hasRequestedPermission, emailOrPhone, quantity,
                    seats, payoutMethod, data, succeeded
                )
            }

            /**
             * Per the Parcelable.Creator contract, an array of the given size with every slot
             * null.
             */
            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = AutoCreator
        }
    }
}
