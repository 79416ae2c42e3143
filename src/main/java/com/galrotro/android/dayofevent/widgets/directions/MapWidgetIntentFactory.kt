/*
 * Builds an Intent that opens a venue in a maps app. It prefers a chooser over a geo: URI and
 * falls back to a Google Maps web search for the venue name at its coordinates. The result is Some
 * only when the final intent resolves to an activity, and None otherwise.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.content.Context
import android.content.Intent
import android.net.Uri

import arrow.core.Option
import arrow.core.none
import arrow.core.some

import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.utilities.urlEncode

object MapWidgetIntentFactory {

    /**
     * Overload that takes the venue from a directions widget's location.
     */
    fun getMapIntent(
        context: Context?,
        data: WidgetsResponse.Widget.Directions.Data
    ): Option<Intent> = getMapIntent(context, data.location)

    fun getMapIntent(
        context: Context?,
        venue: Venue
    ): Option<Intent> {
        // Local so it captures the nullable context. With a null context every intent counts as
        // unresolvable, so the result is None.
        fun Intent.canBeResolved(): Boolean = context != null && resolveActivity(context.packageManager) != null

        // Encoding keeps spaces and punctuation in the name from breaking the query or path of
        // either URI.
        val locationEncoded = venue.name.urlEncode()
        val lat = venue.coordinates.getLat()
        val lon = venue.coordinates.getLon()

        // this works on android only
        val geoIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lon?q=$locationEncoded"))

        val finalIntent = Intent
            .createChooser(geoIntent, context?.getString(R.string.sg_get_directions_chooser_header) ?: "")
            .let { geoChooserIntent ->
                if (geoChooserIntent.canBeResolved()) {
                    geoChooserIntent
                } else {
                    // An empty name leaves "search//"; the scheme's "//" must stay.
                    val googleMapsUri = "https://www.google.com/maps/search/$locationEncoded/@$lat,$lon"
                        .replace("search//", "search/")
                    Intent(Intent.ACTION_VIEW, Uri.parse(googleMapsUri))
                }
            }

        return if (finalIntent.canBeResolved()) finalIntent.some() else none()
    }
}
