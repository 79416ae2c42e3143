/*
 * Represents feed states as a sealed hierarchy that Gson can write and read back. Each state
 * stores a serializedName, which deserialize reads to choose the state to rebuild. The two error
 * states implement Error; their throwable is @Transient, so Gson skips it by default and it comes
 * back as a fresh IOException.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.io.IOException
import java.lang.reflect.Type

sealed class MyTicketsBuzzfeedState {

    abstract val serializedName: String

    /**
     * Declared abstract so that every subclass must provide equals and hashCode; each data class
     * generates them from its constructor fields.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class None(
        override val serializedName: String = "None"
    ) : MyTicketsBuzzfeedState()

    data class Loading(
        override val serializedName: String = "Loading"
    ) : MyTicketsBuzzfeedState()

    data class NoMoreNext(
        override val serializedName: String = "NoMoreNext"
    ) : MyTicketsBuzzfeedState()

    data class Complete(
        override val serializedName: String = "Complete"
    ) : MyTicketsBuzzfeedState()

    /**
     * The serializedName default is the value deserialize matches on, so changing it stops stored
     * JSON from being read back as this state.
     */
    data class ErrorReloading(
        override val serializedName: String = "ErrorReloading",
        @Transient
        override val throwable: Throwable
    ) : MyTicketsBuzzfeedState(), Error

    data class ErrorLoadingMore(
        override val serializedName: String = "ErrorLoadingMore",
        @Transient
        override val throwable: Throwable
    ) : MyTicketsBuzzfeedState(), Error

    interface Error {
        val throwable: Throwable
    }

    object Serializer : JsonSerializer<MyTicketsBuzzfeedState>, JsonDeserializer<MyTicketsBuzzfeedState> {
        override fun serialize(
            src: MyTicketsBuzzfeedState?,
            typeOfSrc: Type?,
            context: JsonSerializationContext
        ): JsonElement {
            return context.serialize(src)
        }

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): MyTicketsBuzzfeedState {
            // A null element, an absent key or an unrecognised name all fall back to None(); for
            // example {"serializedName":"Complete"} gives Complete(), while
            // {"serializedName":"Paused"} gives None().
            return when (json?.asJsonObject?.get("serializedName")?.asString) {
                "None" -> None()
                "Loading" -> Loading()
                "NoMoreNext" -> NoMoreNext()
                "Complete" -> Complete()
                "ErrorReloading" -> ErrorReloading(throwable = IOException())
                "ErrorLoadingMore" -> ErrorLoadingMore(throwable = IOException())
                else -> None()
            }
        }
    }
}
