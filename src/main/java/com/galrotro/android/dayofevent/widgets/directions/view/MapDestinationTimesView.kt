/*
 * A card of three mode buttons (car, public transport and walking), each paired with a label for
 * its travel time. onChanged fills the button set on its first call, writes each label from the
 * given TransitTimes, then marks the chosen mode. The currentSelection setter repaints every
 * button's background. A tap goes through the internal listener, which moves the selection and
 * forwards the tapped button's TransitType to the public listener.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.widgets.directions.R
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.android.dayofevent.widgets.directions.TransitType
import com.galrotro.android.dayofevent.widgets.directions.TransitType.CAR
import com.galrotro.android.dayofevent.widgets.directions.TransitType.PUBLIC_TRANS
import com.galrotro.android.dayofevent.widgets.directions.TransitType.WALKING
import com.galrotro.android.dayofevent.widgets.directions.dataForType
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.GalroTroButton

internal class MapDestinationTimesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    interface Listener {
        fun onClick(transitType: TransitType)
    }

    companion object {

        /**
         * Pairs a button view and its label with a fixed TransitType; as data classes, two
         * instances are equal when they hold the same two views.
         */
        sealed class Button(val transitType: TransitType) {

            abstract val button: GalroTroButton
            abstract val text: TextView

            interface Listener {
                fun onClick(button: Button)
            }

            data class Transit(
                override val button: GalroTroButton,
                override val text: TextView
            ) : Button(PUBLIC_TRANS)

            data class Walking(
                override val button: GalroTroButton,
                override val text: TextView
            ) : Button(WALKING)

            data class Car(
                override val button: GalroTroButton,
                override val text: TextView
            ) : Button(CAR)

            /**
             * Returns the same instance so construction can chain it; a click hands this button
             * back to the listener.
             */
            fun bind(listener: Listener): Button = this.apply {
                button.setOnClickListener {
                    listener.onClick(this)
                }
            }
        }
    }

    var listener: Listener? = null
    var colors: Colors? = null

    /**
     * Assigning repaints all buttons: the one equal to the new value gets the selected background,
     * the rest the plain one, and null unselects all.
     */
    private var currentSelection: Button? = null
        set(value) {
            field = value

            buttonSet.forEach {
                if (it == value) {
                    selected(it)
                } else {
                    unselected(it)
                }
            }
        }

    private val listenerInternal: Button.Listener = object : Button.Listener {
        override fun onClick(button: Button) {
            currentSelection = button
            listener?.onClick(button.transitType)
        }
    }

    private val buttonSet by lazy { mutableSetOf<Button>() }

    /**
     * Mode selected while the set is first filled, before onChanged applies its own choice.
     */
    private var defaultType = CAR

    init {
        inflate(context, R.layout.sg_map_widget_destination_times, this)

        radius = dpToPx(8f, context)
        cardElevation = dpToPx(0f, context)
        preventCornerOverlap = false
    }

    /**
     * Looks up the views only after inflation in init; the early return keeps the set and its
     * listeners from being built twice.
     */
    private fun initIfNotAlready() {
        if (buttonSet.isNotEmpty()) return

        buttonSet.addAll(
            listOf(
                Button.Car(
                    findViewById(R.id.carButton),
                    findViewById(R.id.textCar)
                ).bind(listenerInternal),

                Button.Transit(
                    findViewById(R.id.transitButton),
                    findViewById(R.id.textTransit)
                ).bind(listenerInternal),

                Button.Walking(
                    findViewById(R.id.walkingButton),
                    findViewById(R.id.textWalking)
                ).bind(listenerInternal)
            )
        )

        selectType(defaultType)
    }

    private fun selected(button: Button) {
        button.button.setBackgroundResource(R.drawable.sg_destination_times_selected)
    }

    private fun unselected(button: Button) {
        button.button.setBackgroundResource(R.drawable.sg_brand_button_white)
    }

    /**
     * Fills the set on the first call, so selectType and updateTransitTimes find no buttons before
     * onChanged has run.
     */
    fun onChanged(
        initialSelection: TransitType,
        transitTimes: TransitTimes
    ) {
        initIfNotAlready()

        updateTransitTimes(transitTimes)
        selectType(initialSelection)

        defaultType = initialSelection
    }

    /**
     * Does nothing when no button carries the requested type.
     */
    private fun selectType(initialSelection: TransitType) {
        val button = buttonSet.firstOrNull { it.transitType == initialSelection } ?: return
        currentSelection = button
    }

    private fun updateTransitTimes(transitTimes: TransitTimes) {
        // Lazy, so each string is loaded only when some label needs it.
        val transitText by lazy { context.getString(R.string.sg_transit_text) }
        val notAvailableText by lazy { context.getString(R.string.sg_not_available_text) }

        TransitType.values().forEach { type ->
            val button = buttonSet.firstOrNull { it.transitType == type } ?: return@forEach

            val time = transitTimes.dataForType(type)

            // With no data, public transport shows a generic transit label and car and walking are
            // cleared. Content shows the formatted duration, or keeps the current text when
            // formatting gives null (e.g. 30 seconds). Error shows not-available.
            button.text.text = when {
                time.isEmpty() -> when (type) {
                    PUBLIC_TRANS -> transitText
                    CAR,
                    WALKING -> null
                }
                else -> when (val content = time.orNull()) {
                    is TransitTimes.Data.Content -> content.duration.toReadableTime() ?: button.text.text
                    is TransitTimes.Data.Error -> notAvailableText
                    null -> null
                }
            }
        }
    }
}
