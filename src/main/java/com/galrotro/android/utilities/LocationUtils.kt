/*
 * Converts full US and Canadian region names to two-letter codes, and infers a country code from a
 * code. Canadian names map to lists because several codes are accepted for some regions. The name
 * lookup takes the first code in each list, while the country test checks every listed code.
 */
package com.galrotro.android.utilities

import java.util.Locale

object LocationUtils {
    /**
     * Both spellings of Quebec are keys, so accented and unaccented input resolve the same way.
     */
    private val canadianStateNameMap = hashMapOf(
        "ALBERTA" to listOf("AB"),
        "BRITISH COLUMBIA" to listOf("BC"),
        "MANITOBA" to listOf("MB"),
        "NEW BRUNSWICK" to listOf("NB"),
        "NEWFOUNDLAND AND LABRADOR" to listOf("NL", "NF", "LB"),
        "NORTHWEST TERRITORIES" to listOf("NT"),
        "NOVA SCOTIA" to listOf("NS"),
        "NUNAVUT" to listOf("NU"),
        "ONTARIO" to listOf("ON"),
        "PRINCE EDWARD ISLAND" to listOf("PE"),
        "QUEBEC" to listOf("QC", "PQ", "QU"),
        "QUÉBEC" to listOf("QC", "PQ", "QU"),
        "SASKATCHEWAN" to listOf("SK"),
        "YUKON" to listOf("YT", "YK")
    )

    /**
     * Flattened once into every accepted Canadian code, so NL, NF and LB all count for
     * Newfoundland and Labrador.
     */
    private val canadianAllStateAbbreviations = canadianStateNameMap.values.flatten().toList()

    private val stateAbbreviations = hashMapOf<String, String>().apply {
        // Canadian names take the first listed code, so NEWFOUNDLAND AND LABRADOR yields NL, and
        // no US name below repeats a Canadian key, so none is overwritten.
        canadianStateNameMap.forEach { (name, abbreviations) ->
            put(name, abbreviations.first())
        }
        put("ALABAMA", "AL")
        put("ALASKA", "AK")
        put("AMERICAN SAMOA", "AS")
        put("ARIZONA", "AZ")
        put("ARKANSAS", "AR")
        put("CALIFORNIA", "CA")
        put("COLORADO", "CO")
        put("CONNECTICUT", "CT")
        put("DELAWARE", "DE")
        put("DISTRICT OF COLUMBIA", "DC")
        put("FEDERATED STATES OF MICRONESIA", "FM")
        put("FLORIDA", "FL")
        put("GEORGIA", "GA")
        put("GUAM", "GU")
        put("HAWAII", "HI")
        put("IDAHO", "ID")
        put("ILLINOIS", "IL")
        put("INDIANA", "IN")
        put("IOWA", "IA")
        put("KANSAS", "KS")
        put("KENTUCKY", "KY")
        put("LOUISIANA", "LA")
        put("MAINE", "ME")
        put("MARSHALL ISLANDS", "MH")
        put("MARYLAND", "MD")
        put("MASSACHUSETTS", "MA")
        put("MICHIGAN", "MI")
        put("MINNESOTA", "MN")
        put("MISSISSIPPI", "MS")
        put("MISSOURI", "MO")
        put("MONTANA", "MT")
        put("NEBRASKA", "NE")
        put("NEVADA", "NV")
        put("NEW HAMPSHIRE", "NH")
        put("NEW JERSEY", "NJ")
        put("NEW MEXICO", "NM")
        put("NEW YORK", "NY")
        put("NORTH CAROLINA", "NC")
        put("NORTH DAKOTA", "ND")
        put("NORTHERN MARIANA ISLANDS", "MP")
        put("OHIO", "OH")
        put("OKLAHOMA", "OK")
        put("OREGON", "OR")
        put("PALAU", "PW")
        put("PENNSYLVANIA", "PA")
        put("PUERTO RICO", "PR")
        put("RHODE ISLAND", "RI")
        put("SOUTH CAROLINA", "SC")
        put("SOUTH DAKOTA", "SD")
        put("TENNESSEE", "TN")
        put("TEXAS", "TX")
        put("UTAH", "UT")
        put("VERMONT", "VT")
        put("VIRGIN ISLANDS", "VI")
        put("VIRGINIA", "VA")
        put("WASHINGTON", "WA")
        put("WEST VIRGINIA", "WV")
        put("WISCONSIN", "WI")
        put("WYOMING", "WY")
    }


    @JvmStatic
    fun getStateAbbreviation(fullStateName: String?): String? {
        // Uppercasing with Locale.US makes the lookup case-insensitive, so 'ontario' finds ON,
        // while null or any name not in the map returns null.
        val name = fullStateName?.uppercase(Locale.US)
        return stateAbbreviations[name]
    }

    fun getCountryCodeFromStateAbbreviation(state: String?): String {
        // The match is exact and case-sensitive, so PQ gives CA while lowercase qc, null or any
        // unknown code falls through to US.
        return when {
            canadianAllStateAbbreviations.contains(state) -> "CA"
            else -> "US"
        }
    }
}
