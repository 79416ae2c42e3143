/*
 * Contract for content that holds child content; assignContentTypes walks the children, attaching
 * parent metadata and assigning their types recursively.
 */
package com.galrotro.android.buzzfeed.model

interface BuzzfeedContentList {

    fun assignTypes()

    fun assignContentTypes() {
        data.content.forEach {
            // Existing metadata is kept, and new metadata defaults to rank -1 and size 0.
            it.localMetadata = it.localMetadata ?: BuzzfeedContent.LocalMetadata(this)
            if (it is BuzzfeedContentList) it.assignContentTypes()
            it.assignTypes()
        }
    }

    val data: BuzzfeedList

    val type: String?

    var dataType: String

    var localMetadata: BuzzfeedContent.LocalMetadata?

    var styleType: String?

    val id: String

    fun isVerticalList(): Boolean

    fun shouldAutoPaginate(): Boolean
}
