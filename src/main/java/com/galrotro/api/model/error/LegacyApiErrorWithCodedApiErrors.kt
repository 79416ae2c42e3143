/*
 * Extends LegacyApiErrorResponse with an errors list of CodedApiError entries, empty by default,
 * which toString prints.
 */
package com.galrotro.api.model.error

import java.util.ArrayList

class LegacyApiErrorWithCodedApiErrors : LegacyApiErrorResponse() {
    @JvmField
    var errors: List<CodedApiError> = ArrayList()

    override fun toString(): String {
        return "LegacyApiErrorWithErrors{errors=$errors}"
    }
}
