package com.galrotro.api.util

object ComparisonUtils {
    /**
     * Orders a null after a non-null value (two nulls are equal); null when neither is null, so
     * that the caller compares them itself.
     */
    @JvmStatic
    fun <T> compareToSortNullLastReturnNullOnNonNull(a: T?, b: T?): Int? = when {
        a == null && b == null -> 0
        a == null -> 1
        b == null -> -1
        else -> null
    }
}

infix fun <T> T?.compareToSortNullLastReturnNullOnNonNull(other: T?): Int? =
    ComparisonUtils.compareToSortNullLastReturnNullOnNonNull(this, other)

/** Natural string order, with null after every string. */
fun String?.compareToSortNullLast(other: String?): Int =
    compareToSortNullLastReturnNullOnNonNull(other) ?: this!!.compareTo(other!!)
