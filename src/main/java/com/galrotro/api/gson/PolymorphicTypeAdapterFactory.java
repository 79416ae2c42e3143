/*
 * Lets Gson read and write one base type as several subclasses chosen by an enum-valued field.
 * Setup fills two maps from the enum constants' JSON names, one for each direction, plus an
 * optional fallback class. create then builds a delegate adapter for every registered class and
 * returns an adapter that picks among them by the field when reading and by the runtime class when
 * writing. Registrations made after Gson has created its adapter are not seen by it.
 */
package com.galrotro.api.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a JSON object as the subclass of {@code base} that its type field names: the field holds
 * the serialized name of a constant of {@code typeEnum}, and each constant is registered with its
 * subclass. An unknown or missing type gives the default subclass. Writing adds the type field
 * when the object does not carry it itself.
 */
public final class PolymorphicTypeAdapterFactory<T, E extends Enum<E>> implements TypeAdapterFactory {
    private final Class<T> base;
    private final Class<E> typeEnum;
    private final String typeFieldName;
    /**
     * JSON name to class, used when reading; a second registration under the same constant
     * replaces the first here.
     */
    private final Map<String, Class<? extends T>> labelToSubtype = new LinkedHashMap<>();
    /**
     * Class to JSON name, used when writing; a class registered only as default has no entry, so
     * no type field is added for it.
     */
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();
    private Class<? extends T> defaultSubtype;

    private PolymorphicTypeAdapterFactory(Class<T> base, Class<E> typeEnum, String typeFieldName) {
        this.base = base;
        this.typeEnum = typeEnum;
        this.typeFieldName = typeFieldName;
    }

    public static <T, E extends Enum<E>> PolymorphicTypeAdapterFactory<T, E> of(Class<T> base, Class<E> typeEnum) {
        return of(base, typeEnum, "type");
    }

    public static <T, E extends Enum<E>> PolymorphicTypeAdapterFactory<T, E> of(Class<T> base, Class<E> typeEnum, String typeFieldName) {
        return new PolymorphicTypeAdapterFactory<>(base, typeEnum, typeFieldName);
    }

    public PolymorphicTypeAdapterFactory<T, E> registerSubtype(Class<? extends T> subtype, E type) {
        String label = label(type);
        labelToSubtype.put(label, subtype);
        subtypeToLabel.put(subtype, label);
        return this;
    }

    public PolymorphicTypeAdapterFactory<T, E> registerDefaultSubtype(Class<? extends T> subtype) {
        defaultSubtype = subtype;
        return this;
    }

    /** The JSON name of a constant: its @SerializedName, else its name. */
    private String label(E type) {
        try {
            // getField finds the public static field behind the constant, which carries the
            // annotation: a constant annotated @SerializedName("event") gives "event", and one
            // with no annotation gives its own name.
            SerializedName name = typeEnum.getField(type.name()).getAnnotation(SerializedName.class);
            return name != null ? name.value() : type.name();
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public <R> TypeAdapter<R> create(final Gson gson, TypeToken<R> type) {
        // Only the base type itself is handled; returning null lets Gson try its other factories
        // for every other type, subclasses included.
        if (type.getRawType() != base) {
            return null;
        }
        final Map<Class<?>, TypeAdapter<?>> delegates = new LinkedHashMap<>();
        for (Class<? extends T> subtype : labelToSubtype.values()) {
            // getDelegateAdapter skips this factory, so each subclass gets Gson's ordinary
            // reflective adapter rather than this one again.
            delegates.put(subtype, gson.getDelegateAdapter(this, TypeToken.get(subtype)));
        }
        if (defaultSubtype != null) {
            delegates.put(defaultSubtype, gson.getDelegateAdapter(this, TypeToken.get(defaultSubtype)));
        }
        return new TypeAdapter<R>() {
            @Override
            public void write(JsonWriter out, R value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) delegates.get(value.getClass());
                if (delegate == null) {
                    throw new JsonParseException("Unregistered subtype " + value.getClass().getName() + " of " + base.getName());
                }
                JsonElement tree = delegate.toJsonTree(value);
                String label = subtypeToLabel.get(value.getClass());
                if (label != null && tree.isJsonObject()) {
                    JsonElement written = tree.getAsJsonObject().get(typeFieldName);
                    // A type already set in the object wins; the label only fills a field that is
                    // absent or JSON null.
                    if (written == null || written.isJsonNull()) {
                        tree.getAsJsonObject().addProperty(typeFieldName, label);
                    }
                }
                Streams.write(tree, out);
            }

            @Override
            public R read(JsonReader in) throws IOException {
                JsonElement tree = Streams.parse(in);
                if (tree.isJsonNull()) {
                    return null;
                }
                JsonObject object = tree.getAsJsonObject();
                JsonElement typeElement = object.get(typeFieldName);
                // A non-primitive type value, such as an object, counts as missing; a number is
                // taken as its text.
                String label = typeElement != null && typeElement.isJsonPrimitive() ? typeElement.getAsString() : null;
                Class<?> subtype = label != null ? labelToSubtype.get(label) : null;
                // An unknown label and a missing one both fall back to the default class; with no
                // default set, reading fails below.
                if (subtype == null) {
                    subtype = defaultSubtype;
                }
                if (subtype == null) {
                    throw new JsonParseException("No subtype of " + base.getName() + " for " + typeFieldName + "=" + label);
                }
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) delegates.get(subtype);
                return delegate.fromJsonTree(object);
            }
        }.nullSafe();
    }
}
