/*
 * Rx mapping step from a determined country to a supported one, falling back to USA when
 * SupportedCountry.matching finds no match.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.payment.SupportedCountry
import rx.functions.Func1

internal object CountryToSupportedCountry : Func1<CountryDeterminer.Country, SupportedCountry> {
    override fun call(country: CountryDeterminer.Country): SupportedCountry = SupportedCountry.matching(country)
        ?: SupportedCountry.USA
}
