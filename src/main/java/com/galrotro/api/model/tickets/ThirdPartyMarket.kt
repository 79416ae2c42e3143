package com.galrotro.api.model.tickets

import io.mironov.smuggler.AutoParcelable

/**
 * Both fields are nullable and go into the parcel in order: id, then name.
 */
data class ThirdPartyMarket(@JvmField var id: String?, @JvmField var name: String?) : AutoParcelable
