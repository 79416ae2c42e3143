/*
 * Shows one event ticket as a square barcode, a rectangular barcode, a secure-entry layout, or an
 * icon tile for PDF, screenshot and placeholder tickets. The constructor injects dependencies,
 * shows the loading state and registers a listener per layout, and each listener draws from the
 * fields that setData stores. setData saves the ticket, display mode, colors and flags, picks a
 * layout from the display mode, then transitions to it and rebinds it. The secure-entry provider
 * reads ticket, full-screen and brightness state through a lambda, and while the view is attached
 * its toggle-image events are forwarded to onSecureEntryToggled.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getFloat
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.api.model.tickets.BarcodeType
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.BarcodeUtil
import com.galrotro.barcode.generateBarcodeUri
import com.galrotro.java.util.toColorIntOrNull
import com.galrotro.msv2.MultiStateViewV2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider

import java.io.IOException

import javax.inject.Inject

class EventTicketMsv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MultiStateViewV2(context, attrs, defStyleAttr) {

    /**
     * Null until setData runs; while null, renderBarcode clears the barcode image and the icon
     * listener returns before drawing anything.
     */
    private var ticket: EventTicket? = null
    private var displayMode: EventTicketGroup.DisplayMode? = null
    private var colors: Colors = Colors()
    /**
     * Defaults to a no-op; the icon tile calls it with the current ticket on click and does
     * nothing if no ticket is set.
     */
    var clickListener: (ticket: EventTicket) -> Unit = { _ -> }
    /**
     * Called with each toggle image the secure-entry provider emits while the view is attached;
     * defaults to a no-op.
     */
    var onSecureEntryToggled: (toggleImage: SecureEntryFeatureProvider.ToggleImage) -> Unit = { _ -> }
    @Inject lateinit var barcodeRequestHandler: BarcodeImageLoader
    @Inject lateinit var crashReporter: CrashReporter
    @Inject lateinit var secureEntryFeature: SecureEntryFeatureProvider
    /**
     * These flags are not passed to the provider as values: the lambda at prep reads them on every
     * call, so values stored later by setData are seen.
     */
    private var brightnessModeEnabled: Boolean = false
    private var fullScreen: Boolean = false

    init {
        // Injection has to come first, because the listeners and the prep call below use the
        // lateinit fields, and reading them earlier throws UninitializedPropertyAccessException.
        context.getViewInjector().inject(this)

        // The loading state stays visible until setData picks a real layout.
        transitionTo(R.layout.msv2_state_loading)

        // renderBarcode runs before every showing of this layout, so a later setData with a new
        // ticket redraws the barcode.
        warmUp(R.layout.sge_tickets_event_tickets_msv_qrcode, object : ViewListener<View>() {
            override fun onBeforeShown(view: View) {
                renderBarcode(view)
            }
        })

        warmUp(R.layout.sge_tickets_event_tickets_msv_rectangle, object : ViewListener<View>() {
            override fun onBeforeShown(view: View) {
                val lp = view.layoutParams
                // Fixes the row height to the PDF417 maximum before the barcode is drawn into it.
                lp.height = BarcodeUtil.getPdf417MaxHeight(context)
                view.layoutParams = lp
                renderBarcode(view)
            }
        })

        secureEntryFeature.prep(this) { SecureEntryFeatureProvider.Data(ticket, fullScreen, brightnessModeEnabled) }

        warmUp(R.layout.sge_tickets_event_tickets_msv_icon, object : ViewListener<View>() {
            override fun onBeforeShown(view: View) {
                // Guards against the layout being shown before setData has stored a mode.
                if (displayMode == null) return

                view.setOnClickListener { ticket?.let(clickListener) }

                // The else branch covers PLACEHOLDER (and any other mode) with the ticket icon and
                // an empty label; PLACEHOLDER hides the label below anyway.
                val (@DrawableRes iconDrawableRes, text) = when (displayMode) {
                    EventTicketGroup.DisplayMode.PDF -> R.drawable.sge_ic_pdf to resources.getString(R.string.sge_ticket_pdf_text)
                    EventTicketGroup.DisplayMode.SCREENSHOT -> R.drawable.sge_ic_ticket to resources.getString(R.string.sge_ticket_screenshot_text)
                    else -> { R.drawable.sge_ic_ticket to "" }
                }

                (view as? FrameLayout)?.run {
                    foreground = DrawableUtil.getAdaptiveRippleDrawableWithColorRes(
                        context,
                        R.color.sg_ripple_highlight,
                        R.drawable.sg_rounded_mask_all_corners,
                    )
                }

                // When a conversion gives null, the icon keeps its drawable's own tint and the
                // strip and background keep the color they already had.
                val iconForegroundColor = colors.iconForeground.toColorIntOrNull()
                val iconBackgroundColor = colors.iconBackground.toColorIntOrNull()

                // icon
                view.findViewById<ImageView>(R.id.icon)?.apply {
                    setVectorDrawable(iconDrawableRes, iconForegroundColor)
                }

                // bottom strip
                view.findViewById<View>(R.id.bottomStrip)?.apply {
                    if (iconForegroundColor != null) {
                        setBackgroundColor(iconForegroundColor)
                    }
                }

                val container = view.findViewById<ConstraintLayout>(R.id.container)

                if (displayMode != EventTicketGroup.DisplayMode.PLACEHOLDER) {
                    // label
                    view.findViewById<TextView>(R.id.label)?.apply {
                        this.text = text
                    }

                    // Both branches set the guideline and both visibilities explicitly because the
                    // warmed view is reused; otherwise a placeholder followed by a PDF ticket
                    // would keep the label and strip hidden.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(container)
                    constraintSet.setGuidelinePercent(R.id.guideline, view.context.resources.getFloat(R.dimen.sg_event_tickets_guideline_ratio))
                    constraintSet.setVisibility(R.id.bottomStrip, View.VISIBLE)
                    constraintSet.setVisibility(R.id.label, View.VISIBLE)
                    constraintSet.applyTo(container)
                } else {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(container)
                    // A guideline at 1.0 gives the whole tile to the icon side, with the strip and
                    // label gone.
                    constraintSet.setGuidelinePercent(R.id.guideline, 1.0F)
                    constraintSet.setVisibility(R.id.bottomStrip, View.GONE)
                    constraintSet.setVisibility(R.id.label, View.GONE)
                    constraintSet.applyTo(container)
                }

                // overall background
                view.findViewById<View>(R.id.background)?.apply {
                    if (iconBackgroundColor != null) {
                        setBackgroundColor(iconBackgroundColor)
                    }
                }
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The provider is reattached before the subscription, so events start flowing only after
        // it is bound to this view again.
        secureEntryFeature.reattach(this)
        // AutoDispose ends the subscription when the view detaches, and each new attach subscribes
        // again, so toggles are forwarded only while attached.
        secureEntryFeature.toggleImageChanged
            .`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this)))
            .subscribe { toggleImage ->
                onSecureEntryToggled.invoke(toggleImage)
            }
    }

    /**
     * Loads the bitmap on the calling thread; an IOException is reported through crashReporter and
     * the image keeps its previous bitmap.
     */
    private fun renderBarcode(view: View) {
        try {
            val iv = view.findViewById<ImageView>(R.id.barcode)

            val ticket = ticket
            if (ticket == null) {
                iv.setImageBitmap(null)
                return
            }

            val bitmap = barcodeRequestHandler.load(ticket.generateBarcodeUri())
            iv.setImageBitmap(bitmap)
        } catch (e: IOException) {
            crashReporter.failsafe(e)
        }
    }

    fun setData(
        ticket: EventTicket,
        displayMode: EventTicketGroup.DisplayMode,
        colors: Colors,
        brightnessModeEnabled: Boolean,
        fullScreen: Boolean = false,
    ) {
        this.ticket = ticket
        this.displayMode = displayMode
        this.colors = colors
        this.fullScreen = fullScreen
        this.brightnessModeEnabled = brightnessModeEnabled

        // For example, BARCODE_RECTANGLE with a SECURE_ENTRY barcode and a capable provider uses
        // the provider's layout; a null barcode gives a null type, which fails the check and falls
        // back to the plain rectangle layout.
        @LayoutRes val layoutRes = when (displayMode) {
            EventTicketGroup.DisplayMode.BARCODE_SQUARE -> R.layout.sge_tickets_event_tickets_msv_qrcode
            EventTicketGroup.DisplayMode.BARCODE_RECTANGLE -> {
                if (ticket.barcode?.type == BarcodeType.SECURE_ENTRY && secureEntryFeature.canHandleSecureEntry) {
                    secureEntryFeature.layoutRes
                } else {
                    R.layout.sge_tickets_event_tickets_msv_rectangle
                }
            }
            EventTicketGroup.DisplayMode.PDF,
            EventTicketGroup.DisplayMode.SCREENSHOT,
            EventTicketGroup.DisplayMode.PLACEHOLDER -> R.layout.sge_tickets_event_tickets_msv_icon
        }

        // The fields are stored before these calls because the listener for the chosen layout
        // reads them when the layout is bound.
        transitionTo(layoutRes)
        rebind(layoutRes)
    }

    /**
     * Forwards the click to the provider, whose new toggle image then reaches onSecureEntryToggled
     * through the subscription made on attach.
     */
    fun onToggleClicked() {
        secureEntryFeature.onToggleClicked()
    }
}
