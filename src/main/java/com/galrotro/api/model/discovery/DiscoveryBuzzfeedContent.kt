/*
 * Sealed root of the discovery feed variants; redeclaring equals and hashCode abstract forces each
 * subclass to define equality.
 */
package com.galrotro.api.model.discovery

import com.galrotro.android.buzzfeed.model.BuzzfeedContent

sealed class DiscoveryBuzzfeedContent : BuzzfeedContent() {
    abstract override fun equals(other: Any?): Boolean
    abstract override fun hashCode(): Int
}
