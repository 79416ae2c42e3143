/*
 * Wraps Gson's normal adapter for every type so that a JsonSyntaxException while reading becomes a
 * null value, while writing passes straight through. Because it applies at each type, the
 * innermost failing adapter catches the error and the enclosing adapters keep reading.
 */
package com.galrotro.android.gson

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Type adapter factory for falling back to null values instead of throwing parse exceptions
 */
public class LenientTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the wrapper uses the adapter Gson would
        // otherwise pick instead of recursing into itself.
        val delegateAdapter = gson.getDelegateAdapter(this, type)

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                delegateAdapter.write(out, value)
            }

            override fun read(`in`: JsonReader): T? {
                try {
                    return delegateAdapter.read(`in`)
                } catch (ignored: JsonSyntaxException) {
                    // Skips past the value that failed so the reader can go on to the next token.
                    `in`.skipValue()
                    return null
                }
            }
        }
    }
}
