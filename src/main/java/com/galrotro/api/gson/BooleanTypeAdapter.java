/*
 * Turns booleans, numbers and their text into Boolean when Gson reads, and writes plain JSON
 * booleans. read dispatches on the next token: JSON null gives null, a number is true unless it is
 * zero, and text is trimmed, then matched case-insensitively to true or false, else parsed as a
 * number.
 */
package com.galrotro.api.gson;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A lenient boolean: reads true/false, a number (non-zero is true) or the text of either, as the
 * API sends all three.
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        switch (in.peek()) {
            case NULL:
                in.nextNull();
                return null;
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                // nextDouble covers integer and decimal forms alike: 2 and 0.5 give true, 0 and
                // 0.0 give false.
                return in.nextDouble() != 0;
            case STRING:
                String text = in.nextString().trim();
                if ("true".equalsIgnoreCase(text)) return true;
                if ("false".equalsIgnoreCase(text)) return false;
                try {
                    // A string such as " 1 " reaches here already trimmed as "1" and gives true,
                    // while "0.0" gives false.
                    return Double.parseDouble(text) != 0;
                } catch (NumberFormatException e) {
                    throw new JsonParseException("Not a boolean: " + text, e);
                }
            default:
                throw new JsonParseException("Not a boolean: " + in.peek());
        }
    }
}
