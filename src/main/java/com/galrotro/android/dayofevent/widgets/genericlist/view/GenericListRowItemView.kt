/*
 * Binds one row of a generic list widget from RowItemData: a title, an optional subtitle, an
 * optional masked image and at most one secondary control, either a tracking heart or a text link.
 * Callers assign data, contentContext and listener, and the injected dependencies must be present,
 * before onChanged runs. Each onChanged call rebinds every view and replaces the Rx subscriptions
 * left from the previous binding, and onUnbind releases them. Row and link clicks are forwarded to
 * the listener together with contentContext, while heart toggles go straight to
 * DayOfEventTracking.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemAction.Action
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.dayofevent.widgets.genericlist.R
import com.galrotro.android.dayofevent.widgets.genericlist.viewInjector
import com.galrotro.android.dayofevent.widgets.genericlist.util.toDisplayString
import com.galrotro.android.dayofevent.widgets.genericlist.util.toMaskedImageViewMask
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.colorRes
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.ui.view.MaskedImageView
import com.galrotro.android.ui.view.TrackingHeartButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoCompat
import rx.Subscription
import java.util.concurrent.TimeUnit

class GenericListRowItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ForegroundConstraintLayout(context, attrs, defStyleAttr), GenericListContentActionView {

    /**
     * Both are read only inside the click lambdas, so they must be assigned before the first click
     * fires, not necessarily before onChanged.
     */
    lateinit override var contentContext: GenericContentContext
    lateinit override var listener: GenericContentActionView.Listener

    init {
        inflate(getContext(), R.layout.sg_generic_list_row_item_view, this)
        // Injection is skipped in the layout editor preview. Otherwise it is expected to fill
        // picasso, dayOfEventFeatureSwitch, dayOfEventTracking and rxSchedulerFactory, which
        // onChanged reads without checks.
        if (!isInEditMode) context.viewInjector?.inject(this)
    }

    /**
     * Each view is looked up on first access, which is after the layout has been inflated in init.
     */
    val rowImage by findViewLazy<MaskedImageView>(R.id.rowImage)
    private val title by findViewLazy<GalroTroTextView>(R.id.title)
    private val subTitle by findViewLazy<GalroTroTextView>(R.id.subTitle)
    private val trackingHeart by findViewLazy<TrackingHeartButton>(R.id.trackButton)
    private val secondaryActionsContainer by findViewLazy<ForegroundConstraintLayout>(R.id.secondaryActionsContainer)
    private val secondaryLink by findViewLazy<GalroTroTextView>(R.id.secondaryLink)
    private val textPrimary by colorRes(R.color.sg_brand_text_primary)
    private val brandPrimary by colorRes(R.color.sg_brand_main_primary)
    /**
     * Must be set before every onChanged call, because accessing a lateinit property before it is
     * assigned throws.
     */
    lateinit var data: WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData
    lateinit var picasso: PicassoCompat
    lateinit var dayOfEventFeatureSwitch: DayOfEventFeatureSwitch
    lateinit var dayOfEventTracking: DayOfEventTracking
    lateinit var rxSchedulerFactory: RxSchedulerFactory
    /**
     * Holds the tracked-state stream for the heart, while clickSubscription holds the debounced
     * row-click stream. Both are replaced on each onChanged and dropped in onUnbind.
     */
    private var subscription: Subscription? = null
    private var clickSubscription: Subscription? = null

    fun onChanged() {
        title.text = data.primaryTitle.toDisplayString()

        // Cancelling first means a reused row stops forwarding clicks for its old action and stops
        // receiving tracked state for its old event.
        clickSubscription?.unsubscribe()
        subscription?.unsubscribe()

        val action = data.action
        if (action != null) {
            title.setTextColor(brandPrimary)
            foregroundCompat = DrawableUtil.getDefaultRipple(context, false)
            // With debounce, a burst of taps yields only the last tap, delivered after one quiet
            // second: taps at 0 ms and 400 ms give one click at about 1400 ms. The delivery is
            // moved back to the main scheduler before the listener runs.
            clickSubscription = RxView.clicks(this)
                    .debounce(1, TimeUnit.SECONDS)
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe {
                        listener.onClick(contentContext, action)
                    }

        } else {
            // A row without an action loses its ripple and click handling, and its title falls
            // back to the primary text colour.
            foregroundCompat = null
            setOnClickListener(null)
            title.setTextColor(textPrimary)
        }

        subTitle.setTextOrGoneIfEmpty(data.secondaryTitle?.toDisplayString())

        val image = data.image
        if (image != null) {
            // Visibility is not set here. It is left to the callback, so the image appears only
            // after a successful load.
            picasso.load(image.url)
                    .into(rowImage, imageLoadCallback(image.mask, image.accessibilityText))
        } else {
            rowImage.visibility = View.GONE
        }

        // Both secondary controls and their listeners are reset so a reused row starts with
        // neither one. Only the branch that matches the action type turns one back on.
        secondaryLink.visibility = View.GONE
        secondaryLink.setOnClickListener(null)
        trackingHeart.visibility = View.GONE
        trackingHeart.setOnTrackChangedListener(null)

        val secondaryAction = data.secondaryAction
        if (secondaryAction is RowItemData.SecondaryAction.TrackAction) {
            // With no action or no type, onChanged ends here and both secondary controls stay
            // hidden.
            val type = secondaryAction.action?.type ?: return
            when (type) {
                Action.Type.TRACK -> {
                    // When the feature switch is off, a TRACK action shows nothing.
                    if (dayOfEventFeatureSwitch.supportsEventTracking) {
                        secondaryLink.visibility = View.GONE
                        trackingHeart.visibility = View.VISIBLE
                        val item = secondaryAction.action?.meta?.item
                        // If the item is not an EventTrackingItem, the heart is shown but has no
                        // state stream and no toggle listener.
                        if (item is Action.Meta.TrackingItem.EventTrackingItem) {
                            subscription = dayOfEventTracking.isTracked(item.id, EntityType.EVENT).observeOn(rxSchedulerFactory.main()).subscribe { trackingHeart.setTracking(it) }
                            // Each toggle calls track or untrack with the event's id and name; the
                            // state value tells which one.
                            trackingHeart.setOnTrackChangedListener { _, state ->
                                when {
                                    state -> dayOfEventTracking.track(item.id, item.name, EntityType.EVENT, null)
                                    else -> dayOfEventTracking.untrack(item.id, item.name, EntityType.EVENT, null)
                                }
                            }
                        }
                    }
                }
                // LINK, COPY, WEBVIEW, FAQ and ROUTE all show the link and hand the whole
                // secondary action to the listener, which decides what to do from its type.
                Action.Type.LINK -> {
                    trackingHeart.visibility = View.GONE
                    secondaryLink.visibility = View.VISIBLE
                    secondaryLink.setOnClickListener { listener.onClick(contentContext, secondaryAction.action) }
                }
                Action.Type.COPY -> {
                    trackingHeart.visibility = View.GONE
                    secondaryLink.visibility = View.VISIBLE
                    secondaryLink.setOnClickListener { listener.onClick(contentContext, secondaryAction.action) }
                }
                Action.Type.WEBVIEW -> {
                    trackingHeart.visibility = View.GONE
                    secondaryLink.visibility = View.VISIBLE
                    secondaryLink.setOnClickListener { listener.onClick(contentContext, secondaryAction.action) }
                }
                Action.Type.FAQ -> {
                    trackingHeart.visibility = View.GONE
                    secondaryLink.visibility = View.VISIBLE
                    secondaryLink.setOnClickListener { listener.onClick(contentContext, secondaryAction.action) }
                }
                Action.Type.ROUTE -> {
                    trackingHeart.visibility = View.GONE
                    secondaryLink.visibility = View.VISIBLE
                    secondaryLink.setOnClickListener { listener.onClick(contentContext, secondaryAction.action) }
                }
            }
        }
    }

    /**
     * Only the two Rx streams are cancelled here. The link and heart listeners stay attached until
     * the next onChanged resets them.
     */
    fun onUnbind() {
        subscription?.unsubscribe()
        clickSubscription?.unsubscribe()
    }

    /**
     * Builds a fresh callback for each load, capturing that image's mask and accessibility text.
     * On error the mask is reset to NONE and the image is hidden.
     */
    private val imageLoadCallback: (GenericContent.Item.ItemImage.Image.Mask?, String?) -> CallbackCompat = { mask, accessibilityText ->
        // Shows the row image with its mask once loaded, hides it if loading fails
        object : CallbackCompat {
            override fun onSuccess() {
                rowImage.visibility = View.VISIBLE
                rowImage.contentDescription = accessibilityText
                rowImage.setMask(mask.toMaskedImageViewMask())
            }

            override fun onError() {
                rowImage.visibility = View.GONE
                rowImage.setMask(MaskedImageView.Companion.Mask.NONE)
            }
        }
    }

    companion object
}
