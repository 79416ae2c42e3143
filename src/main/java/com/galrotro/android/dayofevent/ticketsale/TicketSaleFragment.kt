/*
 * Drives the screen where a user prices and lists a ticket group for sale, or changes the price of
 * an existing listing. Price and quantity edits call fetchPrelist, which pushes into a debounced
 * relay. Each prelist result flows into setPrelistInfo, which refreshes quantity choices, seats,
 * splits, header, line items, payout display and the recommended-price hint. The listing,
 * price-change, close, payout and recoupment requests are bound through RxBinder to id holders
 * kept in the parcelable State, so onAfterCreateView can reattach their observers after
 * restoration. listTickets checks the form against the last prelist result before calling
 * makeListing or saveListing, and a listing passed in the arguments switches the flow to edit
 * mode.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxrelay.PublishRelay
import com.galrotro.android.R
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment
import com.galrotro.android.gson.HttpErrorException
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.adapter.SimpleSpinnerAdapter
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.MarketplaceUtils
import com.galrotro.android.ui.utilities.NoopOnItemSelectedListener
import com.galrotro.android.ui.utilities.PrefixTextWatcher
import com.galrotro.android.ui.utilities.PurchaseUtils
import com.galrotro.android.ui.utilities.TypefaceSpanCompat
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.scrollIntoViewVertically
import com.galrotro.android.ui.utilities.stringRes
import com.galrotro.android.ui.view.ContentLoadingFrameLayout
import com.galrotro.android.ui.view.ErrorTextLayout
import com.galrotro.android.ui.view.InterceptingCoordinatorLayout
import com.galrotro.android.ui.view.MaterialSpinner
import com.galrotro.android.ui.view.ProgressSendButton
import com.galrotro.android.ui.widgets.AdapterLinearLayout
import com.galrotro.android.ui.widgets.BrandAppBarLayout
import com.galrotro.android.ui.widgets.GalroTroEditText
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorParameter
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import com.galrotro.api.model.error.ErrorCode
import com.galrotro.api.model.sales.BankPayoutMethodFunding
import com.galrotro.api.model.sales.EmailPayoutMethodFunding
import com.galrotro.api.model.sales.ListingPayoutMethodStatusStatus
import com.galrotro.api.model.sales.MarketplaceLineItem
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.MarketplaceListingRequestBuilder
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PhonePayoutMethodFunding
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.sales.PricingStrategyRequestBuilder
import com.galrotro.api.model.sales.SeatSelection
import com.galrotro.api.model.sales.SplitOption
import com.galrotro.api.model.sales.SroAccountCreditPayoutMethodFunding
import com.galrotro.api.model.tickets.MarketplaceId
import com.galrotro.java.util.Lists
import com.galrotro.java.util.ObjectUtils
import com.galrotro.java.util.Tuple2
import com.galrotro.java.util.Tuple3
import io.mironov.smuggler.AutoParcelable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.ranges.IntRange
import rx.Observer
import rx.Subscription
import rx.functions.Action0

/**
 * The generic parameters tie the screen to its own parcelable State, which createInitialState
 * builds, and to the Injector interface that injectSelf calls.
 */
class TicketSaleFragment : TicketScreenFragment<TicketSaleFragment.State, TicketSaleFragment.Injector>() {
    
    /** String utils */
    
    private val pricePrefix: String by stringRes(R.string.sg_dollar_sign)
    /**
     * pricePrefix is attached to the price field by PrefixTextWatcher. priceSuffix is appended
     * when the field loses focus while it holds the recommended price. getPriceFromEditPrice
     * strips both before parsing, so neither ever reaches BigDecimal.
     */
    private val priceSuffix: String by stringRes(R.string.sg_listing_price_suffix_recommended)

    /** The "listing option changed" dialog only informs, so its button just closes it. */
    private val splitChangedClick = GalroTroAlertDialogBuilder.OnDialogButtonClickListener { dialog, _ -> dialog.dismiss() }
    
    /** fragmentState */
    
    @SuppressLint("ParcelCreator")
    class State(
        var marketplaceListing: EventTicketListings.Listing? = null,
        
        var quantity: Int = 0,
        var priceRecommended: BigDecimal? = null,
        
        val statePrelist: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        val stateList: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        val stateChangePrice: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        val stateClose: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        
        var requestListingPending: MarketplaceListingRequest? = null,
        var requestChangePricePending: PricingStrategyRequest? = null,
        
        var preListInfo: PrelistInfo? = null,
        var preListInfoLastQuantity: Int = 0,
        var preListInfoLastPrice: BigDecimal? = null,
        
        var splitOption: SplitOption? = null,
        var isEditing: Boolean = false,
        
        val payoutMethodIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        val recoupmentMethodIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder(),
        var payoutMethod: PayoutMethod? = null,
        var recoupmentMethod: PaymentMethod? = null,
        var recoupmentsLoadedSuccess: Boolean = false,
        var payoutMethodLoaded: Boolean = false,
        var recoupmentsLoaded: Boolean = false,
        
        var seats: List<String> = emptyList(),
        var marketplaceId: MarketplaceId? = null,
        
        override var data: TicketScreenData = TicketScreenData()
    ) : TicketScreenFragment.State(), AutoParcelable
    
    /** analytics */
    
    private var lastAnalyzedPrice: BigDecimal? = null
    
    /**
     * Receives every analytics event of the screen: price, quantity and seat edits, split display,
     * submits, payout taps, and the load event sent by trackSellLoad.
     */
    @Inject
    lateinit var analytics: TicketSaleAnalytics
    
    /** views */
    
    private val splitsAdapter = TicketSaleSplitAdapter()
    /**
     * Built anew for each view in setUpQuantitySelector, starting with the single quantity 1.
     * While creating, the first prelist result replaces that with 1..maxQuantity; while editing,
     * it holds only the listing's own quantity.
     */
    private lateinit var quantityAdapter: SimpleSpinnerAdapter<Int>
    /**
     * Set once updateQuantity has filled the quantity list, so later prelist results keep the
     * user's list and selection instead of rebuilding it. It is a plain field and is not saved in
     * State.
     */
    private var quantityAdapterInitialized: Boolean = false
    /**
     * Each item is a list of seat names. The spinner labels show the first and last name, with a
     * plural chosen by the list's size.
     */
    private lateinit var seatsAdapter: SimpleSpinnerAdapter<List<String>>
    /**
     * Filled by updateLineItems from each prelist result and shown through an AdapterLinearLayout.
     */
    private lateinit var adapterLineItems: BaseRecyclerAdapter<MarketplaceLineItem, TicketSaleLineItemViewHolder>
    /**
     * Holds the fade-out of the recommended-price hint, so the next calculateRecommended can
     * cancel it before starting a new transition.
     */
    private var animatorRecommended: ViewPropertyAnimatorCompat? = null
    
    /** dependencies */
    
    internal lateinit var apiErrorController: ApiErrorController
    
    /**
     * bind ties a request to one of the State id holders, and RxBinderUtils.rebind reattaches to
     * it after restoration. schedule is applied to the payout and recoupment loads.
     */
    @Inject
    lateinit var rxBinder: RxBinder
    
    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory
    
    @Inject
    lateinit var navigator: DayOfEventNavigator
    
    @Inject
    lateinit var marketplaceController: MarketplaceController
    
    @Inject
    lateinit var rxPayoutMethodStore: RxPayoutMethodStore
    
    @Inject
    lateinit var rxPaymentMethodsStore: RxPaymentMethodsStore
    
    /** prelist */
    
    internal var subscriptionPrelist: Subscription? = null
    
    /**
     * Each push asks for fresh prelist info. The debounce set up in onAfterCreateView merges
     * pushes less than 500 ms apart into one delivery to PrelistSubscriber.
     */
    private val relayPrelist = PublishRelay.create<Long>()
    
    /**
     * Created for each view in onAfterCreateView and released in onDestroyView, so a recreated
     * view does not leave the previous debounce pipeline running.
     */
    private var subscriptionRelayPrelist: Subscription? = null
    
