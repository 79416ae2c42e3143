/*
 * Lists each billing input as a singleton holding a string key and the resource IDs needed to
 * build and find it: the layout to inflate, the view that layout provides, the wrapper around the
 * input, and the text input itself. First and last name share one layout and one view ID, so both
 * come from a single inflated row and differ only in their wrapper and text IDs. Every other field
 * has its own layout.
 */
package com.galrotro.android.payment

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * Defines the input fields used by the billing address view.
 */
sealed class BillingEntryFieldType(
    val name: String,
    @LayoutRes val layoutRes: Int,
    @IdRes val viewIdRes: Int,
    @IdRes val containerRes: Int,
    @IdRes val textRes: Int
) {
    /**
     * The name property is a lowercase string key such as first_name, separate from the Kotlin
     * object name FirstName.
     */
    object FirstName : BillingEntryFieldType(
        name = "first_name",
        layoutRes = R.layout.sge_layout_billing_address_first_name_last_name,
        viewIdRes = R.id.sge_name_container,
        containerRes = R.id.sge_first_name_wrap,
        textRes = R.id.sge_first_name,
    )

    /**
     * Same layoutRes and viewIdRes as FirstName, so anything that inflates per distinct layout
     * gets one row for both name fields.
     */
    object LastName : BillingEntryFieldType(
        name = "last_name",
        layoutRes = R.layout.sge_layout_billing_address_first_name_last_name,
        viewIdRes = R.id.sge_name_container,
        containerRes = R.id.sge_last_name_wrap,
        textRes = R.id.sge_last_name
    )

    /**
     * From here on, viewIdRes equals containerRes, so looking up the field's view or its wrapper
     * returns the same view.
     */
    object Address1 : BillingEntryFieldType(
        name = "address1",
        layoutRes = R.layout.sge_layout_billing_address_address_1,
        viewIdRes = R.id.sge_address1_wrap,
        containerRes = R.id.sge_address1_wrap,
        textRes = R.id.sge_address1,
    )

    object Address2 : BillingEntryFieldType(
        name = "address2",
        layoutRes = R.layout.sge_layout_billing_address_address_2,
        viewIdRes = R.id.sge_address2_wrap,
        containerRes = R.id.sge_address2_wrap,
        textRes = R.id.sge_address2
    )

    object City : BillingEntryFieldType(
        name = "city",
        layoutRes = R.layout.sge_layout_billing_address_city,
        viewIdRes = R.id.sge_city_wrap,
        containerRes = R.id.sge_city_wrap,
        textRes = R.id.sge_city
    )

    object State : BillingEntryFieldType(
        name = "state",
        layoutRes = R.layout.sge_layout_billing_address_state,
        viewIdRes = R.id.sge_state_wrap,
        containerRes = R.id.sge_state_wrap,
        textRes = R.id.sge_state
    )

    object Zip : BillingEntryFieldType(
        name = "zip",
        layoutRes = R.layout.sge_layout_billing_address_zip,
        viewIdRes = R.id.sge_zip_wrap,
        containerRes = R.id.sge_zip_wrap,
        textRes = R.id.sge_zip,
    )

    object Country : BillingEntryFieldType(
        name = "country",
        layoutRes = R.layout.sge_layout_billing_address_country,
        viewIdRes = R.id.sge_country_wrap,
        containerRes = R.id.sge_country_wrap,
        textRes = R.id.sge_country,
    )
}
