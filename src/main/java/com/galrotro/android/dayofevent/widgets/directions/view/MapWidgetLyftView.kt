/*
 * Shows a Lyft ride option inside the directions widget: header, description and image, plus a
 * price and arrival-time estimate once both are known. When setData is called before loading,
 * loadLyftData configures the embedded Lyft button and starts its load. The button's callbacks
 * push cost and ETA into two behavior relays. While the view is attached, those relays are zipped
 * so the listener receives each cost and ETA together. A later setData call with hasLoaded true
 * and both values shows them in the labels.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import com.jakewharton.rxrelay2.BehaviorRelay
import com.lyft.lyftbutton.LyftButton
import com.lyft.lyftbutton.RideParams
import com.lyft.networking.ApiConfig
import com.lyft.networking.apiObjects.CostEstimate
import com.lyft.networking.apiObjects.Eta
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.dayofevent.widgets.directions.initializeCustomView
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.api.model.LatLonLocation
import com.galrotro.api.model.hasLatLon
import com.sebchlan.picassocompat.PicassoCompat
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider

import io.reactivex.rxkotlin.Observables

import kotlinx.android.synthetic.main.sg_map_widget_lyft_view.view.*

class MapWidgetLyftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var picasso: PicassoCompat

    // Filled from the Lyft button callbacks, where None means no usable estimate. As behavior
    // relays, they replay their latest value to the zip subscription made on each attach.
    private val costRelay: BehaviorRelay<Option<LyftCostEstimate>>
    private val etaRelay: BehaviorRelay<Option<LyftEta>>
    // Last text written to the price and time labels. setData skips rewriting a label whose new
    // text equals it.
    var previousCostText: CharSequence? = null
    var previousEtaText: CharSequence? = null

    var listener: Listener? = null

    // Starts in the fallback state: the get-a-ride prompt shows and both estimate labels stay
    // hidden until setData has a cost and an ETA.
    init {
        initializeCustomView(R.layout.sg_map_widget_lyft_view)?.inject(this)
        getARideText.visibility = View.VISIBLE
        priceText.visibility = View.GONE
        timeEstimate.visibility = View.GONE
        costRelay = BehaviorRelay.create()
        etaRelay = BehaviorRelay.create()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Zip pairs the nth cost with the nth ETA, so the listener is called only after both
        // relays have emitted. A result that never reaches one relay leaves the other value
        // waiting. The subscription is disposed when the view detaches.
        Observables
            .zip(costRelay, etaRelay)
            .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe { (cost, eta) ->
                listener?.onLyftDataLoaded(cost.orNull(), eta.orNull())
            }
    }

    fun setData(
        hasLoaded: Boolean,
        costEstimate: LyftCostEstimate?,
        eta: LyftEta?,
        lyft: WidgetsResponse.Widget.Directions.Data.Lyft,
        location: LatLonLocation?,
        listener: Listener?
    ) {
        this.listener = listener

        // Three cases. If not yet loaded, a request starts. If loaded with both values, price and
        // time are shown. If loaded with either value missing, the view falls back to the prompt.
        if (!hasLoaded) {
            loadLyftData(lyft, location)
        } else if (costEstimate != null && eta != null) {
            if (eta.text != previousEtaText) {
                timeEstimate.text = eta.text
            }
            if (costEstimate.text != previousCostText) {
                priceText.text = costEstimate.text
            }
            getARideText.visibility = View.GONE
            timeEstimate.visibility = View.VISIBLE
            priceText.visibility = View.VISIBLE
            previousCostText = costEstimate.text
            previousEtaText = eta.text
        } else {
            showGetARideOnly()
        }

        // The lambda uses the listener parameter, not the field. The click is reported first, then
        // forwarded to the Lyft button so its own click handling runs.
        sgButtonLyft.setOnClickListener {
            listener?.onClickLyft()
            buttonLyft.performClick()
        }

        textHeader.setTextOrGoneIfEmpty(lyft.header)
        textDescription.setTextOrGoneIfEmpty(lyft.description)

        imageLyft.loadBlankSafe(picasso, lyft.image?.value?.url)
        imageLyft.contentDescription = lyft.image?.value?.accessibilityText
    }

    fun loadLyftData(lyft: WidgetsResponse.Widget.Directions.Data.Lyft, location: LatLonLocation?) {
        val clientId = lyft.clientId
        val token = lyft.token

        // Without both credentials, no request is made and neither relay receives a value, so
        // onLyftDataLoaded is not called for this load.
        if (clientId == null || token == null) {
            showGetARideOnly()
            return
        }

        val config = ApiConfig.Builder()
            .setClientId(clientId)
            .setClientToken(token)
            .build()

        val rideParamsBuilder = RideParams.Builder()

        // Pickup is set only when the device location has coordinates, and dropoff only when the
        // widget data has them. Either may be left unset.
        if (location != null && location.hasLatLon()) {
            rideParamsBuilder.setPickupLocation(location.getLat(), location.getLon())
        }

        lyft.location?.coordinates?.let { coordinate ->
            rideParamsBuilder.setDropoffLocation(coordinate.getLat(), coordinate.getLon())
        }

        val rideParams = rideParamsBuilder.build()

        buttonLyft.setApiConfig(config)
        buttonLyft.setRideParams(rideParams)
        buttonLyft.setResultLoadedCallback(object : LyftButton.ResultLoadedCallback {
            override fun onSuccess(eta: Eta?) {
                // A null ETA or zero seconds counts as no ETA. Otherwise the label text the button
                // already shows is reused. If that TextView or its text is null, nothing is
                // emitted.
                if (eta == null || eta.eta_seconds == 0) {
                    etaRelay.accept(None)
                    return
                }

                // Reuse the ETA text already formatted by the Lyft button
                buttonLyft
                    ?.findViewById<TextView>(R.id.ridetype_eta_text)
                    ?.text
                    ?.let { etaText ->
                        etaRelay.accept(LyftEta(etaText).toOption())
                    }
            }

            override fun onSuccess(costEstimate: CostEstimate?) {
                // Same rule for cost: a null estimate or a zero maximum in cents emits None.
                if (costEstimate == null || costEstimate.estimated_cost_cents_max == 0) {
                    costRelay.accept(None)
                    return
                }

                // Reuse the cost text already formatted by the Lyft button
                buttonLyft
                    ?.findViewById<TextView>(R.id.cost_text)
                    ?.text
                    ?.let { costText ->
                        costRelay.accept(LyftCostEstimate(costText).toOption())
                    }
            }

            // Failure empties both relays, so the zip still emits a pair and the listener receives
            // two nulls.
            override fun onFailure(t: Throwable) {
                costRelay.accept(Option.empty())
                etaRelay.accept(Option.empty())
            }
        })
        buttonLyft.load()
    }

    private fun showGetARideOnly() {
        getARideText.visibility = View.VISIBLE
        priceText.visibility = View.GONE
        timeEstimate.visibility = View.GONE
    }

    interface Listener {
        fun onClickLyft()
        fun onLyftDataLoaded(costEstimate: LyftCostEstimate?, eta: LyftEta?)
    }
}
