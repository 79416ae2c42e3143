package com.galrotro.api.model.response

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.performeringestion.PerformerIngestionServiceStatus
import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

data class PerformerIngestionStatusResponse(
    @JvmField val meta: Meta?,
    @SerializedName("services") val serviceStatuses: ArrayList<PerformerIngestionServiceStatus>? = ArrayList()
) : AutoParcelable
