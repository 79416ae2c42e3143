package com.galrotro.api.model.response.meta

import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * Parcel order is name, bucket, then shouldParticipate stored as an int.
 */
public data class MetaExperiment(
    @JvmField
    public var name: String?,
    @JvmField
    public var bucket: String?,

    @SerializedName("should_participate")
    @JvmField
    public var shouldParticipate: Boolean
) : AutoParcelable
