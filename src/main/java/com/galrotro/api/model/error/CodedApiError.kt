/*
 * Carries only a numeric code, parcelled by AutoParcelable through CREATOR. getErrorCode resolves
 * it through ErrorCode.fromCode on each call.
 */
package com.galrotro.api.model.error

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class CodedApiError(
    var code: Int = 0
) : AutoParcelable, ApiErrorClass {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CodedApiError> = AutoParcelable.Companion.creator(CodedApiError::class.java)
    }


    override fun getErrorCode(): ErrorCode? {
        return ErrorCode.fromCode(code)
    }

    /**
     * The Nothing? return type means this override, and getParameter, can only return null.
     */
    override fun getCategory(): Nothing? {
        return null
    }

    override fun getParameter(): Nothing? {
        return null
    }
}
