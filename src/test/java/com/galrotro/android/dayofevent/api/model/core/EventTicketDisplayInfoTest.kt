/*
 * Parses event tickets JSON through the app's shared Gson and checks the header display info that
 * results. One helper builds the same response each time and varies only the layouts array, so
 * each test changes just the names and order of the layouts it passes.
 */
package com.galrotro.android.dayofevent.api.model.core

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.gson.GalroTroGson
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The event tickets header: the first layout this version knows picks the style whose images and
 * colours the header draws; unknown layouts are skipped, and no known layout means no image.
 */
class EventTicketDisplayInfoTest {

    /**
     * The JSON always holds both styles, each with one colour and its images. The layouts argument
     * is pasted in raw, so callers pass a JSON array literal.
     */
    private fun parse(layouts: String): EventTicketsResponse = GalroTroGson.standardGson.fromJson(
        """
        {"event_id": "5", "schedule": {},
         "display_info": {"layouts": $layouts,
           "layout_styles": {
             "two_logo": {"colors": {"header_background": "#112233"},
                          "images": {"primary_logo": "p.png", "secondary_logo": "s.png"}},
             "performer_image": {"colors": {"icon_foreground": "#445566"},
                                 "images": {"performer_image": "band.png"}}}}}
        """,
        EventTicketsResponse::class.java
    )

    @Test
    fun theFirstLayoutPicksItsStyle() {
        val info = parse("""["two_logo", "performer_image"]""").displayInfo!!

        assertEquals(EventTicketDisplayInfoLayout.TWO_LOGO, info.layout)
        assertEquals("#112233", info.colors.headerBackground)
        assertEquals("s.png", info.images.secondaryLogo)
    }

    @Test
    fun unknownLayoutsAreSkippedAndNoneKnownMeansNoImage() {
        val skipped = parse("""["hologram", "performer_image"]""").displayInfo!!
        assertEquals(EventTicketDisplayInfoLayout.PERFORMER_IMAGE, skipped.layout)
        assertEquals("band.png", skipped.images.performerWithFallback())

        val none = parse("""["hologram"]""").displayInfo!!
        assertEquals(EventTicketDisplayInfoLayout.NO_IMAGE, none.layout)
        // With no known layout the colours equal a default Colors(), so neither style's colours
        // carry over.
        assertEquals(Colors(), none.colors)
    }
}
