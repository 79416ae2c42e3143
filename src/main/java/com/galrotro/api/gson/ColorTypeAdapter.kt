package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.java.util.toColorIntOrNull

/**
 * Colors are written as the decimal text of the int, not as a JSON number.
 */
class ColorTypeAdapter : TypeAdapter<Int?>() {
    override fun write(
        out: JsonWriter,
        value: Int?,
    ) {
        if (value == null) {
            out.nullValue()
            return
        }

        out.value(value.toString())
    }

    override fun read(inReader: JsonReader): Int? {
        // A null token must be consumed with nextNull, because nextString throws on NULL.
        if (inReader.peek() == JsonToken.NULL) {
            inReader.nextNull()
            return null
        }
        return inReader.nextString()?.toColorIntOrNull()
    }
}