    /**
     * Builds the observer for prelist results, which arrive as (info, quantity, price) triples.
     * The quantity and price are stored with the info, so listTickets can tell whether the form
     * has changed since. The restore path in onAfterCreateView gets a fresh instance on each call.
     */
    fun getPrelistObserver(): Observer<Tuple3<PrelistInfo, Int, BigDecimal?>> {
        return object : AnalyticsApiSubscriber<Tuple3<PrelistInfo, Int, BigDecimal?>, ApiErrorsResponseApiError>(
            ApiErrorsResponseApiError::class.java,
            logger
        ) {
            /**
             * Left empty, so starting a request shows nothing here. On restoration, doOnSubscribe
             * and doOnTerminate in onAfterCreateView drive the progress display instead.
             */
            override fun onStart() {
                
            }
            
            override fun onNext(prelistInfoIntBigDecimalTuple: Tuple3<PrelistInfo, Int, BigDecimal?>) {
                
                val data = prelistInfoIntBigDecimalTuple.first
                // Precondition: the quantity in the triple must be non-null, because it is
                // asserted with !!. The price in third may be null.
                setPrelistInfo(data, prelistInfoIntBigDecimalTuple.second!!, prelistInfoIntBigDecimalTuple.third)
                
                // This is null when a new listing is being created, so both analytics calls then
                // receive no listing id.
                val marketplaceListingId = fragmentState.marketplaceListing?.id
                
                // A missing priceRecommendation object, or a null price inside it, is reported as
                // a recommendation error.
                if (data.priceRecommendation?.price == null) {
                    analytics.onPriceRecommendationError(
                        prelistInfoIntBigDecimalTuple,
                        fragmentState.data,
                        marketplaceListingId
                    )
                } else {
                    analytics.onPriceRecommendationSuccess(
                        prelistInfoIntBigDecimalTuple,
                        fragmentState.data,
                        marketplaceListingId
                    )
                }
            }
            
            /**
             * A failed request is also recorded as a recommendation error. It carries the HTTP
             * code and message instead of the triple.
             */
            override fun recordAnalyticsError(code: Int, message: String?) {
                analytics.onPriceRecommendationError(code, message, fragmentState.data, fragmentState.marketplaceListing?.id)
            }
            
            /**
             * After any failure, this re-enables the price field and resets the send button's
             * progress, so the user can retry.
             */
            override fun onAnyError(throwable: Throwable?) {
                resetListButton()
            }
            
            /**
             * Sends API errors to apiErrorController. It places parameter-tagged and code-tagged
             * errors under the matching fields registered in setUpErrorController.
             */
            override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
                apiErrorController.showErrors(errors)
            }
            
            override fun onUnauthorized(httpErrorException: HttpErrorException, errors: List<ApiError>?) {
                handleUnauthorized()
            }
            
            override fun onHttpError(ex: HttpErrorException, message: String, url: String) {
                showError(R.string.sg_error_network_issue)
            }
            
            override fun onUnknownError(e: Throwable) {
                showError(R.string.sg_error_network_issue)
            }
        }
    }
    
    /** payout method */
    
    private fun getPayoutMethodSubscriber(): Observer<PayoutMethod> {
        return object : AnalyticsApiSubscriber<PayoutMethod, ApiErrorsResponseApiError>(
            ApiErrorsResponseApiError::class.java,
            logger
        ) {
            /**
             * Uses the stored prelist info, which can still be null before the first prelist
             * arrives. In that case updatePayout shows the empty payout row but still stores the
             * method, and setPrelistInfo applies it again later.
             */
            override fun onNext(payoutMethod: PayoutMethod?) {
                updatePayout(fragmentState.preListInfo, payoutMethod)
            }
            
            /**
             * Failures to load the payout method record no analytics.
             */
            override fun recordAnalyticsError(code: Int, message: String?) {
                
            }
            
            /**
             * Any failure stores a null payout method. listTickets then refuses to submit and
             * starts a new payout load.
             */
            override fun onAnyError(throwable: Throwable?) {
                updatePayout(fragmentState.preListInfo, null)
            }
            
            /**
             * API errors get no display of their own in this observer.
             */
            override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
                
            }
            
            override fun onUnauthorized(httpErrorException: HttpErrorException, errors: List<ApiError>?) {
                handleUnauthorized()
            }
            
            override fun onHttpError(ex: HttpErrorException, message: String, url: String) {
                showError(R.string.sg_error_network_issue)
            }
            
            override fun onUnknownError(e: Throwable) {
                showError(R.string.sg_error_network_issue)
            }
        }
    }
    
    /** set recoupment method */
    
    private fun getRecoupmentMethodSubscriber(): Observer<PaymentMethod> {
        return object : AnalyticsApiSubscriber<PaymentMethod, ApiErrorsResponseApiError>(
            ApiErrorsResponseApiError::class.java,
            logger
        ) {
            /**
             * Disables the recoupment row and shows its spinner while methods load, so a tap
             * cannot reach editPaymentMethod during the load. onEnd reverses both.
             */
            override fun onStart() {
                requireView().findViewById<RelativeLayout>(R.id.layoutRecoupmentMethod).isEnabled = false
                requireView().findViewById<ContentLoadingFrameLayout>(R.id.loadingRecoupmentMethod).show()
            }
            
            /**
             * Called once for each eligible method that refreshRecoupmentMethod emits. When
             * several pass the filter, the last one emitted stays as the stored method.
             */
            override fun onNext(recoupmentMethod: PaymentMethod) {
                setRecoupmentMethod(requireContext(), recoupmentMethod)
            }
            
            override fun onEnd() {
                requireView().findViewById<RelativeLayout>(R.id.layoutRecoupmentMethod).isEnabled = true
                requireView().findViewById<ContentLoadingFrameLayout>(R.id.loadingRecoupmentMethod).hide()
            }
            
            override fun recordAnalyticsError(code: Int, message: String?) {
                
            }
            
            /**
             * Left empty: the row's failure display comes from the specific handlers below.
             */
            override fun onAnyError(throwable: Throwable?) {
                
            }
            
            /**
             * Only the first API error is shown, under the recoupment row.
             */
            override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
                showRecoupmentApiError(errors)
            }
            
            override fun onUnauthorized(httpErrorException: HttpErrorException, errors: List<ApiError>?) {
                handleUnauthorized()
            }
            
            /**
             * Network and unknown failures replace the row's label with a could-not-load message.
             * recoupmentsLoadedSuccess stays false, so tapping the row starts the load again.
             */
            override fun onHttpError(ex: HttpErrorException, message: String, url: String) {
                showRecoupmentFetchError()
            }
            
            override fun onUnknownError(e: Throwable) {
                showRecoupmentFetchError()
            }
        }
    }
    
    /** change price */
    
    fun getChangePriceObserver(): Observer<Tuple2<PricingStrategy, PayoutMethod>> {
        // Each call makes a new ChangePriceObserver. It receives the pricing strategy paired with
        // the payout method that saveListing zips in, both for fresh requests and on restoration.
        return ChangePriceObserver(this, ApiErrorsResponseApiError::class.java, logger)
    }
    
    /** list */
    
    fun getListObserver(): Observer<MarketplaceListing> {
        // Used by makeListing and by the restore path, with a new instance on each call.
        return ListObserver(this, ApiErrorsResponseApiError::class.java, logger)
    }
    
    /** close */
    
    private fun getListingCloseObserver(): Observer<MarketplaceListing> {
        // Receives the result of closing the listing, started from the delist menu item or
        // reattached on restoration.
        return ListingCloseObserver(this, ApiErrorsResponseApiError::class.java, logger)
    }
    
    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.sg_ticket_sale_fragment, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setUpViewChrome(view)
        setUpEventView()
        setUpSplits()
        setUpPriceEditText()
        
        // Edit mode runs after setUpPriceEditText, so the prefix watcher is already attached when
        // setPrice fills in the listing's price. It also runs before the text watcher below is
        // added, so that first fill does not request a prelist through it.
        if (fragmentState.isEditing) {
            setUpEditMode()
        }
        
        // Must run before quantityAdapter is used below, because the adapter is lateinit and is
        // created here.
        setUpQuantitySelector()
        setUpSeatSelector()
        
        // Without ticket metadata, an error is shown and the quantity list keeps its initial
        // entry. Otherwise the quantity spinner starts disabled with one entry: the listing's
        // quantity when editing, or 1 when creating. While creating, updateQuantity later replaces
        // and re-enables it.
        if (fragmentState.data.ticketMeta == null) {
            showError(getString(R.string.sg_error_loading_tickets))
        } else {
            val spinnerQuantity = requireView().findViewById<MaterialSpinner>(R.id.quantitySpinner)
            spinnerQuantity.isEnabled = false
            
            if (fragmentState.isEditing) {
                quantityAdapter.setData(Lists.of(fragmentState.marketplaceListing!!.quantity))
            } else {
                quantityAdapter.setData(Lists.of(1))
            }
        }
        
        setUpLineItems()
        
        // These buffers are reused by the touch listener below, so it allocates nothing per event.
        val locationEditPrice = IntArray(2)
        val locationUseRecommended = IntArray(2)
        
        val boundsLayoutEditPrice = Rect()
        val boundsUseRecommended = Rect()
        
        requireView().findViewById<InterceptingCoordinatorLayout>(R.id.layoutCoordinator)
            .setDispatchOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    // A touch-down anywhere while the price field has focus clears that focus,
                    // unless it lands inside the price layout or the recommended-price text. The
                    // bounds come from getLocationOnScreen and are compared with rawX and rawY,
                    // which are also screen coordinates.
                    if (event.action == MotionEvent.ACTION_DOWN && requireView().findViewById<GalroTroEditText>(R.id.editPrice).hasFocus()) {
                        
                        requireView().findViewById<TextInputLayout>(R.id.layoutEditPrice).getLocationOnScreen(locationEditPrice)
                        requireView().findViewById<GalroTroTextView>(R.id.textUseRecommended).getLocationOnScreen(locationUseRecommended)
                        boundsLayoutEditPrice.set(
                            locationEditPrice[0],
                            locationEditPrice[1],
                            locationEditPrice[0] + requireView().findViewById<TextInputLayout>(R.id.layoutEditPrice).width,
                            locationEditPrice[1] + requireView().findViewById<TextInputLayout>(R.id.layoutEditPrice).height
                        )
                        boundsUseRecommended.set(
                            locationUseRecommended[0],
                            locationUseRecommended[1],
                            locationUseRecommended[0] + requireView().findViewById<GalroTroTextView>(R.id.textUseRecommended).width,
                            locationUseRecommended[1] + requireView().findViewById<GalroTroTextView>(R.id.textUseRecommended).height
                        )
                        
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        
                        if (!boundsLayoutEditPrice.contains(x, y) && !boundsUseRecommended.contains(x, y)) {
                            clearFocus()
                        }
                    }
                    // Returning false leaves the touch unconsumed, so the touched view still
                    // handles it.
                    return false
                }
            })
        
        requireView().findViewById<ProgressSendButton>(R.id.progressSendButton).setListener(object : ProgressSendButton.ProgressSendAnimationListener {
            override fun onAlphaChange(alpha: Float) {
                // The overlay's alpha follows the send button's animation. view is checked for
                // null here because the callback can run while no view exists.
                this@TicketSaleFragment.view?.findViewById<View>(R.id.viewOverlay)?.alpha = alpha
            }
        })
        
        // The receivers registered there are error layouts of this view, so this must run after
        // the layout exists.
        setUpErrorController()
        
        requireView().findViewById<GalroTroTextView>(R.id.textUseRecommended)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    useRecommendedPrice()
                }
            })
        
        requireView().findViewById<GalroTroEditText>(R.id.editPrice)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    val consumed: Boolean
                    // Done on the keyboard only hides the keyboard. Focus stays on the field, so
                    // the recommended hint stays until focus moves.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        KeyboardUtils.hideKeyboard(requireView().findViewById<GalroTroEditText>(R.id.editPrice))
                        consumed = true
                    } else {
                        consumed = false
                    }
                    return consumed
                }
            })
        
        requireView().findViewById<GalroTroEditText>(R.id.editPrice).addTextChangedListener(object : NoopTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                
                // Every edit passes through here, including those made by setPrice. Missing or
                // non-positive input hides the line items. A price with more than two decimals is
                // cut down: 12.345 becomes 12.34 with RoundingMode.DOWN, and setPrice rewrites the
                // field, which runs this watcher again with 12.34. A valid price that differs from
                // lastAnalyzedPrice clears the price error and requests prelist info.
                val price: BigDecimal? = getPriceFromEditPrice()
                
                // price is missing, zero or negative
                if (price == null || price.signum() <= 0) {
                    
                    val value = s.toString()
                    val length = value.trim { it <= ' ' }.length
                    
                    // Trimmed text of one character or less clears the error instead of flagging
                    // it. Two or more characters that don't parse, or parse to a value that is not
                    // positive, show the invalid-price message.
                    if (length > 1) {
                        requireView().findViewById<ErrorTextLayout>(R.id.errorPrice).showError(R.string.sg_error_invalid_price)
                    } else {
                        requireView().findViewById<ErrorTextLayout>(R.id.errorPrice).resetError()
                    }
                    
                    // Hide the line items
                    setLineItemsVisibility(View.GONE)
                    
                    // price entered is more than 2 decimal places. bump down
                } else if (price.scale() > 2) {
                    val newPrice = price.setScale(2, RoundingMode.DOWN)
                    setPrice(newPrice)
                    
                    // valid price changed
                } else if (!ObjectUtils.nullSafeEquals(lastAnalyzedPrice, price)) {
                    requireView().findViewById<ErrorTextLayout>(R.id.errorPrice).resetError()
                    fetchPrelist()
                    analytics.onPriceChange()
                }
                
                // Runs on every edit, so the hint and suffix keep up with the text.
                // lastAnalyzedPrice then records this edit's price, or null when it can't be
                // parsed, so entering the same valid price again does not fetch again.
                calculateRecommended()
                lastAnalyzedPrice = price
            }
        })
        
        // A tap anywhere on the price row moves focus to the field, which opens the keyboard
        // through the focus listener.
        requireView().findViewById<LinearLayout>(R.id.layoutPrice).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                requireView().findViewById<GalroTroEditText>(R.id.editPrice).requestFocus()
            }
        })
        // Tapping the header expands or collapses the description below it.
        requireView().findViewById<LinearLayout>(R.id.headerLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onHeaderClick()
            }
        })
        
        requireView().findViewById<ProgressSendButton>(R.id.progressSendButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listTickets()
            }
        })
        
        // The payout and recoupment rows open their pickers, subject to the checks in
        // editPayoutMethod and editPaymentMethod.
        requireView().findViewById<RelativeLayout>(R.id.layoutPayoutMethod).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editPayoutMethod()
            }
        })
        
        requireView().findViewById<RelativeLayout>(R.id.layoutRecoupmentMethod).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                editPaymentMethod()
            }
        })
    }
    
    /**
     * Maps API errors to places on screen. Parameter-tagged errors go to the price, quantity/seat
     * or payout error layouts, and the listed codes go to the same layouts. The verified-phone
     * code goes to the general receiver, which shows it through the fragment's showError. The
     * listing-state codes go to fatalReceiver. A new controller is built for each view.
     */
    private fun setUpErrorController() {
        val receiver = object : ApiErrorReceiver {
            override fun showError(error: ApiError) {
                this@TicketSaleFragment.showError(error)
            }
            
            // The general receiver has nothing to clear, because it only passes errors on to
            // showError.
            override fun resetError() {
                // noop
            }
        }
        
        apiErrorController = ApiErrorController(TAG, logger)
        apiErrorController.setGeneralReceiver(receiver)
        apiErrorController
            .setParameterizedReceiver(
                null,
                ApiErrorParameter.PRICING_STRATEGY_TYPE,
                requireView().findViewById<ErrorTextLayout>(R.id.errorPrice)
            )
        apiErrorController
            .setParameterizedReceiver(
                null,
                ApiErrorParameter.PRICE_PER_TICKET,
                requireView().findViewById<ErrorTextLayout>(R.id.errorPrice)
            )
        apiErrorController
            .setParameterizedReceiver(
                null,
                ApiErrorParameter.QUANTITY,
                requireView().findViewById<ErrorTextLayout>(R.id.errorQuantitySeatSelection)
            )
        apiErrorController
            .setParameterizedReceiver(
                null,
                ApiErrorParameter.PAYOUT_METHOD,
                requireView().findViewById<ErrorTextLayout>(R.id.errorPayoutMethod)
            )
        
        apiErrorController
            .setCodeReceiver(
                requireView().findViewById<ErrorTextLayout>(R.id.errorPrice),
                ErrorCode.USER_LISTINGS_BAD_PRICING_STRATEGY_TYPE,
                ErrorCode.USER_LISTINGS_BAD_PRICE_PER_TICKET_ERROR
            )
        apiErrorController
            .setCodeReceiver(
                requireView().findViewById<ErrorTextLayout>(R.id.errorQuantitySeatSelection),
                ErrorCode.USER_LISTINGS_BAD_QUANTITY_ERROR
            )
        apiErrorController
            .setCodeReceiver(
                requireView().findViewById<ErrorTextLayout>(R.id.errorPayoutMethod),
                ErrorCode.USER_LISTINGS_PAYOUT_METHOD_REQUIRED
            )
        apiErrorController
            .setCodeReceiver(receiver, ErrorCode.USER_LISTINGS_VERIFIED_MOBILE_PHONE_NUMBER_REQUIRED)
        apiErrorController
            .setCodeReceiver(
                fatalReceiver,
                ErrorCode.USER_LISTINGS_TOO_MANY_OPEN_LISTINGS,
                ErrorCode.USER_LISTINGS_NO_LISTING_FOUND_ERROR,
                ErrorCode.USER_LISTINGS_EVENT_PAST_CUTOFF_ERROR,
                ErrorCode.USER_LISTINGS_LISTING_ALREADY_CLOSED_ERROR
            )
    }
    
    private fun setUpLineItems() {
        // A new adapter is made for each view; updateLineItems fills it.
        adapterLineItems = LineItemAdapter()
        (requireView().findViewById<AdapterLinearLayout>(R.id.lineItemsList)).setAdapter(adapterLineItems)
    }
    
    private fun setUpSeatSelector() {
        // Starts from the seats of the tickets passed in. A seat selection picked later replaces
        // this list, and makeListing sends whatever it holds as ticket ids.
        fragmentState.seats = fragmentState.data.tickets.seats()
        
        // Both labels are plurals keyed by the number of seats and show the first and last seat
        // name. For example, a three-seat item uses the plural form for 3 with the names of its
        // first and third seats. The first formatter uses sg_tickets_seat_short and the second
        // uses sg_tickets_seat_long.
        val adapterBuilder = SimpleSpinnerAdapter.Builder<List<String>>(
            { seats ->
                resources
                    .getQuantityString(
                        R.plurals.sg_tickets_seat_short,
                        seats.size,
                        getSeatName(seats[0]),
                        getSeatName(seats[seats.size - 1])
                    )
            },
            { seats ->
                resources
                    .getQuantityString(
                        R.plurals.sg_tickets_seat_long,
                        seats.size,
                        getSeatName(seats[0]),
                        getSeatName(seats[seats.size - 1])
                    )
            }
        )
        adapterBuilder.setDropDownColor(ContextCompat.getColor(requireContext(), R.color.sg_medium_gray))
        adapterBuilder.setNormalTextColor(ContextCompat.getColor(requireContext(), R.color.sg_brand_main_primary))
        adapterBuilder.setDropDownTextColor(ContextCompat.getColor(requireContext(), R.color.sg_brand_text_primary))
        adapterBuilder.setPaddingRight(ViewUtils.dpToPx(requireContext(), 16f).toInt())
        
        seatsAdapter = adapterBuilder.build()
        
        val spinner = requireView().findViewById<MaterialSpinner>(R.id.seatsSpinner)
        spinner.setAdapter(seatsAdapter)
        spinner.onItemSelectedListener = object : NoopOnItemSelectedListener() {
            private var isNotFirst = false
            
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Stores the chosen seat list and logs a seat edit on every selection, including
                // any selection the spinner reports without a user tap.
                val currentState = fragmentState
                val seats = seatsAdapter.getItem(position)
                currentState.seats = seats
                
                analytics.onSellSeatEdit(currentState.data, currentState.seats, currentState.quantity)
                
                isNotFirst = true
            }
        }
    }
    
    private fun setUpQuantitySelector() {
        // Labels use the plural form for the count, with the count as argument. For example, 3
        // uses the form for 3 and prints 3.
        val adapterBuilder = SimpleSpinnerAdapter.Builder<Int>{ quantity ->
            resources.getQuantityString(R.plurals.sg_ticket_quantity, quantity, quantity)
        }
        adapterBuilder.setData(Lists.of(1))
        adapterBuilder.setDropDownColor(ContextCompat.getColor(requireContext(), R.color.sg_medium_gray))
        adapterBuilder.setNormalTextColor(ContextCompat.getColor(requireContext(), R.color.sg_brand_main_primary))
        adapterBuilder.setDropDownTextColor(ContextCompat.getColor(requireContext(), R.color.sg_brand_text_primary))
        adapterBuilder.setPaddingRight(ViewUtils.dpToPx(requireContext(), 16f).toInt())
    
        quantityAdapter = adapterBuilder.build()
    
        val spinner = requireView().findViewById<MaterialSpinner>(R.id.quantitySpinner)
        spinner.setAdapter(quantityAdapter)
        spinner.onItemSelectedListener = object : NoopOnItemSelectedListener() {
            private var isNotFirst = false
            
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val quantity: Int = quantityAdapter.getItem(position)
                setQuantity(quantity)
                
                // The first callback sets the quantity but is not logged as a quantity save. Later
                // callbacks are logged.
                if (isNotFirst) {
                    analytics.onQuantitySave()
                }
                isNotFirst = true
            }
        }
    }
    
    private fun setUpPriceEditText() {
        // setRawInputType changes only the keyboard type and installs no input filter, so any
        // character can still be typed. Parsing and validation happen in getPriceFromEditPrice and
        // the text watcher.
        requireView().findViewById<GalroTroEditText>(R.id.editPrice).setRawInputType(InputType.TYPE_CLASS_PHONE)
        
        // Attaches pricePrefix to the field through PrefixTextWatcher, together with this focus
        // listener. Gaining focus opens the keyboard and logs a price select. Every focus change
        // recomputes the hint and adds or removes the recommended suffix.
        PrefixTextWatcher.attachToEditText(
            requireView().findViewById<GalroTroEditText>(R.id.editPrice),
            pricePrefix,
            true,
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    if (hasFocus) {
                        KeyboardUtils.showKeyboard(requireView().findViewById<GalroTroEditText>(R.id.editPrice))
                        analytics.onPriceSelect()
                    }
                    calculateRecommended()
                    requireView().findViewById<GalroTroEditText>(R.id.editPrice).requestLayout()
                }
            }
        )
    }
    
    private fun setUpEditMode() {
        // The delist item is made visible only here, and this runs only when a listing was passed
        // in. That is the condition under which its handler can read the listing id.
        val menuDelist = (requireView().findViewById<BrandAppBarLayout>(R.id.layoutAppBar).toolbar).menu.findItem(R.id.menu_delist)
        menuDelist.isVisible = true
        menuDelist.isEnabled = true
        
        val listing: EventTicketListings.Listing? = fragmentState.marketplaceListing
        // The split row is shown, fixed to the listing's own option, only when that option has a
        // non-empty type. The height is reset to wrap content so the row is sized to its content
        // before being shown.
        if (listing?.splitOption?.type?.isNotEmpty() == true) {
            fragmentState.splitOption = listing.splitOption
            splitsAdapter.setData(listOf(fragmentState.splitOption))
            requireView().findViewById<LinearLayout>(R.id.layoutSplits).layoutParams =
                requireView().findViewById<LinearLayout>(R.id.layoutSplits).layoutParams.apply {
                    this.height = LinearLayout.LayoutParams.WRAP_CONTENT
                }
            requireView().findViewById<LinearLayout>(R.id.layoutSplits).visibility = View.VISIBLE
        }
        
        // An existing listing keeps its split and quantity; only the price can change, and
        // saveListing sends it.
        requireView().findViewById<MaterialSpinner>(R.id.splitsSpinner).isEnabled = false
        requireView().findViewById<MaterialSpinner>(R.id.quantitySpinner).isEnabled = false
        
        // Fills in the listing's current price. A listing without a price leaves the field empty.
        listing?.pricePerTicket?.value?.let {
            setPrice(it)
        }
    }
    
    private fun setUpSplits() {
        requireView().findViewById<MaterialSpinner>(R.id.splitsSpinner).setAdapter(splitsAdapter)
        requireView().findViewById<MaterialSpinner>(R.id.splitsSpinner)
            .onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    analytics.onSplitsShown()
                }
            }
        }
        requireView().findViewById<Spinner>(R.id.splitsSpinner).onItemSelectedListener =
            object : NoopOnItemSelectedListener() {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    if (view != null) {
                        // Shifts the drop-down up by one row height for each position, so it opens
                        // with the selected row over the spinner. For example, rows 48 px high
                        // with the third item selected give an offset of -96.
                        requireView().findViewById<AppCompatSpinner>(R.id.splitsSpinner).dropDownVerticalOffset =
                            -view.height * position
                    }
                    // Only records the choice. makeListing reads it when the quantity is above 1.
                    setSplitOption(splitsAdapter.getItem(position) as SplitOption)
                }
            }
        
        // imageSplits is hidden when editing, where the split spinner is disabled.
        requireView().findViewById<ImageView>(R.id.imageSplits).visibility = if (fragmentState.isEditing) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
    
    private fun setUpEventView() {
        requireView().findViewById<TicketSaleTicketInfoView>(R.id.ticketInfo).bindData(fragmentState.data)
    }
    
    private fun setUpViewChrome(view: View) {
        super.setUpNavigationToolbar(
            requireView().findViewById<BrandAppBarLayout>(R.id.layoutAppBar).toolbar,
            R.string.sg_tickets_list,
            null,
            R.menu.sg_ticket_sale_fragment,
            object : Toolbar.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    if (item.itemId == R.id.menu_delist) {
                        requireView().findViewById<ProgressSendButton>(R.id.progressSendButton).startProgress()
                        
                        // The listing id is asserted non-null. This item is visible only after
                        // setUpEditMode, which needs a listing. The close request is bound to
                        // stateClose, so its observer can be reattached after restoration.
                        // Progress on the send button shows the request is running.
                        marketplaceController
                            .closeListing(fragmentState.marketplaceListing?.id!!)
                            .compose(rxBinder.bind(this@TicketSaleFragment, fragmentState.stateClose))
                            .subscribe(getListingCloseObserver())
                        
                        analytics.onSellCloseSubmit(
                            fragmentState.data,
                            fragmentState.marketplaceListing!!
                        )
                        return true
                    }
                    return false
                }
            }
        )
        
        // Replaces the toolbar's navigation icon with a close icon tinted in the brand color.
        val wrappedDrawable = DrawableUtil.wrapAndTintDrawable(
            view.context,
            R.drawable.sg_ic_close_24dp,
            R.color.sg_brand_main_primary
        )
        requireView().findViewById<BrandAppBarLayout>(R.id.layoutAppBar).toolbar.navigationIcon = wrappedDrawable
    }
    
    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }
    
    override fun onAfterCreateView(
        fragmentCreationState: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?
    ) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)
        
        // Each view gets a new debounce pipeline. Prelist requests less than 500 ms apart merge
        // into the last one, which is delivered on the main scheduler to PrelistSubscriber.
        // onDestroyView unsubscribes it.
        subscriptionRelayPrelist = relayPrelist
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(rxSchedulerFactory.main())
            .subscribe(PrelistSubscriber(this, TAG, logger))
        
        // For a new or revived fragment, the payout row starts empty and both payment loads start.
        // On restoration, each request that may still be running is reattached through its State
        // id holder instead of being started again. The prelist request also drives the progress
        // display.
        when (fragmentCreationState) {
            BaseGalroTroFragment.FragmentCreationState.INITIAL, BaseGalroTroFragment.FragmentCreationState.REVIVAL -> {
                showNoPayout()
                refreshPayoutMethod()
                refreshRecoupmentMethod()
            }
            BaseGalroTroFragment.FragmentCreationState.RESTORATION -> {
                RxBinderUtils.rebind<MarketplaceListing>(rxBinder, this, fragmentState.stateList)
                    .subscribe(getListObserver())
                // Stored so onResume can tell that a prelist request is still running and avoid
                // starting another.
                subscriptionPrelist = RxBinderUtils.rebind<Tuple3<PrelistInfo, Int, BigDecimal?>>(rxBinder, this, fragmentState.statePrelist)
                    .doOnSubscribe { showProgress() }
                    .doOnTerminate { hideProgress() }
                    .subscribe(getPrelistObserver())
                RxBinderUtils.rebind<Tuple2<PricingStrategy, PayoutMethod>>(rxBinder, this, fragmentState.stateChangePrice)
                    .subscribe(getChangePriceObserver())
                RxBinderUtils.rebind<MarketplaceListing>(rxBinder, this, fragmentState.stateClose)
                    .subscribe(getListingCloseObserver())
                RxBinderUtils.rebind<PayoutMethod>(rxBinder, this, fragmentState.payoutMethodIdHolder)
                    .subscribe(getPayoutMethodSubscriber())
                RxBinderUtils.rebind<PaymentMethod>(rxBinder, this, fragmentState.recoupmentMethodIdHolder)
                    .subscribe(getRecoupmentMethodSubscriber())
            }
            else -> {
            }
        }
        
        // When creating, sets the spinner back to the saved quantity. When editing, the spinner
        // holds only the listing's quantity and stays disabled.
        if (!fragmentState.isEditing) {
            val spinnerQuantity = requireView().findViewById<Spinner>(R.id.quantitySpinner)
            spinnerQuantity.setSelection(quantityAdapter.indexOf(fragmentState.quantity))
        }
    }
    
    /**
     * With no prelist info and no running prelist subscription, this requests a fetch and does
     * nothing else. If info is missing but a request is running, nothing happens. Otherwise the
     * stored info is applied to the views again with the quantity and price it was fetched for,
     * which redraws a recreated view from State and runs trackSellLoad again.
     */
    override fun onResume() {
        super.onResume()
        if (fragmentState.preListInfo == null) {
            if (subscriptionPrelist == null || subscriptionPrelist!!.isUnsubscribed) {
                fetchPrelist()
                return
            }
        }
        
        if (fragmentState.preListInfo != null) {
            setPrelistInfo(
                fragmentState.preListInfo!!,
                fragmentState.preListInfoLastQuantity,
                fragmentState.preListInfoLastPrice
            )
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // After a payout method is picked, reloading waits until the fragment is resumed. The
            // prelist is fetched again because its payoutMethodStatus decides what updatePayout
            // shows.
            DayOfEventScreen.TicketSale.REQUEST_SELECT_PAYOUT_METHOD -> RxBinderUtils.doOnFirstResume(
                this,
                Action0 {
                    refreshPayoutMethod()
                    fetchPrelist()
                }
            )
            // The payment-method picker returns its choice in the intent, which
            // handleRecoupmentMethodResponse reads.
            DayOfEventScreen.TicketSale.REQUEST_SELECT_PAYMENT_METHOD -> handleRecoupmentMethodResponse(resultCode, data)
        }
    }
    
    /** get the payout method, bound to the payout method state holder */
    private fun refreshPayoutMethod() {
        // payoutMethodLoaded is set on completion or error, which lets trackSellLoad fire. Nothing
        // here resets it, so later refreshes do not hold that event back.
        rxPayoutMethodStore.payoutMethod()
            .compose(rxBinder.schedule())
            .compose(rxBinder.bind(this, fragmentState.payoutMethodIdHolder))
            .doOnTerminate { fragmentState.payoutMethodLoaded = true }
            .subscribe(getPayoutMethodSubscriber())
    }
    
    /** get recoupment methods, bound to the recoupment method state holder */
    private fun refreshRecoupmentMethod() {
        // The store's list goes through PaymentMethodsFlattener and
        // RecoupmentEligibilityPredicate. recoupmentsLoadedSuccess is set only when the stream
        // completes, while recoupmentsLoaded is set on completion or error. editPaymentMethod
        // starts the load again until the success flag is set.
        rxPaymentMethodsStore.list()
            .flatMap(PaymentMethodsFlattener)
            .filter(RecoupmentEligibilityPredicate)
            .compose(rxBinder.schedule())
            .compose(rxBinder.bind(this, fragmentState.recoupmentMethodIdHolder))
            .doOnCompleted { fragmentState.recoupmentsLoadedSuccess = true }
            .doOnTerminate { fragmentState.recoupmentsLoaded = true }
            .subscribe(getRecoupmentMethodSubscriber())
    }
    
    private fun showNoPayout() {
        // Changes only the row's display; fragmentState.payoutMethod keeps its value.
        requireView().findViewById<ImageView>(R.id.imagePayoutMethod).visibility = View.GONE
        requireView().findViewById<GalroTroTextView>(R.id.textPayoutMethod).setText(R.string.sg_listing_add_payout_method)
    }
    
    private fun showVenmoEmailPayout(funding: EmailPayoutMethodFunding) {
        // The email and phone funding types show the same icon and label, and their funding
        // details are not displayed.
        requireView().findViewById<ImageView>(R.id.imagePayoutMethod).setImageResource(R.drawable.sg_ic_venmo)
        requireView().findViewById<ImageView>(R.id.imagePayoutMethod).visibility = View.VISIBLE
        requireView().findViewById<GalroTroTextView>(R.id.textPayoutMethod).setText(R.string.sg_venmo)
    }
    
    private fun showVenmoPhonePayout(funding: PhonePayoutMethodFunding) {
        requireView().findViewById<ImageView>(R.id.imagePayoutMethod).setImageResource(R.drawable.sg_ic_venmo)
        requireView().findViewById<ImageView>(R.id.imagePayoutMethod).visibility = View.VISIBLE
        requireView().findViewById<GalroTroTextView>(R.id.textPayoutMethod).setText(R.string.sg_venmo)
    }
    
    private fun showBankPayout(funding: BankPayoutMethodFunding) {
        requireView().findViewById<ImageView>(R.id.imagePayoutMethod).setImageResource(R.drawable.sg_ic_bank)
        requireView().findViewById<ImageView>(R.id.imagePayoutMethod).visibility = View.VISIBLE
        requireView().findViewById<GalroTroTextView>(R.id.textPayoutMethod).setText(R.string.sg_bank_account)
    }
    
    private fun showSroPayout(funding: SroAccountCreditPayoutMethodFunding, displayName: String?) {
        requireView().findViewById<ImageView>(R.id.imagePayoutMethod).setImageResource(R.drawable.sg_ic_bank)
        requireView().findViewById<ImageView>(R.id.imagePayoutMethod).visibility = View.VISIBLE
        
        // Shows the display name from payoutMethodStatus when it is non-empty, and a generic
        // account-credit label otherwise.
        if (!TextUtils.isEmpty(displayName)) {
            requireView().findViewById<GalroTroTextView>(R.id.textPayoutMethod).text = displayName
        } else {
            requireView().findViewById<GalroTroTextView>(R.id.textPayoutMethod).setText(R.string.sg_sro_account_credit)
        }
    }
    
    /** ACTIONS */
    
    
    private fun useRecommendedPrice() {
        // Does nothing before a recommendation exists. Otherwise it sets the price after the tap's
        // ripple plays, then clears focus. Through the focus listener, that adds the recommended
        // suffix to the field.
        fragmentState.priceRecommended?.let { priceRecommended ->
            AnimationUtils.waitForRipple(requireView().findViewById<GalroTroTextView>(R.id.textUseRecommended)) {
                setPrice(priceRecommended)
                clearFocus()
            }
        }
    }
    
    private fun calculateRecommended() {
        val recommendedView = requireView().findViewById<GalroTroTextView>(R.id.textUseRecommended)
        
        val price: BigDecimal? = getPriceFromEditPrice()
        // compareTo ignores scale, so a field holding 20 matches a recommendation of 20.00, while
        // equals would not.
        val priceMatches =
            fragmentState.priceRecommended != null && price != null && price.compareTo(fragmentState.priceRecommended) == 0
        
        // The hint text exists only when there is a recommendation and the field does not already
        // hold it.
        val message: String? = if (!priceMatches && fragmentState.priceRecommended != null) {
            getString(R.string.sg_listing_price_recommended, fragmentState.priceRecommended)
        } else {
            null
        }
        
        // clean up any previous state
        AnimationUtils.cancel(animatorRecommended)
        // Made visible first. The branches below then fade it in, fade it out, or hide it again at
        // once.
        recommendedView.visibility = View.VISIBLE
        
        // we have a value
        // AND we're focused on the field
        if (!TextUtils.isEmpty(message) && requireView().findViewById<GalroTroEditText>(R.id.editPrice).hasFocus()) {
            // Starts from transparent only when the hint was empty, so updating a hint already on
            // screen does not flash.
            if (recommendedView.length() == 0) {
                recommendedView.alpha = 0f
            }
            recommendedView.text = message
            
            val animatorShow = ViewCompat.animate(recommendedView)
            animatorShow.alpha(1f)
            animatorShow.withLayer()
            
            // we have nothing
            // OR we're not focusing on the field
        } else if (recommendedView.length() > 0 || recommendedView.alpha > 0) {
            // The fade-out is stored so the next call can cancel it. When it ends,
            // HideRecommendedPriceRunnable runs on the view.
            animatorRecommended = ViewCompat.animate(recommendedView)
            animatorRecommended?.alpha(0f)
            animatorRecommended?.withLayer()
            animatorRecommended?.withEndAction(
                HideRecommendedPriceRunnable(recommendedView)
            )
        } else {
            // The hint is already empty and transparent, so it is hidden without animating.
            recommendedView.alpha = 0f
            recommendedView.text = null
            recommendedView.visibility = View.GONE
        }
        
        val priceView = requireView().findViewById<AppCompatEditText>(R.id.editPrice)
        val priceString = priceView.text.toString()
        
        // if we're not focusing on the field and the price is the recommended price
        if (!requireView().findViewById<GalroTroEditText>(R.id.editPrice).hasFocus()) {
            // add a suffix which denotes this price as recommended
            if (priceMatches && !priceString.contains(priceSuffix)) {
                // The suffix is appended after the typed text, and the color and font spans cover
                // only the range from priceString.length to the end. For example, text of length 6
                // gets the spans from index 6 to the new end. Setting this text runs the price
                // watcher again, which parses the same price because the suffix is stripped first.
                val builder = SpannableStringBuilder(priceString).append(priceSuffix)
                val fontRegular = ResourcesCompat.getFont(requireContext(), R.font.sg_family_roboto_regular)!!
                val color = ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.sg_brand_main_primary
                    )
                )
                builder.setSpan(color, priceString.length, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(TypefaceSpanCompat(fontRegular), priceString.length, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                
                priceView.setText(builder)
            }
            
            // if we're focusing on the field
        } else {
            // remove suffix on price
            if (priceString.contains(priceSuffix)) {
                // Pattern.quote makes the suffix match literally, even if it contains regex
                // characters.
                priceView.setText(priceString.replace(Pattern.quote(priceSuffix).toRegex(), ""))
            }
        }
    }
    
    /**
     * Returns null for any text that BigDecimal can't parse once the prefix and suffix are removed
     * and InputUtils has sanitized it. Only NumberFormatException is caught. Zero and negative
     * values are returned as parsed, and callers reject them with signum.
     */
    fun getPriceFromEditPrice(): BigDecimal? {
        return try {
            var string = requireView().findViewById<AppCompatEditText>(R.id.editPrice).text.toString()
            string = string.replace(Pattern.quote(pricePrefix).toRegex(), "")
            string = string.replace(Pattern.quote(priceSuffix).toRegex(), "")
            
            string = InputUtils.getSanitizedInputValue(string)
            BigDecimal(string)
        } catch (e: NumberFormatException) {
            null
        }
    }
    
    private fun onHeaderClick() {
        // A description taller than zero counts as expanded: it collapses and the arrow turns back
        // to 0. Otherwise it expands to the coordinator's width and the arrow turns 180 degrees.
        if (requireView().findViewById<FrameLayout>(R.id.descriptionLayout).height > 0) {
            AnimationUtils.animateCollapseHeight(requireView().findViewById<FrameLayout>(R.id.descriptionLayout), null)
            requireView().findViewById<ImageView>(R.id.headerArrow).animate().rotation(0f).start()
        } else {
            AnimationUtils.animateExpandHeight(
                requireView().findViewById<FrameLayout>(R.id.descriptionLayout),
                requireView().findViewById<InterceptingCoordinatorLayout>(R.id.layoutCoordinator).getWidth(),
                null
            )
            requireView().findViewById<ImageView>(R.id.headerArrow).animate().rotation(180f).start()
        }
    }
    
    /** rx */
    
    fun fetchPrelist() {
        // This only signals the relay and issues no request itself, so calling it repeatedly is
        // cheap. The request is sent by PrelistSubscriber after the debounce window.
        relayPrelist.call(System.currentTimeMillis())
    }
    
    fun showProgress() {
        // showProgress does not show loadingQuantitySeatSelection; setQuantity shows it.
        // hideProgress hides both spinners and re-enables the send button.
        requireView().findViewById<ContentLoadingFrameLayout>(R.id.layoutProgress).show()
        requireView().findViewById<ProgressSendButton>(R.id.progressSendButton).isEnabled = false
    }
    
    fun hideProgress() {
        requireView().findViewById<ContentLoadingFrameLayout>(R.id.loadingQuantitySeatSelection).hide()
        requireView().findViewById<ContentLoadingFrameLayout>(R.id.layoutProgress).hide()
        requireView().findViewById<ProgressSendButton>(R.id.progressSendButton).isEnabled = true
    }
    
    private fun setPrelistInfo(
        prelistInfo: PrelistInfo,
        quantity: Int,
        price: BigDecimal?
    ) {
        // The price field is overwritten with the new recommendation only when it is empty or
        // still holds the previous recommendation. For example, a field showing a former
        // recommendation of 40 moves to a new 45, but a typed 50 stays.
        if (prelistInfo.priceRecommendation != null) {
            if (requireView().findViewById<GalroTroEditText>(R.id.editPrice).length() == 0 || ObjectUtils.nullSafeEquals(
                    fragmentState.priceRecommended,
                    getPriceFromEditPrice()
                )
            ) {
                fragmentState.priceRecommended = prelistInfo.priceRecommendation?.price
                // A recommendation object whose price is null writes 0. The text watcher then
                // treats the field as missing or non-positive.
                setPrice(fragmentState.priceRecommended ?: BigDecimal("0"))
            }
        }
        
        // The info is saved together with the quantity and price it was fetched for. onResume
        // reuses it and listTickets compares it with the form.
        fragmentState.preListInfo = prelistInfo
        fragmentState.preListInfoLastQuantity = quantity
        fragmentState.preListInfoLastPrice = price
        
        updateQuantity(prelistInfo)
        // Precondition: seatSelection must be non-null, because it is asserted with !!.
        updateSeatSelections(prelistInfo.seatSelection!!)
        updateListingPrice(prelistInfo)
        updateSplits(prelistInfo)
        updateHeader(prelistInfo)
        updateLineItems(prelistInfo)
        // Applies the stored payout method again against this result's payoutMethodStatus.
        updatePayout(prelistInfo, fragmentState.payoutMethod)
        
        // Recomputed last, after updateListingPrice has set priceRecommended from this result.
        calculateRecommended()
        trackSellLoad()
    }
    
    private fun updatePayout(prelistInfo: PrelistInfo?, payoutMethod: PayoutMethod?) {
        // The method is stored first, even when it is null, so listTickets' payout check follows
        // the latest load. The row itself is decided by the prelist's payoutMethodStatus. A
        // missing status shows the empty row. OK shows the method by funding type, or the empty
        // row if the type is missing. NEEDS_UPDATE adds the server message and scrolls to it.
        // Other statuses leave the row as it was.
        fragmentState.payoutMethod = payoutMethod
        
        val payoutMethodStatus = prelistInfo?.payoutMethodStatus
        
        if (payoutMethodStatus == null) {
            showNoPayout()
            return
        }
        
        when (payoutMethodStatus.status) {
            ListingPayoutMethodStatusStatus.OK -> {
                if (payoutMethod?.funding?.type == null) {
                    showNoPayout()
                } else {
                    // The funding is cast to the class that matches its type. A funding object
                    // whose class does not match its type throws ClassCastException.
                    when (payoutMethod.funding!!.type!!) {
                        PayoutMethodFundingType.EMAIL -> showVenmoEmailPayout(payoutMethod.funding as EmailPayoutMethodFunding)
                        PayoutMethodFundingType.PHONE -> showVenmoPhonePayout(payoutMethod.funding as PhonePayoutMethodFunding)
                        PayoutMethodFundingType.BANK -> showBankPayout(payoutMethod.funding as BankPayoutMethodFunding)
                        PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> showSroPayout(
                            payoutMethod.funding as SroAccountCreditPayoutMethodFunding,
                            prelistInfo?.payoutMethodStatus?.displayName
                        )
                    }
                }
                requireView().findViewById<ErrorTextLayout>(R.id.errorPayoutMethod).resetError()
            }
            ListingPayoutMethodStatusStatus.NEEDS_UPDATE -> {
                showNoPayout()
                requireView().findViewById<ErrorTextLayout>(R.id.errorPayoutMethod).showErrorString(payoutMethodStatus.statusMessage)
                scrollIntoView(requireView().findViewById<ErrorTextLayout>(R.id.errorPayoutMethod))
            }
            ListingPayoutMethodStatusStatus.NO_PAYOUT -> showNoPayout()
            else -> {
            }
        }
    }
    
    private fun updateLineItems(prelistInfo: PrelistInfo) {
        // A missing list is treated as empty, which collapses the line-item section.
        val items = prelistInfo.lineItems ?: emptyList()
        
        adapterLineItems.setItems(items)
        if (items.isEmpty()) {
            setLineItemsVisibility(View.GONE)
        } else {
            setLineItemsVisibility(View.VISIBLE)
        }
    }
    
    private fun updateHeader(prelistInfo: PrelistInfo) {
        // Without header text, the header and description are both hidden. Otherwise both texts
        // are set and the header expands, while the description stays as it is until
        // onHeaderClick.
        if (TextUtils.isEmpty(prelistInfo.headerText)) {
            requireView().findViewById<LinearLayout>(R.id.headerLayout).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.descriptionLayout).visibility = View.GONE
        } else {
            requireView().findViewById<GalroTroTextView>(R.id.headerTitle).text = prelistInfo.headerText
            requireView().findViewById<GalroTroTextView>(R.id.headerDescription).text = prelistInfo.detailText
            AnimationUtils.animateExpandHeight(
                requireView().findViewById<LinearLayout>(R.id.headerLayout),
                requireView().findViewById<InterceptingCoordinatorLayout>(R.id.layoutCoordinator).getWidth(),
                null
            )
        }
    }
    
    private fun updateQuantity(prelistInfo: PrelistInfo) {
        // only load quantities if not editing and if not loaded already
        if (fragmentState.isEditing || quantityAdapterInitialized) {
            return
        }
        
        // IntRange includes both ends. A maxQuantity of 4 gives 1, 2, 3, 4 and enables the
        // spinner. 1 gives a single entry and keeps it disabled. 0 or less gives an empty list.
        val quantities = IntRange(1, prelistInfo.maxQuantity).toList()
        quantityAdapter.setData(quantities)
        requireView().findViewById<MaterialSpinner>(R.id.quantitySpinner).isEnabled = quantityAdapter.count > 1
        quantityAdapterInitialized = true
    }
    
    /**
     * Split options are replaced only when creating. If no new option has the chosen split's type
     * while a split was already chosen, the selection falls back to the default and a
     * non-cancelable dialog informs the user.
     */
    private fun updateSplits(prelistInfo: PrelistInfo) {
        if (!prelistInfo.splitOptions.isNullOrEmpty() && !fragmentState.isEditing) {
            splitsAdapter.setData(prelistInfo.splitOptions)
            
            val splitPrevious = fragmentState.splitOption
            // Example: if the previous split type is not among the new options, splitChanged is
            // true, the default replaces it and the dialog shows. With no previous split, the
            // default is chosen without a dialog.
            val splitChanged =
                splitPrevious != null && !fragmentState.isEditing && !Lists.contains(
                    prelistInfo.splitOptions,
                    SameSplitTypeFilter(splitPrevious)
                )
            
            if (splitPrevious == null || splitChanged) {
                fragmentState.splitOption = MarketplaceUtils.getDefaultSplit(prelistInfo.splitOptions)
            }
            
            if (splitChanged) {
                GalroTroAlertDialogBuilder(requireContext())
                    .setTitle(R.string.sg_listing_option_changed_title)
                    .setContentText(R.string.sg_listing_option_changed_description)
                    .setCancelable(false)
                    .setPositiveButton(R.string.sg_ok)
                    .setOnPositiveClickListener(splitChangedClick)
                    .show()
            }
            
            setSplitOption(fragmentState.splitOption)
        }
        
        // The split row shows when creating with a quantity above 1 and options available, or when
        // editing a listing that has a split type. A quantity of 1 hides it while creating even if
        // options exist.
        val hasOptions: Boolean =
            fragmentState.quantity > 1 && !Lists.isNullOrEmpty(prelistInfo.splitOptions)
        val isSplit =
            (if (fragmentState.isEditing) fragmentState.marketplaceListing?.splitOption?.type else null)?.isNotEmpty() == true
        setSplitsVisibility(if (hasOptions || isSplit) View.VISIBLE else View.GONE)
        
        // recoupmentRequired also matters in listTickets, which blocks submission until a
        // recoupment method is set.
        setRecoupmentsVisibility(if (prelistInfo.recoupmentRequired) View.VISIBLE else View.GONE)
    }
    
    private fun updateListingPrice(prelistInfo: PrelistInfo) {
        fragmentState.priceRecommended = prelistInfo.priceRecommendation?.price
        
        // The hint says "per ticket" once the quantity exceeds 1. The quantity here is the current
        // one, since setQuantity stores it before requesting the prelist.
        if (fragmentState.quantity > 1) {
            requireView().findViewById<TextInputLayout>(R.id.layoutEditPrice).hint =
                getString(R.string.sg_listing_label_price_per_ticket)
        } else {
            requireView().findViewById<TextInputLayout>(R.id.layoutEditPrice).hint =
                getString(R.string.sg_listing_label_price)
        }
        
        // A non-empty advisory is shown by expanding it. Otherwise the advisory view is hidden at
        // once, without animation.
        if (!TextUtils.isEmpty(prelistInfo.priceAdvisory)) {
            requireView().findViewById<GalroTroTextView>(R.id.textPriceExplanation).text = prelistInfo.priceAdvisory
            AnimationUtils.animateExpandHeight(
                requireView().findViewById<GalroTroTextView>(R.id.textPriceExplanation),
                requireView().findViewById<InterceptingCoordinatorLayout>(R.id.layoutCoordinator).getWidth(),
                null
            )
        } else {
            requireView().findViewById<GalroTroTextView>(R.id.textPriceExplanation).visibility = View.GONE
        }
    }
    
    private fun updateSeatSelections(seatSelection: SeatSelection) {
        if (seatSelection.selectionEnabled) {
            requireView().findViewById<LinearLayout>(R.id.seatsLayout).visibility = View.VISIBLE
            seatsAdapter.setData(seatSelection.availableSelections)
            // The seat spinner is enabled only when there is more than one available selection; a
            // null list counts as zero.
            requireView().findViewById<MaterialSpinner>(R.id.seatsSpinner).isEnabled = (seatSelection.availableSelections?.size ?: 0) > 1
        } else {
            requireView().findViewById<LinearLayout>(R.id.seatsLayout).visibility = View.GONE
        }
    }
    
    private fun trackSellLoad() {
        // Waits for prelist info and both payment loads. It runs only from setPrelistInfo, so a
        // load that finishes after the prelist is counted at the next setPrelistInfo call. Each
        // later call, such as on resume, sends the event again. Creating and editing log different
        // events.
        if (fragmentState.preListInfo == null || !fragmentState.payoutMethodLoaded || !fragmentState.recoupmentsLoaded) {
            return
        }
        
        if (fragmentState.marketplaceListing == null) {
            analytics.onInitiateListing(
                fragmentState.data,
                fragmentState.marketplaceId,
                fragmentState.payoutMethod,
                fragmentState.recoupmentMethod
            )
        } else {
            analytics.onEditListing(
                fragmentState.data,
                fragmentState.marketplaceListing,
                fragmentState.payoutMethod,
                fragmentState.recoupmentMethod
            )
        }
    }
    
    private fun setLineItemsVisibility(visibility: Int) {
        // VISIBLE and GONE animate the height. Any other value, such as INVISIBLE, is applied
        // directly.
        when (visibility) {
            View.VISIBLE -> {
                AnimationUtils.animateExpandHeight(
                    requireView().findViewById<FrameLayout>(R.id.layoutLineItems),
                    requireView().findViewById<InterceptingCoordinatorLayout>(R.id.layoutCoordinator).getWidth(),
                    null
                )
            }
            View.GONE -> AnimationUtils.animateCollapseHeight(requireView().findViewById<FrameLayout>(R.id.layoutLineItems), null)
            else -> requireView().findViewById<FrameLayout>(R.id.layoutLineItems).visibility = visibility
        }
    }
    
    private fun setSplitsVisibility(visibility: Int) {
        // Works the same way as setLineItemsVisibility, but on the split row.
        when (visibility) {
            View.VISIBLE -> {
                AnimationUtils.animateExpandHeight(
                    requireView().findViewById<LinearLayout>(R.id.layoutSplits),
                    requireView().findViewById<InterceptingCoordinatorLayout>(R.id.layoutCoordinator).getWidth(),
                    null
                )
            }
            View.GONE -> AnimationUtils.animateCollapseHeight(requireView().findViewById<LinearLayout>(R.id.layoutSplits), null)
            else -> requireView().findViewById<LinearLayout>(R.id.layoutSplits).visibility = visibility
        }
    }
    
    fun setPrice(price: BigDecimal) {
        // toString keeps the value's scale, so 12.50 is written with two decimals. Setting the
        // text runs the price watcher if it is attached. The cursor then moves to the end.
        val priceString = price.toString()
        requireView().findViewById<GalroTroEditText>(R.id.editPrice).setText(priceString)
        requireView().findViewById<GalroTroEditText>(R.id.editPrice).setSelection(
            requireView()
                .findViewById<GalroTroEditText>(R.id.editPrice).length()
        )
        calculateRecommended()
    }
    
    fun clearFocus() {
        // Acts only when the field has focus. Losing focus recomputes the hint and suffix through
        // the focus listener.
        if (requireView().findViewById<GalroTroEditText>(R.id.editPrice).hasFocus()) {
            requireView().findViewById<GalroTroEditText>(R.id.editPrice).clearFocus()
            KeyboardUtils.hideKeyboard(requireView().findViewById<GalroTroEditText>(R.id.editPrice))
        }
    }
    
    private fun setQuantity(quantity: Int) {
        if (fragmentState.isEditing) {
            // The button label is refreshed on every call, including when the same quantity is
            // selected again. The steps below run only when the quantity actually changes. A
            // quantity of 1 or less collapses the split row, the quantity/seat spinner appears,
            // and a prelist refetch is requested; hideProgress hides the spinner again.
            requireView().findViewById<ProgressSendButton>(R.id.progressSendButton).setText(getString(R.string.sg_listing_save))
        } else {
            requireView().findViewById<ProgressSendButton>(R.id.progressSendButton).setText(resources
                .getQuantityString(R.plurals.sg_listing_list_ticket, quantity, quantity))
        }
        
        if (fragmentState.quantity == quantity) {
            return
        }
        
        fragmentState.quantity = quantity
        if (fragmentState.quantity <= 1) {
            setSplitsVisibility(View.GONE)
        }
        
        requireView().findViewById<ContentLoadingFrameLayout>(R.id.loadingQuantitySeatSelection).show()
        fetchPrelist()
    }
    
    private fun setSplitOption(splitOption: SplitOption?) {
        fragmentState.splitOption = splitOption
    }
    
    private fun listTickets() {
        // Validates in order and stops at the first failure: a send already running, missing
        // ticket metadata, an empty price, a price that can't be parsed or is not positive, no
        // payout method (which also reloads it), prelist info that is stale for the current form,
        // and a required recoupment method that is missing.
        if (requireView().findViewById<ProgressSendButton>(R.id.progressSendButton).isAnimating) {
            return
        }
        
        if (fragmentState.data.ticketMeta.isNullOrEmpty()) {
            showError(getString(R.string.sg_error_ticket_group_not_found))
            return
        }
        
        if (requireView().findViewById<GalroTroEditText>(R.id.editPrice).length() == 0) {
            requireView().findViewById<ErrorTextLayout>(R.id.errorPrice).showError(R.string.sg_error_missing_listing_price)
            scrollIntoView(requireView().findViewById<ErrorTextLayout>(R.id.errorPrice))
            return
        }
        
        val price: BigDecimal? = getPriceFromEditPrice()
        if (price == null || price.signum() <= 0) {
            requireView().findViewById<ErrorTextLayout>(R.id.errorPrice).showError(R.string.sg_error_invalid_price)
            scrollIntoView(requireView().findViewById<ErrorTextLayout>(R.id.errorPrice))
            return
        }
        
        if (fragmentState.payoutMethod == null) {
            requireView().findViewById<ErrorTextLayout>(R.id.errorPayoutMethod).showError(R.string.sg_error_payout_method_required)
            scrollIntoView(requireView().findViewById<ErrorTextLayout>(R.id.errorPayoutMethod))
            refreshPayoutMethod()
            return
        }
        
        // The last prelist must match this quantity and price. Example: prelist fetched for 2
        // tickets at 50, then the user types 55 and taps before the debounce fires. The prices
        // differ, so a fetch is requested and the tap does nothing more; the user taps again once
        // the new info arrives. The price given to compareTo was checked non-null above.
        if (fragmentState.preListInfoLastQuantity != fragmentState.quantity
            || fragmentState.preListInfoLastPrice == null
            || fragmentState.preListInfoLastPrice!!.compareTo(getPriceFromEditPrice()) != 0
        ) {
            fetchPrelist()
            return
        }
        
        if (fragmentState.preListInfo != null
            && fragmentState.preListInfo!!.recoupmentRequired
            && fragmentState.recoupmentMethod == null
        ) {
            requireView().findViewById<ErrorTextLayout>(R.id.errorRecoupmentMethod).showError(R.string.sg_error_recoupment_method_required)
            scrollIntoView(requireView().findViewById<ErrorTextLayout>(R.id.errorRecoupmentMethod))
            return
        }
        
        // Only at this point does a submit start: the keyboard closes and the button shows
        // progress until an observer resets it.
        KeyboardUtils.hideKeyboard(requireView().findViewById<EditText>(R.id.editPrice))
        requireView().findViewById<ProgressSendButton>(R.id.progressSendButton).startProgress()
        
        if (fragmentState.isEditing) {
            saveListing()
        } else {
            makeListing()
        }
    }
    
    /**
     * Reached only after listTickets' stale check, which needs preListInfoLastPrice.
     * setPrelistInfo sets that together with preListInfo, so the pricingMode lookup has info. The
     * price change is zipped with the first payout method the store emits into a pair for
     * ChangePriceObserver. It is bound to stateChangePrice so it can be reattached after
     * restoration.
     */
    private fun saveListing() {
        if (fragmentState.marketplaceListing == null) {
            return
        }
        
        val price: BigDecimal? = getPriceFromEditPrice()
        
        fragmentState.requestChangePricePending =
            PricingStrategyRequestBuilder()
                .setPricePerTicket(price!!)
                .setPricePerTicketMode(fragmentState.preListInfo!!.pricingMode)
                .setMarketplaceIds(fragmentState.marketplaceListing!!.userMarketPlaceIds!!)
                .build()
        
        marketplaceController
            .changeListingPricing(
                fragmentState.marketplaceListing!!.id,
                fragmentState.requestChangePricePending!!
            )
            .zipWith(rxPayoutMethodStore.payoutMethod().first(), StrategyMethodPairer)
            .compose(rxBinder.bind(this@TicketSaleFragment, fragmentState.stateChangePrice))
            .subscribe(getChangePriceObserver())
        
        analytics.onSellUpdateSubmit(
            fragmentState.data,
            fragmentState.marketplaceListing,
            price
        )
    }
    
    private fun makeListing() {
        // Every stored seat name is sent as a ticket id. The initial capacity of quantity does not
        // limit the list's size.
        val tickets = ArrayList<String>(fragmentState.quantity)
        tickets.addAll(fragmentState.seats)
        
        val price: BigDecimal? = getPriceFromEditPrice()
        
        // A split type is sent only when a split is chosen and the quantity exceeds 1. For
        // example, quantity 1 with a chosen split sends null.
        val splitType: String? =
            if (fragmentState.splitOption == null || fragmentState.quantity <= 1) null else fragmentState.splitOption!!.type
        
        // The request is kept in State. An event id that is not a number is sent as -1, and the
        // marketplace id is the one set by createInitialState.
        fragmentState.requestListingPending = MarketplaceListingRequestBuilder()
            .setTicketGroupId(fragmentState.data.ticketGroupId)
            .setPricePerTicket(price!!)
            .setPricePerTicketMode(fragmentState.preListInfo!!.pricingMode)
            .setEventId(fragmentState.data.eventId.toLongOrNull() ?: -1)
            .setQuantity(fragmentState.quantity)
            .setTicketIds(tickets)
            .setSplitType(splitType)
            .setMarketplaceIds(Lists.arrayListOf(fragmentState.marketplaceId!!))
            .build()
        
        // The listing is created only after an active payout method arrives within 30 seconds;
        // that payout value itself is not used. A timeout reaches ListObserver as an error.
        // Binding to stateList lets ListObserver be reattached after restoration.
        rxPayoutMethodStore.activePayoutMethod()
            .timeout(30, TimeUnit.SECONDS)
            .first()
            .flatMap { marketplaceController.createListing(fragmentState.requestListingPending!!) }
            .observeOn(rxSchedulerFactory.main())
            .compose(rxBinder.bind(this@TicketSaleFragment, fragmentState.stateList))
            .subscribe(getListObserver())
        
        analytics.onSellCreateSubmit(
            fragmentState.data,
            fragmentState.marketplaceId,
            price,
            fragmentState.quantity,
            splitType,
            fragmentState.preListInfo
        )
    }
    
    fun resetListButton() {
        // Re-enables the price field and stops the send button's progress, so another attempt is
        // possible.
        requireView().findViewById<EditText>(R.id.editPrice).isEnabled = true
        requireView().findViewById<ProgressSendButton>(R.id.progressSendButton).resetProgress()
    }
    
    private fun editPayoutMethod() {
        // Needs an attached activity and prelist info, whose verifiedPhoneRequired and
        // payoutMethodStatus are passed to the picker. An account-credit payout can't be changed
        // here, so only a snackbar is shown. onActivityResult handles REQUEST_SELECT_PAYOUT_METHOD
        // by reloading.
        if (activity == null || fragmentState.preListInfo == null) {
            return
        }
        
        if (fragmentState.payoutMethod?.funding is SroAccountCreditPayoutMethodFunding) {
            Snackbar.make(getSnackbarParentView(), R.string.sg_cannot_edit_sro_payout, Snackbar.LENGTH_LONG)
                .show()
            return
        }
        
        analytics.onPayoutMethodTap()
        
        if (fragmentState.preListInfo != null) {
            navigator.navigate(
                DayOfEventScreen.TicketSale.SelectPayoutMethod(
                    DayOfEventNavigator.Tag.Sale,
                    fragmentState.preListInfo!!.verifiedPhoneRequired,
                    fragmentState.preListInfo!!.payoutMethodStatus
                )
            )
        }
    }
    
    /** Recoupment method */
    
    private fun editPaymentMethod() {
        // The picker opens only once the recoupment list has loaded successfully. Before that, a
        // tap starts the load again.
        if (!fragmentState.recoupmentsLoadedSuccess) {
            // retry load
            refreshRecoupmentMethod()
            return
        }
        
        navigator.navigate(DayOfEventScreen.TicketSale.SelectPaymentMethod(DayOfEventNavigator.Tag.Sale))
    }
    
    private fun handleRecoupmentMethodResponse(
        resultCode: Int,
        data: Intent?
    ) {
        // Any result other than RESULT_OK, cancel included, resets the recoupment row to its add
        // prompt.
        if (Activity.RESULT_OK != resultCode) {
            showNoRecoupment()
            return
        }
        
        selectRecoupmentMethod(data)
    }
    
    private fun selectRecoupmentMethod(intent: Intent?) {
        val imageCard: ImageView = requireView().findViewById(R.id.imageRecoupmentMethod)
        val context = imageCard.context
        // A null intent, or one without the extra, leaves the current method unchanged.
        val paymentMethod: PaymentMethod? = intent?.getParcelableExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD")
        if (paymentMethod != null) {
            setRecoupmentMethod(context, paymentMethod)
        }
    }
    
    private fun setRecoupmentMethod(
        context: Context,
        recoupmentMethod: PaymentMethod?
    ) {
        // Stores the method, null included, so listTickets sees the latest choice. A non-null
        // method shows its card-type icon and last four digits.
        fragmentState.recoupmentMethod = recoupmentMethod
        
        if (recoupmentMethod == null) {
            showNoRecoupment()
            return
        }
        
        requireView().findViewById<ImageView>(R.id.imageRecoupmentMethod).setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                PurchaseUtils.getCardDrawableResourceSmall(recoupmentMethod.cardType)
            )
        )
        requireView().findViewById<ImageView>(R.id.imageRecoupmentMethod).visibility = View.VISIBLE
        requireView().findViewById<GalroTroTextView>(R.id.textRecoupmentMethod).text = recoupmentMethod.lastFourDigits
    }
    
    private fun showNoRecoupment() {
        requireView().findViewById<ImageView>(R.id.imageRecoupmentMethod).visibility = View.GONE
        requireView().findViewById<GalroTroTextView>(R.id.textRecoupmentMethod).setText(R.string.sg_listing_add_recoupment_method)
    }
    
    private fun showRecoupmentApiError(errors: List<ApiError>) {
        // An empty list shows nothing, and only the first error is displayed.
        if (!errors.isEmpty()) {
            requireView().findViewById<ErrorTextLayout>(R.id.errorRecoupmentMethod).showError(errors[0])
            scrollIntoView(requireView().findViewById<ErrorTextLayout>(R.id.errorRecoupmentMethod))
        }
    }
    
    private fun showRecoupmentFetchError() {
        requireView().findViewById<GalroTroTextView>(R.id.textRecoupmentMethod).setText(R.string.sg_recoupment_could_not_load)
    }
    
    private fun setRecoupmentsVisibility(visibility: Int) {
        // Acts only when the requested state differs from the current one, so repeated prelist
        // results do not restart the animation.
        if (visibility == View.VISIBLE && !ViewUtils.isVisible(requireView().findViewById<ErrorTextLayout>(R.id.errorRecoupmentMethod))) {
            AnimationUtils.animateExpandHeight(
                requireView().findViewById<ErrorTextLayout>(R.id.errorRecoupmentMethod),
                requireView().findViewById<InterceptingCoordinatorLayout>(R.id.layoutCoordinator).getWidth(),
                null
            )
        } else if (visibility == View.GONE && ViewUtils.isVisible(requireView().findViewById<ErrorTextLayout>(R.id.errorRecoupmentMethod))) {
            AnimationUtils.animateCollapseHeight(requireView().findViewById<ErrorTextLayout>(R.id.errorRecoupmentMethod), null)
        }
    }
    
    private fun scrollIntoView(view: View) {
        requireView().findViewById<ScrollView>(R.id.scrollContent).scrollIntoViewVertically(
            view,
            0,
            requireView().findViewById<ProgressSendButton>(R.id.dummyProgressSendButton).height * 2
        )
    }
    
    /**
     * The marketplace id is stored as an enum ordinal and defaults to GALROTRO when absent;
     * newInstance writes it only when a ticket group supplied a preferred marketplace. arguments
     * must be set, which newInstance always does. A listing argument puts the fragment in edit
     * mode.
     */
    override fun createInitialState(): State {
        val state = State()
        initState(state)
        state.marketplaceListing = arguments?.getParcelable<EventTicketListings.Listing>("EXTRA_LISTING")
        state.marketplaceId = MarketplaceId.values()[arguments!!.getInt("EXTRA_MARKETPLACE_ID", MarketplaceId.GALROTRO.ordinal)]
        state.isEditing = state.marketplaceListing != null
        return state
    }
    
    override fun onNavigationClick() {
        navigator.back()
    }
    
    override fun onDestroyView() {
        // The debounce pipeline belongs to one view, so it is unsubscribed here; the next view
        // creates its own in onAfterCreateView.
        subscriptionRelayPrelist?.unsubscribe()
        subscriptionRelayPrelist = null
        super.onDestroyView()
    }
    
    /**
     * Left empty; the events of this screen go through TicketSaleAnalytics instead.
     */
    override fun trackScreenView() {
    
    }
    
    interface Injector {
        
        fun inject(fragment: TicketSaleFragment)
    }
    
    companion object {
        
        fun newInstance(
            parent: EventTicketsResponse,
            ticketGroup: EventTicketGroup?,
            ticketGroupId: String?,
            tickets: List<EventTicket>?,
            ticketMeta: List<TicketMeta>?,
            listing: EventTicketListings.Listing?
        ): TicketSaleFragment {
            val fragment = TicketSaleFragment()
            
            val marketplaceId = ticketGroup?.getPreferredMarketplace(listing)
            
            // An explicit ticketGroupId takes precedence over the group's id and falls back to an
            // empty string. ticketMeta likewise falls back to the group's metadata, then to an
            // empty list.
            val id = ticketGroupId ?: ticketGroup?.id ?: ""
            val fullTickets = tickets ?: emptyList()
            val fullMeta = ticketMeta ?: ticketGroup?.ticketMeta ?: emptyList()
            
            val bundle = TicketScreenFragment.getArguments(parent, id, fullTickets, fullMeta)
            // The listing is stored even when it is null; createInitialState reads that back as
            // create mode.
            bundle.putParcelable("EXTRA_LISTING", listing)
            
            marketplaceId?.let {
                bundle.putInt("EXTRA_MARKETPLACE_ID", it.ordinal)
            }
            
            fragment.arguments = bundle
            
            return fragment
        }
    }
}
