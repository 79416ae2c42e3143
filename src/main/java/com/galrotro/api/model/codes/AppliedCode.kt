/*
 * Value type for one applied code; all four fields are nullable.
 */
package com.galrotro.api.model.codes

import android.os.Parcelable
import com.galrotro.api.model.error.ApiError
import io.mironov.smuggler.AutoParcelable

data class AppliedCode(
    val id: String?, val code: String?, val description: String?,
    val errors: List<ApiError>?) : AutoParcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppliedCode> = AutoParcelable.Companion.creator(AppliedCode::class.java)
    }
}
