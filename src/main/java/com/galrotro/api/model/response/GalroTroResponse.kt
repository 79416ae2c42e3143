package com.galrotro.api.model.response

/**
 * A response whose body carries a meta block of type [M].
 */
open class GalroTroResponse<M> {
    @JvmField
    var meta: M? = null
}
