/*
 * Base for feed items whose data_type and style_type Gson fills into private fields; assignTypes
 * copies them over subclass defaults and recurses into lists. Position within a parent list is
 * read from transient local metadata.
 */
package com.galrotro.android.buzzfeed.model

import com.google.gson.annotations.SerializedName

abstract class BuzzfeedContent {

    abstract val id: String
    abstract val type: String?
    abstract var dataType: String
    abstract var styleType: String?

    @SerializedName("data_type")
    private var _dataType: String? = null

    @SerializedName("style_type")
    private var _styleType: String? = null

    abstract override fun equals(other: Any?): Boolean
    abstract override fun hashCode(): Int

    abstract var localMetadata: LocalMetadata?

    open fun assignTypes() {
        // Serialized values take precedence over the defaults
        _dataType?.let { dataType = it }
        styleType = _styleType ?: styleType

        if (this is BuzzfeedContentList) {
            assignContentTypes()
        }
    }

    val rankWithinParent: Int get() = localMetadata?.rankWithinParent ?: -1
    val totalParentSize: Int get() = localMetadata?.totalParentSize ?: 0
    /**
     * With no metadata, rank -1 equals 0 minus 1, so this is true; rank 2 of size 3 is also true.
     */
    val isLastInParent: Boolean get() = rankWithinParent == (totalParentSize - 1)
    val parentList: BuzzfeedContentList? get() = localMetadata?.parentList

    // Excluded from equality and string output of the owning content
    data class LocalMetadata(
            @Transient internal val parentList: BuzzfeedContentList?,
            @Transient var rankWithinParent: Int = -1,
            @Transient var totalParentSize: Int = 0) {
        /**
         * All LocalMetadata values are equal and hash to 0, so metadata never changes content
         * equality or hashing.
         */
        override fun equals(other: Any?) = other is LocalMetadata
        override fun hashCode() = 0
        override fun toString() = "LocalMetadata{REMOVED}"
    }
}
