/*
 * TransactionsClientImpl implements TransactionsClient and holds a CoreGalroTroApi, with no
 * methods of its own.
 */
package com.galrotro.android.sdk.transaction

import com.galrotro.android.contract.CoreGalroTroApi

internal class TransactionsClientImpl(
    private val coreGalroTroApi: CoreGalroTroApi
) : TransactionsClient
