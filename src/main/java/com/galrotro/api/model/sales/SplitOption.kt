package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * A way the tickets of a listing may be split between buyers.
 */
data class SplitOption(
    @JvmField var type: String? = null,
    @JvmField var description: String? = null,
    @JvmField @SerializedName("short_description") var shortDescription: String? = null,
    @JvmField @SerializedName("is_default") var isDefault: Boolean = false,
    /** The option's name as the sale screen lists it. */
    @JvmField var label: String? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplitOption> = AutoParcelable.Companion.creator(SplitOption::class.java)
    }
}
