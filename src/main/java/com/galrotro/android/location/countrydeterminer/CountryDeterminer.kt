/*
 * Declares a stream of countries, each given either as a plain name or as a Locale.
 */
package com.galrotro.android.location.countrydeterminer

import java.util.Locale
import rx.Observable

interface CountryDeterminer {
    /**
     * Being sealed, a when over these two cases can be exhaustive.
     */
    sealed class Country {
        class CountryName(val name: String) : Country()
        class CountryLocale(val locale: Locale) : Country()
    }

    fun country(): Observable<Country>

    companion object
}
