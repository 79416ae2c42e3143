/*
 * Identifies the screen section that generic content belongs to; equality is by identity, so
 * separately created contexts of the plain classes are never equal.
 */
package com.galrotro.android.dayofevent.generic.content

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse

/**
 * Use equals/hashcode semantics to ensure that epoxy models are updated correctly
 */
sealed class GenericContentContext {
    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    /**
     * Being a data class, Widgets generates equals and hashCode over widget and eventId,
     * overriding the open identity versions.
     */
    data class Widgets(val widget: WidgetsResponse.Widget, val eventId: String?) :
        GenericContentContext()

    class OrderStatusHeader : GenericContentContext()
    class OrderStatusDetails : GenericContentContext()
    class AdditionalInfo : GenericContentContext()
    class PickupDetails : GenericContentContext()
    class GenericListRow : GenericContentContext()
}
