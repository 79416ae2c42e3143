package com.galrotro.api.model.checkout

import io.mironov.smuggler.AutoParcelable

/**
 * Parcelable through AutoParcelable; equality and copy() cover id, text and value.
 */
data class MarketingOffer(
    val id: String,
    val text: String,
    val value: Boolean
) : AutoParcelable
