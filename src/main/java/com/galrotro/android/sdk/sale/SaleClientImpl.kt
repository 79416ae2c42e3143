/*
 * SaleClientImpl implements SaleClient and holds a CoreGalroTroApi, with no methods of its own.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.android.contract.CoreGalroTroApi

internal class SaleClientImpl(
    private val coreGalroTroApi: CoreGalroTroApi
) : SaleClient
