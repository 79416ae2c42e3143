/*
 * Maps a ticket layout to and from a JSON array of layout names for Gson. Reading hands each
 * element back to the context and falls back to UNKNOWN; writing emits each value's name through
 * toSerializedName.
 */
package com.galrotro.android.dayofevent.api.model.core

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class EventTicketLayoutTypeAdapter : JsonDeserializer<EventTicketLayout>, JsonSerializer<EventTicketLayout> {
  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EventTicketLayout {
    // asJsonArray throws when the input is not an array, so that error fails the whole parse
    // instead of one element.
    val array = json.asJsonArray

    return EventTicketLayout(
      array.map { element ->
        try {
          context.deserialize<EventTicketDisplayInfoLayout>(
            element,
            EventTicketDisplayInfoLayout::class.java
          ) as EventTicketDisplayInfoLayout
        } catch (e: Exception) {
          // Any element the context cannot convert lands here, including a null result failing the
          // non-null cast, so one bad entry leaves the rest of the list intact.
          EventTicketDisplayInfoLayout.UNKNOWN
        }
      }
    )
  }

  override fun serialize(src: EventTicketLayout, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = JsonArray().apply {
    // List order is kept, and UNKNOWN is written as "unknown".
    src.list.forEach { add(it.toSerializedName()) }
  }
}

/**
 * The when has no else branch, so a new layout value will not compile until it gets a name here.
 */
fun EventTicketDisplayInfoLayout.toSerializedName() = when (this) {
  EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> "performer_image"
  EventTicketDisplayInfoLayout.LAYERED_IMAGE -> "layered_image"
  EventTicketDisplayInfoLayout.TWO_LOGO -> "two_logo"
  EventTicketDisplayInfoLayout.NO_IMAGE -> "no_image"
  EventTicketDisplayInfoLayout.UNKNOWN -> "unknown"
}
