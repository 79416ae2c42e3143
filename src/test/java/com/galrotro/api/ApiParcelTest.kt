/*
 * Sends API models through an Android Parcel and checks that the copies equal the originals,
 * including models nested inside others and lists mixing types. roundTrip writes a model together
 * with its class so the reader can look up its creator, then reads from the start. The shared
 * event, with its taxonomy, venue and performer, is nested inside the larger models.
 */
package com.galrotro.api

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.Image
import com.galrotro.api.model.SgUser
import com.galrotro.api.model.Taxonomy
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.checkout.MarketingOffer
import com.galrotro.api.model.checkout.Purchase
import com.galrotro.api.model.discovery.content.DiscoveryContentMeta
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ErrorCode
import com.galrotro.api.model.event.Event
import com.galrotro.api.model.helper.ParcelableHelper
import com.galrotro.api.model.performer.Performer
import com.galrotro.api.model.response.meta.MetaExperiment
import com.galrotro.api.model.sales.Sale
import com.galrotro.api.model.venue.Venue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.Date

/** Models through a Parcel, as screens pass them in intents and saved state. */
@RunWith(RobolectricTestRunner::class)
class ApiParcelTest {
    /**
     * The non-null assertion turns a null read into a test failure.
     */
    private fun <T : Parcelable> roundTrip(value: T): T {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            // Rewinds to the start; without it the read would begin past the written data.
            parcel.setDataPosition(0)
            // The test class's loader resolves the written class name to its creator.
            return parcel.readParcelable(javaClass.classLoader)!!
        } finally {
            // Runs in finally, so the parcel goes back to the pool even when a read throws.
            parcel.recycle()
        }
    }

    private val event = Event(
        id = 11, title = "Final", datetimeUTC = Date(1588361400000L),
        taxonomies = listOf(Taxonomy(2000000L, 0L, "concert")),
        venue = Venue(name = "Arena"),
        performers = listOf(Performer(name = "Band", images = Image().apply { put("huge", "http://img/h.png") }))
    )

    @Test
    fun modelsComeBackThroughTheirCreators() {
        // TrackedEvent's creator reads the Event through Event.CREATOR, which reads the performers
        // through PerformerAutoCreator.
        val tracked = roundTrip(TrackedEvent(event, true))
        assertEquals(TrackedEvent(event, true), tracked)
        // After the trip, the event's taxonomy equals 2000000, the first argument of its only
        // Taxonomy.
        assertEquals(2000000L, tracked.event!!.taxonomy)

        val purchase = Purchase(id = 4, clickId = 9, galroTroBasePrice = BigDecimal("12.50"), event = event,
            marketingOffers = listOf(MarketingOffer("m1", "Offer", true)))
        assertEquals(purchase, roundTrip(purchase))

        // Sale has no no-argument constructor.
        val sale = Sale("s1", Date(5), BigDecimal.TEN, null, null, 2, null, event, null, 3)
        assertEquals(sale, roundTrip(sale))
    }

    @Test
    fun polymorphicListsAndLookedUpCreators() {
        val error = ApiError.Builder(ErrorCode.HTTP_422_UNPROCESSABLE_ENTITY, "Bad card").setShortMessage("Card").build()
        val user = SgUser(uuid = "u1", firstName = "Ann", id = 5)
        val parcel = Parcel.obtain()
        // The list holds an ApiError and an SgUser. Each element must be written with its own type
        // so the reader builds each one with its creator, in order.
        ParcelableHelper.writePolymorphicList(parcel, listOf<Parcelable>(error, user))
        parcel.setDataPosition(0)
        assertEquals(listOf<Parcelable>(error, user), ParcelableHelper.createPolymorphicList<Parcelable>(parcel))
        parcel.recycle()

        // DiscoveryContentMeta reads its experiments through AutoParcelable.Companion.creator.
        val meta = DiscoveryContentMeta()
        meta.experiments = listOf(MetaExperiment("ranking", "b", true))
        assertEquals(meta.experiments, roundTrip(meta).experiments)
    }
}
