/*
 * Minimal content implementation; localMetadata sits outside the constructor, so the generated
 * equals, hashCode and toString ignore it.
 */
package com.galrotro.android.buzzfeed.model

data class BuzzfeedContentDefault(
        override val id: String,
        override val type: String?,
        override var dataType: String,
        override var styleType: String?
) : BuzzfeedContent() {
    override var localMetadata: BuzzfeedContent.LocalMetadata? = null
}
