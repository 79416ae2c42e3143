/*
 * Converts java.util.Date to and from text for Gson: the package-private DateTypeAdapter does the
 * null handling, formatting and parsing with a format passed in, and this subclass only supplies
 * the UTC format from GalroTroApiDates.
 */
package com.galrotro.api.gson;

import com.galrotro.api.util.GalroTroApiDates;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

/**
 * Reads and writes a date as ISO 8601 text in UTC ("2020-05-01T19:30:00").
 */
public class UtcIso8601DateTypeAdapter extends DateTypeAdapter {
    public UtcIso8601DateTypeAdapter() {
        super(GalroTroApiDates.DATE_FORMAT_UTC);
    }
}

/**
 * A nullable date read and written with one of the formats of {@link GalroTroApiDates}.
 */
abstract class DateTypeAdapter extends TypeAdapter<Date> {
    /**
     * SimpleDateFormat keeps mutable state while it works, so the ThreadLocal gives each thread
     * its own instance.
     */
    private final ThreadLocal<java.text.SimpleDateFormat> format;

    DateTypeAdapter(ThreadLocal<java.text.SimpleDateFormat> format) {
        this.format = format;
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(format.get().format(value));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // nextString also accepts a JSON number token and returns its text, which then goes to the
        // parser.
        String text = in.nextString();
        try {
            return format.get().parse(text);
        } catch (ParseException e) {
            throw new JsonParseException("Not a date: " + text, e);
        }
    }
}
