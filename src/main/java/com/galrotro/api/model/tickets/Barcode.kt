package com.galrotro.api.model.tickets

import io.mironov.smuggler.AutoParcelable

/**
 * Type may be null, so its parcel form starts with a presence flag.
 */
data class Barcode(
    @JvmField var url: String?,
    @JvmField var type: BarcodeType?,
    @JvmField var value: String?
) : AutoParcelable
