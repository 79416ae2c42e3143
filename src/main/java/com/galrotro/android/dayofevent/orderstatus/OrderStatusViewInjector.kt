/*
 * Marker interface whose canonical class name is the key used to look up the order status view
 * component.
 */
package com.galrotro.android.dayofevent.orderstatus

interface OrderStatusViewInjector {
    companion object {
        @kotlin.jvm.JvmField
        val COMPONENT_NAME: String = OrderStatusViewInjector::class.java.canonicalName
    }
}
