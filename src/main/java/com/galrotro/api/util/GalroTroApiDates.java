package com.galrotro.api.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The date formats of the API, one formatter per thread (SimpleDateFormat is not thread safe).
 */
public final class GalroTroApiDates {
    /** Date and time in UTC, as the API's *_utc fields carry them. */
    public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT_UTC = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    };

    /** A calendar day with no time zone, as a date of birth. */
    public static final ThreadLocal<SimpleDateFormat> DATE_OF_BIRTH_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
    };

    private GalroTroApiDates() {
    }
}
