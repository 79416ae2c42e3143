/*
 * Top-level response base that exposes the root content list; subclasses define equality.
 */
package com.galrotro.android.buzzfeed.model

abstract class BuzzfeedResponse {
    abstract override fun equals(other: Any?): Boolean
    abstract val data: BuzzfeedContentList
    abstract override fun hashCode(): Int
}
