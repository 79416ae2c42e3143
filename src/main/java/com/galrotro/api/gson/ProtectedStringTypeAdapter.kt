/*
 * Gson adapter that writes a ProtectedString's wrapped text as a plain JSON string and wraps
 * strings read back, so the redaction covers only toString.
 */
package com.galrotro.api.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class ProtectedStringTypeAdapter : TypeAdapter<ProtectedString?>() {
    override fun write(
        jsonWriter: JsonWriter,
        protectedString: ProtectedString?,
    ) {
        val value = protectedString?.value
        // A null wrapper and a wrapper holding null are both written as JSON null, and read
        // returns a null wrapper for either.
        if (value == null) {
            jsonWriter.nullValue()
        } else {
            jsonWriter.value(value)
        }
    }

    override fun read(jsonReader: JsonReader): ProtectedString? {
        when (jsonReader.peek()) {
            JsonToken.NULL -> {
                jsonReader.nextNull()
                return null
            }

            else -> Unit
        }
        return ProtectedString(jsonReader.nextString())
    }
}
