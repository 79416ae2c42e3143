package com.galrotro.api.model.response

import io.mironov.smuggler.AutoParcelable

/**
 * A response whose body carries a meta block of type [M]; parcelable, so a paginator can keep its pages.
 */
open class GalroTroResponse<M> : AutoParcelable {
    @JvmField
    var meta: M? = null
}
