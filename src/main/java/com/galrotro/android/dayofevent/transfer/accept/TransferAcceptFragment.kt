/*
 * Shows an incoming ticket transfer with its price, lets the user pick or add a payment card, and
 * sends the request that accepts the transfer. The presenter is bound between onStart and onStop
 * and fills paymentMethods and loadingTokens. syncData then pushes those lists to the epoxy
 * controller, and the chosen card is kept in fragmentState.paymentMethod. acceptTransfer calls
 * coreGalroTroApi through rxBinder under fragmentState.stateAccept, and onResume rebinds to that
 * same holder so acceptObserver gets the result. apiErrorController sends payment errors to text
 * under the card and fatal transfer codes to a dialog that closes the screen; verification-code
 * errors open a verify screen, whose result recaches the card and calls acceptTransfer again.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.error.ApiErrorInterceptor
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator.Tag
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.DayOfEventScreen.TransferAccept
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.LoggerSubscriber
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.payment.util.SdkCardUtils
import com.galrotro.android.sdk.payment.utilities.SpreedlyUtils
import com.galrotro.android.sdk.payment.vault.PaymentCardVault
import com.galrotro.android.sdk.payment.vault.PaymentVaultException
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.animate
import com.galrotro.android.ui.view.CopiedCheckoutSectionLayout
import com.galrotro.android.ui.view.ProgressSendButton
import com.galrotro.android.ui.widgets.BrandAppBarLayout
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.gson.HttpErrorException
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorCategory
import com.galrotro.api.model.error.ApiErrorParameter
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import com.galrotro.api.model.error.ErrorCode
import com.galrotro.api.model.transfers.Transfer
import com.galrotro.api.util.ApiUtils
import com.galrotro.java.util.Tuple2
import io.mironov.smuggler.AutoParcelable
import cc.protea.spreedly.model.SpreedlyTransactionResponse
import java.io.IOException
import javax.inject.Inject
import rx.Observable
import rx.Subscription

class TransferAcceptFragment :
    BaseGalroTroFragment<TransferAcceptFragment.State, TransferAcceptFragmentComponent>() {

    /**
     * Made Parcelable by AutoParcelable. transfer comes from the arguments and never changes, and
     * paymentMethod is the current selection (null until one is chosen). stateAccept is the id
     * that rxBinder uses for the accept call, and errors collects the payment ApiErrors shown so
     * far, which are passed to the add-payment screen.
     */
    @SuppressLint("ParcelCreator")
    data class State(
        val transfer: MyTicketsBuzzfeedContentTransferIncoming,
        var paymentMethod: PaymentMethod? = null,
        val stateAccept: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        val errors: ArrayList<ApiError> = ArrayList(),
    ) : AutoParcelable

    @Inject lateinit var analytics: TransferAcceptAnalytics

    private lateinit var apiErrorController: ApiErrorController

    @Inject lateinit var authController: DayOfEventCompatAuthLoginController
    @Inject lateinit var coreGalroTroApi: CoreGalroTroApi
    @Inject lateinit var dayOfEventUpdateNotifier: DayOfEventUpdateNotifier
    @Inject lateinit var navigator: DayOfEventNavigator
    @Inject lateinit var resourcesHelper: ResourcesHelper
    @Inject lateinit var cardVault: PaymentCardVault
    @Inject lateinit var rxBinder: RxBinder
    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory

    @Inject
    internal lateinit var paymentMethodsPresenter: TransferAcceptPaymentMethodsPresenter

    private lateinit var epoxyController: TransferAcceptPaymentMethodsEpoxyController
    /**
     * Mirror of the presenter's latest list. Only the presenter callback in
     * paymentMethodsUiViewDelegate replaces it, all at once.
     */
    private val paymentMethods: ArrayList<PaymentMethod> = ArrayList()
    /**
     * Tokens of cards the presenter reports as busy. Like paymentMethods, it is replaced all at
     * once and then passed to the list through syncData.
     */
    private val loadingTokens: ArrayList<String> = ArrayList()
    /**
     * Holds only the recache chain started by recacheAndSubmitPurchase. A new call overwrites it,
     * and onDestroyView cancels it; the accept call is tracked by rxBinder instead.
     */
    private var verifySubscription: Subscription? = null

    /**
     * Lazy, so the context is read on first use, after attach. setPaymentMethod uses it to bring
     * the name line back from the red error color.
     */
    val colorTextSecondary: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.sg_brand_text_secondary)
    }

    /**
     * Applied by showPaymentError. It stays on textPaymentName until setPaymentMethod redraws that
     * line for a non-null card.
     */
    val colorRedPrimary: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.sg_brand_red_primary)
    }

    /**
     * Row callbacks from the card list. Picking a card stores it and folds the list. Edit does
     * nothing here, and delete and make-default are passed to the presenter.
     */
    private val paymentMethodsListener = object :
        TransferAcceptPaymentMethodsEpoxyController.Listener {
        override fun onClick(paymentMethod: PaymentMethod) {
            setPaymentMethod(paymentMethod)
            collapsePaymentMethods()
        }

        override fun onClickEdit(paymentMethod: PaymentMethod) {
            // no op
        }

        override fun onClickDelete(paymentMethod: PaymentMethod) {
            paymentMethodsPresenter.delete(paymentMethod)
        }

        override fun onClickMakeDefault(paymentMethod: PaymentMethod) {
            paymentMethodsPresenter.setDefault(paymentMethod)
        }
    }

    private val paymentMethodsUiViewDelegate = object : TransferAcceptPaymentMethodsUiView {
        // The current selection's token is read fresh on each update and passed along with the
        // state. Of the three callbacks, the first mirrors the lists into this fragment, the
        // second applies a card chosen by the presenter, and the third handles an error: null
        // clears payment errors, an ApiError goes through apiErrorController's routing, and
        // otherwise a string resource is shown as a payment error.
        override fun setState(state: TransferAcceptPaymentMethodsUiView.State) {
            val tokenToSelect = fragmentState.paymentMethod?.token
            setState(state, tokenToSelect, { paymentMethods, loadingTokens ->
                requireView().findViewById<CopiedCheckoutSectionLayout>(R.id.layoutPaymentHeader)
                    .setShowExpansionIndicator(paymentMethods.isNotEmpty())
                // An empty list folds the group, so no open, empty section is left behind while
                // the expansion indicator is hidden.
                if (paymentMethods.isEmpty()) {
                    collapsePaymentMethods()
                }
                this@TransferAcceptFragment.paymentMethods.clear()
                this@TransferAcceptFragment.paymentMethods.addAll(paymentMethods)
                this@TransferAcceptFragment.loadingTokens.clear()
                this@TransferAcceptFragment.loadingTokens.addAll(loadingTokens)
                // Runs after both lists are replaced, so the list shows them together.
                syncData()
            }, { paymentMethod ->
                setPaymentMethod(paymentMethod)
            }, { error ->
                if (error == null) {
                    resetPaymentError()
                } else if (error.apiError != null) {
                    apiErrorController.showError(error.apiError)
                } else {
                    // When apiError is null, textResource must be set; the !! throws otherwise.
                    showPaymentError(getString(error.textResource!!))
                }
            })
        }
    }

    override fun generateFragmentComponent(activityComponent: Any?): TransferAcceptFragmentComponent {
        // The hosting activity's component must implement TransferAcceptFragmentComponentProvider;
        // any other value makes this cast throw.
        val activityProvider = activityComponent as TransferAcceptFragmentComponentProvider
        return activityProvider.transferAcceptFragmentComponentBuilder()
            .build()
    }

    override fun injectSelf(fragmentComponent: TransferAcceptFragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun trackScreenView() {
        analytics.onScreenView()
    }

    /**
     * Reads back the transfer that newInstance stored under EXTRA_TRANSFER. Every other field
     * starts at its default: no card and an empty error list.
     */
    override fun createInitialState(): State {
        return State(
            transfer = arguments!!.getParcelable(EXTRA_TRANSFER)
        )
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sg_transfer_accept_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        epoxyController = TransferAcceptPaymentMethodsEpoxyController(
            requireContext(),
            paymentMethodsListener
        )

        // A vertical list in normal order, whose adapter is the epoxy controller's. Its rows
        // change only through syncData.
        requireView().findViewById<RecyclerView>(R.id.recyclerPaymentMethods).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerPaymentMethods).adapter =
            epoxyController.adapter

        setUpNavigationToolbar(
            requireView().findViewById<BrandAppBarLayout>(R.id.layoutAppBar).toolbar,
            R.string.sg_transfer_accept_tickets,
            View.OnClickListener { onNavigationClick() },
            null,
            null
        )
        // Swaps in a close icon after the toolbar is set up; a tap still goes to
        // onNavigationClick.
        requireView().findViewById<BrandAppBarLayout>(R.id.layoutAppBar).toolbar.setNavigationIcon(
            R.drawable.sg_ic_close_24dp
        )

        // Both prices are null when the transfer has no payment block, and the text views then
        // show nothing.
        val pricePerTicket = fragmentState.transfer.data.payment?.pricePerTicket?.displayValue()
        val priceTotal = fragmentState.transfer.data.payment?.total?.displayValue()

        requireView().findViewById<GalroTroTextView>(R.id.textPricePerTicket).text =
            pricePerTicket
        requireView().findViewById<GalroTroTextView>(R.id.textPriceTotal).text = priceTotal

        // With a sender name, the button uses sg_transfer_accept_pay_with_name filled with the
        // name and the total, e.g. "$40.00". A null or empty name uses the shorter string, which
        // takes only the total.
        val senderName = fragmentState.transfer.data.sender
        requireView().findViewById<ProgressSendButton>(R.id.progressSendButton).setText(
            if (!senderName.isNullOrEmpty()) {
                getString(R.string.sg_transfer_accept_pay_with_name, senderName, priceTotal)
            } else {
                getString(R.string.sg_transfer_accept_pay_without_name, priceTotal)
            })
        requireView().findViewById<ProgressSendButton>(R.id.progressSendButton)
            .setListener(object : ProgressSendButton.ProgressSendAnimationListener {
                // The button reports its animation through alpha, and the overlay follows it. The
                // overlay only becomes focusable and clickable above 0.5, so at 0.6 it takes taps,
                // while at exactly 0.5 it does not.
                override fun onAlphaChange(alpha: Float) {
                    requireView().findViewById<View>(R.id.viewOverlay).alpha = alpha
                    requireView().findViewById<View>(R.id.viewOverlay).isFocusable = alpha > 0.5
                    requireView().findViewById<View>(R.id.viewOverlay).isClickable = alpha > 0.5
                }
            })

        requireView().findViewById<TransferAcceptPlainHeaderView>(R.id.viewTicketGroupHeader)
            .setData(fragmentState.transfer)

        // General receiver: shows the error through the base showError and ignores resetError.
        val apiErrorReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
            override fun showError(apiError: ApiError) {
                this@TransferAcceptFragment.showError(apiError)
            }

            override fun resetError() {
                // no op
            }
        }
        // Each receiver below is registered by category, parameter or error code, and all of them
        // are set up before any call can report an error.
        apiErrorController = ApiErrorController(TAG, logger)
        apiErrorController.setGeneralReceiver(apiErrorReceiver)
        // Any PAYMENT-category error, whatever its parameter, goes to the payment line.
        apiErrorController.setParameterizedReceiver(
            ApiErrorCategory.PAYMENT,
            null,
            paymentErrorReceiver
        )
        // An error on the payment-method token, in any category, also goes to the payment line.
        apiErrorController.setParameterizedReceiver(
            null,
            ApiErrorParameter.PAYMENT_METHOD_TOKEN,
            paymentErrorReceiver
        )

        // These two codes are shown next to the card, like other payment errors.
        apiErrorController.setCodeReceiver(
            paymentErrorReceiver,
            ErrorCode.TRANSFERS_PAYMENT_METHOD_DOESNT_EXIST_ERROR,
            ErrorCode.TRANSFERS_PAYMENT_METHOD_REQUIRED_ERROR
        )

        // Transfer-level codes that end the flow: fatalReceiver shows a dialog and then leaves the
        // screen.
        apiErrorController.setCodeReceiver(
            fatalReceiver,
            ErrorCode.TRANSFER_ACCEPT_TICKET_IDS_REQUIRED,
            ErrorCode.TRANSFER_ACCEPT_BAD_TICKET_IDS,
            ErrorCode.TRANSFER_ACCEPT_BAD_TICKET_ID,
            ErrorCode.TRANSFER_ACCEPT_TICKETS_STALE,
            ErrorCode.TRANSFER_ACCEPT_TICKETS_NOT_AVAILABLE,
            ErrorCode.TRANSFER_ACCEPT_TRANSFER_NO_LONGER_OPEN,
            ErrorCode.TRANSFER_ACCEPT_TRANSFER_RECIPIENT_MISMATCH,
            ErrorCode.TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_ACCEPTED_ERROR,
            ErrorCode.TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_DECLINED_ERROR,
            ErrorCode.TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_CANCELED_ERROR
        )

        // Registered for PAYMENT errors on the verification-code parameter. The body also accepts
        // CVV_RECACHE_REQUIRED whatever its category. In either case it opens VerifyCard for the
        // selected card and returns true; any other error returns false.
        // fragmentState.paymentMethod and its cardType must be non-null here, or the !! throws.
        apiErrorController.registerErrorInterceptor(
            ApiErrorCategory.PAYMENT,
            ApiErrorParameter.PAYMENT_VERIFICATION_CODE,
            object : ApiErrorInterceptor {
                override fun onApiError(apiError: ApiError): Boolean {
                    return if (
                        apiError.getErrorCode() == ErrorCode.CVV_RECACHE_REQUIRED ||
                        (
                            apiError.getCategory() == ApiErrorCategory.PAYMENT &&
                                apiError.getParameter() == ApiErrorParameter.PAYMENT_VERIFICATION_CODE
                            )
                    ) {
                        // show verify
                        val lastDigits = fragmentState.paymentMethod!!.lastFourDigits
                        // CVV_RECACHE_REQUIRED sends no message, so the verify screen gets null;
                        // the other matching case passes on the API message.
                        val errorMessage =
                            if (apiError.getErrorCode() == ErrorCode.CVV_RECACHE_REQUIRED) {
                                null
                            } else {
                                apiError.message
                            }
                        navigator.navigate(
                            TransferAccept.VerifyCard(
                                Tag.TransferAccept,
                                fragmentState.paymentMethod!!.cardType!!,
                                lastDigits,
                                errorMessage
                            )
                        )
                        true
                    } else {
                        false
                    }
                }
            }
        )

        requireView().findViewById<CopiedCheckoutSectionLayout>(R.id.layoutPaymentHeader)
            .setOnClickListener { onClickPaymentLayout() }

        requireView().findViewById<GalroTroButton>(R.id.buttonAddPaymentMethod)
            .setOnClickListener { onClickAddPayment() }

        requireView().findViewById<ProgressSendButton>(R.id.progressSendButton)
            .setOnClickListener { acceptTransfer() }
    }

    override fun onResume() {
        // Reattaches a new acceptObserver, on each resume, to any accept call that rxBinder holds
        // under stateAccept, the same holder that acceptTransfer binds with. A call started before
        // a pause or recreation then reports to the current view.
        super.onResume()

        RxBinderUtils
            .rebind<Transfer>(
                rxBinder,
                this,
                fragmentState.stateAccept,
            )
            .observeOn(rxSchedulerFactory.main())
            .subscribe(acceptObserver)
    }

    override fun onStart() {
        super.onStart()

        // The presenter can push state only while bound, from here until onStop.
        paymentMethodsPresenter.bind(paymentMethodsUiViewDelegate)
    }

    override fun onStop() {
        // Unbinds before super.onStop, so no update arrives after the fragment stops.
        paymentMethodsPresenter.unbind()

        super.onStop()
    }

    fun syncData() {
        // Picks the highlighted row: the stored card's token, else the first card's token, else
        // null. For example, with no stored card and cards A and B, A is highlighted, but
        // fragmentState.paymentMethod stays null until a card is clicked or the presenter picks
        // one.
        val tokenToSelect = fragmentState.paymentMethod?.token ?: paymentMethods.firstOrNull()?.token
        epoxyController.setData(
            TransferAcceptPaymentMethodsEpoxyController.ViewModel(
                paymentMethods,
                tokenToSelect,
                loadingTokens
            )
        )
    }

    fun expandPaymentMethods() {
        // Animates the bounds of layoutInner while showing the card group and turning the arrow
        // 180 degrees. collapsePaymentMethods reverses both.
        requireView().findViewById<ConstraintLayout>(R.id.layoutInner).animate(ChangeBounds()) {
            it.setVisibility(R.id.groupPaymentMethods, View.VISIBLE)
            it.setRotation(R.id.image_drop_down, 180f)
        }
    }

    fun collapsePaymentMethods() {
        requireView().findViewById<ConstraintLayout>(R.id.layoutInner).animate(ChangeBounds()) {
            it.setVisibility(R.id.groupPaymentMethods, View.GONE)
            it.setRotation(R.id.image_drop_down, 0f)
        }
    }

    private fun onClickPaymentLayout() {
        // Toggles by reading the group's current visibility, so it follows whatever state the last
        // animation left.
        if (requireView().findViewById<Group>(R.id.groupPaymentMethods).visibility == View.VISIBLE) {
            collapsePaymentMethods()
        } else {
            expandPaymentMethods()
        }
    }

    private fun onClickAddPayment() {
        // Passes the collected payment errors to the add screen. A result for REQUEST_PAYMENT_ADD
        // comes back through handleAddResponse.
        navigator.navigate(
            TransferAccept.PaymentMethodsAdd(
                Tag.TransferAccept,
                fragmentState.errors
            )
        )
    }

    /**
     * Stores the selection and redraws the card summary. null shows the add-payment prompt and
     * hides the name line. A card shows its type and last four digits, e.g. the type label with
     * "1234", plus the holder's name in the secondary color, which also replaces any red error
     * text. Ends with syncData so the list highlight follows.
     */
    internal fun setPaymentMethod(paymentMethod: PaymentMethod?) {
        fragmentState.paymentMethod = paymentMethod

        if (paymentMethod == null) {
            requireView().findViewById<GalroTroTextView>(R.id.textPaymentMethod).setText(
                R.string.sg_add_payment_info
            )
            requireView().findViewById<GalroTroTextView>(R.id.textPaymentName).isVisible = false
        } else {
            val cardTypeStringResource = SdkCardUtils.getCardTypeStringResource(paymentMethod.cardType)
            val cardType = getString(cardTypeStringResource)
            requireView().findViewById<GalroTroTextView>(R.id.textPaymentMethod).text = getString(
                R.string.sg_checkout_credit_card_format,
                cardType,
                paymentMethod.lastFourDigits
            )
            requireView().findViewById<GalroTroTextView>(R.id.textPaymentName).text = getString(
                R.string.sg_checkout_name_format,
                paymentMethod.firstName,
                paymentMethod.lastName
            )
            requireView().findViewById<GalroTroTextView>(R.id.textPaymentName).isVisible = true
            requireView().findViewById<GalroTroTextView>(R.id.textPaymentName).setTextColor(colorTextSecondary)
        }

        syncData()
    }

    /**
     * Gets the payment-category, payment-token and payment-method-code errors registered in
     * onViewCreated. On reset it clears them and redraws the card summary.
     */
    private val paymentErrorReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
        override fun showError(apiError: ApiError) {
            showPaymentError(apiError)
        }

        override fun resetError() {
            this@TransferAcceptFragment.resetPaymentError()
        }
    }

    private fun showPaymentError(apiError: ApiError) {
        // Errors stay in state until resetPaymentError, and they are also what onClickAddPayment
        // passes on.
        fragmentState.errors.add(apiError)
        showPaymentError(apiError.shortMessageOrMessageIfEmpty)
    }

    /**
     * Uses the name line for errors: red text, forced visible. The holder's name is gone until
     * setPaymentMethod redraws the line.
     */
    private fun showPaymentError(errorMessage: String) {
        requireView().findViewById<GalroTroTextView>(R.id.textPaymentName).setTextColor(colorRedPrimary)
        requireView().findViewById<GalroTroTextView>(R.id.textPaymentName).text = errorMessage
        requireView().findViewById<GalroTroTextView>(R.id.textPaymentName).isVisible = true
    }

    internal fun resetPaymentError() {
        // Clears stored errors, then redraws through setPaymentMethod to bring back the name
        // line's text and color.
        fragmentState.errors.clear()
        setPaymentMethod(fragmentState.paymentMethod)
    }

    internal fun acceptTransfer() {
        // Ignores taps while the button animates, so a second request is not sent during one in
        // progress.
        if (requireView().findViewById<ProgressSendButton>(R.id.progressSendButton).isAnimating) {
            return
        }

        // Without a card, only the missing-card message is shown and nothing is sent.
        if (fragmentState.paymentMethod == null) {
            showPaymentError(getString(R.string.sg_transfer_accept_error_missing_payment_method))
            return
        }

        requireView().findViewById<ProgressSendButton>(R.id.progressSendButton).startProgress()

        val transfer = fragmentState.transfer
        val transferId = transfer.data.transferId
        val signature = transfer.data.signature

        // Runs the call on the api scheduler and keeps only the response's Transfer. Binding under
        // stateAccept lets onResume reattach later, and results arrive on main at a new
        // acceptObserver. verifyCardObserver also calls this method again after a card is
        // recached.
        coreGalroTroApi
            .acceptTransfer(transferId, signature, fragmentState.paymentMethod?.token)
            .toObservable()
            .subscribeOn(rxSchedulerFactory.api())
            .map { response -> response.transfer }
            .compose(rxBinder.bind(this, fragmentState.stateAccept))
            .observeOn(rxSchedulerFactory.main())
            .subscribe(acceptObserver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both handled codes still reach super below; other codes go only to super.
        when (requestCode) {
            DayOfEventScreen.TransferAccept.REQUEST_VERIFICATION_CODE -> handleVerifyResponse(
                resultCode,
                data
            )

            DayOfEventScreen.TransferAccept.REQUEST_PAYMENT_ADD -> handleAddResponse(resultCode, data)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleVerifyResponse(resultCode: Int, data: Intent?) {
        // Only RESULT_OK goes on to the recache; any other result leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            recacheAndSubmitPurchase(data)
        }
    }

    private fun handleAddResponse(resultCode: Int, data: Intent?) {
        // On OK, a returned card is added to the presenter and selected. A missing extra makes
        // setPaymentMethod(null) clear the selection and show the add prompt.
        if (resultCode == Activity.RESULT_OK) {
            val paymentMethod = data?.getParcelableExtra<PaymentMethod>("com.galrotro.android.extraKeys.PAYMENT_METHOD")

            if (paymentMethod != null) {
                paymentMethodsPresenter.add(paymentMethod)
            }

            setPaymentMethod(paymentMethod)
        }
    }

    private fun recacheAndSubmitPurchase(data: Intent?) {
        // data and a selected card are required, or the !! throws. The entered code is paired with
        // that card.
        val pair = Tuple2.create<String, PaymentMethod>(
            data!!.getStringExtra("com.galrotro.android.extraKeys.VERIFICATION_CODE"),
            fragmentState.paymentMethod!!
        )

        // On the api scheduler, cardVault recaches the card's token with the code. An empty code
        // gives an empty stream, so onNext never runs and acceptTransfer is not retried. A
        // successful recache emits the card to verifyCardObserver, whose onNext sends the accept
        // request again.
        verifySubscription = Observable.just(pair)
            .observeOn(rxSchedulerFactory.api())
            .flatMap { p ->
                // nothing to recache without a verification code
                if (TextUtils.isEmpty(p.first)) {
                    Observable.empty()
                } else {
                    Observable
                        .fromCallable {
                            cardVault.recache(p.second.token, p.first)
                        }
                }
            }
            .observeOn(rxSchedulerFactory.main())
            .subscribe(verifyCardObserver)
    }

    internal fun handleUnauthorized() {
        // Logs out, passing false, and then leaves the screen through the same back path as the
        // close icon.
        authController.logOut(false)
        onNavigationClick()
    }

    override fun onNavigationClick() {
        navigator.back()
    }

    /**
     * Shows ApiUtils' display message in a dialog; pressing OK leaves the screen.
     */
    private val fatalReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
        override fun showError(apiError: ApiError) {
            GalroTroAlertDialogBuilder(context)
                .setContentText(ApiUtils.getDisplayMessage(apiError))
                .setPositiveButton(R.string.sg_ok)
                .setOnPositiveClickListener { _, _ -> onNavigationClick() }
                .show()
        }

        override fun resetError() {
            // no op
        }
    }

    /**
     * The getter builds a new subscriber each time it is read. A vault error is split in two: a
     * network failure shows the network message, and a vault response error is turned into
     * ApiErrors and routed through apiErrorController like an API error. Any other failure shows
     * the unknown-error message.
     */
    private val verifyCardObserver: LoggerSubscriber<PaymentMethod>
        get() = object : LoggerSubscriber<PaymentMethod>(TAG, logger) {
            override fun error(e: Throwable) {
                super.error(e)

                if (e is PaymentVaultException) {
                    SpreedlyUtils.parsePaymentVaultException(
                        e,
                        object : SpreedlyUtils.VaultExceptionDelegate {
                            override fun onNetworkError(ex: IOException) {
                                showError(getString(R.string.sg_error_network_issue))
                                logger.e(TAG, "Network error", ex)
                            }

                            override fun onSpreedlyError(response: SpreedlyTransactionResponse) {
                                apiErrorController.showErrors(SpreedlyUtils.convertSpreedlyErrorsToApiErrors(response))
                            }
                        }
                    )
                } else {
                    showError(R.string.sg_error_unknown)
                    logger.e(TAG, "Error verifying card", e)
                }
            }

            override fun onNext(paymentMethod: PaymentMethod) {
                super.onNext(paymentMethod)
                // A successful recache sends the accept request again with the same selected card.
                acceptTransfer()
            }
        }

    /**
     * The getter builds a new subscriber each time it is read, so onResume and acceptTransfer each
     * subscribe their own.
     */
    private val acceptObserver: AnalyticsApiSubscriber<Transfer, ApiErrorsResponseApiError>
        get() = object :
            AnalyticsApiSubscriber<Transfer, ApiErrorsResponseApiError>(
                ApiErrorsResponseApiError::class.java,
                logger
            ) {

            override fun onNext(response: Transfer) {
                // on success
                requireView().findViewById<ProgressSendButton>(R.id.progressSendButton)
                    .queueAction(Runnable { onNavigationClick() })

                dayOfEventUpdateNotifier.update()

                analytics.onAcceptSuccess(fragmentState.transfer)
            }

            override fun onAnyError(throwable: Throwable?) {
                // Runs for any failure. It stops the button's progress, so the isAnimating guard
                // in acceptTransfer lets a new attempt through.
                requireView().findViewById<ProgressSendButton>(R.id.progressSendButton).resetProgress()
            }

            override fun onApiErrors(body: ApiErrorsResponseApiError, errors: List<ApiError>) {
                // Sends API errors through the routing set up in onViewCreated, including the
                // verification interceptor.
                apiErrorController.showErrors(errors)
            }

            override fun onUnauthorized(
                httpErrorException: HttpErrorException,
                errors: List<ApiError>
            ) {
                // A 401-style response logs the user out and closes the screen.
                handleUnauthorized()
            }

            // HTTP and unknown errors both show the generic network message.
            override fun onHttpError(ex: HttpErrorException, message: String, url: String) {
                showError(R.string.sg_error_network_issue)
            }

            override fun onUnknownError(e: Throwable) {
                showError(R.string.sg_error_network_issue)
            }

            override fun recordAnalyticsError(statusCode: Int, errorResponse: String) {
                // Records the failed accept with its status code and raw response body for this
                // transfer.
                analytics.onAcceptError(
                    fragmentState.transfer,
                    statusCode,
                    errorResponse
                )
            }
        }

    override fun onDestroyView() {
        // Cancels the recache chain before the view goes away, since its observer uses the view.
        verifySubscription?.unsubscribe()
        verifySubscription = null
        super.onDestroyView()
    }

    companion object {

        private const val EXTRA_TRANSFER = "EXTRA_TRANSFER"

        /**
         * Stores the transfer under EXTRA_TRANSFER, which is the key createInitialState reads
         * back.
         */
        fun newInstance(transfer: MyTicketsBuzzfeedContentTransferIncoming): TransferAcceptFragment {
            val arguments = Bundle().apply {
                putParcelable(EXTRA_TRANSFER, transfer)
            }

            return TransferAcceptFragment().apply { this.arguments = arguments }
        }
    }
}
