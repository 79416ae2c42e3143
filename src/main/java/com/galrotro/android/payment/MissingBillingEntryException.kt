/*
 * Throwable holding just the billing field type it concerns.
 */
package com.galrotro.android.payment

class MissingBillingEntryException(val type: BillingEntryFieldType) : Throwable()
