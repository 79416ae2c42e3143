/*
 * Extends the generic API error response with a nullable auth payload and includes that payload in
 * equality and hashing on top of the parent's result.
 */
package com.galrotro.api.model.error.auth

import com.galrotro.api.model.error.ApiErrorsResponseApiError

class AuthErrorsResponseApiError : ApiErrorsResponseApiError() {
    @JvmField
    var data: AuthApiErrorData? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime classes are compared, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AuthErrorsResponseApiError

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Null data contributes 0, so two errors without data hash alike when their parent hashes
        // match.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }
}
