/*
 * Rx mapping step that reduces a supported country to its ISO country code.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.SupportedCountry
import rx.functions.Func1

internal object CountryToIsoCode : Func1<SupportedCountry, String> {
    override fun call(country: SupportedCountry) = country.countryIsoCode
}
