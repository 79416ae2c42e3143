package com.galrotro.api.model.discovery.content

import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * Subclasses are data classes, so their equals, hashCode and copy cover only their constructor
 * properties. promotionId, dataType and styleType sit outside that set.
 */
sealed class DiscoveryContent : AutoParcelable {

    abstract var id: String?
    abstract var type: String?

    /**
     * Use dataType instead of _dataType.
     */
    abstract var _dataType: String?
    /**
     * Use styleType instead of _styleType.
     */
    abstract var _styleType: String?

    @JvmField @SerializedName("promotion_id") val promotionId: Long? = 0

    /**
     * DataType enum looked up from the _dataType string; the setter does not update _dataType.
     */
    var dataType: DiscoveryContentDataType? = null
        get() = DiscoveryContentDataType.values().asSequence()
                .find { it.serializedName == _dataType }

    /**
     * StyleType enum looked up from the _styleType string; the setter does not update _styleType.
     */
    var styleType: DiscoveryContentStyleType? = null
        get() = DiscoveryContentStyleType.values().asSequence()
                .find { it.serializedName == _styleType }

    /**
     * Abstract so each data-class subclass supplies its generated equality. promotionId is never
     * compared.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    /**
     * Implemented with the data class copy(), which is shallow, so nested data objects are shared
     * with the original.
     */
    abstract fun makeCopy(): DiscoveryContent
}
