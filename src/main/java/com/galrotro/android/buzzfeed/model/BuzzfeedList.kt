/*
 * Wrapper for a list's child content that forces subclasses to define equality.
 */
package com.galrotro.android.buzzfeed.model

abstract class BuzzfeedList {
    abstract override fun equals(other: Any?): Boolean
    abstract val content: List<BuzzfeedContent>
    abstract override fun hashCode(): Int
}
