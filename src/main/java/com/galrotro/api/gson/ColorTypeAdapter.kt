/*
 * Converts nullable color ints to and from JSON strings for Gson. JSON null maps to null in both
 * directions, and toColorIntOrNull parses the text.
 */
package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.java.util.toColorIntOrNull

/**
 * Colors are written as "#AARRGGBB" text, the form read back through Color.parseColor.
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

        // Eight uppercase hex digits keep the alpha byte, so -16777216 is written as "#FF000000".
        out.value(String.format("#%08X", value))
    }

    override fun read(inReader: JsonReader): Int? {
        if (inReader.peek() == JsonToken.NULL) {
            inReader.nextNull()
            return null
        }
        return inReader.nextString()?.toColorIntOrNull()
    }
}
