package com.galrotro.android.buzzfeed.model

/**
 * A buzzfeed content data type: the JSON string that names it.
 */
interface BuzzfeedDataTypeEnum {
    fun getSerializedName(): String
}
