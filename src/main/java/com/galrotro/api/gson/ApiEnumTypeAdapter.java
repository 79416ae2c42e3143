/*
 * Base adapter that maps ApiEnum values to and from their API value, leaving the lookup from text
 * to value to subclasses through getEnumValue. Writing emits the API value, or JSON null when it
 * has none. Reading accepts null, string or number tokens and rejects any other token.
 */
package com.galrotro.api.gson;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.galrotro.api.model.ApiEnum;

import java.io.IOException;

public abstract class ApiEnumTypeAdapter<T extends ApiEnum> extends TypeAdapter<T> {
    public abstract T getEnumValue(String name);

    @Override
    public final void write(JsonWriter out, ApiEnum value) throws IOException {
        String apiValue = value.getApiValue();

        if (apiValue == null) {
            out.nullValue();
        } else {
            out.value(apiValue);
        }
    }

    @Override
    public final T read(JsonReader in) throws IOException {
        JsonToken token = in.peek();

        if (token == JsonToken.NULL) {
            // The null token is consumed so that the reader moves past it.
            in.nextNull();
            return null;
        }

        if (token == JsonToken.STRING) {
            return getEnumValue(in.nextString());
        }

        if (token == JsonToken.NUMBER) {
            // Numbers are read as int and turned into decimal text, so 3 is looked up as "3"; a
            // non-integer number makes nextInt throw.
            return getEnumValue(String.valueOf(in.nextInt()));
        }

        throw new JsonParseException(String.format("Failed to read ApiEnum value due to invalid type (%s)", token));
    }
}
