/*
 * Throwable carrying only the billing field type it refers to.
 */
package com.galrotro.android.payment

class InvalidBillingEntryException(val type: BillingEntryFieldType) : Throwable()
