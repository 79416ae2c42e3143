/*
 * Null-tolerant helpers for checking collections, taking clamped sublists and URL-encoding
 * nullable strings.
 */
package com.galrotro.android.utilities

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean {
    return this != null && !this.isEmpty()
}

fun <T> List<T>.safeSubList(fromIndex: Int, toIndex: Int): List<T> {
    var validFromIndex = fromIndex
    var validToIndex = toIndex

    // A start past the end resets to 0 and an end past the size is clamped to it, so a list of
    // size 3 with (5, 10) returns all three items.
    if (validFromIndex > this.size) {
        validFromIndex = 0
    }

    if (validToIndex > this.size) {
        validToIndex = this.size
    }

    return if (!this.isEmpty()) {
        this.subList(validFromIndex, validToIndex)
    } else {
        this
    }
}

fun String?.urlEncode(): String {
    return try {
        // Null is encoded as an empty string, and the UTF-8 failure case falls back to the
        // default-charset overload.
        URLEncoder.encode(this.orEmpty(), "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        URLEncoder.encode(this.orEmpty())
    }
}
