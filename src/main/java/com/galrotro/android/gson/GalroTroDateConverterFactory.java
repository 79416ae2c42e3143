/*
 * Gives Retrofit one shared converter that turns parameter values into Strings, whatever type is
 * requested.
 */
package com.galrotro.android.gson;

import com.galrotro.api.util.GalroTroApiDates;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GalroTroDateConverterFactory extends Converter.Factory {
    /**
     * A Date is formatted with the UTC format from GalroTroApiDates, null stays null, and any
     * other value goes through String.valueOf.
     */
    private static final Converter<?, String> CONVERTER = value -> {
        if (value instanceof Date) return GalroTroApiDates.DATE_FORMAT_UTC.get().format(value);
        else if (value == null) return null;
        else return String.valueOf(value);
    };

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return CONVERTER;
    }
}
