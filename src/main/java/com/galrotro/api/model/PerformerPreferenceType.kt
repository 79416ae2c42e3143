package com.galrotro.api.model

/**
 * What the user thinks of a performer; UNKNOWN stands for a value this version does not know.
 */
enum class PerformerPreferenceType(private val apiValue: String?) : ApiEnum {
    LIKE("like"),
    DISLIKE("dislike"),
    UNKNOWN(null);

    override fun getApiValue(): String? = apiValue

    companion object {
        @JvmStatic
        fun getEnumForValue(value: String?): PerformerPreferenceType =
            values().firstOrNull { it.apiValue != null && it.apiValue == value } ?: UNKNOWN
    }
}
