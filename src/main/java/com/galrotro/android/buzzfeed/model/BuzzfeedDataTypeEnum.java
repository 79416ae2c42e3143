package com.galrotro.android.buzzfeed.model;

/**
 * An enum of content data types; the serialized name is the "data_type" value in the JSON.
 */
public interface BuzzfeedDataTypeEnum {
    String getSerializedName();
}
