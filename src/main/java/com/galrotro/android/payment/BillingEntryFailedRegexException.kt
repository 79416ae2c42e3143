/*
 * Throwable pairing a billing field type with an error message string.
 */
package com.galrotro.android.payment

class BillingEntryFailedRegexException(val type: BillingEntryFieldType, val errorMessage: String) : Throwable()
