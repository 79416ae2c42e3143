package com.galrotro.api.model

/**
 * An enum with the string the API uses for it.
 */
interface ApiEnum {
    fun getApiValue(): String?
}
