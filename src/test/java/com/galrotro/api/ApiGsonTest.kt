/*
 * Builds a Gson with the app's custom adapters and checks several behaviours: models parse from
 * API-shaped JSON, polymorphic types pick the right subclass, booleans are read from numbers and
 * strings, and what is read can be written back. Every test shares the one Gson in the gson field,
 * so a change to its registrations affects all of them.
 */
package com.galrotro.api

import com.galrotro.api.gson.AccessTokenTypeAdapter
import com.galrotro.api.gson.BooleanTypeAdapter
import com.galrotro.api.gson.ColorTypeAdapter
import com.galrotro.api.gson.PolymorphicTypeAdapterFactory
import com.galrotro.api.gson.TransferRecipientTypeAdapter
import com.galrotro.api.model.Image
import com.galrotro.api.model.SgUser
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.event.Event
import com.galrotro.api.model.response.AuthResponse
import com.galrotro.api.model.sales.Sale
import com.galrotro.api.model.transactions.Transaction
import com.galrotro.api.model.transactions.TransactionDefault
import com.galrotro.api.model.transactions.TransactionSale
import com.galrotro.api.model.transactions.TransactionType
import com.galrotro.api.model.transfers.TransferRecipient
import com.galrotro.api.model.transfers.TransferRecipientEmail
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The adapters registered the way the app's Gson setup (GalroTroGson) registers them. */
@RunWith(RobolectricTestRunner::class)
class ApiGsonTest {
    /**
     * A single BooleanTypeAdapter serves both the primitive and boxed Boolean types, so fields of
     * either kind follow the same lenient rules. The AccessToken adapter is wrapped in nullSafe,
     * so a JSON null yields null without reaching it. Transaction goes through a factory keyed on
     * TransactionType: the SALE tag maps to TransactionSale and any other tag to
     * TransactionDefault.
     */
    private val gson: Gson = BooleanTypeAdapter().let { booleans ->
        GsonBuilder()
            .registerTypeAdapter(AccessToken::class.java, AccessTokenTypeAdapter().nullSafe())
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, booleans)
            .registerTypeAdapter(Boolean::class.javaObjectType, booleans)
            .registerTypeAdapter(TransferRecipient::class.java, TransferRecipientTypeAdapter())
            .registerTypeAdapterFactory(PolymorphicTypeAdapterFactory.of(Transaction::class.java, TransactionType::class.java)
                .registerSubtype(TransactionSale::class.java, TransactionType.SALE)
                .registerDefaultSubtype(TransactionDefault::class.java))
            .create()
    }

    @Test
    fun modelsReadAndWriteBack() {
        val auth = gson.fromJson("""{"meta":{"status":200},"user_id":7,"access_token":"tok"}""", AuthResponse::class.java)
        // access_token arrives as a bare string and must become an AccessToken object through its
        // adapter.
        assertEquals("tok", auth.accessToken!!.getAccessTokenString())
        assertEquals(200, auth.meta!!.status)

        val event = gson.fromJson("""{"id":3,"datetime_utc":"2020-05-01T19:30:00","venue":{"name":"Arena"},
            "performers":[{"name":"Band","images":{"huge":"http://img/h.png"}}]}""", Event::class.java)
        // The zone-less datetime_utc text must come back as this exact epoch-millisecond value,
        // the same one ApiParcelTest uses for its event.
        assertEquals(1588361400000L, event.datetimeUTC!!.time)
        // The event JSON has no images of its own, so the huge URL can only come from its
        // performer's images.
        assertEquals("http://img/h.png", event.getImage(Image.SquarishSize.HUGE))
        // Writing and reading again must give an equal Event, so every field that is parsed must
        // also be serialized.
        assertEquals(event, gson.fromJson(gson.toJson(event), Event::class.java))
    }

    @Test
    fun polymorphicTypesPickTheirSubclass() {
        val sale = gson.fromJson("""{"type":"sale","data":{"id":"9"}}""", Transaction::class.java)
        assertEquals("9", (sale as TransactionSale).data!!.id)
        // "gift" is not registered, so the default subtype is chosen instead of failing.
        assertTrue(gson.fromJson("""{"type":"gift"}""", Transaction::class.java) is TransactionDefault)
        // Writing with the declared type Transaction lets the factory add the type tag, and
        // reading that JSON back must pick TransactionSale again.
        val written = gson.toJson(TransactionSale(Sale("4", null, null, null, null, 2, null, null, null, 0)), Transaction::class.java)
        assertEquals("4", (gson.fromJson(written, Transaction::class.java) as TransactionSale).data!!.id)

        // TransferRecipient JSON carries no type tag, so its adapter chooses by the fields
        // present: an email gives TransferRecipientEmail, and an id with a first name gives
        // SgUser.
        assertTrue(gson.fromJson("""{"email":"a@b.c"}""", TransferRecipient::class.java) is TransferRecipientEmail)
        val user = gson.fromJson("""{"id":5,"first_name":"Ann"}""", TransferRecipient::class.java) as SgUser
        assertEquals("Ann", user.getFirstName())
    }

    @Test
    fun booleansAreReadLeniently() {
        // 1 and "true" both read as true, and the string "0" reads as false.
        assertTrue(gson.fromJson("""{"tracked":1}""", TrackedEvent::class.java).isTracked)
        assertTrue(gson.fromJson("""{"tracked":"true"}""", TrackedEvent::class.java).isTracked)
        assertEquals(false, gson.fromJson("""{"tracked":"0"}""", TrackedEvent::class.java).isTracked)
    }

    @Test
    fun colorsReadBackWhatIsWritten() {
        val adapter = ColorTypeAdapter()
        val color = 0xFF336699.toInt()
        // A color int written by the adapter and read back must be unchanged.
        assertEquals(color, adapter.fromJson(adapter.toJson(color)))
    }
}
