/*
 * Declares a single inject operation on a BillingAddressView, plus a lookup key set to this
 * interface's canonical Java class name.
 */
package com.galrotro.android.payment

import com.galrotro.android.payment.view.BillingAddressView

/**
 * Interface for injecting fields into an [BillingAddressView]
 */
interface BillingAddressViewInjector {

    fun inject(billingAddressView: BillingAddressView)

    companion object {
        @JvmField
        val COMPONENT_NAME: String = BillingAddressViewInjector::class.java.canonicalName
    }
}
