/*
 * Models three supported countries, each with an ISO code, accepted name spellings and a locale
 * test. A CountryDeterminer.Country is matched either by case-insensitive name comparison or by
 * that locale test. The companion searches USA, then MEXICO, then CANADA, returning the first hit
 * or null.
 */
package com.galrotro.android.payment

import com.galrotro.android.location.countrydeterminer.CountryDeterminer

import java.util.Locale

sealed class SupportedCountry(val countryIsoCode: String) {

    object USA : SupportedCountry("US") {
        /**
         * Only en-US matches; a locale such as es-US finds no country.
         */
        override fun Locale.matches(): Boolean = this == Locale.US
        override val nameVariations: List<String> = listOf("United States", "US", "USA")
    }

    object MEXICO : SupportedCountry("MX") {
        /**
         * Locale equality compares language and country, so es-MX matches but en-MX does not.
         */
        override fun Locale.matches(): Boolean = this == Locale("es", "MX")
        override val nameVariations: List<String> = listOf("Mexico", "MX")
    }

    object CANADA : SupportedCountry("CA") {
        override fun Locale.matches(): Boolean {
            // Both English and French Canadian locales count as Canada.
            return this == Locale.CANADA || this == Locale.CANADA_FRENCH
        }
        override val nameVariations: List<String> = listOf("Canada", "CA", "CAN")
    }

    /**
     * Does this country match the given [CountryDeterminer.Country]. This can either refer to
     * a name (ex: United States), or a Locale
     */
    fun matches(country: CountryDeterminer.Country): Boolean {
        return when(country) {
            is CountryDeterminer.Country.CountryName -> {
                this.nameVariations.any { it.equals(country.name, ignoreCase = true) }
            }
            is CountryDeterminer.Country.CountryLocale -> country.locale.matches()
        }
    }

    abstract fun Locale.matches(): Boolean

    abstract val nameVariations: List<String>

    companion object {
        private val supportedCountries: List<SupportedCountry> by lazy {
            listOf(USA, MEXICO, CANADA)
        }

        /**
         * Find the first supported country matching the given [country]
         */
        fun matching(country: CountryDeterminer.Country): SupportedCountry? {
            return supportedCountries.firstOrNull { it.matches(country) }
        }

        fun matching(countryIsoCode: String?): SupportedCountry? {
            // The comparison is case-sensitive, so "us" or null finds nothing.
            return supportedCountries.firstOrNull { it.countryIsoCode == countryIsoCode }
        }
    }
}
